/*
 * Accepts only file names ending in .png, in any letter case. Example: img.PNG passes and img.jpeg
 * does not.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngListFilter implements FilenameFilter {
	final Studyclass45 activity;

	PngListFilter(Studyclass45 activity) {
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
