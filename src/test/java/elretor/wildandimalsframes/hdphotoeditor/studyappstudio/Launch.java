/*
 * Resolves the launcher Activity from the package manager and drives it through its lifecycle
 * under Robolectric. It runs the main looper's pending tasks, then draws the decor view into an
 * ARGB bitmap. Native graphics mode makes that drawing produce real pixels. The bitmap is saved as
 * a PNG, and the view tree is walked for visible text.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part. It opens the launcher Activity, writes a screenshot of its
 * window to target/screens/home.png and prints the texts it shows.
 * Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The component name is loaded as a class and cast unchecked, which is why the method
		// suppresses the warning.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Pending looper tasks such as posted layout run first, so the window has its size before
		// it is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the capture depends on the window
		// having been laid out.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		File file = new File("target/screens/home.png");
		// mkdirs creates the folder on the first run; on later runs it finds the folder already
		// there.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
		printTexts(window);
	}

	private static void printTexts(View view) {
		// isShown is false if this view or any ancestor is not visible, so hidden texts are
		// skipped. Subclasses such as Button and EditText match too.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
