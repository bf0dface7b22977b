/*
 * Runnable that moves the view's zoom from its value at construction to a target over 300 ms along
 * an accelerate-decelerate curve. It reposts itself each frame until time runs out. The view is in
 * ANIMATE_ZOOM state while this runs and returns to NONE on the last frame.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

class ZoomAnimation implements Runnable {
	static final float DURATION = 300;
	final TouchImageView view;
	final float startZoom;
	final float targetZoom;
	final float focusX;
	final float focusY;
	final boolean stretchImageToSuper;
	final long startTime = SystemClock.uptimeMillis();
	final Interpolator interpolator = new AccelerateDecelerateInterpolator();

	ZoomAnimation( TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper ) {
		this.view = view;
		this.startZoom = view.currentZoom;
		this.targetZoom = targetZoom;
		this.focusX = focusX;
		this.focusY = focusY;
		this.stretchImageToSuper = stretchImageToSuper;
		view.setState( TouchState.ANIMATE_ZOOM );
	}

	public void run() {
		// Fraction of the duration elapsed, capped at 1. Example: 150 ms in gives t = 0.5.
		float t = Math.min( 1, (SystemClock.uptimeMillis() - startTime) / DURATION );
		float zoom = t < 1 ? startZoom + (targetZoom - startZoom) * interpolator.getInterpolation( t ) : targetZoom;
		// scaleImage multiplies currentZoom, so it is given the ratio to the current zoom. Its
		// clamping can stop the zoom short of the computed value.
		view.scaleImage( (double) zoom / view.currentZoom, focusX, focusY, stretchImageToSuper );
		view.setImageMatrix( view.matrix );
		if (view.onChangedListener != null) {
			view.onChangedListener.onChanged();
		}
		// The final frame sets the target exactly and ends the animation.
		if (t < 1) {
			TouchImageView.compatPostOnAnimation( view, this );
		} else {
			view.setState( TouchState.NONE );
		}
	}
}
