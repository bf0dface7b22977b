/*
 * Checks the home screen Studyclass3 end to end under Robolectric. The launcher intent must name
 * it. The mycreations and cutphotos buttons start Studyclass40 and Studyclass45. pickphoto starts
 * an ACTION_PICK for a result, and the returned image is passed to Studyclass28 as a file path in
 * the uri extra. The second test checks that a content URI is turned into a path by querying it.
 * Gallery serves that query under the gallery authority, with a row built from the URI's last
 * segment.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers.Studyclass28;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods.Studyclass40;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods.Studyclass45;

@RunWith(RobolectricTestRunner.class)
public class Studyclass3Test {

	@Test
	public void launcherOpensHomeAndEachButtonItsScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(Studyclass3.class.getName(), launch.getComponent().getClassName());
		Studyclass3 home = Robolectric.buildActivity(Studyclass3.class, launch).setup().get();
		// screenWidth is a static that setup must have filled with a positive width.
		assertTrue(Studyclass3.screenWidth > 0);
		ShadowActivity shadow = shadowOf(home);

		home.findViewById(R.id.mycreations).performClick();
		// getNextStartedActivity removes the intent it returns, so each assertion reads the next
		// start in click order.
		assertEquals(Studyclass40.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.cutphotos).performClick();
		assertEquals(Studyclass45.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// A real 4x4 PNG in the cache folder gives the pick result a file that exists.
		File png = new File(home.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		home.findViewById(R.id.pickphoto).performClick();
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// receiveResult calls onActivityResult with the request code of the pick intent, as a
		// gallery app returning a file URI would.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		Intent crop = shadow.getNextStartedActivity();
		assertEquals(Studyclass28.class.getName(), crop.getComponent().getClassName());
		// For a file URI the plain path is expected, with no file: scheme.
		assertEquals(png.getPath(), crop.getStringExtra("uri"));
	}

	@Test
	public void contentUriIsTurnedIntoTheFilePathOfItsDataColumn() {
		Robolectric.buildContentProvider(Gallery.class).create("gallery");
		Studyclass3 home = Robolectric.setupActivity(Studyclass3.class);
		home.findViewById(R.id.pickphoto).performClick();
		ShadowActivity shadow = shadowOf(home);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/images/7")));
		// The last segment 7 becomes /sdcard/DCIM/photo7.png in the row, so this proves the path
		// is read from the query result.
		assertEquals("/sdcard/DCIM/photo7.png", shadow.getNextStartedActivity().getStringExtra("uri"));
	}

	/**
	 * Test provider whose query returns one row. Every other operation is a stub.
	 */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The columns are the ones the caller asks for. A one-value row only fits when exactly
			// one column is projected; otherwise addRow throws.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "/sdcard/DCIM/photo" + uri.getLastPathSegment() + ".png" });
			return cursor;
		}

		@Override
		public boolean onCreate() { return true; }

		@Override
		public String getType(Uri uri) { return null; }

		@Override
		public Uri insert(Uri uri, ContentValues values) { return null; }

		@Override
		public int delete(Uri uri, String selection, String[] args) { return 0; }

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}
