/*
 * Shows the same saved-photo grid as Studyclass40, through Studyclass40.showPhotos, but with
 * PngListFilter and an item listener given this Activity. The returned adapter is kept so
 * onDestroy can release it.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import java.util.ArrayList;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

public class Studyclass45 extends Activity {

	ArrayList<ImageItem> photoList = new ArrayList<ImageItem>();
	private ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studioa45);
		// Each Activity owns its own photoList, so the grids of the two screens don't share
		// entries.
		adapter = Studyclass40.showPhotos(this, photoList, new PngListFilter(this), new ItemOptionsClickListener(this));
	}

	@Override
	protected void onDestroy() {
		adapter.releaseResources();
		super.onDestroy();
	}
}
