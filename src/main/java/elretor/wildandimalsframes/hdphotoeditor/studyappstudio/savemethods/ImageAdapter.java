/*
 * Turns a list of ImageItem entries into cells, each with a square thumbnail and a caption, and
 * loads each picture from its local path through the shared Universal Image Loader singleton. The
 * constructor configures that singleton only if it has not been set up yet. It also builds display
 * options with a loading placeholder and a gallery icon for failed or empty URIs. setItems swaps
 * the list and redraws; releaseResources clears and stops the loader.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.Studyclass3;

/**
 * Grid adapter for saved images, which loads thumbnails from local files through the image loader.
 */
public class ImageAdapter extends ArrayAdapter {
	private Context appContext;
	/**
	 * Untyped list; each entry must be an ImageItem because getView casts it.
	 */
	private ArrayList items;
	private int resource;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Context context;

	public ImageAdapter(Context context, int layoutResourceId, ArrayList data) {
		super(context, layoutResourceId, data);
		this.context = context;
		resource = layoutResourceId;
		appContext = context;
		// The adapter keeps the caller's list itself, not a copy.
		items = data;
		// getInstance returns one loader shared by the whole app, and the isInited guard keeps a
		// second configuration from being applied.
		imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.phtoloders)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();

	}

	/**
	 * Clears the memory and disk caches and stops the shared singleton, so every other user of
	 * that loader is affected too.
	 */
	public void releaseResources() {
		imageLoader.clearMemoryCache();
		imageLoader.clearDiskCache();
		imageLoader.stop();
	}

	/**
	 * getCount and getView read this field. Methods inherited from ArrayAdapter, such as getItem,
	 * still use the list given to the constructor.
	 */
	public void setItems(ArrayList items) {

		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return items.size();
	}

	/**
	 * A new cell is inflated on every call and convertView is not reused, which is why the
	 * ViewHolder lint warning is suppressed.
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.studioa34, parent, false);
		ImageView coverImage = (ImageView) v
				.findViewById(R.id.imgviewslinyervie);
		TextView textView = (TextView) v
				.findViewById(R.id.imgtextview);
		// Thumbnails take a quarter of the screen width in both dimensions
		coverImage.getLayoutParams().width = Studyclass3.screenWidth / 4;
		// Example: on a 1080-pixel-wide screen, 1080 / 4 gives a 270 by 270 thumbnail; integer
		// division drops the remainder, so 1082 also gives 270.
		coverImage.getLayoutParams().height = Studyclass3.screenWidth / 4;
		ImageItem item = (ImageItem) items.get(position);
		textView.setText(item.getTitle());
		// The file scheme tells the image loader to read the picture from local storage.
		String imgURL = "file://" + item.getPath();
		imageLoader.displayImage(imgURL, coverImage, displayOptions);
		return v;
	}

}
