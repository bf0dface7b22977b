/*
 * Drives EraserView with synthetic touch strokes over a 60x60 test image and reads getFinalBitmap,
 * where 0 marks an erased pixel. Mode 1 erases under the brush, 4 restores, 2 clears a connected
 * colour region and finishes later, and 3 cuts along a lasso. The listeners record undo/redo
 * availability in state and finished actions in completed.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserViewTest {
	/**
	 * DARK differs from RED only in its red channel, 0xE0 against 0xFF, a gap of 31, so thresholds
	 * 10 and 40 fall on either side of it.
	 */
	static final int RED = Color.RED, DARK = 0xFFE00000;
	EraserView view;
	String state = "";
	int completed;

	@Before
	public void setUp() {
		view = new EraserView(Robolectric.buildActivity(Activity.class).setup().get());
		// Columns 0 to 19 and 40 to 59 stay RED, 20 to 29 become DARK and 30 to 39 BLUE, so the
		// band splits the red into two unconnected parts.
		Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		b.eraseColor(RED);
		for (int y = 0; y < 60; y++)
			for (int x = 20; x < 40; x++) b.setPixel(x, y, x < 30 ? DARK : Color.BLUE);
		view.setImageBitmap(b);
		view.setUndoRedoListener((u, r) -> state = u + "," + r);
		view.setActionListener(new EraserView.OnActionListener() {
			public void onActionStarted() {}
			public void onActionCompleted() { completed++; }
		});
		view.setTouchEnabled(true);
	}

	/**
	 * Sends ACTION_DOWN at the first x,y pair, ACTION_MOVE at each later pair and ACTION_UP at the
	 * last; a single pair is a tap.
	 */
	void stroke(float... xy) {
		int last = xy.length - 2;
		for (int i = 0; i <= last; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
	}

	/**
	 * Polls up to 1000 times, about ten seconds, draining the main looper, then fails unless
	 * exactly count actions finished.
	 */
	void waitForAutoErase(int count) throws InterruptedException {
		for (int i = 0; i < 1000 && completed < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, completed);
	}

	int pixel(int x, int y) {
		return view.getFinalBitmap().getPixel(x, y);
	}

	@Test
	public void manualEraseAtOffsetRestoreAndScale() {
		view.setMode(1);
		view.setRadius(5);
		view.setOffset(20);
		// With offset 20 the radius-5 brush works 20 pixels below the touch: (5,34) is 4 from y 30
		// and clears, (10,36) is about 6.3 from (8,30) and stays.
		stroke(2, 10, 8, 10);
		assertEquals(0, pixel(2, 30));
		assertEquals(0, pixel(5, 34));
		assertEquals(RED, pixel(10, 36));
		assertEquals(RED, pixel(10, 10));
		assertEquals(RED, pixel(15, 30));
		view.setMode(4);
		stroke(2, 10, 8, 10);
		assertEquals(RED, pixel(2, 30));
		assertEquals(RED, pixel(5, 34));
		view.setMode(1);
		// The asserts match offset and radius halved at scale 2: the tap at y 10 clears y 20,
		// while y 23 lies 3 away, beyond 2.5.
		view.updateScale(2);
		stroke(50, 10);
		assertEquals(0, pixel(50, 20));
		assertEquals(RED, pixel(50, 23));
		assertEquals(RED, pixel(50, 10));
	}

	@Test
	public void autoEraseClearsConnectedColourAndRefreshWidensIt() throws Exception {
		view.setMode(2);
		view.setThreshold(10);
		stroke(5, 5);
		waitForAutoErase(1);
		assertEquals(0, pixel(5, 55));
		assertEquals(DARK, pixel(25, 5));
		assertEquals(RED, pixel(50, 5));
		view.setThreshold(40);
		view.refresh();
		waitForAutoErase(2);
		assertEquals(0, pixel(25, 5));
		assertEquals(Color.BLUE, pixel(35, 5));
		assertEquals(RED, pixel(50, 5));
		// One undo then leaves nothing to undo, so the refresh did not add a step of its own.
		assertEquals("true,false", state);
		view.undo();
		assertEquals(RED, pixel(5, 5));
		assertEquals("false,true", state);
	}

	@Test
	public void lassoKeepsInsideOrOutsideWithUndoRedo() {
		view.setMode(3);
		stroke(5, 5, 55, 5, 55, 55, 5, 55);
		assertEquals(0, pixel(2, 30));
		assertEquals(RED, pixel(10, 30));
		view.undo();
		assertEquals(RED, pixel(2, 30));
		assertEquals("false,true", state);
		view.redo();
		assertEquals(0, pixel(2, 30));
		assertEquals("true,false", state);
		view.setCutInside(false);
		// The default lasso cleared outside its square; with setCutInside(false) the inside is
		// cleared instead, and (53,45), inside the first square, stays red.
		stroke(40, 40, 50, 40, 50, 50, 40, 50);
		assertEquals(0, pixel(45, 45));
		assertEquals(RED, pixel(53, 45));
		assertEquals(RED, pixel(10, 30));
		view.undo();
		view.undo();
		assertEquals(RED, pixel(2, 30));
		assertEquals("false,true", state);
	}
}
