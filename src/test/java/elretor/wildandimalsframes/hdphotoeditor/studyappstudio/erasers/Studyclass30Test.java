/*
 * Tests the eraser screen Studyclass30, which opens with the 100x80 red bitmap placed in the
 * static Studyclass28.sourceImage. Each tool is reached from three ids and must set the eraser
 * view's private mode and a label. A manual stroke erases, hides the seek bar while touching, and
 * builds undo and redo history. Undo and redo show a dialog while they run and are waited on. The
 * tests also cover the up panel, the background picker, the back prompt, and the handoff of
 * finalBitmap to Studyclass31.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Studyclass30Test {

	private Studyclass30 activity;

	@Before
	public void open() {
		// The image must be in the static field before buildActivity, because the red pixels
		// asserted below come from it.
		Studyclass28.sourceImage = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		Studyclass28.sourceImage.eraseColor(Color.RED);
		activity = Robolectric.buildActivity(Studyclass30.class).setup().get();
		// Runs posted work such as layout, which the width assertions depend on.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private int pixel(int x, int y) {
		return activity.eraserView.getFinalBitmap().getPixel(x, y);
	}

	@Test
	public void opensWithTheImageAndEachToolSetsModeAndLabel() {
		assertEquals(100, Studyclass30.frameWidth);
		// The eraser bitmap is as wide as its container.
		assertEquals(activity.findViewById(R.id.relatouysd).getWidth(), activity.eraserView.getFinalBitmap().getWidth());
		assertEquals(Color.RED, pixel(10, 10));
		// Each row holds the mode expected in the eraser view, the label text, and three view ids
		// that must each pick the tool.
		Object[][] tools = {
				{2, "Auto", R.id.buttoauot, R.id.buraltviews, R.id.auoratlview},
				{1, "Manual", R.id.buttonearse, R.id.sereaserealview, R.id.manulrelativew},
				{4, "Restore", R.id.buttonrestoreview, R.id.restorrlatview, R.id.restoreraltview},
				{3, "Extract", R.id.lassobuton, R.id.selaoorelatiview, R.id.extracraltview},
				{0, "Zoom", R.id.buttonrels, R.id.zoomrealtiviw, R.id.zoomraltvewi}};
		for (Object[] tool : tools) {
			for (int i = 2; i < 5; i++) {
				// Zoom is selected first, so each click has to switch the tool rather than find it
				// already set.
				click(R.id.buttonrels);
				click((Integer) tool[i]);
				// mode is read by reflection, and the boxed Integers compare by value.
				assertEquals(tool[0], ReflectionHelpers.getField(activity.eraserView, "mode"));
				assertEquals(tool[1], ((TextView) activity.findViewById(R.id.tnmars)).getText().toString());
			}
		}
	}

	@Test
	public void manualStrokeErasesAndUndoRedoFollowTheHistory() throws Exception {
		click(R.id.buttonearse);
		((SeekBar) activity.findViewById(R.id.skabrview)).setProgress(150);
		touch(MotionEvent.ACTION_DOWN, 20);
		assertEquals(View.INVISIBLE, activity.seekBarLayout.getVisibility());
		touch(MotionEvent.ACTION_MOVE, 60);
		touch(MotionEvent.ACTION_UP, 60);
		idle();
		// The seek bar panel comes back after the finger lifts and posted work runs.
		assertEquals(View.VISIBLE, activity.seekBarLayout.getVisibility());
		assertEquals(0, Color.alpha(pixel(40, 20)));
		assertTrue(activity.undoButton.isEnabled());
		// The undo button shows an image whenever history exists.
		assertNotNull(image(activity.undoButton));
		assertFalse(activity.redoButton.isEnabled());

		click(R.id.undobuttons);
		waitForDialog();
		assertEquals(Color.RED, pixel(40, 20));
		assertFalse(activity.undoButton.isEnabled());
		// With nothing left to undo, the button has neither image nor enabled state.
		assertNull(image(activity.undoButton));
		assertTrue(activity.redoButton.isEnabled());
		assertNotNull(image(activity.redoButton));

		click(R.id.redonbutons);
		waitForDialog();
		assertEquals(0, Color.alpha(pixel(40, 20)));
		assertTrue(activity.undoButton.isEnabled());
	}

	private static Bitmap image(ImageButton button) {
		return ((BitmapDrawable) button.getDrawable()).getBitmap();
	}

	private void touch(int action, float x) {
		// Down and event time are 0 and y is fixed at 20, so only x varies.
		activity.eraserView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20, 0));
	}

	private static void waitForDialog() throws InterruptedException {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// This polls for at most 500 rounds of 10 ms, about 5 s. It sleeps in real time and runs
		// the looper, so results posted back from other threads arrive. The loop returns even if
		// the dialog is still up.
		for (int i = 0; i < 500 && dialog.isShowing(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	@Test
	public void upPanelSlidesInAndOut() {
		click(R.id.oputos);
		assertEquals(View.VISIBLE, activity.upPanelLayout.getVisibility());
		click(R.id.reladdons);
		// One second lets the slide-out animation finish, and only then is the panel GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.upPanelLayout.getVisibility());
	}

	@Test
	public void backgroundsShowAndBackAsksBeforeLeaving() {
		View picker = activity.findViewById(R.id.relatviewpngviews);
		click(R.id.bgbuttonview);
		assertEquals(View.VISIBLE, picker.getVisibility());
		click(R.id.thriebuttons);
		ImageView background = (ImageView) activity.findViewById(R.id.imgtranprents);
		// The chosen background is checked by one opaque pixel of its bitmap.
		assertEquals(0xFFFFEB3B, ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(5, 5));
		click(R.id.bgbuttonview);
		// A second click on the same button hides the picker.
		assertEquals(View.GONE, picker.getVisibility());

		click(R.id.backbuttonview);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel closes the prompt and keeps the screen. After that, a back press asks again, and
		// the other button finishes the Activity.
		dialog.findViewById(R.id.cancleview).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btiview).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saveHandsTheErasedImageToSmoothing() {
		click(R.id.svaebuttons);
		// With nothing erased, finalBitmap is still red where Studyclass31 will read it.
		assertEquals(Color.RED, Studyclass30.finalBitmap.getPixel(10, 10));
		assertEquals(Studyclass31.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
