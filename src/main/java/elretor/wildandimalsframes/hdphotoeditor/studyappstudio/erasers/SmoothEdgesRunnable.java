/*
 * Calls the activity's smoothEdges with the bitmap and radius, and stores the result in slot 0 of
 * the given array. It dismisses the dialog afterwards, so a dismiss listener that reads the slot
 * sees the new result.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

class SmoothEdgesRunnable implements Runnable {

	final Studyclass31 activity;
	private final Bitmap[] smoothed;
	private final Bitmap bitmap;
	private final int radius;
	private final ProgressDialog dialog;

	SmoothEdgesRunnable(Studyclass31 activity, Bitmap[] smoothed, Bitmap bitmap, int radius,
			ProgressDialog dialog) {
		this.activity = activity;
		this.smoothed = smoothed;
		this.bitmap = bitmap;
		this.radius = radius;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		smoothed[0] = activity.smoothEdges(bitmap, radius);
		dialog.dismiss();
	}
}
