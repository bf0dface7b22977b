/*
 * Resizes a bitmap to a size derived from maxWidth and maxHeight, keeping its width-to-height
 * ratio. An image larger than either limit is shrunk to fit both of them. One already within them
 * is scaled to maxHeight if its height is over 1.5 times its width, and to maxWidth otherwise.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.graphics.Bitmap;

public class BitmapScaler {

	public static Bitmap scaleToFit(Bitmap image, int maxWidth, int maxHeight) {

		float width = maxWidth;
		float height = maxHeight;
		
		float bitmapRatio 	= (float)image.getWidth() / (float)image.getHeight();
		float heightRatio	= (float)image.getHeight() / (float)image.getWidth();
		
		if (image.getWidth() > maxWidth) {   // width exceeds maximum width

			// For example, a 2000x1000 image with limits 800x600 gives 800*0.5=400, which is
			// within 600, so the result is 800x400.
			if(width * heightRatio > height)//height exceeds maximum height
			{
				width = height * bitmapRatio;
			}
			else//width exceeds maximum width
			{
				height = width * heightRatio;
			}
		} else if(image.getHeight() > maxHeight) { 
			
			if(height * bitmapRatio > maxWidth)//width exceeds maximum width
			{
				height = width * heightRatio;
			}
			else
			{
				width = height * bitmapRatio;
			}
		} else {
			
			if (bitmapRatio > 0.75f) {
				
				width 	= maxWidth;
				height 	= width * heightRatio;
			}
			else if (heightRatio > 1.5f) {
				
				height 	= maxHeight;
				width	= height * bitmapRatio;
			}
			else {
				
				width = maxWidth;
				height 	= width * heightRatio;
			}
		}

		return Bitmap.createScaledBitmap(image, (int) width, (int) height, false);
	}
}
