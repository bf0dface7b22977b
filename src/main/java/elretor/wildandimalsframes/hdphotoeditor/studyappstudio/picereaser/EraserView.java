/*
 * Edits work, a mutable ARGB copy of original, by touch in one of several modes. Mode 1 erases
 * along the finger, mode 4 paints original pixels back, mode 3 clears one side of a drawn lasso,
 * and mode 2 flood-clears similar colour from the release point on a background thread. Mode 0
 * ignores touch. Each edit pushes the previous work bitmap onto a capped undo list and clears
 * redo. Listeners hear when actions start and finish and whether undo or redo is possible. Touch y
 * is shifted by offset / scale, and brush and marker sizes are divided by scale.
 */
package elretor.wildandimalsframes.hdphotoeditor.studyappstudio.picereaser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class EraserView extends View {

	public interface OnUndoRedoListener {
		void onUndoRedoStateChanged(boolean canUndo, boolean canRedo);
	}

	public interface OnActionListener {
		void onActionStarted();

		void onActionCompleted();
	}

	/**
	 * Only the 10 most recent undo states are kept; push drops the oldest.
	 */
	private static final int MAX_HISTORY = 10;

	public ProgressDialog progressDialog;
	/**
	 * original is never drawn into here; it is the source that the restore brush copies from.
	 */
	private Bitmap original, work;
	private final ArrayList<Bitmap> undos = new ArrayList<>(), redos = new ArrayList<>();
	private OnUndoRedoListener undoRedoListener;
	private OnActionListener actionListener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Paint brush = new Paint(), marker = new Paint();
	private final Path lasso = new Path();
	/**
	 * lastWasAuto is true only while the latest edit is an auto erase, which lets refresh
	 * recompute that edit.
	 */
	private boolean touchEnabled, cutInside = true, down, lassoMoved, lastWasAuto;
	private int mode, offset, radius = 20, threshold = 30;
	private float scale = 1, x, y, autoX, autoY;

	public EraserView(Context context) {
		super(context);
		brush.setStrokeCap(Paint.Cap.ROUND);
		marker.setStyle(Paint.Style.STROKE);
		marker.setColor(Color.RED);
		marker.setStrokeWidth(3);
	}

	public void setImageBitmap(Bitmap bitmap) {
		original = bitmap;
		// Edits go to a copy, so original stays intact for the restore brush.
		work = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		undos.clear();
		redos.clear();
		lastWasAuto = false;
		report();
		invalidate();
	}

	public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

	public void setMode(int mode) { this.mode = mode; }

	public void setOffset(int offset) { this.offset = offset; }

	public int getOffset() { return offset; }

	public void setRadius(int radius) { this.radius = radius; }

	public void setThreshold(int threshold) { this.threshold = threshold; }

	public void updateScale(float scale) { this.scale = scale; }

	public void setCutInside(boolean cutInside) { this.cutInside = cutInside; }

	public void setUndoRedoListener(OnUndoRedoListener listener) { undoRedoListener = listener; }

	public void setActionListener(OnActionListener listener) { actionListener = listener; }

	/**
	 * Returns a copy, so later edits do not alter the returned bitmap.
	 */
	public Bitmap getFinalBitmap() {
		return work.copy(Bitmap.Config.ARGB_8888, true);
	}

	/**
	 * Reruns the latest auto erase from the state it started on, reading the current threshold,
	 * without adding history.
	 */
	public void refresh() {
		if (lastWasAuto) autoErase(true);
		invalidate();
	}

	/**
	 * undo and redo may run off the UI thread, as in UndoTask and RedoTask, which is why step uses
	 * postInvalidate.
	 */
	public synchronized void undo() { step(undos, redos); }

	public synchronized void redo() { step(redos, undos); }

	/**
	 * Moves bitmaps between the lists by reference, with no copies. An empty source list means no
	 * change and no report.
	 */
	private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
		if (from.isEmpty()) return;
		to.add(work);
		work = from.remove(from.size() - 1);
		lastWasAuto = false;
		report();
		postInvalidate();
	}

	/**
	 * A new edit makes redo history meaningless, so it is cleared. lastWasAuto is reset here, and
	 * autoErase sets it again after its push.
	 */
	private void push(Bitmap before) {
		undos.add(before);
		if (undos.size() > MAX_HISTORY) undos.remove(0);
		redos.clear();
		lastWasAuto = false;
	}

	private void report() {
		if (undoRedoListener != null) undoRedoListener.onUndoRedoStateChanged(!undos.isEmpty(), !redos.isEmpty());
	}

	private void completed() {
		report();
		if (actionListener != null) actionListener.onActionCompleted();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (work != null) canvas.drawBitmap(work, 0, 0, null);
		if (!down) return;
		// Mode 3 shows the lasso path. Mode 2 shows a small dot. Other modes show a circle of the
		// brush radius.
		if (mode == 3) canvas.drawPath(lasso, marker);
		else canvas.drawCircle(x, y, mode == 2 ? 4 / scale : radius / scale, marker);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the touch for other handlers.
		if (!touchEnabled || mode == 0 || work == null) return false;
		float nx = event.getX(), ny = event.getY() + offset / scale;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			down = true;
			if (actionListener != null) actionListener.onActionStarted();
			if (mode == 1 || mode == 4) {
				// One snapshot is taken at touch down, so a whole stroke undoes as one step.
				push(work.copy(Bitmap.Config.ARGB_8888, true));
				brushCanvas().drawPoint(nx, ny, brush);
			} else if (mode == 3) {
				lasso.reset();
				lasso.moveTo(nx, ny);
				lassoMoved = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Draws from the previous point to the new one, so fast moves still leave a continuous
			// stroke.
			if (mode == 1 || mode == 4) brushCanvas().drawLine(x, y, nx, ny, brush);
			else if (mode == 3) {
				lasso.lineTo(nx, ny);
				lassoMoved = true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			down = false;
			// Auto erase acts on release only. completed() is skipped here because autoErase calls
			// it itself, either at once or after its thread finishes.
			if (mode == 2) {
				autoX = nx;
				autoY = ny;
				autoErase(false);
				break;
			}
			// A lasso with no movement changes nothing and adds no history, but listeners still
			// hear completion.
			if (mode == 3 && lassoMoved) {
				push(work.copy(Bitmap.Config.ARGB_8888, true));
				Path cut = new Path(lasso);
				cut.close();
				// cutInside true clears everything outside the loop and keeps what it encloses;
				// false clears the inside.
				cut.setFillType(cutInside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
				Paint clear = new Paint();
				clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
				new Canvas(work).drawPath(cut, clear);
			}
			completed();
			break;
		}
		// Keeps the point as the start of the next move segment.
		x = nx;
		y = ny;
		invalidate();
		return true;
	}

	private Canvas brushCanvas() {
		// The stroke width is the brush diameter divided by scale. Example: radius 20 at scale 2
		// gives 20.
		brush.setStrokeWidth(2 * radius / scale);
		// Mode 1 clears pixels to transparent. Mode 4 writes original's pixels at the same
		// positions through a clamped shader.
		brush.setXfermode(new PorterDuffXfermode(mode == 1 ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
		brush.setShader(mode == 1 ? null : new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		return new Canvas(work);
	}

	// again: in place of the last auto erase, from the state it started on.
	private void autoErase(final boolean again) {
		// When again is true, the top undo entry is the state before the last auto erase, because
		// that erase pushed it and nothing since has changed the list.
		final Bitmap base = again ? undos.get(undos.size() - 1) : work;
		final int w = base.getWidth(), h = base.getHeight(), px = (int) autoX, py = (int) autoY, t = threshold;
		// A point outside the bitmap changes nothing; completed() still runs so listeners restore
		// the interface.
		if (px < 0 || py < 0 || px >= w || py >= h) {
			completed();
			return;
		}
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage("Please Wait...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The fill runs off the main thread. Its result is applied through mainHandler, so work
		// and the history lists change only on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				int[] pixels = new int[w * h];
				base.getPixels(pixels, 0, w, 0, 0, w, h);
				// Row-major start index. Example: w 100, px 5 and py 2 give 205.
				fill(pixels, w, py * w + px, t);
				final Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				result.setPixels(pixels, 0, w, 0, 0, w, h);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// A rerun replaces its own earlier result without pushing a second history
						// entry.
						if (!again) push(work);
						work = result;
						lastWasAuto = true;
						progressDialog.dismiss();
						invalidate();
						completed();
					}
				});
			}
		}).start();
	}

	/**
	 * Iterative flood fill that sets every reached pixel to 0 (transparent). Neighbours are
	 * compared with the starting colour, not with each other. A pixel is marked seen when pushed,
	 * so it is pushed at most once and the stack, sized to the pixel count, cannot overflow. A
	 * transparent start clears nothing.
	 */
	private static void fill(int[] pixels, int w, int start, int t) {
		int colour = pixels[start];
		if (Color.alpha(colour) == 0) return;
		boolean[] seen = new boolean[pixels.length];
		int[] stack = new int[pixels.length];
		int n = 0;
		stack[n++] = start;
		seen[start] = true;
		while (n > 0) {
			int i = stack[--n];
			pixels[i] = 0;
			int col = i % w;
			// Left and right neighbours are dropped at row ends so they do not wrap to another
			// row; up and down are range-checked below.
			for (int j : new int[] {col > 0 ? i - 1 : -1, col < w - 1 ? i + 1 : -1, i - w, i + w}) {
				if (j >= 0 && j < pixels.length && !seen[j] && near(pixels[j], colour, t)) {
					seen[j] = true;
					stack[n++] = j;
				}
			}
		}
	}

	/**
	 * Checks all four 8-bit channels, alpha included; each must differ by at most t. Example with
	 * t 30: 0xFF808080 against 0xFF9E8080 differs by 30 and counts as near, while 0xFF9F8080
	 * differs by 31 and does not.
	 */
	private static boolean near(int a, int b, int t) {
		for (int s = 0; s < 32; s += 8) {
			if (Math.abs((a >>> s & 255) - (b >>> s & 255)) > t) return false;
		}
		return true;
	}
}
