/*
 * Converts dp to pixels by multiplying by the display density and rounding, and scales bitmaps to
 * an exact size. Example: 24dp at density 2.75 gives 66 pixels.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DensityUtils {

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static Bitmap loadDrawableScaled(Context context, int resId, int width, int height) {
		return scaleBitmap(BitmapFactory.decodeResource(context.getResources(), resId), width, height);
	}

	/**
	 * The true flag turns on filtering, giving smoother results when scaling.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
