/*
 * Shows Studyclass31's static displayBitmap in its image view, sizes the canvas layout to the
 * bitmap's pixel size and scales that layout to 90 percent; it is posted from
 * Studyclass31.onCreate.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.annotation.SuppressLint;

class ShowBitmapRunnable implements Runnable {

	final Studyclass31 activity;

	ShowBitmapRunnable(Studyclass31 activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {

		activity.imageView.setImageBitmap(Studyclass31.displayBitmap);

		activity.canvasLayout.getLayoutParams().width = Studyclass31.displayBitmap.getWidth();
		activity.canvasLayout.getLayoutParams().height = Studyclass31.displayBitmap.getHeight();

		activity.canvasLayout.setScaleX(0.90F);
		activity.canvasLayout.setScaleY(0.90F);
	}
}
