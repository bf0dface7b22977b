/*
 * Applies the threshold only when the user lifts their finger from the seek bar, not on each
 * change, and then refreshes the eraser view. The value is progress plus 10, so 0 gives 10.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.widget.SeekBar;

class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

	final Studyclass30 activity;

	ThresholdSeekListener(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(activity.eraserView == null) return;

		activity.eraserView.setThreshold(seekBar.getProgress() + 10);
		activity.eraserView.refresh();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {}
}
