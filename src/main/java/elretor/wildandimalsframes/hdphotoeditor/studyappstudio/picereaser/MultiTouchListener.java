/*
 * Lets one finger drag a view and two fingers pinch-scale it, by changing the view's translation
 * and its equal X and Y scale. lastX and lastY hold the previous raw screen position of the drag.
 * NaN in lastX means there is no anchor, so the next move only records a position. lastDistance
 * holds the previous on-screen spread of the first two pointers.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {

	private boolean enabled = true;
	/**
	 * lastY and lastDistance start at 0. The NaN in lastX alone decides whether a move may
	 * translate.
	 */
	private float lastX = Float.NaN, lastY, lastDistance;

	public MultiTouchListener setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!enabled) return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(view, event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Dropping the anchor makes the first move after a finger lifts only re-anchor, so the
			// view does not jump to wherever pointer 0 now is.
			lastX = Float.NaN;
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float d = distance(view, event);
				// lastDistance is 0 until a second pointer goes down, and this guard keeps the
				// division from running on it.
				if (lastDistance > 0) {
					// For example, at scale 1 a spread that grows from 100 to 150 gives scale 1.5.
					float scale = view.getScaleX() * d / lastDistance;
					view.setScaleX(scale);
					view.setScaleY(scale);
				}
				lastDistance = d;
				break;
			}
			if (!Float.isNaN(lastX)) {
				view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
				view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
			}
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		}
		return true;
	}

	// On screen, since the view's own coordinates shrink as it grows.
	private static float distance(View view, MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) * view.getScaleX();
	}
}
