/*
 * Exercises TouchImageView's zoom and pan inside a 300x300 Activity with a 200x100 bitmap. Fitting
 * scales the bitmap by 1.5 to 300x150, centred at a vertical offset of 75. Gestures are synthetic
 * MotionEvents sharing downTime, and the main looper's clock is advanced so posted animations and
 * flings run. Translation is read from the image matrix. At zoom 3 the image is 900 wide, so
 * translateX can range from -600 to 0.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
	private TouchImageView view;
	/**
	 * One down time is shared by every event of a gesture. It only moves forward, in touch() and
	 * doubleTap().
	 */
	private long downTime;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		view = new TouchImageView( activity );
		view.setImageBitmap( Bitmap.createBitmap( 200, 100, Bitmap.Config.ARGB_8888 ) );
		activity.setContentView( view, new ViewGroup.LayoutParams( 300, 300 ) );
		// Runs the posted layout so the view has its 300x300 size before any gesture.
		idle( 0 );
	}

	@Test
	public void doubleTapTogglesBetweenMaxAndMinZoom() {
		doubleTap();
		assertEquals( 3, view.currentZoom, 0 );
		// 200 x 1.5 fit x 3 zoom = 900.
		assertEquals( 900, view.getImageWidth(), 0.01 );
		doubleTap();
		assertEquals( 1, view.currentZoom, 0 );
		assertEquals( 0, transX(), 0.01 );
		// Back at zoom 1 the 150-high image is centred in 300: (300 - 150) / 2 = 75.
		assertEquals( 75, transY(), 0.01 );
	}

	@Test
	public void pinchZoomsIn() {
		touch( MotionEvent.ACTION_DOWN, 0, 50, 150 );
		// The pointer index 1 is shifted into the action, so the second finger goes down at
		// (250,150).
		touch( MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 10, 50, 150, 250, 150 );
		touch( MotionEvent.ACTION_MOVE, 20, 30, 150, 270, 150 );
		touch( MotionEvent.ACTION_MOVE, 30, 10, 150, 290, 150 );
		touch( MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 10, 150, 290, 150 );
		touch( MotionEvent.ACTION_UP, 50, 10, 150 );
		// The spreads run 200, 240, 280. The expected 280/240 shows the change from pointer down
		// to the first move is not applied.
		assertEquals( 280f / 240, view.currentZoom, 0.01 );
	}

	@Test
	public void dragStopsAtEdgeAndFlingMovesFurther() {
		doubleTap();
		// At zoom 3, centring the 900-wide image in 300 gives -(900 - 300) / 2 = -300.
		assertEquals( -300, transX(), 0.01 );
		touch( MotionEvent.ACTION_DOWN, 0, 100, 100 );
		touch( MotionEvent.ACTION_MOVE, 500, 120, 100 );
		// A 20 px move right shifts the image by 20: -300 + 20 = -280.
		assertEquals( -280, transX(), 0.01 );
		// A jump to x 5000 would move far past the left edge, and the image stops with its left
		// side at 0.
		touch( MotionEvent.ACTION_MOVE, 1000, 5000, 100 );
		touch( MotionEvent.ACTION_UP, 2000, 5000, 100 );
		idle( 1000 );
		// Even after a fling can run, the image stays at the edge.
		assertEquals( 0, transX(), 0.01 );

		touch( MotionEvent.ACTION_DOWN, 0, 200, 150 );
		touch( MotionEvent.ACTION_MOVE, 10, 150, 150 );
		touch( MotionEvent.ACTION_MOVE, 20, 100, 150 );
		touch( MotionEvent.ACTION_UP, 20, 100, 150 );
		// The 100 px drag left moves translateX from 0 to -100 while the finger is down.
		assertEquals( -100, transX(), 0.01 );
		idle( 1000 );
		assertTrue( transX() < -150 );
		// The fling after the quick drag carries further left but no past -600, the right edge.
		assertTrue( transX() >= -600 );
	}

	private void doubleTap() {
		touch( MotionEvent.ACTION_DOWN, 0, 150, 150 );
		touch( MotionEvent.ACTION_UP, 50, 150, 150 );
		// The second tap starts 100 ms later than the first. Its down events use time 0, so max()
		// keeps that later time.
		downTime += 100;
		touch( MotionEvent.ACTION_DOWN, 0, 150, 150 );
		touch( MotionEvent.ACTION_UP, 50, 150, 150 );
		idle( 1000 );
	}

	private void touch( int action, long time, float... xy ) {
		// Only a new gesture's DOWN at time 0 refreshes downTime. max() stops it going back before
		// a time set by doubleTap.
		if (action == MotionEvent.ACTION_DOWN && time == 0) {
			downTime = Math.max( downTime, SystemClock.uptimeMillis() );
		}
		// Each x,y pair is one pointer, and pointer ids follow the pairs' order.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		// Event time is downTime plus the offset. Meta and button state are 0, precision is 1, and
		// the source is the touchscreen.
		view.dispatchTouchEvent( MotionEvent.obtain( downTime, downTime + time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0 ) );
	}

	private float transX() {
		// The view's own matrixValues array is reused as the buffer.
		view.getImageMatrix().getValues( view.matrixValues );
		return view.matrixValues[Matrix.MTRANS_X];
	}

	private float transY() {
		view.getImageMatrix().getValues( view.matrixValues );
		return view.matrixValues[Matrix.MTRANS_Y];
	}

	private void idle( long millis ) {
		// idleFor moves the looper clock forward and runs the tasks that fall due, such as the
		// steps of an animation or fling.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( millis ) );
	}
}
