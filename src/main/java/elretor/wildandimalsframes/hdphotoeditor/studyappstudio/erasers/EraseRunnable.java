package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

class EraseRunnable implements Runnable {

	final Studyclass31 activity;
	private final Bitmap[] erased;
	private final Bitmap bitmap;
	private final int radius;
	private final ProgressDialog dialog;

	EraseRunnable(Studyclass31 activity, Bitmap[] erased, Bitmap bitmap, int radius,
			ProgressDialog dialog) {
		this.activity = activity;
		this.erased = erased;
		this.bitmap = bitmap;
		this.radius = radius;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		erased[0] = activity.erase(bitmap, radius);
		dialog.dismiss();
	}
}
