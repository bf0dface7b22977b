/*
 * Passes seek bar progress to the eraser view of a Studyclass30 screen as an offset and redraws
 * it, doing nothing while that view is null.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.widget.SeekBar;

class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

	final Studyclass30 activity;

	OffsetSeekListener(Studyclass30 activity) {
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

		// Progress is shifted down by 150, so 0 gives -150 and 150 gives 0.
		activity.eraserView.setOffset(progress - 150);
		activity.eraserView.invalidate();
	}
}
