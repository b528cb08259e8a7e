/*
 * First step of password recovery: the user enters a mobile number or email plus a verification
 * code, which is checked through the presenter. AppUserInfo.isMobileUser is read separately in
 * initView, the get-code click, checkCode and checkParams. It decides which input row is visible
 * and which field and code type are used, so these agree only while that flag stays the same. The
 * countdown on the get-code text starts in getCodeSuccess and is released in onDestroy.
 */
package com.talmerel.home.fragment.self;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAccPwdGetCodeBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.net.entity.request.CheckCodeRequest;
import com.talmerel.home.presenter.self.AccPwdGetCodeModel;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
    presenter = AccPwdGetCodeModel.class,
    viewBinding = FragmentAccPwdGetCodeBinding.class)
public class AccPwdGetCodeFragment extends GFragment<FragmentAccPwdGetCodeBinding, AccPwdGetCodeModel> {

    /**
     * Set in initData on tvGetCode with 60; guarded against null in onDestroy.
     */
    private CountDownButtonHelper countDownButtonHelper;

    @Override public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_acc_pwd_get_code_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);

        return titleBar;
    }

    @Override public void loadData() {

    }

    @Override public void initData() {
        countDownButtonHelper = new CountDownButtonHelper(getBinder().tvGetCode, 60);
    }

    @Override public void initView() {
        // Shows exactly one of the two input rows, matching the field that later calls read.
        if (AppUserInfo.getInstance().isMobileUser()) {
            getBinder().llMobile.setVisibility(View.VISIBLE);
            getBinder().llEmail.setVisibility(View.GONE);
        } else {
            getBinder().llMobile.setVisibility(View.GONE);
            getBinder().llEmail.setVisibility(View.VISIBLE);
        }
        getBinder().tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A code is requested without running checkParams, so the address is not validated
                // before this call.
                if (AppUserInfo.getInstance().isMobileUser()) {
                    getPresenter().getCode(getInputMobile(), VcodeTypeEnum.MOBILE);
                } else {
                    getPresenter().getCode(getInputEmail(), VcodeTypeEnum.EMAIL);
                }

            }
        });

        getBinder().btnNext.setChangeAlphaWhenPress(true);
        getBinder().btnNext.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // checkCode runs only after checkParams passes, so the presenter never gets an
                // empty address, one failing its RegexUtils check, or a code that is not six
                // characters long.
                if (checkParams()) {
                    checkCode();
                }
            }
        });

    }

    private String getInputMobile() {
        return getBinder().etPhone.getText().toString();
    }

    private String getInputEmail() {
        return getBinder().etEmail.getText().toString();
    }

    private String getInputCode() {
        return getBinder().etCode.getText().toString();
    }

    /**
     * Endpoint and type follow the same isMobileUser branch as the get-code click, so the check
     * targets the address the code was sent to, provided the field was not edited in between.
     */
    private void checkCode() {
        CheckCodeRequest params = new CheckCodeRequest();
        if (AppUserInfo.getInstance().isMobileUser()) {
            params.setEndpoint(getInputMobile());
            params.setType(VcodeTypeEnum.MOBILE.getStatus());
        } else {
            params.setEndpoint(getInputEmail());
            params.setType(VcodeTypeEnum.EMAIL.getStatus());
        }
        params.setVcode(getInputCode());
        // The scene is MISS_PASSWORD, the same scene the code was requested with.
        params.setScene(VcodeEnum.MISS_PASSWORD.getType());
        getPresenter().checkCode(params);
    }

    private boolean checkParams() {
        if (AppUserInfo.getInstance().isMobileUser()) {
            if (TextUtils.isEmpty(getInputMobile())) {
                ToastUtils.showShort(getString(R.string.tips_mobile_not_null));
                return false;
            } else if (!RegexUtils.isMobileSimple(getInputMobile())) {
                ToastUtils.showShort(getString(R.string.tips_mobile_length_error));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(getInputEmail())) {
                ToastUtils.showShort(getString(R.string.tips_enter_email));
                return false;
            } else if (!RegexUtils.isEmail(getInputEmail())) {
                ToastUtils.showShort(getString(R.string.tips_enter_correct_email));
                return false;
            }
        }
        if (TextUtils.isEmpty(getInputCode())) {
            ToastUtils.showShort(R.string.tips_enter_vcode);
            return false;
        } else if (getInputCode().length() != 6) {
            ToastUtils.showShort(getString(R.string.tips_enter_correct_vcode));
            return false;
        }
        return true;

    }

    @Override public void loadDataAfterAnimation() {

    }

    public void getCodeSuccess() {
        countDownButtonHelper.start();
    }

    /**
     * The helper is assigned only in initData, so it is checked for null before recycle.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (countDownButtonHelper != null) {
            countDownButtonHelper.recycle();
        }
    }
}
