/*
 * Click listener that only cancels the dialog given to its constructor and leaves the Studyclass39
 * activity open. Cancelling, unlike dismissing, also runs any cancel listener set on that dialog.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final Studyclass39 activity;
	private final Dialog d;

	CancelDialogListener(Studyclass39 activity, Dialog d) {
		this.activity = activity;
		this.d = d;
	}

	@Override
	public void onClick(View view) {
		d.cancel();
	}
}
