/*
 * Handles the Photo Cutter button of the options dialog that ItemOptionsClickListener builds for
 * the Studyclass45 list. It takes the tapped image's path, decodes it into the static source
 * bitmap of Studyclass28 and opens Studyclass30. It then finishes the list activity and closes the
 * dialog.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers.Studyclass28;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers.Studyclass30;

class CutPhotoListener implements View.OnClickListener {
	final ItemOptionsClickListener owner;
	private final int position;
	private final Dialog d;

	CutPhotoListener(ItemOptionsClickListener owner, int position, Dialog d) {
		this.owner = owner;
		this.position = position;
		this.d = d;
	}

	@Override
	public void onClick(View view) {
		// Reads the item at the position captured when the dialog was built, and writes the path
		// into AppPrefs again, overwriting the value ItemOptionsClickListener stored for the same
		// tap.
		AppPrefs.cutImagePath = ((ImageItem) owner.activity.photoList.get(position)).getPath();
		// The bitmap goes through a static field. It is null if decoding fails, and then the
		// editor is not opened.
		Studyclass28.sourceImage = BitmapFactory.decodeFile(AppPrefs.cutImagePath);
		if (Studyclass28.sourceImage == null) {
			Toast.makeText(owner.activity, "Could not open the image.", Toast.LENGTH_SHORT).show();
			d.cancel();
			return;
		}
		Intent editor = new Intent(owner.activity, Studyclass30.class);
		owner.activity.startActivity(editor);
		// The list activity finishes, so back navigation from the editor does not land on it.
		owner.activity.finish();
		d.cancel();
	}
}
