/*
 * Mirrors the current bitmap top to bottom by drawing it through a scale(1, -1) matrix into a new
 * bitmap. The activity's bitmap is replaced and the result is handed to the cropper.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class FlipVerticalListener implements View.OnClickListener {

	final Studyclass28 activity;

	FlipVerticalListener(Studyclass28 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bitmap b = activity.bitmap;
		Matrix m = new Matrix();
		m.setScale(1, -1);
		activity.bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, false);
		activity.cropper.setImageBitmap(activity.bitmap);
	}
}
