/*
 * Shows a bitmap scaled to fit and centred in the view, dims everything outside a crop rectangle,
 * and lets touch either drag the rectangle or pull one of its corners. The rectangle is kept in
 * bitmap pixel coordinates. fit() recomputes scale and offsets before every draw and every touch,
 * so a view point maps to bitmap space as (x - left) / scale. getCroppedImage cuts the current
 * rectangle out of the bitmap and needs setImageBitmap to have been called first.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.croping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

	private final Paint dimPaint = new Paint(), linePaint = new Paint();
	private final RectF crop = new RectF();
	private Bitmap bitmap;
	private boolean fixedAspectRatio;
	/**
	 * ratio is the rectangle's width over height, captured at touch down and held through the
	 * gesture for fixed-aspect resizing.
	 */
	private float scale, left, top, lastX, lastY, ratio;
	/**
	 * -1 means no target, 0 to 3 are corners (bit 0 set means right edge, bit 1 set means bottom
	 * edge), and 4 means dragging the whole rectangle.
	 */
	private int corner = -1;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		dimPaint.setColor(0xAA000000);
		linePaint.setColor(Color.WHITE);
		linePaint.setStyle(Paint.Style.STROKE);
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// Each new bitmap resets the crop to cover the whole image.
		crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		invalidate();
	}

	public void setFixedAspectRatio(boolean fixed) {
		fixedAspectRatio = fixed;
	}

	public Bitmap getCroppedImage() {
		Rect r = new Rect();
		// Rounds the float rectangle to whole pixels before cutting.
		crop.round(r);
		return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
	}

	private void fit() {
		// Uses the smaller ratio so the whole bitmap fits. Example: a 1000x800 view and a
		// 2000x1000 bitmap give scale = min(0.5, 0.8) = 0.5, a 1000x500 image, left 0 and top 150.
		scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
		left = (getWidth() - bitmap.getWidth() * scale) / 2;
		top = (getHeight() - bitmap.getHeight() * scale) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) return;
		fit();
		float w = bitmap.getWidth(), h = bitmap.getHeight();
		canvas.save();
		canvas.translate(left, top);
		canvas.scale(scale, scale);
		canvas.drawBitmap(bitmap, 0, 0, null);
		// These four strips cover the areas above, below, left of and right of the crop rectangle.
		// The side strips span only its height, so no area is dimmed twice.
		canvas.drawRect(0, 0, w, crop.top, dimPaint);
		canvas.drawRect(0, crop.bottom, w, h, dimPaint);
		canvas.drawRect(0, crop.top, crop.left, crop.bottom, dimPaint);
		canvas.drawRect(crop.right, crop.top, w, crop.bottom, dimPaint);
		// The canvas is scaled, so the stroke width is divided by scale to stay 2 screen pixels
		// wide.
		linePaint.setStrokeWidth(2 / scale);
		canvas.drawRect(crop, linePaint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) return false;
		fit();
		float x = (event.getX() - left) / scale, y = (event.getY() - top) / scale;
		// The grab radius is 24dp converted to pixels, then into bitmap units.
		float reach = 24 * getResources().getDisplayMetrics().density / scale;
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			corner = -1;
			// Checks all four corners. If several lie within reach, the last one checked wins.
			for (int i = 0; i < 4; i++) {
				float cx = (i & 1) == 0 ? crop.left : crop.right, cy = (i & 2) == 0 ? crop.top : crop.bottom;
				if (Math.hypot(x - cx, y - cy) < reach) corner = i;
			}
			// A touch inside the rectangle but away from its corners moves the rectangle.
			if (corner < 0 && crop.contains(x, y)) corner = 4;
			ratio = crop.width() / crop.height();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && corner == 4) {
			// Clamps each delta so the rectangle cannot leave the bitmap: dx stays between
			// -crop.left and width - crop.right.
			crop.offset(Math.max(-crop.left, Math.min(x - lastX, bitmap.getWidth() - crop.right)),
					Math.max(-crop.top, Math.min(y - lastY, bitmap.getHeight() - crop.bottom)));
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && corner >= 0) {
			resize(x, y, reach);
		}
		// Stored in bitmap coordinates on every event, so each move applies only the delta since
		// the last event.
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	/**
	 * The corner opposite the dragged one stays fixed as the anchor. Size follows the finger but
	 * is capped by the room to the bitmap edge and floored at min, or at that room if it is
	 * smaller. Example: corner 3 with anchor x 200 on a 1000-wide bitmap gives maxW 800. A finger
	 * at x 150 gives max(min(-50, 800), min(24, 800)) = 24.
	 */
	private void resize(float x, float y, float min) {
		boolean right = (corner & 1) != 0, bottom = (corner & 2) != 0;
		float ax = right ? crop.left : crop.right, ay = bottom ? crop.top : crop.bottom;
		float maxW = right ? bitmap.getWidth() - ax : ax, maxH = bottom ? bitmap.getHeight() - ay : ay;
		float w = Math.max(Math.min(right ? x - ax : ax - x, maxW), Math.min(min, maxW));
		float h = Math.max(Math.min(bottom ? y - ay : ay - y, maxH), Math.min(min, maxH));
		// Height is derived from width and capped, then width is recomputed from height, so the
		// kept ratio fits both limits.
		if (fixedAspectRatio) {
			h = Math.min(w / ratio, maxH);
			w = h * ratio;
		}
		float l = right ? ax : ax - w, t = bottom ? ay : ay - h;
		crop.set(l, t, l + w, t + h);
	}
}
