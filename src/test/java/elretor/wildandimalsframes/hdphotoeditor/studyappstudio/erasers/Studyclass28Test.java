/*
 * Tests the crop screen Studyclass28 with a 100x200 PNG written to the cache folder and passed as
 * a path in the uri extra. The top half of that PNG is red and the bottom half is transparent. The
 * tests check a vertical flip of the shown bitmap, that a missing file finishes the screen, and
 * cropping. In cropping, a corner drag shrinks the frame, and moving the frame is clamped to the
 * image. The done button then stores the crop in the static sourceImage, starts Studyclass30 and
 * finishes.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Studyclass28Test {

	private Studyclass28 open() throws Exception {
		Bitmap b = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		// A zero-filled array written from row 100 leaves the bottom 100 rows as pixel value 0.
		b.setPixels(new int[100 * 100], 0, 100, 0, 100, 100, 100);
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent i = new Intent().putExtra("uri", f.getPath());
		return Robolectric.buildActivity(Studyclass28.class, i).setup().get();
	}

	private static void drag(View v, float x0, float y0, float x1, float y1) {
		// Down time is 0 and event times are 0, 1 and 2, so the drag is a single move between a
		// down and an up.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x1, y1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void flipVerticalSwapsHalves() throws Exception {
		Studyclass28 a = open();
		Bitmap shown = a.cropper.getCroppedImage();
		assertEquals(Color.RED, shown.getPixel(0, 0));
		// The bottom row is in the transparent half, so it reads 0.
		assertEquals(0, shown.getPixel(0, shown.getHeight() - 1));
		a.findViewById(R.id.verticalflipers).performClick();
		shown = a.cropper.getCroppedImage();
		assertEquals(0, shown.getPixel(0, 0));
		assertEquals(Color.RED, shown.getPixel(0, shown.getHeight() - 1));
		// With no crop drag, the cropped image equals the whole flipped bitmap.
		assertTrue(shown.sameAs(a.bitmap));
	}

	@Test
	public void nonImageFileClosesTheScreen() {
		Intent i = new Intent().putExtra("uri", "/missing.png");
		assertTrue(Robolectric.buildActivity(Studyclass28.class, i).setup().get().isFinishing());
	}

	@Test
	public void cornerDragShrinksAndMoveStaysOnImage() throws Exception {
		Studyclass28 a = open();
		View v = a.cropper;
		int bw = a.bitmap.getWidth(), bh = a.bitmap.getHeight();
		// s is the fit scale that letterboxes the bitmap in the view, and cx,cy is the centre it
		// is drawn around.
		float s = Math.min(v.getWidth() / (float) bw, v.getHeight() / (float) bh);
		float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
		// The drag starts at the image's top-left corner on screen and ends at the centre. That
		// leaves the bottom-right quarter, 50x100, which begins in the transparent half.
		drag(v, cx - bw * s / 2, cy - bh * s / 2, cx, cy);
		Bitmap quarter = a.cropper.getCroppedImage();
		assertEquals(bw / 2f, quarter.getWidth(), 1);
		assertEquals(bh / 2f, quarter.getHeight(), 1);
		assertEquals(0, quarter.getPixel(0, 0));

		// The drag starts at the crop's centre and pulls it far up. The frame stays 50x100 and
		// stops at the top edge, at x 50 and y 0.
		drag(v, cx + bw * s / 4, cy + bh * s / 4, cx + bw * s / 4, -1000);
		a.findViewById(R.id.buttondoners).performClick();
		Bitmap top = Studyclass28.sourceImage;
		assertEquals(quarter.getWidth(), top.getWidth());
		assertEquals(quarter.getHeight(), top.getHeight());
		assertTrue(top.sameAs(Bitmap.createBitmap(a.bitmap, bw - top.getWidth(), 0, top.getWidth(), top.getHeight())));
		// The crop now covers rows 0 to 99, all red, so its last row is red.
		assertEquals(Color.RED, top.getPixel(0, top.getHeight() - 1));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Studyclass30.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
