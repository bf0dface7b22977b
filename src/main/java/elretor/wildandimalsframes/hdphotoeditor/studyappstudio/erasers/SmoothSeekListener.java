/*
 * Acts only when the seek bar is released. A progress above 0 smooths the static displayBitmap
 * using the progress as the radius. A progress of 0 shows displayBitmap unchanged.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.widget.SeekBar;

class SmoothSeekListener implements SeekBar.OnSeekBarChangeListener {

	final Studyclass31 activity;

	SmoothSeekListener(Studyclass31 activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (seekBar.getProgress() > 0)
			activity.smoothEdgesWithDialog(Studyclass31.displayBitmap, seekBar.getProgress());
		else
			activity.imageView.setImageBitmap(Studyclass31.displayBitmap);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {}
}
