/*
 * Loads an image from the path given in the launching intent, scales it to the display and shows
 * it in a CropImageView with a free aspect ratio. The flip and done buttons get listeners that
 * hold this activity. resizeToScreen picks the target size from the display metrics and the
 * image's ratio.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.croping.CropImageView;

public class Studyclass28 extends Activity {

	Bitmap bitmap;
	CropImageView cropper;
	private Button vertFlipButton;
	private Button horiFlipButton;
	private Button doneButton;

	public static Bitmap sourceImage = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.studioa2);

		Intent intent = getIntent();
		// The "uri" extra is used as a file path; decodeFile returns null if it cannot be decoded,
		// and the screen then closes.
		bitmap = BitmapFactory.decodeFile(intent.getStringExtra("uri"));
		if (bitmap == null) {
			Toast.makeText(this, "Could not open the image.", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// The cropper receives the resized bitmap, and the field keeps it.
		bitmap = resizeToScreen(bitmap);

		cropper = (CropImageView) findViewById(R.id.picroperviews);
		cropper.setFixedAspectRatio(false);
		cropper.setImageBitmap(bitmap);
		
		vertFlipButton = (Button) findViewById(R.id.verticalflipers);
		horiFlipButton = (Button) findViewById(R.id.horiflipers);
		doneButton = (Button) findViewById(R.id.buttondoners);

		vertFlipButton.setOnClickListener(new FlipVerticalListener(this));
		horiFlipButton.setOnClickListener(new FlipHorizontalListener(this));
		doneButton.setOnClickListener(new DoneClickListener(this));
	}
	
	/**
	 * Returns the image scaled to the display while keeping its ratio. A too-wide image is set to
	 * the screen width; failing that, a too-tall one is set to the screen height. An image that
	 * fits is scaled to the screen height if its height is over 1.5 times its width, and to the
	 * screen width otherwise.
	 */
	Bitmap resizeToScreen(Bitmap image)
	{
		//Resize to fit screen
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		float screenWidth  = dm.widthPixels, screenHeight = dm.heightPixels;
		float width = image.getWidth(), height = image.getHeight();

		
		float bitmapRatio 	= width / height;
		float heightRatio	= height / width;
		
		// For example, a 2160x1440 image on a 1080-pixel-wide screen gives a width of 1080 and a
		// height of 1080*0.667=720.
		if (width > screenWidth) {  
			
			width = screenWidth;
			height = width * heightRatio;
		} else if (height > screenHeight) {  

			height = screenHeight;
			width = height * bitmapRatio;
		} else {   // neither width nor height are greater than the screen
			
			if (bitmapRatio > 0.75f) {
				
				width 	= screenWidth;
				height 	= width * heightRatio;
			}
			else if (heightRatio > 1.5f) {
				
				height 	= screenHeight;
				width 	= height * bitmapRatio;
			}
			else {
				
				width = screenWidth;
				height = screenWidth * heightRatio;
			}
		}

		return Bitmap.createScaledBitmap(image, (int) width, (int) height, false);
	}
}
