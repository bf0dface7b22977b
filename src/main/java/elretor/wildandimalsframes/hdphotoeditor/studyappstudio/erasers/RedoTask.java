/*
 * Calls redo on the activity's eraser view, then dismisses the progress dialog it was given.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.app.ProgressDialog;

class RedoTask implements Runnable {

	final Studyclass30 activity;
	private final ProgressDialog dialog;

	RedoTask(Studyclass30 activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		activity.eraserView.redo();
		dialog.dismiss();
	}
}
