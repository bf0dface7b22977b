/*
 * On dismissal, shows the bitmap held in slot 0 of a one-element array, which can be filled after
 * this listener is built. A null slot leaves the image as it is.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final Studyclass31 activity;
	private final Bitmap[] smoothed;

	DialogDismissListener(Studyclass31 activity, Bitmap[] smoothed) {
		this.activity = activity;
		this.smoothed = smoothed;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (smoothed[0] != null)
			activity.imageView.setImageBitmap(smoothed[0]);
	}
}
