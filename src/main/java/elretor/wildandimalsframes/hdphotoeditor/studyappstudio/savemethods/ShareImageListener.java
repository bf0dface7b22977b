/*
 * Shares a PNG from the Studyclass39 screen through the system chooser. AppPrefs.shareSource picks
 * the file: 1 means AppPrefs.selectedImagePath, and any other value means the image named by
 * AppPrefs.savedImageName in the app-named folder under dcim. The send intent carries the file URI
 * as its stream and a text crediting the developer account with a store link built from the
 * package name.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

class ShareImageListener implements View.OnClickListener {
	final Studyclass39 activity;

	ShareImageListener(Studyclass39 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			File file = null;
			// Either share the picked image or the one just saved under DCIM
			if (AppPrefs.shareSource == 1) {
				file = new File(AppPrefs.selectedImagePath);
			} else {
				// Example: with savedImageName img1, the path ends in /dcim/<app name>/img1.PNG.
				// The upper-case extension still passes the case-insensitive PNG filters.
				file = new File(Environment.getExternalStorageDirectory()
						+ "/dcim/"
						+ activity.getApplicationContext().getResources()
								.getString(R.string.app_name) + "/"
						+ AppPrefs.savedImageName + ".PNG");
			}
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			// A plain file URI; this method does not check that the file exists.
			Uri uri = Uri.fromFile(file);
			share.setType("image/*");
			share.putExtra(
					Intent.EXTRA_TEXT,
					"Developer By:" + activity.getResources().getString(R.string.accountname) + "\nhttps://play.google.com/store/apps/details?id="
							+ activity.getPackageName());
			share.putExtra(Intent.EXTRA_STREAM, uri);
			Intent shareIntent = Intent.createChooser(share, "Share image using");
			activity.startActivity(shareIntent);
		} catch (Exception e) {
			// Any exception is only logged, and no share screen opens.
			Log.i("Exception", String.valueOf(e));
		}
	}
}
