/*
 * Tests the smoothing screen Studyclass31, which opens with the bitmap in the static
 * Studyclass30.finalBitmap. That bitmap is 100x100 and transparent, with a red square from 20 to
 * 79. The tests cover canvas colour from a button and from the ambilwarna picker, and smoothing
 * that makes a new bitmap with a soft edge and an opaque middle. They also cover saving the canvas
 * as a PNG under dcim/<app_name>/, which opens Studyclass44, and the sliding colour and outer
 * panels.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.AppPrefs;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.savemethods.Studyclass44;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Studyclass31Test {

	private Bitmap shape;
	private Studyclass31 activity;

	@Before
	public void open() {
		shape = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		shape.eraseColor(Color.TRANSPARENT);
		for (int y = 20; y < 80; y++)
			for (int x = 20; x < 80; x++)
				shape.setPixel(x, y, Color.RED);
		Studyclass30.finalBitmap = shape;
		activity = Robolectric.buildActivity(Studyclass31.class).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Bitmap shown() {
		return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
	}

	private int canvasColour() {
		return ((ColorDrawable) activity.canvasLayout.getBackground()).getColor();
	}

	@Test
	public void showsImageAndColoursCanvas() {
		// The shown bitmap is the very object handed in, not a copy.
		assertSame(shape, shown());
		assertEquals(100, activity.canvasLayout.getWidth());

		activity.findViewById(R.id.btncolrovw5).performClick();
		assertEquals(Color.BLUE, canvasColour());

		activity.findViewById(R.id.imcolropatsl).performClick();
		idle();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		long now = SystemClock.uptimeMillis();
		// A down event at the top of the hue strip. The assertions below expect it to give pure
		// red.
		hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 0, 0));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.RED, canvasColour());
		assertEquals(Color.RED, activity.color);
	}

	@Test
	public void smoothingSoftensEdgeKeepsMiddle() throws Exception {
		SeekBar seekBar = activity.findViewById(R.id.skabrsmmoths);
		seekBar.setProgress(6);
		// setProgress alone starts no work. Calling onStopTrackingTouch stands in for the finger
		// lifting off the bar.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		Dialog progress = ShadowDialog.getLatestDialog();
		// Smoothing runs behind a progress dialog. The loop polls for up to about 10 s, running
		// the looper so its result is delivered.
		for (int i = 0; i < 1000 && progress.isShowing(); i++) {
			Thread.sleep(10);
			idle();
		}
		Bitmap smooth = shown();
		// The smoothed result is a new bitmap object.
		assertTrue(smooth != shape);
		assertEquals(255, Color.alpha(smooth.getPixel(50, 50)));
		// x 20 is the square's left column, so smoothing should leave it partly transparent.
		int edge = Color.alpha(smooth.getPixel(20, 50));
		assertTrue("edge alpha " + edge, edge > 0 && edge < 255);

		seekBar.setProgress(0);
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		// Progress 0 restores the original object at once, with no dialog to wait for.
		assertSame(shape, shown());
	}

	@Test
	public void saveWritesShownCanvasAndOpensPreview() throws Exception {
		activity.findViewById(R.id.btncolrovw5).performClick();
		activity.findViewById(R.id.imgbuttomas).performClick();
		Intent started = null;
		// The save finishes asynchronously. Started activities are polled for about 10 s, and the
		// first one found is kept.
		for (int i = 0; i < 1000 && started == null; i++) {
			Thread.sleep(10);
			idle();
			started = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(Studyclass44.class.getName(), started.getComponent().getClassName());
		assertTrue(AppPrefs.selectedImagePath.endsWith("/dcim/" + activity.getString(R.string.app_name) + "/" + AppPrefs.savedImageName + ".PNG"));
		// Saving sets shareSource to 0.
		assertEquals(0, AppPrefs.shareSource);
		Bitmap saved = BitmapFactory.decodeFile(AppPrefs.selectedImagePath);
		assertEquals(100, saved.getWidth());
		// (5,5) lies outside the square, so the saved file holds the blue canvas and not just the
		// bitmap.
		assertEquals(Color.BLUE, saved.getPixel(5, 5));
		assertEquals(Color.RED, saved.getPixel(50, 50));
	}

	@Test
	public void panelsSlideInAndOut() {
		activity.findViewById(R.id.raltiviwelutos).performClick();
		// One second of looper time lets the slide animations finish before visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());
		assertEquals(View.GONE, activity.outerLayout.getVisibility());

		activity.findViewById(R.id.sabimgbttuons).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.colorLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.outerLayout.getVisibility());
	}
}
