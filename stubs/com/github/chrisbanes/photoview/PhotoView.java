// Stands in for PhotoView (com.github.chrisbanes:PhotoView, JitPack), which no served repository has: an ImageView
// the user can pinch to zoom and drag, used by the full-screen image viewer.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  /**
   * The largest zoom here is 4, unlike the library's PhotoView, whose default largest scale is 3.
   */
  private static final float MAX_SCALE = 4f;

  private final Matrix zoom = new Matrix();
  private final ScaleGestureDetector scaleDetector;
  private float scale = 1f;
  private float lastX;
  private float lastY;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        zoom.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
        scale = next;
        applyZoom();
        return true;
      }
    });
  }

  public float getScale() {
    return scale;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    resetZoom();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    resetZoom();
  }

  /**
   * Only pinch and drag are handled. The library's PhotoView also zooms on a double tap and keeps
   * a dragged picture inside the view's edges.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      lastX = event.getX();
      lastY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > 1f) {
      zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
      lastX = event.getX();
      lastY = event.getY();
      applyZoom();
    }
    return true;
  }

  /** Fits the picture in the view, centred, at scale 1. */
  private void resetZoom() {
    scale = 1f;
    zoom.reset();
    applyZoom();
  }

  private void applyZoom() {
    Drawable drawable = getDrawable();
    Matrix matrix = new Matrix();
    if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0) {
      float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
      matrix.postScale(fit, fit);
      matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f, (getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
    }
    matrix.postConcat(zoom);
    setImageMatrix(matrix);
  }
}
