/*
 * Sets the eraser view's radius from seek bar progress on every change and redraws, skipping
 * changes made while the view is null.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.widget.SeekBar;

class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

	final Studyclass30 activity;

	RadiusSeekListener(Studyclass30 activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if(activity.eraserView == null) return;

		// Adding 2 gives a radius of 2 when progress is 0.
		activity.eraserView.setRadius(progress + 2);
		activity.eraserView.invalidate();
	}
}
