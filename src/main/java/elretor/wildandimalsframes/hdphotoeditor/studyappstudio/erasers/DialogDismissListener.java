package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final Studyclass31 activity;
	private final Bitmap[] erased;

	DialogDismissListener(Studyclass31 activity, Bitmap[] erased) {
		this.activity = activity;
		this.erased = erased;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (erased[0] != null)
			activity.imageView.setImageBitmap(erased[0]);
	}
}
