/*
 * Builds a status-bar-aware title bar: a FrameLayout that holds one Toolbar as child 0 and pushes
 * its content below the status bar through top padding. The title setters work on the Toolbar's
 * private title TextView, which is read by reflection and cached. Left and right buttons are new
 * views added to the Toolbar with start or end gravity. Buttons given their own color are recorded
 * by hash code. release() is meant to run once, after all buttons are added: it tints every
 * unrecorded Toolbar child with the title color, then moves the title view into this FrameLayout.
 */
package com.dalbezo.arch.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.R;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义标题栏(基于Toolbar)
 */
public class TitleBar extends FrameLayout {

    /**
     * Only ever goes from 0 to 1, so it just marks whether a right-side view exists yet; only the
     * first right-side view added gets an end margin.
     */
    private int rightViewCount = 0;
    private TextView titleTextView;
    /**
     * A color resource id, not a resolved color; release() resolves it and applies it to every
     * child not listed in noTintHashCodeList.
     */
    private int tintColor = R.color.white;
    /**
     * Hash codes of views that carry their own color; release() compares each Toolbar child's hash
     * code against this list and skips matches.
     */
    private final List<Integer> noTintHashCodeList = new ArrayList<>();


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Adds the status bar height to any existing top padding, so the Toolbar is laid out below
        // the status bar area.
        setPadding(getPaddingLeft(), getPaddingTop() + ImmersionBar.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());

