/*
 * Shows a popup of one line of tip text on a rounded, arrowed background next to an anchor view,
 * with the arrow pointing at the anchor. show measures the text view, chooses between side and
 * above/below placement from the position argument, and checks whether the popup fits on the
 * requested side; disHor and disVer flip the arrow and the offset when the other side is used. The
 * popup joins the event bus when it is built and leaves it when it is dismissed or when the
 * fragment is destroyed. A bus event tagged ON_KEY_DOWN carrying the back key code dismisses it.
 */
package com.dalbezo.arch.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dalbezo.arch.R;
import com.dalbezo.eventbus.EventBus;
import com.dalbezo.eventbus.Subscriber;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DirectionalDialog extends PopupWindow {
    private final Context mContext;
    private final TextView tvTips;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowPosition {
    }

    public static final int LEFT = Gravity.LEFT;
    public static final int RIGHT = Gravity.RIGHT;

    public static final int TOP = Gravity.TOP;
    public static final int BOTTOM = Gravity.BOTTOM;

    /**
     * AUTO_HORIZONTAL (1) and AUTO_VERTICAL (0x10) make show pick the side from where the anchor's
     * centre lies on screen. AUTO_VERTICAL has the same value as Gravity.CENTER_VERTICAL, and that
     * is the value show tests for.
     */
    public static final int AUTO_HORIZONTAL = 0x00000001;
    public static final int AUTO_VERTICAL = 0x00000010;

    private ArrowDrawable arrowDrawable;

    /**
     * The fragment must already be attached, because both the popup and the text view take their
     * context from context.getContext().
     */
    public DirectionalDialog(Fragment context) {
        super(context.getContext());
        // Registered here and unregistered in the dismiss listener, or on the fragment's
        // ON_DESTROY for a popup that was never shown.
        EventBus.getDefault().register(this);
        mContext = context.getContext();
        tvTips = new TextView(mContext);
        tvTips.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tvTips.setTextSize(12f);
        tvTips.setGravity(Gravity.CENTER);
        this.setContentView(tvTips);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        init();
        // Dismissing on the fragment's ON_DESTROY fires the dismiss listener only for a showing
        // popup, so the popup unregisters from the bus there too.
        context.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    EventBus.getDefault().unregister(DirectionalDialog.this);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(DirectionalDialog.this);
            }
        });
    }

    private static int[] getLocationOnScreen(View view) {
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
        return ints;
    }

    /**
     * Returns -1 when no WindowManager is available. In show, -1 makes the RIGHT and BOTTOM checks
     * find no room, so the popup goes to the left or above.
     */
    private static int getAppScreenHeight() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    private static int getAppScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * One drawable serves as the text view's background for the popup's whole life, and show
     * switches only the side its arrow is drawn on.
     */
    private void init() {
        arrowDrawable = new ArrowDrawable(TOP, ConvertUtils.dp2px(5));
        arrowDrawable.setCornerRadius(ConvertUtils.dp2px(8));
        arrowDrawable.setArrowsPadding(ConvertUtils.dp2px(10));
        arrowDrawable.setArrowsHeight(ConvertUtils.dp2px(5));
        arrowDrawable.setColor(ContextCompat.getColor(getContext(), R.color.white));
        arrowDrawable.setPadding(ConvertUtils.dp2px(8));
        tvTips.setBackground(arrowDrawable);
    }

    public ArrowDrawable getArrowDrawable() {
        return arrowDrawable;
    }

    public void setTextColor(@ColorRes int resId) {
        tvTips.setTextColor(ContextCompat.getColor(getContext(), resId));
    }

    /**
     * If the popup's width or height is WRAP_CONTENT, the content is measured unbounded. Any other
     * value is used as an exact size.
     */
    private int makeDropDownMeasureSpec(int measureSpec) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec),
                measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
    }

    public void setTips(String tips) {
        if (tvTips != null) {
            tvTips.setText(tips);
        }
    }

    public void show(View anchor) {
        this.show(anchor, BOTTOM, 0, 0);
    }

    public void show(View anchor, int showHorPosition) {
        this.show(anchor, showHorPosition, 0, 0);
    }

    /**
     * If reverse is true, the popup is moved above the anchor with its arrow on the bottom edge.
     * Example: measuredHeight 60, anchor height 40, yOff 8 gives -108, which puts the popup's
     * bottom 8px above the anchor's top. If reverse is false, yOff is returned unchanged and the
     * popup hangs below the anchor.
     */
    private int disVer(boolean reverse, int measuredHeight, View anchor, int yOff) {
        if (reverse) {
            arrowDrawable.setArrowsPosition(BOTTOM);
            yOff = -(measuredHeight + anchor.getHeight() + yOff);
        } else {
            arrowDrawable.setArrowsPosition(TOP);
        }
        return yOff;
    }

    /**
     * If reverse is true, the popup moves to the left of the anchor with its arrow on the right
     * edge. Example: anchor width 40, popup width 120, xOff 40 gives -120, so a popup whose anchor
     * starts at x=200 spans 80 to 200.
     */
    private int disHor(boolean reverse, int measuredWidth, View anchor, int xOff) {
        if (reverse) {
            arrowDrawable.setArrowsPosition(RIGHT);
            xOff += -measuredWidth - anchor.getWidth();
        } else {
            arrowDrawable.setArrowsPosition(LEFT);
        }
        return xOff;
    }

    /**
     * Offsets are relative to the anchor's bottom-left corner, as showAsDropDown expects. LEFT,
     * RIGHT and AUTO_HORIZONTAL place the popup beside the anchor. TOP, BOTTOM and AUTO_VERTICAL
     * place it above or below. Any other value leaves it directly under the anchor.
     */
    public void show(View anchor, int showHorPosition, int xOff, int yOff) {

        if (arrowDrawable == null) {
            return;
        }
        int left = (getLocationOnScreen(anchor))[0];
        int top = (getLocationOnScreen(anchor))[1];
        if (showHorPosition == LEFT || showHorPosition == RIGHT || showHorPosition == AUTO_HORIZONTAL) {
            // Measurement happens with the arrow on the left, and the arrow may only be flipped
            // after that.
            arrowDrawable.setArrowsPosition(LEFT, tvTips);
            getContentView().measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
            int measuredWidth = getContentView().getMeasuredWidth();
            // Starts the popup at the anchor's right edge. It is then lifted by half the anchor's
            // height plus the drawable's arrow-centre distance, so that the arrow lines up with
            // the anchor's middle.
            int speX = xOff + anchor.getWidth();
            int speY = (int) -(anchor.getHeight() / 2 + arrowDrawable.getArrowsCenterDistance());

            //如果内容放在左边
            if (showHorPosition == LEFT) {
                // LEFT uses the left side whenever the space left of the anchor can hold the
                // popup's width. RIGHT falls back to the left when the space to the right is not
                // larger than the width. AUTO uses the left once the anchor's centre reaches the
                // screen's middle.
                speX = disHor(left >= measuredWidth, measuredWidth, anchor, speX);
            } else if (showHorPosition == RIGHT) {
                speX = disHor(getAppScreenWidth() - (left + anchor.getWidth()) <= measuredWidth, measuredWidth, anchor, speX);
            } else if (showHorPosition == AUTO_HORIZONTAL) {
                int width = getAppScreenWidth();
                speX = disHor((left + anchor.getWidth() / 2) >= (width / 2), measuredWidth, anchor, speX);
            }
            xOff = speX;
            yOff = speY;
        } else {
            arrowDrawable.setArrowsPosition(TOP, tvTips);
            getContentView().measure(makeDropDownMeasureSpec(getWidth()), makeDropDownMeasureSpec(getHeight()));
            int measuredHeight = getContentView().getMeasuredHeight();
            //中心
            int speX = (int) (xOff + (anchor.getWidth() / 2 - arrowDrawable.getArrowsCenterDistance()));
            int speY = 0;
            if (showHorPosition == TOP) {
                // TOP places the popup above only when the space above the anchor, minus the
                // status bar, can hold it. BOTTOM moves it above only when the space below, minus
                // the navigation bar, is too small.
                speY = disVer(top - ImmersionBar.getStatusBarHeight(getContext()) >= measuredHeight, measuredHeight, anchor, yOff);
            } else if (showHorPosition == BOTTOM) {
                //如果内容放在下面
                speY = disVer(getAppScreenHeight() - top - anchor.getHeight() - ImmersionBar.getNavigationBarHeight(getContext()) < measuredHeight, measuredHeight, anchor, yOff);
            } else if (showHorPosition == Gravity.CENTER_VERTICAL) {
                int height = getAppScreenHeight();
                speY = disVer(height / 2 < top + anchor.getHeight() / 2, measuredHeight, anchor, yOff);
            }
            xOff = speX;
            yOff = speY;
        }
        // The drawable's padding is read after the arrow side is final and is copied onto the text
        // view, so the text is laid out against the padding for that side.
        Rect anchorRect = new Rect();
        arrowDrawable.getPadding(anchorRect);
        tvTips.setPadding(anchorRect.left, anchorRect.top, anchorRect.right, anchorRect.bottom);
        PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, Gravity.START);

    }

    public ArrowDrawable getArrowsDrawable() {
        return arrowDrawable;
    }


    /**
     * Changes only the drawable. The text view picks up the new padding on the next show.
     */
    public void setPadding(int padding) {
        arrowDrawable.setPadding(padding);
    }

    /**
     * Receives a key code from the bus. Dismissing also runs the dismiss listener, which
     * unregisters the popup.
     */
    @Subscriber(tag = "ON_KEY_DOWN")
    public void onKeyDown(int event) {
        LogUtils.dTag("DirectionalDialog", "onKeyDown: " + event);
        if (event == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
    }
}
