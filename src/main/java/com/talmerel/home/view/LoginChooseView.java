/*
 * Shows a set of alternative login entries and hides the one that matches the current login page,
 * so the user can switch only to the other modes. The constructor inflates the layout into this
 * view and chooses the starting page from whether the stored user is a mobile user. Callers then
 * call setThisPage when the page changes and attach one click listener per entry through the four
 * setters. The setters only forward listeners to the bound views, so a listener stays attached
 * while its view is hidden.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;

import com.talmerel.home.databinding.ViewLoginChooseBinding;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class LoginChooseView extends LinearLayout {

    /**
     * Holds the inflated child views; inflating with attachToRoot true makes this layout their
     * parent, and every method below reads them through this field.
     */
    protected ViewLoginChooseBinding binding;
    // 当前页面状态
    public static final int PASSWORD_MOBILE_PAGE = 1;
    public static final int PASSWORD_EMAIL_PAGE = 2;
    public static final int VCODE_MOBILE_PAGE = 3;
    public static final int VCODE_EMAIL_PAGE = 4;
    /**
     * Limits setThisPage arguments to the four page constants through lint only; with SOURCE
     * retention nothing is checked at runtime.
     */
    @IntDef({PASSWORD_MOBILE_PAGE, PASSWORD_EMAIL_PAGE, VCODE_MOBILE_PAGE, VCODE_EMAIL_PAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {}

    public LoginChooseView(Context context) {
        this(context, null);
    }

    public LoginChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoginChooseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation must run before setThisPage below, because setThisPage changes the visibility
        // of the bound views.
        binding = ViewLoginChooseBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // A mobile user starts on PASSWORD_MOBILE_PAGE, and every other user starts on
        // PASSWORD_EMAIL_PAGE.
        if (AppUserInfo.getInstance().isMobileUser()) {
            setThisPage(PASSWORD_MOBILE_PAGE);
        } else {
            setThisPage(PASSWORD_EMAIL_PAGE);
        }
    }

    /**
     * Each branch sets all four entries, so the result does not depend on the previous page; a
     * value outside the four constants matches no branch and leaves every entry as it was.
     * Objects.equals boxes both ints and so compares their values. Both VCODE pages give the same
     * layout.
     */
    public void setThisPage(@PageType int isMobilePage) {
        if (Objects.equals(isMobilePage, PASSWORD_MOBILE_PAGE)){
            // Mobile password page: mobile and wechat entries shown, password and email entries
            // hidden.
            binding.passwordLogin.setVisibility(View.GONE);
            binding.emailLogin.setVisibility(View.GONE);
            binding.mobileLogin.setVisibility(View.VISIBLE);
            binding.wechatLogin.setVisibility(View.VISIBLE);
        } else if(Objects.equals(isMobilePage, VCODE_MOBILE_PAGE)){
            binding.mobileLogin.setVisibility(View.GONE);
            binding.emailLogin.setVisibility(View.GONE);
            binding.wechatLogin.setVisibility(View.VISIBLE);
            binding.passwordLogin.setVisibility(View.VISIBLE);
        }else if(Objects.equals(isMobilePage, PASSWORD_EMAIL_PAGE)){
            // The email password page is the only one that hides wechatLogin, leaving just the
            // email entry visible.
            binding.passwordLogin.setVisibility(View.GONE);
            binding.mobileLogin.setVisibility(View.GONE);
            binding.wechatLogin.setVisibility(View.GONE);
            binding.emailLogin.setVisibility(View.VISIBLE);
        }else if(Objects.equals(isMobilePage, VCODE_EMAIL_PAGE)){
            binding.emailLogin.setVisibility(View.GONE);
            binding.mobileLogin.setVisibility(View.GONE);
            binding.wechatLogin.setVisibility(View.VISIBLE);
            binding.passwordLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置成 密码手机登录框点击事件
     *
     * @param onNoDoubleClickListener 事件
     */
    public void setOnPasswordLoginClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        // Calling any of these setters again replaces the listener set earlier on that view.
        binding.passwordLogin.setOnClickListener(onNoDoubleClickListener);
    }

    /**
     * 设置成 手机登录框点击事件
     *
     * @param onNoDoubleClickListener 事件
     */
    public void setOnMobileLoginClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        binding.mobileLogin.setOnClickListener(onNoDoubleClickListener);
    }

    /**
     * 设置 微信登陆框的点击事件
     *
     * @param onNoDoubleClickListener 事件
     */
    public void setOnWechatLoginClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        binding.wechatLogin.setOnClickListener(onNoDoubleClickListener);
    }

    /**
     * 设置 邮箱登录框点击事件
     *
     * @param onNoDoubleClickListener 事件
     */
    public void setOnEmailLoginClickListener(OnNoDoubleClickListener onNoDoubleClickListener) {
        binding.emailLogin.setOnClickListener(onNoDoubleClickListener);
    }
}
