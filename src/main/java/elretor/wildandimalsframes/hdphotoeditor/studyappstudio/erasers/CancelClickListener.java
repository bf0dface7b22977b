/*
 * On click, only dismisses the dialog it was built with.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final Studyclass30 activity;
	private final Dialog dialog;

	CancelClickListener(Studyclass30 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
