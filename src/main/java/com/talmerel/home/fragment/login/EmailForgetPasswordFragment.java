/*
 * Collects an email for password recovery, validates it, and asks the presenter for a code built
 * by AccountCodeFragment.VcodeHelp with MISS_PASSWORD. When getCodeSuccess is called, this screen
 * is replaced by AccountCodeFragment, which reads the argument keys put here.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.openaccount.util.CommonUtils;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentEmailForgetPasswordBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.presenter.login.EmailForgetPasswordPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = EmailForgetPasswordPresenter.class, viewBinding = FragmentEmailForgetPasswordBinding.class)
public class EmailForgetPasswordFragment extends GFragment<FragmentEmailForgetPasswordBinding, EmailForgetPasswordPresenter> {


    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_forget_pwd_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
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

    @Override
    public void initView() {
        getBinder().btnVerify.setChangeAlphaWhenPress(true);
        getBinder().btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless verity passes; VcodeHelp maps MISS_PASSWORD to the LOGIN
                // scene, so the email receives a login-scene code.
                if (verity()) {
                    getPresenter().getCode(AccountCodeFragment.VcodeHelp.getCodeRequest(getInputEmail(), false, VcodeEnum.MISS_PASSWORD));
                }
            }
        });
    }

    /**
     * Checks in order: empty input shows the enter-email toast, then text failing
     * RegexUtils.isEmail shows the correct-email toast; only a non-empty, well-formed address
     * returns true.
     */
    private boolean verity() {
        if (TextUtils.isEmpty(getInputEmail())) {
            CommonUtils.toast(getString(R.string.tips_enter_email));
            return false;
        }
        if (!RegexUtils.isEmail(getInputEmail())) {
            CommonUtils.toast(getString(R.string.tips_enter_correct_email));
            return false;
        }
        return true;
    }

    private String getInputEmail() {
        return getBinder().etEmail.getText().toString();
    }

    public void getCodeSuccess() {
        // The email is read from the field again here, so the account passed on is whatever the
        // field holds now; no "country" key is put, so AccountCodeFragment reads null for it.
        Bundle args = new Bundle();
        args.putBoolean("isMobile", false);
        args.putInt("vcodeType", VcodeEnum.MISS_PASSWORD.getType());
        args.putString("account", getInputEmail());
        args.putString("openId", null);
        startFragmentAndDestroyCurrent(new AccountCodeFragment(), args);
    }
}
