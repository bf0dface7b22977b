/*
 * When a colour is confirmed in the AmbilWarna picker, stores it on the activity and paints
 * canvasLayout's background with it. Cancelling changes nothing.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final Studyclass31 activity;

	ColorPickerListener(Studyclass31 activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.color = color;
		activity.canvasLayout.setBackgroundColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {}
}
