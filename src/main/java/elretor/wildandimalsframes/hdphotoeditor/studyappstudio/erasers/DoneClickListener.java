/*
 * On click, cuts the crop out into the static Studyclass28.sourceImage, then opens Studyclass30
 * and closes this screen. The image is stored before the next screen starts, which relies on it.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.content.Intent;
import android.view.View;

class DoneClickListener implements View.OnClickListener {

	final Studyclass28 activity;

	DoneClickListener(Studyclass28 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Studyclass28.sourceImage = activity.cropper.getCroppedImage();
		activity.startActivity(new Intent(activity, Studyclass30.class));
		activity.finish();
	}
}
