/*
 * ImageView that draws its drawable through its own matrix. At zoom 1 the image is fitted and
 * centred; higher zoom multiplies that fitted size. scaleImage scales about a focus point, and
 * fixTrans then corrects the translation so content is centred when it fits and edge-bound when it
 * does not. The matrix and currentZoom are shared with ZoomAnimation, which drives scaleImage
 * frame by frame. Touches go to the TouchListener installed in the constructor, and a listener set
 * from outside is only stored.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
	Context context;
	Matrix matrix = new Matrix();
	float[] matrixValues = new float[9];
	TouchState state = TouchState.NONE;
	float currentZoom = 1;
	float minZoom = 1;
	float maxZoom = 3;
	int viewWidth;
	int viewHeight;
	OnChangedListener onChangedListener;
	FlingRunnable flingRunnable;
	GestureDetector.OnDoubleTapListener doubleTapListener;
	View.OnTouchListener userTouchListener;
	GestureDetector gestureDetector;
	ScaleGestureDetector scaleGestureDetector;
	private float fitWidth;
	private float fitHeight;

	public TouchImageView( Context context ) {
		this( context, null );
	}

	public TouchImageView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		this.context = context;
		gestureDetector = new GestureDetector( context, new TouchGestureListener( this ) );
		scaleGestureDetector = new ScaleGestureDetector( context, new ScaleListener( this ) );
		setScaleType( ScaleType.MATRIX );
		// Calls super because this class's own setOnTouchListener only stores the listener.
		super.setOnTouchListener( new TouchListener( this ) );
	}

	@Override
	public void setOnTouchListener( View.OnTouchListener listener ) {
		// Keeps the outside listener rather than replacing the internal one.
		userTouchListener = listener;
	}

	@Override
	public void setImageDrawable( Drawable drawable ) {
		super.setImageDrawable( drawable );
		// The super constructor can call this before field initialisers have run, while matrix is
		// still null.
		if (matrix != null) {
			fitImageToView();
		}
	}

	@Override
	protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
		super.onSizeChanged( w, h, oldw, oldh );
		viewWidth = w;
		viewHeight = h;
		// Refits whenever the size changes, which also resets zoom to 1.
		fitImageToView();
	}

	// Zoom 1 shows the whole image centred, its aspect kept.
	private void fitImageToView() {
		Drawable drawable = getDrawable();
		// Returns early when there is nothing to fit yet, such as no drawable or a view that has
		// not been laid out.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
			return;
		}
		// Example: a 1080x1920 view with a 2000x1000 drawable gives scale 0.54, a fit of 1080x540
		// and a translation of (0, 690).
		float scale = Math.min( (float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight() );
		fitWidth = scale * drawable.getIntrinsicWidth();
		fitHeight = scale * drawable.getIntrinsicHeight();
		currentZoom = 1;
		matrix.setScale( scale, scale );
		matrix.postTranslate( (viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2 );
		setImageMatrix( matrix );
	}

	void setState( TouchState state ) {
		this.state = state;
	}

	float getImageWidth() {
		return fitWidth * currentZoom;
	}

	float getImageHeight() {
		return fitHeight * currentZoom;
	}

	/**
	 * Reads the current translation out of the matrix and shifts it by the correction on each
	 * axis.
	 */
	void fixTrans() {
		matrix.getValues( matrixValues );
		float fixTransX = getFixTrans( matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth() );
		float fixTransY = getFixTrans( matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight() );
		matrix.postTranslate( fixTransX, fixTransY );
	}

	/**
	 * Content that fits is centred. Otherwise translation is clamped between viewSize -
	 * contentSize and 0. Example: view 1000, content 1500, trans 100 gives a correction of -100;
	 * trans -700 gives max(-500, -700) - (-700) = 200.
	 */
	private static float getFixTrans( float trans, float viewSize, float contentSize ) {
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2 - trans;
		}
		return Math.max( viewSize - contentSize, Math.min( 0, trans ) ) - trans;
	}

	/**
	 * Returns 0 on an axis where the content fits, so a drag never moves it there.
	 */
	float getFixDragTrans( float delta, float viewSize, float contentSize ) {
		return contentSize <= viewSize ? 0 : delta;
	}

	// A pinch (stretchImageToSuper) may go a quarter beyond minZoom..maxZoom before it snaps back.
	void scaleImage( double deltaScale, float focusX, float focusY, boolean stretchImageToSuper ) {
		// Example: with minZoom 1 and maxZoom 3, a pinch may range from 0.75 to 3.75.
		float lowerZoom = stretchImageToSuper ? minZoom * 0.75f : minZoom;
		float upperZoom = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
		float zoom = Math.max( lowerZoom, Math.min( upperZoom, (float) (currentZoom * deltaScale) ) );
		// The applied factor is taken from the clamped zoom, so it can differ from deltaScale.
		// Example: currentZoom 3 with delta 1.5 and no stretch gives zoom 3 and factor 1.
		float scale = zoom / currentZoom;
		currentZoom = zoom;
		matrix.postScale( scale, scale, focusX, focusY );
		fixTrans();
	}

	/**
	 * Runs the runnable on the view's next animation frame.
	 */
	static void compatPostOnAnimation( View view, Runnable runnable ) {
		view.postOnAnimation( runnable );
	}
}