        // The Toolbar must stay at index 0, because getToolbar() fetches it by position.
        addView(new Toolbar(context));
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        getTitleTextView().setText(title);
    }

    public void setTitle(@StringRes int titleResId) {
        getTitleTextView().setText(titleResId);
    }

    /**
     * 设置标题颜色
     *
     * @param colorResId 颜色Id
     */
    public void setTitleColor(@ColorRes int colorResId) {
        // Remembering the resource id lets release() later tint unrecorded buttons with the same
        // color as the title.
        tintColor = colorResId;
        ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResId));
        getTitleTextView().setTextColor(tintList);
    }

    public void setTitleBold(boolean titleBold) {
        getTitleTextView().getPaint().setFakeBoldText(titleBold);
    }

    public void setTitleSize(float sp) {
        getTitleTextView().setTextSize(sp);
    }

    public void setTitleGravity(int gravity) {
        // Before release() the title sits in the Toolbar and has Toolbar params; afterwards it has
        // FrameLayout params. Checking both lets this method work at either stage.
        ViewGroup.LayoutParams layoutParams = getTitleTextView().getLayoutParams();
        if (layoutParams instanceof Toolbar.LayoutParams) {
            Toolbar.LayoutParams params = ((Toolbar.LayoutParams) layoutParams);
            params.gravity = gravity;
        }
        if (layoutParams instanceof LayoutParams) {
            LayoutParams params = ((LayoutParams) layoutParams);
            params.gravity = gravity;
        }
        getTitleTextView().setLayoutParams(layoutParams);
    }

    /**
     * 设置左侧NavigationIcon(保持原有颜色)
     *
     * @param iconResId       图标Id
     * @param onClickListener 按钮点击监听
     */
    public void setLeftButtonIcon(@DrawableRes int iconResId, View.OnClickListener onClickListener) {
        // A tint id of 0 means no tint is set here. The 8dp value becomes top and bottom padding
        // inside the 40dp button.
        setLeftButtonIcon(iconResId, 0, SizeUtils.dp2px(8f), onClickListener);
    }

    /**
     * 设置左侧NavigationIcon(可修改颜色、内边距)
     *
     * @param iconResId       图标Id
     * @param onClickListener 按钮点击监听
     */
    public void setLeftButtonIcon(@DrawableRes int iconResId, @ColorRes int tintColorResId, int padding, View.OnClickListener onClickListener) {
        AppCompatImageButton navButton = ensureLeftImageButton(padding);
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
        // Only a non-zero resource id is resolved into a tint list; with 0 the drawable's own
        // colors stay until release() runs.
        if (tintColorResId != 0) {
            ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), tintColorResId));
            ImageViewCompat.setImageTintList(navButton, tintList);
        }
        navButton.setImageDrawable(drawable);
        navButton.setOnClickListener(onClickListener);
    }

    /**
     * 右侧NavigationIcon
     */
    public AppCompatImageButton addRightImageButton(@DrawableRes int iconResId, int padding, View.OnClickListener onClickListener) {
        AppCompatImageButton navButton = ensureRightImageButton(padding);

        Drawable iconDrawable = ContextCompat.getDrawable(getContext(), iconResId);
        navButton.setImageDrawable(iconDrawable);
        navButton.setOnClickListener(onClickListener);

        return navButton;
    }

    /**
     * Unlike the overload above, this one records the button's hash code, so release() keeps this
     * explicit tint.
     */
    public AppCompatImageButton addRightImageButton(@DrawableRes int iconResId, @ColorRes int colorRes, int padding, View.OnClickListener onClickListener) {
        AppCompatImageButton navButton = ensureRightImageButton(padding);

        Drawable iconDrawable = ContextCompat.getDrawable(getContext(), iconResId);
        ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes));
        ImageViewCompat.setImageTintList(navButton, tintList);
        navButton.setImageDrawable(iconDrawable);
        noTintHashCodeList.add(navButton.hashCode());
        navButton.setOnClickListener(onClickListener);

        return navButton;
    }

    /**
     * 右侧文本(text)按钮
     */
    public void addRightTextButton(@StringRes int textResId, View.OnClickListener onClickListener) {
        TextView textView = ensureRightTextButton();
        textView.setText(textResId);
        textView.setOnClickListener(onClickListener);
    }

    /**
     * 右侧文本(text)按钮
     */
    public TextView addRightTextButton(@StringRes int textResId, @ColorRes int colorRes, View.OnClickListener onClickListener) {
        TextView textView = ensureRightTextButton();
        textView.setText(textResId);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // Recording the view keeps release() from overwriting this text color with the title
        // color.
        noTintHashCodeList.add(textView.hashCode());
        // A null listener leaves the view without a click listener instead of setting null.
        if (onClickListener != null) {
            textView.setOnClickListener(onClickListener);
        }
        return textView;
    }

    /**
     * 右侧文本(text)按钮
     */
    public void addRightTextButton(String text, View.OnClickListener onClickListener) {
        TextView textView = ensureRightTextButton();
        textView.setText(text);
        if (onClickListener != null) {
            textView.setOnClickListener(onClickListener);
        }
    }

    private AppCompatImageButton ensureLeftImageButton(int padding) {
        // Each call creates and adds a new button; earlier ones are not reused or removed, so
        // repeated calls add more buttons.
        AppCompatImageButton navButton = new AppCompatImageButton(getContext(), null, androidx.appcompat.R.attr.toolbarNavigationButtonStyle);

        // The button is a fixed 40dp square. With 8dp top and bottom padding, FIT_CENTER draws the
        // icon in the remaining 24dp of height.
        int dp40 = SizeUtils.dp2px(40f);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(dp40, dp40);
        layoutParams.gravity = Gravity.START;

        navButton.setPadding(0, padding, 0, padding);
        navButton.setLayoutParams(layoutParams);
        navButton.setScaleType(ImageView.ScaleType.FIT_CENTER);

        getToolbar().addView(navButton);

        return navButton;
    }

    /**
     * 添加右侧图标按钮
     *
     * @param padding 距离顶部、底部的边距
     * @return 右侧图标按钮
     */
    private AppCompatImageButton ensureRightImageButton(int padding) {
        AppCompatImageButton navButton = new AppCompatImageButton(getContext(), null, androidx.appcompat.R.attr.toolbarNavigationButtonStyle);

        int dp40 = SizeUtils.dp2px(40f);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(dp40, dp40);
        layoutParams.gravity = Gravity.END;
        // Only the first right-side view, image or text, gets this 8dp end margin; later views get
        // none.
        if (rightViewCount == 0) {
            rightViewCount++;
            layoutParams.setMarginEnd(SizeUtils.dp2px(8f));
        }

        navButton.setPadding(0, padding, 0, padding);
        navButton.setLayoutParams(layoutParams);
        // CENTER_CROP fills the padded area and may trim the icon, unlike FIT_CENTER on the left
        // button.
        navButton.setScaleType(ImageView.ScaleType.CENTER_CROP);

        getToolbar().addView(navButton);

        return navButton;
    }

    /**
     * 添加右侧文字按钮
     *
     * @return 右侧按钮
     */
    private TextView ensureRightTextButton() {
        // Styled with the action bar tab text attribute, then given a 15sp size and all-caps
        // turned off, which overrides the style's defaults.
        TextView mTitleTextView = new TextView(getContext(), null, androidx.appcompat.R.attr.actionBarTabTextStyle);

        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END;

        // The first right-side view gets a 16dp end margin if it is a text button. Every text
        // button also gets an 8dp start margin to keep it apart from its neighbor.
        if (rightViewCount == 0) {
            rightViewCount++;
            layoutParams.setMarginEnd(SizeUtils.dp2px(16f));
        }
        layoutParams.setMarginStart(SizeUtils.dp2px(8f));

        mTitleTextView.setLayoutParams(layoutParams);
        mTitleTextView.setTextSize(15f);
        mTitleTextView.setAllCaps(false);

        getToolbar().addView(mTitleTextView);

        return mTitleTextView;
    }

    /**
     * 为未单独设置颜色的按钮着色，并将标题移到FrameLayout中显示
     */
    public void release() {
        // Resolved once from the resource id, which is the title color if setTitleColor ran,
        // otherwise white.
        int color = ContextCompat.getColor(getContext(), tintColor);
        for (int i = 0; i < getToolbar().getChildCount(); i++) {
            // This loop runs while the title is still a Toolbar child, so an unrecorded title
            // TextView is recolored here too. Image buttons match the ImageView branch, because
            // AppCompatImageButton extends ImageView.
            if (!noTintHashCodeList.contains(getToolbar().getChildAt(i).hashCode())) {
                if (getToolbar().getChildAt(i) instanceof TextView) {
                    ((TextView) getToolbar().getChildAt(i)).setTextColor(color);
                } else if (getToolbar().getChildAt(i) instanceof ImageView) {
                    ImageViewCompat.setImageTintList(((ImageView) getToolbar().getChildAt(i)), ColorStateList.valueOf(color));
                }
            }
        }

        TextView titleTextView = getTitleTextView();
        // The cast requires the title to still have Toolbar params, so release() must run before
        // the title is moved, which means only once.
        int gravity = ((Toolbar.LayoutParams) titleTextView.getLayoutParams()).gravity;
        getToolbar().removeView(titleTextView);
        // On being added here the view's params are replaced with FrameLayout params, as the cast
        // below relies on. Its gravity is therefore read first and written back afterwards.
        addView(titleTextView);
        LayoutParams layoutParams = (LayoutParams) titleTextView.getLayoutParams();
        layoutParams.gravity = gravity;
        titleTextView.setLayoutParams(layoutParams);
    }

    private TextView getTitleTextView() {
        // Cached after the first successful lookup, so the title keeps working after release()
        // moves it out of the Toolbar.
        if (titleTextView != null) return titleTextView;

        // Toolbar only creates its title view once a non-empty title is set
        if (getToolbar().getTitle() == null || getToolbar().getTitle().toString().isEmpty()) {
            // A single space is enough to make the Toolbar create its title view; a later setTitle
            // replaces it.
            getToolbar().setTitle(" ");
        }

        try {
            // Reads the Toolbar's private title field. If the lookup fails, the stack trace is
            // printed and null is returned; the field stays null, so the next call tries again.
            Field field = Toolbar.class.getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            titleTextView = ((TextView) field.get(getToolbar()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return titleTextView;
    }

    private Toolbar getToolbar() {
        return ((Toolbar) getChildAt(0));
    }
}
