/*
 * Handles pinch zoom for a TouchImageView. A gesture start sets ZOOM, and each scale step passes
 * the detector's factor and focus point to scaleImage and notifies the change listener. The end
 * returns the state to NONE and, if the zoom went past maxZoom or below minZoom, posts a
 * ZoomAnimation back to that limit about the view's center.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.editorgallery;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView imageView;

	ScaleListener( TouchImageView imageView ) {
		this.imageView = imageView;
	}

	@Override
	public boolean onScaleBegin( ScaleGestureDetector detector ) {
		imageView.setState( TouchState.ZOOM );
		return true;
	}

	@Override
	public boolean onScale( ScaleGestureDetector detector ) {
		imageView.scaleImage( detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true );

		if (imageView.onChangedListener != null) {
			imageView.onChangedListener.onChanged();
		}
		// Returning true makes the detector measure the next factor from this step, so each factor
		// is relative to the last one applied.
		return true;
	}

	@Override
	public void onScaleEnd( ScaleGestureDetector detector ) {
		super.onScaleEnd( detector );
		imageView.setState( TouchState.NONE );
		boolean animateToZoomBoundary = false;
		float targetZoom = imageView.currentZoom;
		if (imageView.currentZoom > imageView.maxZoom) {
			targetZoom = imageView.maxZoom;
			animateToZoomBoundary = true;
		} else if (imageView.currentZoom < imageView.minZoom) {
			targetZoom = imageView.minZoom;
			animateToZoomBoundary = true;
		}

		if (animateToZoomBoundary) {
			ZoomAnimation doubleTap = new ZoomAnimation( imageView, targetZoom, imageView.viewWidth / 2, imageView.viewHeight / 2, true );
			TouchImageView.compatPostOnAnimation( imageView, doubleTap );
		}
	}
}
