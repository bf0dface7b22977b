/*
 * Lists the files that a filter accepts in the dcim/<app_name>/ folder of external storage,
 * sorted, as ImageItems in a grid. showPhotos appends to the caller's list and returns the adapter
 * it builds. The activity keeps that adapter so onDestroy can release it. Studyclass45 reuses
 * showPhotos with another filter and click listener.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

public class Studyclass40 extends Activity {

	/**
	 * The same list object is handed to the adapter, and showPhotos only appends to it. A second
	 * call would therefore list each file twice.
	 */
	ArrayList<ImageItem> photoList = new ArrayList<ImageItem>();
	private ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studioa40);
		adapter = showPhotos(this, photoList, new PngFilenameFilter(this), new ImageItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The adapter is set in onCreate, and its resources are released before the Activity is
		// torn down.
		adapter.releaseResources();
		super.onDestroy();
	}

	/**
	 * Fills photoList with the saved photos the filter accepts and shows them in the grid.
	 */
	static ImageAdapter showPhotos(Activity activity, ArrayList<ImageItem> photoList,
			FilenameFilter filter, AdapterView.OnItemClickListener listener) {
		// listFiles returns null when the folder is missing or can't be read. The grid then gets
		// an empty list.
		File[] files = new File(Environment.getExternalStorageDirectory() + "/dcim/"
				+ activity.getString(R.string.app_name) + "/").listFiles(filter);
		if (files != null) {
			// File sorts by path name, so items appear in name order.
			Arrays.sort(files);
			for (File f : files) photoList.add(new ImageItem(f.getName(), f.getPath()));
		}
		ImageAdapter adapter = new ImageAdapter(activity, R.layout.studioa34, photoList);
		GridView grid = (GridView) activity.findViewById(R.id.photogrid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(listener);
		return adapter;
	}
}
