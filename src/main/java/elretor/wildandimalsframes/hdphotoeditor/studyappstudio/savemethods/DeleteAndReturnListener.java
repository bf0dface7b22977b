/*
 * Runs when the Delete button is tapped in the dialog built by ItemOptionsClickListener, and
 * reaches the list activity through that listener's activity field. The path comes from the static
 * AppPrefs.cutImagePath, not from the list, so it must be set before the dialog shows;
 * ItemOptionsClickListener sets it on each tap.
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
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.Studyclass3;

/**
 * Deletes the tapped image, at AppPrefs.cutImagePath, and then opens Studyclass3.
 */
class DeleteAndReturnListener implements View.OnClickListener {
	final ItemOptionsClickListener owner;
	private final Dialog d;

	DeleteAndReturnListener(ItemOptionsClickListener owner, Dialog d) {
		this.owner = owner;
		this.d = d;
	}

	@Override
	public void onClick(View v) {
		try {
			File photoFile = new File(AppPrefs.cutImagePath);
			// When the path is missing or not a regular file, the delete, the broadcasts and the
			// toast are all skipped.
			if (photoFile.isFile()) {
				new File(AppPrefs.cutImagePath).delete();
				// Let the media store drop the deleted file
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					// Sent on KitKat and later; the KITKAT check below covers older versions, so
					// exactly one broadcast is sent.
					Intent intent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(new File(AppPrefs.cutImagePath)));
					owner.activity.sendBroadcast(intent);
				}
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					owner.activity.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
									+ Environment.getExternalStorageDirectory())));
				}
				Toast.makeText(owner.activity, "Creation deleted.",
						Toast.LENGTH_SHORT).show();
			}
			// Studyclass3 opens whether or not a file was deleted, and this activity finishes.
			Intent open = new Intent(owner.activity, Studyclass3.class);
			owner.activity.startActivity(open);
			owner.activity.finish();
			// The dialog is cancelled only at the end of the try block, so an exception earlier
			// leaves it showing and no activity starts.
			d.cancel();
		} catch (Exception e) {
		}
	}
}
