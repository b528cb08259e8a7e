/*
 * Turns touch gestures on an ImageView into an image matrix. baseMatrix fits the drawable centred
 * in the padded view, and suppMatrix holds the user's zoom and pan on top of it, receiving only
 * uniform scales and translations. Each gesture posts onto suppMatrix and calls applyMatrix, which
 * finds where the image lands through base and then supp, shifts supp back inside the view, and
 * sets the product as the image matrix. update() and any size change in layout refit the image and
 * clear the zoom.
 */
package com.talmerel.home.view.browseimg.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * The zoom behaviour of a PhotoView: the image is fitted to the view (base matrix), and pinch,
 * double tap and drag change a second matrix on top of it, kept between 1x and 3x and inside the
 * view's edges.
 */
public class PhotoViewAttach implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MAX_SCALE = 3f;

    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView imageView;

    private final GestureDetector gestureDetector;

    private final ScaleGestureDetector scaleDetector;

    private final Matrix baseMatrix = new Matrix();

    private final Matrix suppMatrix = new Matrix();

    /**
     * drawMatrix and displayRect are reused on every call, so getDisplayRect returns a shared rect
     * that stays valid only until the next call.
     */
    private final Matrix drawMatrix = new Matrix();

    private final RectF displayRect = new RectF();

    /**
     * Scratch array for getScale, reused so that touch events allocate nothing.
     */
    private final float[] values = new float[9];

    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttach(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Reports the tap as a fraction of the image as shown: with rect.left at 0, a
                    // width of 400 and x at 100, x becomes 0.25. Taps outside the image are not
                    // reported.
                    onPhotoTapListener.onPhotoTap(PhotoViewAttach.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The threshold is 1.01 rather than 1 to allow for float drift after scaling back
                // down to 1x.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    // Scales around the tapped point, so that point stays under the finger.
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1.01f) {
                    // At 1x, returning false leaves the drag unhandled, and onTouch also lets the
                    // parent take it.
                    return false;
                }
                // distanceX is the old position minus the new one, so negating it moves the image
                // with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the resulting zoom and then posts only the ratio: at 2.5x with a factor
                // of 1.5, the product 3.75 clamps to 3 and the posted scale is 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    /**
     * Fits the current drawable to the view again and drops any zoom.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // Before layout the sizes are zero, so base stays identity until onLayoutChange calls
        // update again with a real size.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, and returning true consumes the whole stream, so the
        // ImageView's own touch handling does not run.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the drag belongs to the photo, not to the list around it.
        if (v.getParent() != null) {
            // At 1x with one finger, the parent may intercept the gesture and scroll the list.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Supp only receives uniform scales and translations, so its X scale is the zoom over the
        // fitted size.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the image inside the view (centred on an axis where it is smaller) and shows it.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            // Uses the same padded size as update, because the matrix works in the content area.
            suppMatrix.postTranslate(shift(rect.left, rect.right, viewWidth), shift(rect.top, rect.bottom, viewHeight));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * A side that fits is centred: start 10, end 90 in a size of 100 gives (100 - 80) / 2 - 10 =
     * 0. A longer side is moved so no gap shows: start -200, end 100 in 150 gives 150 - 100 = 50.
     */
    private static float shift(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
