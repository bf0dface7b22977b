/*
 * On a tap in the Studyclass40 grid, records the tapped image's path and opens Studyclass43 for
 * it. The grid activity then finishes.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final Studyclass40 activity;

	ImageItemClickListener(Studyclass40 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            long l) {
		Intent viewer = new Intent(activity, Studyclass43.class);
		// Stored in shared static state before the new screen starts, because DeletePhotoListener
		// on Studyclass43 reads the path from AppPrefs, not from the intent extra.
		AppPrefs.selectedImagePath = ((ImageItem) activity.photoList.get(i)).getPath();
		viewer.putExtra("imgPath", ((ImageItem) activity.photoList.get(i)).getPath());
		activity.startActivity(viewer);
		activity.finish();
	}
}
