/*
 * Accepts only file names ending in .png, in any letter case. Example: photo.PNG and a.png pass,
 * a.jpg does not.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFilenameFilter implements FilenameFilter {
	final Studyclass40 activity;

	PngFilenameFilter(Studyclass40 activity) {
		this.activity = activity;
	}

	/**
	 * Case-folding uses the device's default locale.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	public boolean accept(File dir, String filename) {
		return filename.toLowerCase().endsWith(".png");
	}
}
