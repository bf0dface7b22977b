/*
 * AsyncTask that writes a bitmap as a PNG to dcim/<app name>/Image_<millis>.PNG under external
 * storage. A modal progress dialog covers the write. On success, the name, the path and a
 * shareSource of 0 go into the AppPrefs statics and Studyclass44 is opened. On failure a toast is
 * shown instead.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods.Studyclass44;

class SaveImageTask extends AsyncTask<Void, Void, File> {

	final Studyclass31 activity;
	private final Context context;
	private final Bitmap bitmap;
	/**
	 * Fixed when the task is built, so the file name is chosen before the write begins.
	 */
	private final String name = "Image_" + System.currentTimeMillis();
	private ProgressDialog dialog;

	SaveImageTask(Context context, Studyclass31 activity, Bitmap bitmap) {
		this.context = context;
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	protected void onPreExecute() {
		// Indeterminate and not cancellable, so the user waits for the write.
		dialog = ProgressDialog.show(context, "Please Wait", "Saving image...", true, false);
	}

	@Override
	protected File doInBackground(Void... params) {
		File file = new File(Environment.getExternalStorageDirectory() + "/dcim/"
				+ context.getString(R.string.app_name) + "/" + name + ".PNG");
		// Creates any missing folders. If this fails, opening the stream throws and the task
		// returns null.
		file.getParentFile().mkdirs();
		// try-with-resources closes the stream even when compress throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			// null tells onPostExecute that the save failed.
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		dialog.dismiss();
		if (file == null) {
			Toast.makeText(context, "Could not save the image.", Toast.LENGTH_SHORT).show();
			return;
		}
		AppPrefs.savedImageName = name;
		AppPrefs.selectedImagePath = file.getPath();
		AppPrefs.shareSource = 0;
		activity.startActivity(new Intent(activity, Studyclass44.class));
	}
}
