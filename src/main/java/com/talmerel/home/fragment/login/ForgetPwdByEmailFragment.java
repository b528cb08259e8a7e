/*
 * Starts a password reset by email. The button runs verity and, only if it passes, asks the model
 * for a MISS_PASSWORD verification code built from the entered address with the flag set to false.
 * getCodeSuccess then replaces this screen with VcodeFragment, passing the same flag, purpose and
 * address. It reads the email field again when it runs, so the address passed on is whatever the
 * field holds at that moment.
 */
package com.talmerel.home.fragment.login;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.openaccount.util.CommonUtils;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentForgetPwdByEmailBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.model.login.ForgetPwdByEmailPresent;
import com.blankj.utilcode.util.RegexUtils;

@ViewBind(FragmentForgetPwdByEmailBinding.class)
@ViewModel(ForgetPwdByEmailPresent.class)
public class ForgetPwdByEmailFragment extends GFragment<FragmentForgetPwdByEmailBinding, ForgetPwdByEmailPresent> {
    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public void setTitle(TitleHelper titleHelper) {
        titleHelper.setTitle(R.string.f_forget_pwd_title, R.color.white);
        titleHelper.setBackgroundColor(R.color.main, false);
        // The white back arrow pops this fragment off the stack.
        titleHelper.setBack(R.color.white, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        titleHelper.release();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getBind().btVerifyMobile.setChangeAlphaWhenPress(true);
        getBind().btVerifyMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The false flag passed here is where the mobile reset screen passes true, with
                // the same MISS_PASSWORD purpose.
                if (verity()) {
                    getModel().getCode(VcodeFragment.VcodeHelp.getCodeRequest(getInputEmail(), false, VcodeEnum.MISS_PASSWORD));
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Returns false at the first failure and shows one toast. An empty field gets the "enter
     * email" message rather than the format message, because emptiness is checked first.
     */
    private boolean verity() {
        if (TextUtils.isEmpty(getInputEmail())) {
            CommonUtils.toast(getString(R.string.tips_enter_email));
            return false;
        } else if (!RegexUtils.isEmail(getInputEmail())) {
            CommonUtils.toast(getString(R.string.tips_enter_correct_email));
            return false;
        }
        return true;
    }

    private String getInputEmail() {
        return getBind().etEmail.getText().toString();
    }

    public void getCodeSuccess() {
        // Passes the same false flag and purpose as the code request. The last argument is null.
        startAndDestroyFragmentWithData(new VcodeFragment(), false, VcodeEnum.MISS_PASSWORD, getInputEmail(), null);
    }
}
