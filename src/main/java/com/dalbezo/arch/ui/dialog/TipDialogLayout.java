/*
 * A vertical, horizontally centred container with a rounded background and 16dp padding. Its width
 * is kept no wider than the window, and the layout is at least 110dp wide and 14dp tall. onMeasure
 * clamps the width before measuring. If the result is under either minimum, it measures again with
 * that dimension fixed exactly at the minimum.
 */
package com.dalbezo.arch.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;
import com.dalbezo.arch.ui.helper.DrawableHelper;
import com.talmerel.arch.utils.WindowUtils;

public class TipDialogLayout extends LinearLayout {
    private final int mMaxWidth;
    private final int mMiniWidth;
    private final int mMiniHeight;

    public TipDialogLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackground(DrawableHelper.create(context, R.color.common_dialog, SizeUtils.dp2px(10))
                .getGradientDrawable());
        final int padding = SizeUtils.dp2px(16);
        this.setPadding(padding, padding, padding, padding);
        mMaxWidth = WindowUtils.getWindowWidth(context);
        mMiniWidth = SizeUtils.dp2px(110);
        mMiniHeight = SizeUtils.dp2px(14);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //最大宽度设置
        int widMeasurementSize = MeasureSpec.getSize(widthMeasureSpec);
        int widMeasurementMode = MeasureSpec.getMode(widthMeasureSpec);

        // Only the size is reduced here. The parent's measure mode is kept.
        if (widMeasurementSize > mMaxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, widMeasurementMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //最小宽高设置
        boolean shouldMeasureAgain = false;
        int measuredWid = getMeasuredWidth();
        int measuredHei = getMeasuredHeight();

        // Example: children totalling 60dp give a 60dp measurement, so the layout is measured
        // again at exactly 110dp. A dimension that is already large enough keeps its original spec
        // in the second pass.
        if (measuredWid < mMiniWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMiniWidth, MeasureSpec.EXACTLY);
            shouldMeasureAgain = true;
        }
        if (measuredHei < mMiniHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMiniHeight, MeasureSpec.EXACTLY);
            shouldMeasureAgain = true;
        }
        if (shouldMeasureAgain) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
