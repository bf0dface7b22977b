/*
 * Click listener that only cancels the dialog given to its constructor and leaves the Studyclass44
 * activity open. Cancelling, unlike dismissing, also runs any cancel listener set on that dialog.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Dialog;
import android.view.View;

class CancelPromptListener implements View.OnClickListener {
	final Studyclass44 activity;
	private final Dialog d;

	CancelPromptListener(Studyclass44 activity, Dialog d) {
		this.activity = activity;
		this.d = d;
	}

	@Override
	public void onClick(View view) {
		d.cancel();
	}
}
