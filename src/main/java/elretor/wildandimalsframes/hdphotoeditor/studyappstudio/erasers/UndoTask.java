/*
 * Calls undo on the activity's eraser view, then dismisses the progress dialog it was given.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.app.ProgressDialog;

class UndoTask implements Runnable {

	final Studyclass30 activity;
	private final ProgressDialog dialog;

	UndoTask(Studyclass30 activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		activity.eraserView.undo();
		dialog.dismiss();
	}
}
