/*
 * Opens the start screen, records the display width in pixels, and sends each of three buttons to
 * its own screen. One button asks the system gallery to pick an image. The picked image's file
 * path is then handed to Studyclass28 under the extra "uri". For a content URI, the path is first
 * looked up in the media store. For any other URI, its path part is used as it is.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers.Studyclass28;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods.Studyclass40;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods.Studyclass45;

public class Studyclass3 extends Activity {

	/**
	 * Public and static, so the value outlives this activity. It is overwritten with the default
	 * display's pixel width on every onCreate.
	 */
	public static int screenWidth;
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studioa1);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	/**
	 * Dispatches on the clicked view's id. Any other id does nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pickphoto:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			break;
		case R.id.mycreations:
			startActivity(new Intent(this, Studyclass40.class));
			break;
		case R.id.cutphotos:
			startActivity(new Intent(this, Studyclass45.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores results from other requests, cancelled picks and empty result intents, so a null
		// data intent is never dereferenced.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) return;

		Uri uri = data.getData();
		String path = uri.getPath();
		// A content URI has no usable file path of its own, so the media store's DATA column
		// supplies it. If the query finds no row, null is passed on as the path.
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor == null) return;
			path = cursor.moveToFirst() ? cursor.getString(0) : null;
			cursor.close();
		}
		Intent crop = new Intent(this, Studyclass28.class);
		crop.putExtra("uri", path);
		startActivity(crop);
	}
}
