/*
 * Reflects whether undo and redo are available. The button enabled states are set through
 * runOnUiThread. The two updateTextAndImage calls run directly on the reporting thread.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.EraserView;

class UndoRedoHandler implements EraserView.OnUndoRedoListener {

	final Studyclass30 activity;

	UndoRedoHandler(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onUndoRedoStateChanged(final boolean canUndo, final boolean canRedo) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.undoButton.setEnabled(canUndo);
				activity.redoButton.setEnabled(canRedo);
			}
		});
		activity.updateTextAndImage(activity.undoTextView, R.string.eraserundo, activity.undoButton, R.drawable.undoicon, canUndo);
		activity.updateTextAndImage(activity.redoTextView, R.string.eraserredo, activity.redoButton, R.drawable.redoicon, canRedo);
	}
}
