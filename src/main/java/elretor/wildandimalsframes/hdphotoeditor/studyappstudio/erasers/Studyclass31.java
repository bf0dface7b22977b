/*
 * Shows the bitmap from Studyclass30.finalBitmap in a scaled canvas layout whose parent has a
 * MultiTouchListener. The user can pick a background color, smooth the image's edges and save the
 * composed canvas. Button clicks animate the size and color panels in and out, and the smoothing
 * seek bar, color dialog, save task and background thread each get a helper holding this activity.
 * Edge smoothing blurs the image's alpha, builds shrunk and grown copies of it, and combines them
 * with the mask through SRC_IN drawing.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.erasers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.R;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.DensityUtils;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.EraserView;
import elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser.MultiTouchListener;
import yuku.ambilwarna.AmbilWarnaDialog;

public class Studyclass31 extends Activity implements View.OnClickListener {

	public static Bitmap cachedBitmap = null;
	/**
	 * Static so helpers such as ShowBitmapRunnable can read it; onCreate sets it to the same
	 * bitmap as maskBitmap.
	 */
	public static Bitmap displayBitmap = null;
	public static String tag = "t";
	private int bottomOffset;
	ImageView imageView;
	/**
	 * Current background color of canvasLayout, white at first; it is also passed to the picker
	 * dialog as its starting color.
	 */
	int color = Color.WHITE;
	LinearLayout outerLayout;
	RelativeLayout sizeLayout, colorLayout, canvasLayout;
	private SeekBar seekBar;
	/**
	 * Starts as Studyclass30.finalBitmap and is replaced in smoothEdges by a copy scaled to the
	 * image being smoothed.
	 */
	private Bitmap maskBitmap;
	private Animation slideUpAnim, slideDownAnim;
	private RelativeLayout timerLayout;
	private int screenWidth;
	private boolean busy = false;
	Typeface typeface;
	EraserView eraserView;

	@Override
	public void onClick(View v) {
		// Dispatches on the view id: opening and closing the two panels, fifteen color swatches,
		// closing the screen, saving and opening the color picker.
		switch (v.getId()) {

		case R.id.ralsmooths:
			slideIn(sizeLayout);
			break;
		case R.id.sabtnsd:
			slideOut(sizeLayout);
			break;

		case R.id.raltiviwelutos:
			slideIn(colorLayout);
			break;

		case R.id.sabimgbttuons:
			slideOut(colorLayout);
			break;

		case R.id.btncolrovw1:
		case R.id.btncolrovw2:
		case R.id.btncolrovw3:
		case R.id.btncolrovw4:
		case R.id.btncolrovw5:
		case R.id.btncolrovw6:
		case R.id.btncolrovw7:
		case R.id.btncolrovw8:
		case R.id.btncolrovw9:
		case R.id.btncolrovw10:
		case R.id.btncolrovw11:
		case R.id.btncolrovw12:
		case R.id.btncolrovw13:
		case R.id.btncolrovw14:
		case R.id.btncolrovw15:
			// Each swatch's tag holds a color string for Color.parseColor, which throws
			// IllegalArgumentException for an unknown format.
			color = Color.parseColor(v.getTag().toString());
			canvasLayout.setBackgroundColor(color);
			break;

		case R.id.imagtafks:
			finish();
			break;
		case R.id.imgbuttomas:
			// The saved image is what canvasLayout draws, so the chosen background color is
			// included.
			saveImage(captureCanvas());
			break;
		case R.id.imcolropatsl:
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, color,
					new ColorPickerListener(this));
			colorPickerDialog.show();
			break;
		}
	}

	/**
	 * Renders canvasLayout into a new ARGB_8888 bitmap of the layout's current size; before the
	 * first layout pass that size is 0 and createBitmap throws.
	 */
	private Bitmap captureCanvas() {

		Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(),
				canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvasLayout.draw(canvas);
		return bitmap;
	}

	private void saveImage(Bitmap bitmap) {
		new SaveImageTask(this, this, bitmap).execute();
	}

	/**
	 * The panel is made visible before the animation starts so the slide is seen. The listener is
	 * set on the shared animation object, replacing the one from any earlier call.
	 */
	private void slideIn(RelativeLayout scrollLayout) {
		scrollLayout.setVisibility(View.VISIBLE);
		scrollLayout.startAnimation(slideUpAnim);
		slideUpAnim.setAnimationListener(new SlideInListener(this));
	}

	private void slideOut(RelativeLayout scrollLayout) {
		scrollLayout.startAnimation(slideDownAnim);
		slideDownAnim.setAnimationListener(new SlideOutListener(this));
	}

	/**
	 * Returns a new bitmap with softened edges, or null if any step throws or memory runs out. The
	 * mask is first rescaled to the image size and the image's blurred alpha is split into a
	 * shrunk and a grown version. The mask is then kept only where the grown alpha is, using
	 * SRC_IN, and that result is kept only where the shrunk alpha is, again using SRC_IN.
	 */
	final Bitmap smoothEdges(Bitmap scaledBitmap, int radius) {

		Bitmap smoothedBitmap = null;
		try {
			Bitmap withAlphaChannel = Bitmap.createBitmap(
					scaledBitmap.getWidth(), scaledBitmap.getHeight(),
					scaledBitmap.getConfig());

			// This reassigns the field, so later calls start from this rescaled mask rather than
			// the original.
			maskBitmap = Bitmap.createScaledBitmap(maskBitmap,
					scaledBitmap.getWidth(), scaledBitmap.getHeight(), false);

			Bitmap blurredImage[] = splitBlurred(scaledBitmap, radius);
			Canvas canvas = new Canvas();
			canvas.setBitmap(withAlphaChannel);

			Paint paint = new Paint();
			paint.setAntiAlias(true);

			canvas.drawBitmap(blurredImage[1], 0, 0, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(maskBitmap, 0, 0, paint);

			smoothedBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(),
					scaledBitmap.getHeight(), scaledBitmap.getConfig());
			canvas = new Canvas();
			canvas.setBitmap(smoothedBitmap);
			Paint smoothedPaint = new Paint();
			smoothedPaint.setAntiAlias(true);
			canvas.drawBitmap(blurredImage[0], 0, 0, smoothedPaint);
			smoothedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(withAlphaChannel, 0, 0, smoothedPaint);

			// This overlays the untouched frame of the rescaled mask, diameter pixels wide, with its
			// middle cleared by clearCenter.
			Bitmap center = clearCenter(maskBitmap, radius);
			if (center != null)
				canvas.drawBitmap(center, 0, 0, null);

			blurredImage[0].recycle();
			blurredImage[1].recycle();
		} catch (Exception e) {
			e.printStackTrace();
			smoothedBitmap = null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			smoothedBitmap = null;
		}
		return smoothedBitmap;
	}

	/**
	 * Shows a non-cancelable progress dialog and runs the smoothing on a new thread. The
	 * one-element array is given both to SmoothEdgesRunnable and to DialogDismissListener, so the
	 * result passes between them through that shared slot.
	 */
	@SuppressLint("InlinedApi")
	void smoothEdgesWithDialog(final Bitmap scaledBitmap, final int radius) {

		ProgressDialog progress = new ProgressDialog(this,
				ProgressDialog.THEME_HOLO_DARK);

		progress.setTitle("Please Wait");
		progress.setMessage("Processing image...");
		progress.setIndeterminate(false);
		progress.setCancelable(false);
		progress.show();
		final Bitmap smoothed[] = new Bitmap[1];

		new Thread(new SmoothEdgesRunnable(this, smoothed, scaledBitmap, radius,
				progress)).start();

		progress.setOnDismissListener(new DialogDismissListener(this, smoothed));
	}

	/**
	 * Copies the bitmap and erases, with DST_OUT, the rectangle inset by twice the radius on each
	 * side, leaving a border 2*radius wide. For example, 400x300 with radius 10 keeps 20 pixels
	 * all around and clears from (20,20) to (380,280).
	 */
	public Bitmap clearCenter(Bitmap bitmap, int radius) {
		int diameter = radius * 2;
		Bitmap clearCenter = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), bitmap.getConfig());

		Canvas canvas = new Canvas();
		canvas.setBitmap(clearCenter);

		canvas.drawBitmap(bitmap, 0, 0, null);

		Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		canvas.drawRect(diameter, diameter, bitmap.getWidth() - diameter,
				bitmap.getHeight() - diameter, clearPaint);

		clearPaint.setXfermode(null);
		return clearCenter;
	}

	/**
	 * Returns {shrink, grow} of the blurred alpha; smoothEdges() relies on this order.
	 */
	public Bitmap[] splitBlurred(Bitmap bitmap, int radius) {

		Bitmap shadow = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), bitmap.getConfig());
		// extractAlpha gives an alpha-only bitmap; drawn with a paint, it takes the paint's color,
		// black by default, and is blurred by the mask filter.
		Bitmap alpha = bitmap.extractAlpha();
		Canvas canvas = new Canvas();
		canvas.setBitmap(shadow);

		Paint shadowPaint = new Paint();
		shadowPaint.setAntiAlias(true);
		shadowPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));

		canvas.drawBitmap(alpha, 0, 0, shadowPaint);

		return new Bitmap[] { shrink(shadow, radius), grow(shadow, radius) };
	}

	/**
	 * Scales src down by 2*radius in each dimension and draws it inset by radius, so the content
	 * shrinks toward the center inside a transparent border. For example, 400x300 with radius 10
	 * becomes 380x280 drawn at (10,10). A radius of half the smaller side or more makes a size of
	 * zero or less, and createScaledBitmap throws.
	 */
	public Bitmap shrink(Bitmap src, int radius) {
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		Bitmap scaled = Bitmap.createScaledBitmap(src,
				src.getWidth() - radius * 2,
				src.getHeight() - radius * 2, true);

		Canvas canvas = new Canvas();
		canvas.setBitmap(dst);
		canvas.drawBitmap(scaled, radius, radius, null);

		return dst;
	}

	/**
	 * Scales src up by 2*radius and draws it at (-radius,-radius), so radius pixels are cut from
	 * each side and the content spreads out from the center. For example, 400x300 with radius 10
	 * becomes 420x320 drawn at (-10,-10).
	 */
	public Bitmap grow(Bitmap src, int radius) {
		Bitmap dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				src.getConfig());

		Bitmap scaled = Bitmap.createScaledBitmap(src, src.getWidth()
				+ radius * 2, src.getHeight() + radius * 2, true);

		Canvas canvas = new Canvas();
		canvas.setBitmap(dst);
		canvas.drawBitmap(scaled, -radius, -radius, null);

		return dst;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.studioa3);

		imageView = (ImageView) findViewById(R.id.imgviwesd);
		timerLayout = (RelativeLayout) findViewById(R.id.timraltviiews);
		outerLayout = (LinearLayout) findViewById(R.id.linouterviews);
		sizeLayout = (RelativeLayout) findViewById(R.id.relaitsmoths);
		colorLayout = (RelativeLayout) findViewById(R.id.colosrealtivs);
		canvasLayout = (RelativeLayout) findViewById(R.id.raltviiewmsd);

		try {
			// Both fields point at the same bitmap until smoothEdges gives maskBitmap a rescaled
			// copy.
			maskBitmap = Studyclass30.finalBitmap;
			displayBitmap = Studyclass30.finalBitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenHeight = (displayMetrics.heightPixels);

		screenWidth = displayMetrics.widthPixels;

		bottomOffset = screenHeight - DensityUtils.dpToPx(this, 105);

		// View.post runs the runnable on the UI thread once the view is attached, so the canvas
		// layout is resized from that queued step.
		timerLayout.post(new ShowBitmapRunnable(this));

		((RelativeLayout) imageView.getParent())
				.setOnTouchListener(new MultiTouchListener().setEnabled(true));

		seekBar = (SeekBar) findViewById(R.id.skabrsmmoths);
		// The listener is attached only after this call, so setting progress to 0 is not reported
		// to SmoothSeekListener.
		seekBar.setProgress(0);
		seekBar.setOnSeekBarChangeListener(new SmoothSeekListener(this));

		((TextView) findViewById(R.id.tittnames)).setTypeface(typeface);
		((TextView) findViewById(R.id.textsmothview)).setTypeface(typeface);

		slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animationiup);
		slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.animationdonsd);

	}

}
