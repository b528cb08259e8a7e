/*
 * Collects a mobile number for registration, validates it, and requests a verification code
 * through RegisterPresent. On getCodeSuccess it passes the number and the optional openId to
 * VcodeFragment. It mirrors the email registration screen but uses a white title bar and trims the
 * input. When LoginFragment.wxBindMobile opens it, the start data carries a WeChat openId through
 * to VcodeFragment.
 */
package com.talmerel.home.fragment.login;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentRegisterBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.model.login.RegisterPresent;
import com.talmerel.home.utils.AgreementViewUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

@ViewBind(FragmentRegisterBinding.class)
@ViewModel(RegisterPresent.class)
public class RegisterByMobileFragment extends GFragment<FragmentRegisterBinding, RegisterPresent> {

    /**
     * Taken from start data at index 0. wxBindMobile sets it, while the plain register link in
     * LoginFragment supplies no start data.
     */
    private String openId;

    @Override
    public void setTitle(TitleHelper helper) {
        helper.setTitle(R.string.f_register_title, R.color.black)
                .setBackgroundColor(R.color.white, true)
                .setBottomDivider(getResources().getDimension(com.talmerel.arch.R.dimen.divider_dp), com.talmerel.arch.R.color.divider)
                .setBack(R.color.black, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                }).release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status-bar icons for the white title bar, reapplied on every resume.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
    }

    @Override
    public void initView() {
        getBind().btLogin.setOnClickListener(v -> {
            if (verify()) {
                // The true flag marks a mobile account for VcodeHelp; the email screen passes
                // false.
                com.talmerel.home.net.entity.request.GetCodeRequest request = VcodeFragment.VcodeHelp.getCodeRequest(getInputMobile(), true, VcodeEnum.REGISTER);
                getModel().getCode(request);
            }
        });

        AgreementViewUtils.setAgreementClick(getBind().tvAgreement, new AgreementViewUtils.OnAgreementClickListener() {
            @Override
            public void onServiceClick(String url) {
                startFragmentWithData(new WebFragment(), url, getString(R.string.policy_service_agreement));
            }

            @Override
            public void onPrivacyClick(String url) {
                startFragmentWithData(new WebFragment(), url, getString(R.string.policy_private_policy));
            }
        });

    }

    public void getCodeSuccess() {
        // Uses the same argument order as the email screen: mobile flag, code type, number,
        // openId.
        startAndDestroyFragmentWithData(new VcodeFragment(),true, VcodeEnum.REGISTER, getInputMobile(), openId);
    }

    @Override
    public void initData() {
        openId = getStartData(0);
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }


    /**
     * Stops at the first failing check, each with its own toast: empty, then
     * RegexUtils.isMobileSimple, then the agreement box. Because the input is trimmed, a field
     * holding only spaces fails the empty check rather than the format check.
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

        if (!getBind().cbAgreement.isChecked()) {
            ToastUtils.showShort(R.string.tips_agree_agreement);
            return false;
        }

        return true;
    }

    private String getInputMobile() {
        // Trimmed, so leading and trailing spaces never reach validation or VcodeFragment.
        return getBind().etPhone.getText().toString().trim();
    }

}
