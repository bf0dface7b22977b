/*
 * Hides seekBarLayout while an eraser action runs and shows it again when the action completes.
 * Each change is applied through runOnUiThread, so it lands on the UI thread whichever thread
 * reports it.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.view.View;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.EraserView;

class EraserActionHandler implements EraserView.OnActionListener {

	final Studyclass30 activity;

	EraserActionHandler(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onActionStarted() {
		showSeekBars(View.INVISIBLE);
	}

	@Override
	public void onActionCompleted() {
		showSeekBars(View.VISIBLE);
	}

	private void showSeekBars(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.seekBarLayout.setVisibility(visibility);
			}
		});
	}
}
