/*
 * Starts a password reset by mobile number. The verify button is enabled only while the field
 * holds exactly 11 characters, and a tap is checked again by verity() before the presenter is
 * asked for a MISS_PASSWORD code. When getCodeSuccess() is called, this screen is replaced by
 * AccountCodeFragment, which is given the number and the code type.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMobileForgetPasswordBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.presenter.login.MobileForgetPasswordPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(viewBinding = FragmentMobileForgetPasswordBinding.class,
        presenter = MobileForgetPasswordPresenter.class)
public class MobileForgetPasswordFragment extends GFragment<FragmentMobileForgetPasswordBinding, MobileForgetPasswordPresenter> {

    @Override
    public TitleBar injectTitle() {
        // The title bar is built here and returned for the framework to attach, rather than
        // declared in the layout.
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.mobile_forget_password_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Popping the back stack returns to whichever screen opened this one.
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        // The button starts disabled because the watcher below only runs after an edit, so it
        // would otherwise be tappable while the field is still empty.
        getBinder().btnVerify.setEnabled(false);
        getBinder().btnVerify.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (verity()) {
                    getPresenter().getCode(AccountCodeFragment.VcodeHelp.getCodeRequest(getInputMobile(),
                            true, VcodeEnum.MISS_PASSWORD));
                }
            }
        });
        getBinder().etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here. 10 or 12 characters disable the button, while
                // an 11-character string that is not a valid number is still rejected by verity().
                getBinder().btnVerify.setEnabled(s.length() == 11);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getCodeSuccess() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMobile", true);
        bundle.putInt("vcodeType", VcodeEnum.MISS_PASSWORD.getType());
        bundle.putString("account", getInputMobile());
        // openId is written explicitly as null, so the bundle always carries the same four keys as
        // the login flow.
        bundle.putString("openId", null);
        // The current screen is destroyed, so going back from the code screen skips this form.
        startFragmentAndDestroyCurrent(new AccountCodeFragment(), bundle);
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own toast. For
     * example, an empty field reports "not null" and never reaches the regex.
     */
    private boolean verity() {
        if (TextUtils.isEmpty(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_mobile_not_null);
            return false;
        }
        if (!RegexUtils.isMobileSimple(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_mobile_length_error);
            return false;
        }
        return true;
    }

    private String getInputMobile() {
        return getBinder().etMobile.getText().toString();
    }
}
