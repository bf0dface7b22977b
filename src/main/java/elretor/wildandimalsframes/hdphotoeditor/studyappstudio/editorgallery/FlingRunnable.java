/*
 * Animates a fling of a TouchImageView's image. The constructor sets the view to FLING, reads the
 * matrix translation and starts a FlingScroller inside bounds. Each run() moves the matrix by the
 * scroller's step since the last frame, clamps it with fixTrans and reposts itself while the
 * scroller still computes an offset. cancel() resets the state to NONE and stops the scroller.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import android.graphics.Matrix;

class FlingRunnable implements Runnable {
	final TouchImageView view;
	FlingScroller scroller;
	int lastX;
	int lastY;

	FlingRunnable( TouchImageView view, int velocityX, int velocityY ) {
		this.view = view;
		view.setState( TouchState.FLING );
		scroller = new FlingScroller( view, view.context );
		view.matrix.getValues( view.matrixValues );

		int startX = (int) view.matrixValues[Matrix.MTRANS_X];
		int startY = (int) view.matrixValues[Matrix.MTRANS_Y];

		int minX, maxX, minY, maxY;

		// A wider image may move between viewWidth minus imageWidth and 0, so view 1000 and image
		// 1500 give -500 to 0; otherwise both bounds stay at startX and the fling cannot move it
		// on that axis.
		if (view.getImageWidth() > view.viewWidth) {
			minX = view.viewWidth - (int) view.getImageWidth();
			maxX = 0;
		} else {
			minX = maxX = startX;
		}

		if (view.getImageHeight() > view.viewHeight) {
			minY = view.viewHeight - (int) view.getImageHeight();
			maxY = 0;
		} else {
			minY = maxY = startY;
		}

		scroller.fling( startX, startY, velocityX, velocityY, minX, maxX, minY, maxY );
		lastX = startX;
		lastY = startY;
	}

	public void cancel() {
		if (scroller != null) {
			view.setState( TouchState.NONE );
			scroller.forceFinished( true );
		}
	}

	public void run() {
		if (view.onChangedListener != null) {
			view.onChangedListener.onChanged();
		}

		// After cancel() the next run ends here and drops the scroller, so a later cancel() leaves
		// the state alone.
		if (scroller.isFinished()) {
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			int transX = newX - lastX;
			int transY = newY - lastY;
			lastX = newX;
			lastY = newY;
			view.matrix.postTranslate( transX, transY );
			view.fixTrans();
			view.setImageMatrix( view.matrix );
			TouchImageView.compatPostOnAnimation( view, this );
		}
	}
}
