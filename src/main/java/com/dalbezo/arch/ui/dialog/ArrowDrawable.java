/*
 * Draws a speech-bubble shape: a rounded rectangle with a small triangular arrow on one side,
 * filled with one paint color on top of whatever the GradientDrawable base draws. The arrow's side
 * and size are used in two places. setPadding widens the padding on that side by the arrow height
 * so content stays clear of the arrow. onBoundsChange rebuilds the shared Path from the current
 * bounds, and draw then fills that path. The geometry setters only store their values, and the
 * path picks them up at the next bounds change or setArrowsPosition call.
 */
package com.dalbezo.arch.ui.dialog;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class ArrowDrawable extends GradientDrawable {

    /**
     * The side constants have the same numbers as android.view.Gravity LEFT, TOP, RIGHT and
     * BOTTOM. setPadding treats any other value as BOTTOM, and onBoundsChange keeps its
     * bottom-arrow geometry for it.
     */
    public static final int LEFT = 3;
    public static final int TOP = 48;
    public static final int RIGHT = 5;
    public static final int BOTTOM = 80;
    @IntDef({LEFT, TOP, RIGHT,BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Position {}

    private int arrowsPosition = BOTTOM;
    /**
     * Zero or negative means unset, and getArrowsWidth then uses twice the height.
     */
    private float arrowsWidth;
    /**
     * The only constructor always overwrites this with its argument.
     */
    private float arrowsHeight = dp2px(5);
    private float arrowsRadius = dp2px(2);
    /**
     * Offset from the left edge of the bounds (the top edge for LEFT or RIGHT arrows) to the
     * arrow's base. The constructor sets it to the corner radius plus 10dp so the arrow clears the
     * rounded corner.
     */
    private float arrowsPadding;


    private float mRadius = dp2px(8);
    private Paint mPaint;
    /**
     * Raw padding as last passed to setPadding, kept so setArrowsPosition can reapply it for a new
     * side; all zero until then.
     */
    private int mTop;
    private int mBottom;
    private int mLeft;
    private int mRight;
    /**
     * Stays null until setPadding runs, which decides what getPadding reports.
     */
    private Rect mPadding;
    private Path mPath;

    /**
     * Uses the system display density rather than a Context's, and adds 0.5 before truncating so
     * the result rounds. At density 2.0, 8dp gives 16.5, which becomes 16.
     */
    private static int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns the direction from point 1 to point 2 in degrees, measured from the positive x axis,
     * between 0 and just under 360 when the x offset is nonzero. The atan of the absolute slope is
     * moved into the right quadrant by the signs of the offsets. For (0,0) to (3,-4) the base
     * angle is about 53.13, and the negative y offset makes it 360 - 53.13 = 306.87.
     */
    private static double getDegree(float x1, float y1, float x2, float y2) {
        double degree;
        float offsetX = x2 - x1;
        float offsetY = y2 - y1;
        if (Float.compare(offsetX, 0f) != 0) {
            degree = Math.atan(Math.abs(offsetY / offsetX));
            if (Float.compare(offsetX, 0f) == 1) {
                if (Float.compare(offsetY, 0f) == 1 || Float.compare(offsetY, 0f) == 0) {
                    // 第一象限
                } else {
                    // 第四象限
                    degree = 2 * Math.PI - degree;
                }
            } else {
                if (Float.compare(offsetY, 0f) == 1 || Float.compare(offsetY, 0f) == 0) {
                    // 第二象限
                    degree = Math.PI - degree;
                } else {
                    // 第三象限
                    degree += Math.PI;
                }
            }
        } else {
            // With no x offset the result is 90 for a positive y offset and -90 otherwise, which
            // includes two equal points.
            if (Float.compare(offsetY, 0f) == 1) {
                degree = Math.PI / 2;
            } else {
                degree = -Math.PI / 2;
            }
        }
        return Math.toDegrees(degree);
    }

    /**
     * 邻边（x 方向分量）
     *
     * @param degree 角度
     * @param length 斜边
     * @return 结果邻边
     */
    private static double getRightSideFromDegree(double degree, double length) {
        return length * Math.cos(Math.toRadians(degree));
    }

    /**
     * 对边（y 方向分量）
     *
     * @param degree 角度
     * @param length 斜边
     * @return 结果对边
     */
    private static double getLeftSideFromDegree(double degree, double length) {
        return length * Math.sin(Math.toRadians(degree));
    }

    /**
     * Reports the arrow-adjusted padding once setPadding has run; before that, GradientDrawable's
     * own padding answers.
     */
    @Override
    public boolean getPadding(@NonNull Rect padding) {
        if (mPadding != null) {
            padding.set(mPadding);
            return true;
        }
        return super.getPadding(padding);
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The unadjusted values are stored first, and then the local parameters are enlarged on
        // the arrow's side only.
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;

        if (mPadding == null) {
            mPadding = new Rect();
        }
        // The compound float addition truncates back to int, so padding 10 with an arrow height of
        // 5.5 gives 15 on that side.
        switch (arrowsPosition) {
            case LEFT:
                left += arrowsHeight;
                break;
            case RIGHT:
                right += arrowsHeight;
                break;
            case TOP:
                top += arrowsHeight;
                break;
            case BOTTOM:
            default:
                bottom += arrowsHeight;
                break;
        }
        mPadding.set(left, top, right, bottom);
        invalidateSelf();
    }


    /**
     * isChange is taken before the new side is stored, so the view is only touched when the side
     * really changes. The drawable is then set on the view again: as its image if it is an
     * ImageView already showing a drawable, otherwise as its background.
     */
    public void setArrowsPosition(@Position int arrowsPosition, View view) {
        boolean isChange = arrowsPosition != this.arrowsPosition;
        this.setArrowsPosition(arrowsPosition);
        if (isChange && view != null) {
            if (view instanceof ImageView && (((ImageView) view).getDrawable() != null)) {
                ((ImageView) view).setImageDrawable(this);
            } else {
                view.setBackground(this);
            }
        }
    }

    /**
     * mRadius already holds its 8dp default here, so arrowsPadding is fixed from that radius and a
     * later setCornerRadius does not move the arrow.
     */
    public ArrowDrawable(@Position int arrowsPosition, float arrowsHeight) {
        super();
        this.arrowsPosition = arrowsPosition;
        this.arrowsHeight = arrowsHeight;
        this.arrowsPadding = this.mRadius + dp2px(10);
        initPaint();
    }

    /**
     * The fill is red until setColor replaces the paint color.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);

        mPath = new Path();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The path is rebuilt here and by setArrowsPosition only, so other setters that change
        // the arrow geometry take visible effect at the next bounds change.
        float width = bounds.width();
        float height = bounds.height();
        float arrowsWidth = this.getArrowsWidth();
        float v1 = arrowsWidth / 2;
        // In the default bottom geometry, x2,y2 and x1,y1 are the arrow's base corners and x3,y3
        // is its tip. With density 2, arrow height 10 and bounds 0,0,200,100, the width is 20 and
        // arrowsPadding is 16 + 20 = 36. The base then runs from (36,90) to (56,90), the tip is at
        // (46,100) and the body ends at y 90.
        float x1, y1, x2, y2, x3, y3;
        x2 = bounds.left + arrowsPadding;
        y2 = bounds.top + height - this.arrowsHeight;
        x1 = x2 + arrowsWidth;
        y1 = y2;
        x3 = x2 + v1;
        y3 = y2 + arrowsHeight;
        float left = bounds.left;
        float top = bounds.top;
        // right and bottom are really a width and a height, because the RectF below adds them to
        // left and top.
        float right = width;
        float bottom = height - this.arrowsHeight;

        // LEFT and RIGHT move the arrow to a vertical edge, placed arrowsPadding down from the
        // top, and TOP flips it above the body. In each case the body gives up the arrow height on
        // that side.
        switch (arrowsPosition) {
            case LEFT:
                x2 = bounds.left + this.arrowsHeight;
                y2 = bounds.top + arrowsPadding;
                x1 = x2;
                y1 = y2 + arrowsWidth;
                x3 = x2 - this.arrowsHeight;
                y3 = y2 + v1;
                left = x2;
                top = bounds.top;
                right = width - this.arrowsHeight;
                bottom = height;
                break;
            case RIGHT:
                x2 = bounds.left + width - this.arrowsHeight;
                y2 = bounds.top + arrowsPadding;
                x3 = x2 + this.arrowsHeight;
                y3 = y2 + v1;
                x1 = x2;
                y1 = y2 + arrowsWidth;
                left = bounds.left;
                top = bounds.top;
                right = width - this.arrowsHeight;
                bottom = height;
                break;
            case TOP:
                x2 = bounds.left + arrowsPadding;
                y2 = bounds.top + this.arrowsHeight;
                x1 = x2 + arrowsWidth;
                y1 = y2;
                x3 = x2 + v1;
                y3 = y2 - this.arrowsHeight;
                left = bounds.left;
                top = bounds.top + this.arrowsHeight;
                right = width;
                bottom = height - this.arrowsHeight;
                break;
        }
        // reset clears the previous shape so that repeated bounds changes do not stack paths.
        mPath.reset();
        addTrianglePath(mPath, arrowsRadius, x2, y2, x1, y1, x3, y3);
        RectF rect = new RectF(left, top, left + right, top + bottom);
        // The triangle and the rectangle are separate contours in one path, and the fill covers
        // both.
        mPath.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The base GradientDrawable paints first, and the bubble path is filled on top with
        // mPaint.
        super.draw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Called with the two base corners first and the tip last. It draws the base edge, then runs
     * along the second edge to a point arrowRadius short of the tip. A cubic curve, whose control
     * points are that point and the tip, bends around the tip and ends arrowRadius along the edge
     * back toward the first corner. close() joins it to the start, so only the tip is rounded.
     */
    private void addTrianglePath(Path path, float arrowRadius, float x1, float y1, float x2,
                                 float y2, float x3, float y3) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        //第一个导角的结束点坐标
        float[] endCoordinate = getCornerCoordinateEnd(arrowRadius, x2, y2, x3, y3);
        path.lineTo(endCoordinate[0], endCoordinate[1]);
        //第二个导角的开始点坐标
        float[] startCoordinate = getCornerCoordinateStart(arrowRadius, x3, y3, x1, y1);
        path.cubicTo(endCoordinate[0], endCoordinate[1], x3, y3, startCoordinate[0],
                startCoordinate[1]);
        path.close();
    }

    /**
     * 倒角的第二个点
     */
    private float[] getCornerCoordinateStart(float corner, float x1, float y1, float x2, float y2) {
        // Steps corner units from the first point toward the second, giving the point where the
        // rounded tip ends.
        float[] point = new float[2];
        double degree = getDegree(x1, y1, x2, y2);
        point[0] = (float) (x1 + getRightSideFromDegree(degree, corner));
        point[1] = (float) (y1 + getLeftSideFromDegree(degree, corner));
        return point;
    }

    /**
     * 倒角的第一个点
     */
    private float[] getCornerCoordinateEnd(float corner, float x1, float y1, float x2, float y2) {
        // Steps corner units back from the second point toward the first, giving the point where
        // the rounding starts before the tip.
        float[] point = new float[2];
        double degree = getDegree(x1, y1, x2, y2);
        point[0] = (float) (x2 - getRightSideFromDegree(degree, corner));
        point[1] = (float) (y2 - getLeftSideFromDegree(degree, corner));
        return point;
    }

    /**
     * Only the bubble paint changes, because the GradientDrawable's own color is not passed on.
     * mPaint is null until the constructor reaches initPaint.
     */
    @Override
    public void setColor(int argb) {
        if (mPaint != null) {
            mPaint.setColor(argb);
        }
        invalidateSelf();
    }

    /**
     * Only stores the radius for the next path rebuild. GradientDrawable's own corner radius and
     * arrowsPadding stay as they were, and nothing is invalidated.
     */
    @Override
    public void setCornerRadius(float radias) {
        mRadius = radias;
    }

    //region #setter&getter

    public float getArrowsHeight() {
        return arrowsHeight;
    }

    /**
     * The redraw uses the old path; padding and arrow shape change only after setPadding,
     * setArrowsPosition or a bounds change.
     */
    public void setArrowsHeight(float arrowsHeight) {
        this.arrowsHeight = arrowsHeight;
        invalidateSelf();
    }

    public int getArrowsPosition() {
        return arrowsPosition;
    }

    /**
     * The order matters: padding is recomputed from the stored raw values for the new side, the
     * path is then rebuilt from the current bounds, and then a redraw is requested. If setPadding
     * was never called, the padding becomes just the arrow height on the new side.
     */
    public void setArrowsPosition(int arrowsPosition) {
        this.arrowsPosition = arrowsPosition;
        // 重新计算设置padding
        this.setPadding(mLeft, mTop, mRight, mBottom);
        // The path is rebuilt for the new side at once, since the bounds may not change again.
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    public float getArrowsRadius() {
        return arrowsRadius;
    }

    public void setArrowsRadius(float arrowsRadius) {
        this.arrowsRadius = arrowsRadius;
        invalidateSelf();
    }

    public float getArrowsWidth() {
        // With no width set and a height of 10, this returns 20.
        return arrowsWidth <= 0 ? getArrowsHeight() * 2 : arrowsWidth;
    }

    /**
     * Nothing is invalidated here; the width is read at the next path rebuild.
     */
    public void setArrowsWidth(float arrowsWidth) {
        this.arrowsWidth = arrowsWidth;
    }

    public float getRadius() {
        return mRadius;
    }

    public float getArrowsPadding() {
        return arrowsPadding;
    }

    public void setArrowsPadding(float arrowsPadding) {
        this.arrowsPadding = arrowsPadding;
        invalidateSelf();
    }

    /**
     * Distance from the start edge to the tip's axis, truncated to a whole number: padding 36 and
     * width 25 give 48.5, returned as 48.0.
     */
    public float getArrowsCenterDistance() {
        return (int) (getArrowsPadding() + getArrowsWidth() / 2);
    }
    //endregion
}
