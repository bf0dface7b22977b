/*
 * Runs when delete is confirmed in a Studyclass43 dialog. It removes the file at
 * AppPrefs.selectedImagePath and tells the media store. After a real deletion it shows a toast,
 * opens Studyclass40 and finishes the current activity.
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

class DeletePhotoListener implements View.OnClickListener {
	final Studyclass43 activity;
	private final Dialog dialog;

	DeletePhotoListener(Studyclass43 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			// Dismissed before any file work, so the dialog is gone even when nothing is deleted.
			dialog.dismiss();
			File photoFile = new File(AppPrefs.selectedImagePath);
			// When the path is not a regular file, nothing after this runs: the dialog is gone but
			// Studyclass43 stays open.
			if (photoFile.isFile()) {
				new File(AppPrefs.selectedImagePath).delete();
				// Let the media store drop the deleted file
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					// Sent on KitKat and later; the KITKAT check below covers older versions, so
					// exactly one broadcast is sent.
					Intent intent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(new File(AppPrefs.selectedImagePath)));
					activity.sendBroadcast(intent);
				}
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					activity.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
							+ Environment.getExternalStorageDirectory())));
				}
				Toast.makeText(activity, "Creation deleted.",
						Toast.LENGTH_SHORT).show();
				// Reached only after a real deletion; otherwise the user stays on the current
				// screen.
				Intent i = new Intent(activity, Studyclass40.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(i);
				activity.finish();
			}
		} catch (Exception e) {
		}
	}
}
