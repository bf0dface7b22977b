/*
 * Robolectric tests for the saved-photo screens, run on real PNG files written before each test
 * into the app's dcim folder on external storage. Activities are built directly, buttons clicked,
 * confirmation prompts answered through the latest dialog, and each screen change checked by
 * popping the next started activity. Static fields in AppPrefs and Studyclass28 carry state
 * between screens, so a test sets the fields it needs before building an activity.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.Studyclass3;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers.Studyclass28;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers.Studyclass30;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPhotosTest {
	File a, b;

	@Before
	public void writePhotos() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/"
				+ RuntimeEnvironment.getApplication().getString(R.string.app_name));
		dir.mkdirs();
		// Sizes 3 and 5 let a test tell the two images apart by width; the grids list two entries,
		// not the empty c.jpg.
		a = write(dir, "a.PNG", 3);
		b = write(dir, "b.png", 5);
		new File(dir, "c.jpg").createNewFile();
	}

	static File write(File dir, String name, int size) throws Exception {
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	/**
	 * Pops the next activity start Robolectric recorded and fails unless it targets expected; with
	 * none started, getComponent on null throws.
	 */
	static Intent next(Activity activity, Class<?> expected) {
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	/**
	 * Clicks a button in the most recently shown dialog, which is how these tests confirm or
	 * cancel a prompt.
	 */
	static void answer(int button) {
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	@Test
	public void myCreationsListsPngsAndViewerDeletesOnConfirm() {
		Studyclass40 list = Robolectric.buildActivity(Studyclass40.class).setup().get();
		GridView grid = (GridView) list.findViewById(R.id.photogrid);
		assertEquals(2, grid.getAdapter().getCount());
		// Index 1 maps to b; the click passes its path as the imgPath extra and also stores it in
		// AppPrefs.selectedImagePath.
		grid.performItemClick(null, 1, 1);
		Intent open = next(list, Studyclass43.class);
		assertEquals(b.getPath(), open.getStringExtra("imgPath"));
		assertEquals(b.getPath(), AppPrefs.selectedImagePath);

		Studyclass43 viewer = Robolectric.buildActivity(Studyclass43.class, open).setup().get();
		viewer.findViewById(R.id.deletephoto).performClick();
		// Cancelling keeps the file; only btiview deletes it and returns to the list screen.
		answer(R.id.cancleview);
		assertTrue(b.exists());
		viewer.findViewById(R.id.deletephoto).performClick();
		answer(R.id.btiview);
		assertFalse(b.exists());
		next(viewer, Studyclass40.class);
	}

	@Test
	public void sharePreviewAndCreationThenHome() {
		AppPrefs.savedImageName = "a";
		AppPrefs.selectedImagePath = a.getPath();
		AppPrefs.shareSource = 0;
		Studyclass44 saved = Robolectric.buildActivity(Studyclass44.class).setup().get();
		saved.findViewById(R.id.sharephoto).performClick();
		assertTrue(saved.interstitialAd.isLoaded());
		assertShares(next(saved, Studyclass39.class), a);

		AppPrefs.selectedImagePath = b.getPath();
		Studyclass43 viewer = Robolectric.buildActivity(Studyclass43.class,
				new Intent().putExtra("imgPath", b.getPath())).setup().get();
		viewer.findViewById(R.id.sharephoto).performClick();
		// Sharing from the viewer sets shareSource to 1, where the saved-preview share ran with 0.
		assertEquals(1, AppPrefs.shareSource);
		assertTrue(viewer.interstitialAd.isLoaded());
		Studyclass39 share = assertShares(next(viewer, Studyclass39.class), b);
		// With the selected path cleared, a share click starts nothing.
		AppPrefs.selectedImagePath = null;
		share.findViewById(R.id.sharephoto).performClick();
		assertEquals(null, shadowOf(share).getNextStartedActivity());

		share.findViewById(R.id.gohome).performClick();
		answer(R.id.btiview);
		next(share, Studyclass3.class);
		assertTrue(share.isFinishing());
	}

	/**
	 * Expects the share click to start a chooser wrapping an ACTION_SEND whose EXTRA_STREAM is the
	 * file Uri of file, and returns the screen for further clicks.
	 */
	static Studyclass39 assertShares(Intent open, File file) {
		Studyclass39 share = Robolectric.buildActivity(Studyclass39.class, open).setup().get();
		share.findViewById(R.id.sharephoto).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		return share;
	}

	@Test
	public void savedPreviewDeleteDeletesAndCloses() {
		AppPrefs.selectedImagePath = a.getPath();
		Studyclass44 saved = Robolectric.buildActivity(Studyclass44.class).setup().get();
		saved.findViewById(R.id.deletephoto).performClick();
		answer(R.id.btiview);
		assertFalse(a.exists());
		assertTrue(saved.isFinishing());
	}

	@Test
	public void cutPhotosCutsOrDeletesTheTappedPhoto() throws Exception {
		Studyclass45 cut = Robolectric.buildActivity(Studyclass45.class).setup().get();
		((GridView) cut.findViewById(R.id.photogrid)).performItemClick(null, 1, 1);
		answer(R.id.btiview);
		next(cut, Studyclass30.class);
		assertEquals(5, Studyclass28.sourceImage.getWidth());

		cut = Robolectric.buildActivity(Studyclass45.class).setup().get();
		((GridView) cut.findViewById(R.id.photogrid)).performItemClick(null, 0, 0);
		// In this screen's prompt cancleview deletes: it removes a, keeps b, returns home and
		// finishes the activity.
		answer(R.id.cancleview);
		assertFalse(a.exists());
		assertTrue(b.exists());
		next(cut, Studyclass3.class);
		assertTrue(cut.isFinishing());

		// With a gone and an empty d.png added, tapping index 1 and confirming opens nothing and
		// leaves the activity open.
		new File(b.getParent(), "d.png").createNewFile();
		cut = Robolectric.buildActivity(Studyclass45.class).setup().get();
		((GridView) cut.findViewById(R.id.photogrid)).performItemClick(null, 1, 1);
		answer(R.id.btiview);
		assertEquals(null, shadowOf(cut).getNextStartedActivity());
		assertFalse(cut.isFinishing());
	}
}
