/*
 * Starts a password reset by phone number, following the same flow as the email screen. Here the
 * toolbar title and back arrow are set directly in initView instead of through title injection.
 * The button runs verity, which checks for an empty value and then uses RegexUtils.isMobileSimple.
 * When it passes, a MISS_PASSWORD code request with the flag set to true is sent. getCodeSuccess
 * then replaces this screen with VcodeFragment, again reading the phone field at that moment.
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
import com.talmerel.home.databinding.FragmentForgetPwdBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.model.login.ForgetPwdPresent;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

@ViewBind(FragmentForgetPwdBinding.class)
@ViewModel(ForgetPwdPresent.class)
public class ForgetPwdByMobileFragment extends GFragment<FragmentForgetPwdBinding, ForgetPwdPresent> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_forget_pwd_title);
        TitleHelper.writeBackground(getBind().toolbar);
        // The black back arrow pops this fragment off the stack.
        TitleHelper.showBlackBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        getBind().btVerifyMobile.setChangeAlphaWhenPress(true);
        getBind().btVerifyMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verity()) {
                    // The true flag used here is where the email reset screen passes false.
                    getModel().getCode(VcodeFragment.VcodeHelp.getCodeRequest(getBind().etResetPasswordPhone.getText().toString(), true, VcodeEnum.MISS_PASSWORD));
                }
            }
        });
    }

    public void getCodeSuccess() {
        // Passes the same true flag and purpose as the code request, so the code screen matches
        // the request that was sent. The last argument is null.
        startAndDestroyFragmentWithData(new VcodeFragment(), true, VcodeEnum.MISS_PASSWORD, getBind().etResetPasswordPhone.getText().toString(), null);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * An empty number gives the "not null" toast. A non-empty value that fails
     * RegexUtils.isMobileSimple gives the length-error toast. Either way the method returns false
     * and no request is sent.
     */
    private boolean verity() {
        if (TextUtils.isEmpty(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_mobile_not_null);
            return false;
        } else if (!RegexUtils.isMobileSimple(getInputMobile())) {
            ToastUtils.showShort(R.string.tips_mobile_length_error);
            return false;
        }
        return true;
    }

    private String getInputMobile() {
        return getBind().etResetPasswordPhone.getText().toString();
    }
}
