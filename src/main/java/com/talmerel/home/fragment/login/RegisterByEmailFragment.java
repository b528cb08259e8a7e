/*
 * Collects an email for registration, checks it, and asks RegisterByEmailPresent for a
 * verification code. On getCodeSuccess it moves to VcodeFragment with the email and any openId it
 * received at start. initData reads openId, initView wires the button and the agreement links, and
 * verify gates the code request.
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
import com.talmerel.home.databinding.FragmentRegisterByEmailBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.fragment.web.WebFragment;
import com.talmerel.home.model.login.RegisterByEmailPresent;
import com.talmerel.home.utils.AgreementViewUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

@ViewBind(FragmentRegisterByEmailBinding.class)
@ViewModel(RegisterByEmailPresent.class)
public class RegisterByEmailFragment extends GFragment<FragmentRegisterByEmailBinding, RegisterByEmailPresent> {

    /**
     * Taken from start data at index 0. LoginFragment opens this screen with no start data, so in
     * that case it holds whatever getStartData(0) returns when nothing was passed.
     */
    private String openId;

    @Override
    public void initData() {
        openId = getStartData(0);
    }

    @Override
    public void setTitle(TitleHelper helper) {

        // White title and a white back arrow on a bar in the main colour; back pops this fragment.
        helper.setTitle(R.string.f_register_title, R.color.white);
        helper.setBackgroundColor(R.color.main, false);
        helper.setBack(R.color.white, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        helper.release();
    }

    @Override
    public void initView() {

        getBind().btnRegisterByEmail.setChangeAlphaWhenPress(true);
        getBind().btnRegisterByEmail.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Nothing is requested unless verify passes. The false flag tells VcodeHelp the
                // account is an email, matching the true that the mobile screen passes.
                if (verify()) {
                    com.talmerel.home.net.entity.request.GetCodeRequest request = VcodeFragment.VcodeHelp.getCodeRequest(getInputEmail(), false, VcodeEnum.REGISTER);
                    getModel().getCode(request);
                }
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

    public void getCodeSuccess() {
        // The argument order is mobile flag, code type, account, openId; the false flag matches
        // the one used for the code request.
        startAndDestroyFragmentWithData(new VcodeFragment(), false, VcodeEnum.REGISTER, getInputEmail(), openId);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty, then
     * format, then agreement. For example, "abc" passes the empty check, fails RegexUtils.isEmail,
     * and shows the correct-email tip.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(getInputEmail())) {
            ToastUtils.showShort(getString(R.string.tips_enter_email));
            return false;
        }

        if (!RegexUtils.isEmail(getInputEmail())) {
            ToastUtils.showShort(getString(R.string.tips_enter_correct_email));
            return false;
        }

        if (!getBind().cbAgreement.isChecked()) {
            ToastUtils.showShort(getString(R.string.tips_agree_agreement));
            return false;
        }

        return true;
    }


    /**
     * Not trimmed and read fresh on each call, so surrounding spaces reach the email check, and
     * getCodeSuccess uses whatever text the field holds at that moment.
     */
    private String getInputEmail() {
        return getBind().etEmail.getText().toString();
    }

}
