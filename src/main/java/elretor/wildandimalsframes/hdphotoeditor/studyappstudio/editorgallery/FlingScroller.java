/*
 * Forwards each call unchanged to an OverScroller built from the given context. A fling started
 * here is then stepped with computeScrollOffset, and its position is read from getCurrX and
 * getCurrY.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import android.content.Context;
import android.widget.OverScroller;

class FlingScroller {
	final OverScroller overScroller;

	FlingScroller( TouchImageView view, Context context ) {
		overScroller = new OverScroller( context );
	}

	/**
	 * The min and max arguments bound where the fling may travel on each axis.
	 */
	void fling( int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY ) {
		overScroller.fling( startX, startY, velocityX, velocityY, minX, maxX, minY, maxY );
	}

	void forceFinished( boolean finished ) {
		overScroller.forceFinished( finished );
	}

	boolean isFinished() {
		return overScroller.isFinished();
	}

	boolean computeScrollOffset() {
		return overScroller.computeScrollOffset();
	}

	int getCurrX() {
		return overScroller.getCurrX();
	}

	int getCurrY() {
		return overScroller.getCurrY();
	}
}
