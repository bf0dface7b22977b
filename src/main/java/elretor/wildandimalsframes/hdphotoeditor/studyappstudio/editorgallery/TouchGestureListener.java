/*
 * Turns flings, double taps, long presses and single taps on a TouchImageView into view actions. A
 * fling cancels any running FlingRunnable and posts a new one kept on the view. A double tap while
 * the view is idle animates between minZoom and maxZoom around the tap point. Tap events go first
 * to the view's optional doubleTapListener, and a confirmed single tap falls back to performClick
 * when there is none.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TouchImageView imageView;

	TouchGestureListener( TouchImageView imageView ) {
		this.imageView = imageView;
	}

	@Override
	public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY ) {
		if (imageView.flingRunnable != null) {
			imageView.flingRunnable.cancel();
		}
		imageView.flingRunnable = new FlingRunnable( imageView, (int) velocityX, (int) velocityY );
		TouchImageView.compatPostOnAnimation( imageView, imageView.flingRunnable );
		return super.onFling( e1, e2, velocityX, velocityY );
	}

	@Override
	public boolean onDoubleTap( MotionEvent e ) {
		boolean consumed = false;
		if (imageView.doubleTapListener != null) {
			consumed = imageView.doubleTapListener.onDoubleTap( e );
		}

		if (imageView.state == TouchState.NONE) {
			// Only a zoom exactly equal to minZoom counts as zoomed out; any other value, even one
			// between the limits, animates to minZoom.
			float targetZoom = (imageView.currentZoom == imageView.minZoom) ? imageView.maxZoom : imageView.minZoom;
			ZoomAnimation scaleAnim = new ZoomAnimation( imageView, targetZoom, e.getX(), e.getY(), false );
			TouchImageView.compatPostOnAnimation( imageView, scaleAnim );
			consumed = true;
		}
		return consumed;
	}

	@Override
	public boolean onDoubleTapEvent( MotionEvent e ) {
		if (imageView.doubleTapListener != null) {
			return imageView.doubleTapListener.onDoubleTapEvent( e );
		}
		return false;
	}

	@Override
	public void onLongPress( MotionEvent e ) {
		imageView.performLongClick();
	}

	@Override
	public boolean onSingleTapConfirmed( MotionEvent e ) {
		if (imageView.doubleTapListener != null) {
			return imageView.doubleTapListener.onSingleTapConfirmed( e );
		}
		return imageView.performClick();
	}
}
