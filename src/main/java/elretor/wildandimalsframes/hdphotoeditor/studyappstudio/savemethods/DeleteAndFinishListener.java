/*
 * Handles confirmation in a Studyclass44 dialog. It deletes the image at
 * AppPrefs.selectedImagePath, tells the media store, shows a toast and finishes the activity.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;

class DeleteAndFinishListener implements View.OnClickListener {
	final Studyclass44 activity;
	private final Dialog d;

	DeleteAndFinishListener(Studyclass44 activity, Dialog d) {
		this.activity = activity;
		this.d = d;
	}

	@Override
	public void onClick(View v) {
		try {
			// Dismissed before any file work, so the dialog is gone even if a later step throws.
			d.dismiss();
			File photoFile = new File(AppPrefs.selectedImagePath);
			// If the path is not a regular file, for example because it was already deleted, no
			// file is removed, no broadcast is sent and no toast appears, but the activity still
			// finishes.
			if (photoFile.isFile()) {
				new File(AppPrefs.selectedImagePath).delete();
				// Let the media store drop the deleted file
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					Intent intent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(new File(AppPrefs.selectedImagePath)));
					activity.sendBroadcast(intent);
				}
				// The two version checks split at KitKat, so exactly one broadcast goes out.
				// KitKat and later get a scan of the single file; older versions get a
				// media-mounted rescan of all external storage.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					activity.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
							+ Environment.getExternalStorageDirectory())));
				}
				Toast.makeText(activity, "Creation deleted.",
						Toast.LENGTH_SHORT).show();
			}
			activity.finish();
		} catch (Exception e) {
		}
		// Runs even when the try block throws, so the activity finishes in every case.
		activity.finish();
	}
}
