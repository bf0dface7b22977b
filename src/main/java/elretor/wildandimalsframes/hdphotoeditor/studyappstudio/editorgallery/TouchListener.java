/*
 * Handles raw touches on a TouchImageView. Every event first goes to the gesture and scale
 * detectors, which may change the view state, and one-finger dragging is then handled here only in
 * the NONE, DRAG or FLING state. After each event the matrix is applied to the view and the user
 * touch listener and change listener are called. True is always returned, so the view keeps
 * receiving the gesture.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
	final TouchImageView imageView;
	/**
	 * Last finger position, used to turn each move into a delta.
	 */
	private PointF lastPoint = new PointF();

	TouchListener( TouchImageView imageView ) {
		this.imageView = imageView;
	}

	@SuppressLint( "ClickableViewAccessibility" )
	@Override
	public boolean onTouch( View v, MotionEvent event ) {
		imageView.gestureDetector.onTouchEvent( event );
		imageView.scaleGestureDetector.onTouchEvent( event );
		PointF curr = new PointF( event.getX(), event.getY() );

		if (imageView.state == TouchState.NONE || imageView.state == TouchState.DRAG || imageView.state == TouchState.FLING) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lastPoint.set( curr );
					// A new touch stops a running fling so the finger takes over at once.
					if (imageView.flingRunnable != null) {
						imageView.flingRunnable.cancel();
					}
					imageView.setState( TouchState.DRAG );
					break;

				case MotionEvent.ACTION_MOVE:
					if (imageView.state == TouchState.DRAG) {
						float deltaX = curr.x - lastPoint.x;
						float deltaY = curr.y - lastPoint.y;
						float fixTransX = imageView.getFixDragTrans( deltaX, imageView.viewWidth, imageView.getImageWidth() );
						float fixTransY = imageView.getFixDragTrans( deltaY, imageView.viewHeight, imageView.getImageHeight() );
						imageView.matrix.postTranslate( fixTransX, fixTransY );
						imageView.fixTrans();
						// Updated only after moving, so each delta is measured from the previous
						// move event.
						lastPoint.set( curr.x, curr.y );
					}
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					imageView.setState( TouchState.NONE );
					break;
			}
		}

		imageView.setImageMatrix( imageView.matrix );

		if (imageView.userTouchListener != null) {
			imageView.userTouchListener.onTouch( v, event );
		}

		if (imageView.onChangedListener != null) {
			imageView.onChangedListener.onChanged();
		}

		return true;
	}
}
