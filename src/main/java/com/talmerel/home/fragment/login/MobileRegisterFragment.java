/*
 * Registers an account by mobile number, optionally carrying an openId received under the "openId"
 * argument key. The register button needs the agreement box ticked; if it is not, a tips dialog
 * can tick it and go straight on. register validates the trimmed mobile and asks the presenter for
 * a registration verification code. getCodeSuccess and getCodeFail handle the two outcomes:
 * success opens AccountCodeFragment in place of this screen, and failure shows either an
 * account-exists dialog or the error text.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentMobileRegisterBinding;
import com.talmerel.home.dialog.AccountAlreadyExistsDialog;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.MobileRegisterTipsDialog;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.net.BtbutlerNetException;
import com.talmerel.home.presenter.login.MobileRegisterPresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.SpannableStringUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.AgreementClickable;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.dialog.DirectionalDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = MobileRegisterPresenter.class, viewBinding = FragmentMobileRegisterBinding.class)
public class MobileRegisterFragment extends GFragment<FragmentMobileRegisterBinding, MobileRegisterPresenter> {

    private DirectionalDialog tipsPopupWindow;
    private MobileRegisterTipsDialog mobileRegisterTipsDialog;

    /**
     * Null when the fragment is opened without arguments or without the key; it is forwarded
     * unchanged to the code screen.
     */
    private String openId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.mobile_register_title);
        // The back icon pops this fragment off the stack.
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Arguments are optional, because the plain sign-up path opens this screen without a
        // bundle.
        if (getArguments() != null) {
            openId = getArguments().getString("openId");
        }
    }

    @Override
    public void initView() {
        getBinder().btnRegister.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Unlike the login screen, confirming the tips dialog continues registration at
                // once instead of waiting for a second tap.
                if (!getBinder().cbAgreement.isChecked()) {
                    mobileRegisterTipsDialog.show();
                } else {
                    register();
                }
            }
        });
        SpannableStringUtils.set(getBinder().tvAgreement,
                getString(R.string.policy_agreement_text),
                AgreementClickable.privacyStatement(getContext(), this),
                AgreementClickable.serviceAgreement(getContext(), this));

        // Created once while the view is set up; the register listener can only fire after
        // initView returns, so the field is set by then.
        if (mobileRegisterTipsDialog == null) {
            mobileRegisterTipsDialog = new MobileRegisterTipsDialog(getContext());
            mobileRegisterTipsDialog.setOnConfirmListener(new MobileRegisterTipsDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    getBinder().cbAgreement.setChecked(true);
                    mobileRegisterTipsDialog.dismiss();
                    register();
                }
            });
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Requests a code only after validation passes; the request is built from the trimmed mobile
     * with the REGISTER type.
     */
    private void register() {
        if (verify()) {
            getPresenter().getCode(AccountCodeFragment.VcodeHelp.getCodeRequest(getInputMobile(), true, VcodeEnum.REGISTER));
        }
    }

    /**
     * These keys and values describe the flow to the code screen: a mobile account, the register
     * code type, the number and the openId. This fragment is destroyed, so Back skips it.
     */
    public void getCodeSuccess() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMobile", true);
        bundle.putInt("vcodeType", VcodeEnum.REGISTER.getType());
        bundle.putString("account", getInputMobile());
        bundle.putString("openId", openId);
        startFragmentAndDestroyCurrent(new AccountCodeFragment(), bundle);
    }

    public void getCodeFail(BtbutlerNetException e) {
        // Error code 400012 gets a dedicated dialog whose confirm returns to the previous screen.
        // Any other error shows its message.
        if (e.getCode() == 400012) {
            AccountAlreadyExistsDialog dialog = new AccountAlreadyExistsDialog(getContext());
            dialog.setOnConfirmListener(new MobileRegisterTipsDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    popBack();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            showTipsFail(e.getMessage(), null);
        }

    }

    /**
     * Checks run in order and stop at the first failure. Input is trimmed, so "   " triggers the
     * not-null toast rather than the format one.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(getInputMobile())) {
            ToastUtils.showShort(R.string.valid_user_mobile_not_null);
            return false;
        }
        if (!RegexUtils.isMobileSimple(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_mobile_length_error);
            return false;
        }
        return true;
    }

    private String getInputMobile() {
        // Trimmed so that surrounding spaces neither fail the format check nor reach the request.
        return getBinder().etMobile.getText().toString().trim();
    }

    /**
     * 判断用户协议是否勾选
     *
     * @return true： 没有勾选
     */
    private boolean isNotAgreeStatement() {
        // Same contract as the login screen: returns true when unticked, and confirming only ticks
        // the box.
        if (!getBinder().cbAgreement.isChecked()) {
            MessageDialogUtils.createCommonDialog(
                    getContext(),
                    getString(R.string.tips),
                    getString(R.string.tips_agree_statement),
                    new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            getBinder().cbAgreement.setChecked(true);
                            dialog.dismiss();
                        }
                    }
            ).show();
            return true;
        }
        return false;
    }
}
