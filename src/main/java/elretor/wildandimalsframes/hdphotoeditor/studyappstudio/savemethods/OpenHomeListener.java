/*
 * Click listener on a Studyclass39 dialog. It starts Studyclass3, cancels the dialog and finishes
 * the current activity, in that order.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.Studyclass3;

class OpenHomeListener implements View.OnClickListener {
	final Studyclass39 activity;
	private final Dialog d;

	OpenHomeListener(Studyclass39 activity, Dialog d) {
		this.activity = activity;
		this.d = d;
	}

	@Override
	public void onClick(View view) {
		Intent home = new Intent(activity, Studyclass3.class);
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(home);
		// The dialog is cancelled before finish, so it is closed together with the activity.
		d.cancel();
		activity.finish();
	}
}
