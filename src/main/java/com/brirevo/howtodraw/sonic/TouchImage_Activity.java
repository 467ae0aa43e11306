/*
 * One Matrix holds the picture's whole transform. onSizeChanged resets it to the centred fit,
 * pinches post-scale it about the fingers' focus, and one-finger moves post-translate it by the
 * finger's travel. Every change then goes through keepInside, which shifts the result back against
 * the view's edges and applies it. zoom is the scale relative to that fit, so the 1..MAX_ZOOM
 * clamp works on that ratio, not on the matrix's own scale.
 */
package com.brirevo.howtodraw.sonic;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for one step: shows the whole picture fitted and centred, zooms with a two-finger
 * pinch from that fitted size up to MAX_ZOOM times it, and pans a zoomed picture with one finger,
 * never past its edges.
 */
public class TouchImage_Activity extends ImageView {

	private static final float MAX_ZOOM = 4;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float zoom = 1, lastX, lastY;
	private boolean panning;

	public TouchImage_Activity(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Clamps the new ratio to 1..MAX_ZOOM and applies only the part still
						// allowed: at zoom 3.5 a factor of 1.5 asks for 5.25, which is held at 4,
						// so 4/3.5 ≈ 1.14 is applied.
						float factor = Math.max(1, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
						zoom *= factor;
						matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						keepInside();
						return true;
					}
				});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		zoom = 1;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (event.getPointerCount() > 1) {
			// A pinch is this page's, not a page turn.
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (panning && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			keepInside();
		}
		// After a pinch, panning starts again from the next one-finger event.
		panning = event.getPointerCount() == 1;
		// Kept on every event, DOWN included, so the first MOVE is measured from where the finger
		// landed.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	/**
	 * Lets the pager leave a drag to this page while the zoomed picture can still move that way.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF r = shown();
		return direction < 0 ? Math.round(r.left) < 0 : Math.round(r.right) > getWidth();
	}

	/**
	 * The picture's rectangle on screen.
	 */
	RectF shown() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	private void keepInside() {
		RectF r = shown();
		matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	/**
	 * Centres a side that fits the view; else moves it so that no edge comes inside the view.
	 */
	private static float shift(float start, float end, float size) {
		if (end - start <= size) {
			return (size - end - start) / 2;
		}
		// With the picture 1600 wide in a 1000 view, a left edge at 50 gives -50 and a right edge
		// at 700 gives 300; otherwise both edges lie outside and nothing moves.
		return start > 0 ? -start : end < size ? size - end : 0;
	}
}
