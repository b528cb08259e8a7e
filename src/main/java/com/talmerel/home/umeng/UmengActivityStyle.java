/*
 * Reskins the login authorization page by hiding the SDK's own views and laying a custom layout
 * over them that forwards its actions. build() reads the page's mMainRelativeLayout field by
 * reflection and makes every leaf view in it transparent. While doing so it remembers the SDK
 * agreement CheckBox and the row that holds the one-click login text, then inserts the inflated
 * layout. The custom login button and agreement box drive those remembered SDK views, so build()
 * needs the page's views to exist already.
 */
package com.talmerel.home.umeng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLoginOneClickBinding;
import com.talmerel.home.dialog.ChangeLoginModDialog;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.view.AgreementClickable;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.button.SmoothCheckBox;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class UmengActivityStyle {

    private final String TAG = "UmengActivityStyle";

    /**
     * The activity is held weakly so this object does not keep the page alive; getActivity()
     * returns null once the activity has been collected.
     */
    private final WeakReference<LoginAuthActivity> activityWeakReference;
    private final GFragment mFragment;

    public UmengActivityStyle(LoginAuthActivity activity, GFragment fragment) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.mFragment = fragment;
    }

    /**
     * showView fills mCheckBox and rlLogin. They stay null if the expected views are not found,
     * and the click handlers check for that.
     */
    private CheckBox mCheckBox;
    private RelativeLayout rlLogin;
    private TextView mTvLogin;
    private ChangeLoginModDialog changeLoginModDialog;

    public void build() {
        // 授权页面基础组建
        RelativeLayout layout = getView("mMainRelativeLayout");

        FragmentLoginOneClickBinding binding = FragmentLoginOneClickBinding.inflate(getActivity().getLayoutInflater());

        // 让所有组建透明度为 0
        showView(layout);

        // 添加视图
        layout.addView(binding.getRoot(), layout.getChildCount() - 1);

        // 绑定事件
        binding.btnLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (rlLogin != null) {
                    LogUtils.dTag("一键登录");
                    // The tap is passed on to the hidden SDK row, which is then made unclickable
                    // again, as showView left it.
                    rlLogin.performClick();
                    rlLogin.setClickable(false);
                }
            }
        });

        // 绑定事件
        binding.cbAgreement.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (mCheckBox != null) {
                    LogUtils.dTag("同意条款");
                    mCheckBox.setChecked(isChecked);
                }
            }
        });

        binding.btnMobileLogin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

            }
        });

        // 更换登录模式
        binding.tvChangeLoginMod.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The dialog is created on first use and reused after that.
                if (changeLoginModDialog == null) {
                    changeLoginModDialog = new ChangeLoginModDialog(getActivity());
                }
                changeLoginModDialog.show();
            }
        });

        SpannableStringUtils.set(
                binding.tvAgreement,
                StringUtils.getString(R.string.policy_agreement_text),
                AgreementClickable.privacyStatement(getActivity(), mFragment),
                AgreementClickable.serviceAgreement(getActivity(), mFragment));
    }

    /**
     * Walks the tree depth first. Groups are only descended into, while each leaf gets alpha 0.
     * TextViews are also matched by their exact text to find the rows to hide or capture.
     */
    public void showView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                showView(viewGroup.getChildAt(i));
            }
        } else if (view instanceof CheckBox) {
            view.setAlpha(0f);
            // If the tree holds several CheckBoxes, the last one visited is the one kept.
            mCheckBox = (CheckBox) view;
            LogUtils.eTag(TAG, "showView: "+ view.getClass().getName(), view.getTag());
        } else if (view instanceof TextView) {
            view.setAlpha(0f);
            String text = ((TextView) view).getText().toString();
            // 免密登录
            if (org.apache.commons.lang3.StringUtils.equals(text, "免密登录")) {
                ((ViewGroup) view.getParent()).setAlpha(0f);
            }

            // 一键登录
            if (org.apache.commons.lang3.StringUtils.equals(text, "一键登录")) {
                rlLogin = ((RelativeLayout) view.getParent());
                rlLogin.setClickable(false);
                rlLogin.setAlpha(0f);
            }
            LogUtils.eTag(TAG, "showView: "+ view.getClass().getName(), view.getTag(), text);
        } else {
            view.setAlpha(0f);
            LogUtils.eTag(TAG, "showView: "+ view.getClass().getName(), view.getTag());
        }
    }

    /**
     * getDeclaredField looks only at the activity's runtime class, not its superclasses. Any
     * failure, including a missing field, is rethrown as a RuntimeException, and the cast to T is
     * unchecked.
     */
    private <T> T getView(String property) {
        try {
            Field mMainRelativeLayout = getActivity().getClass().getDeclaredField(property);
            mMainRelativeLayout.setAccessible(true);
            return (T) mMainRelativeLayout.get(getActivity());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private LoginAuthActivity getActivity() {
        return activityWeakReference.get();
    }

}
