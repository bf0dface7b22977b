/*
 * Finishes the activity when clicked.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.view.View;

class LeaveClickListener implements View.OnClickListener {

	final Studyclass30 activity;

	LeaveClickListener(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
