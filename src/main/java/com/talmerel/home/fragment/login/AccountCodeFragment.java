/*
 * Runs the second step of code-based sign-in, registration and password recovery. It reads the
 * account, channel and flow from its arguments, shows where the code went, and runs a 60-second
 * countdown that controls resending. The entered code becomes one of four request types handed to
 * the presenter, and loginSuccess or registerSuccess then replaces this screen with the main
 * screen or SetPwdFragment. getVcode and VcodeHelp build the same GetCodeRequest: the first for
 * resends here, the second for screens that open this one. initData must run before any click,
 * since every request reads the fields it fills.
 */
package com.talmerel.home.fragment.login;

import android.os.Bundle;
import android.view.View;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAccountCodeBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.net.entity.request.EmailLoginRequest;
import com.talmerel.home.net.entity.request.EmailRegisterRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.MobileLoginRequest;
import com.talmerel.home.net.entity.request.MobileRegisterRequest;
import com.talmerel.home.presenter.login.AccountCodePresent;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.talmerel.home.utils.StarStringUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = AccountCodePresent.class, viewBinding = FragmentAccountCodeBinding.class)
public class AccountCodeFragment extends GFragment<FragmentAccountCodeBinding, AccountCodePresent> {

    private final int vcodeLength = 6;
    private String account;//手机号码或者邮箱
    private boolean isMobile;//是否是手机号登录
    private String openId;
    private CountDownButtonHelper mCountDownHelper;
    private VcodeEnum vcodeEnum;//验证码的登录方式 登录 注册 忘记密码
    /**
     * Empty until initData replaces it with the "country" argument; Bundle.getString yields null
     * when the caller put no such key, as the forget-password screen does.
     */
    private String mCountryCode = "";

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_vcode_title);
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
        // getArguments() must be non-null here: every field the request builders read comes from
        // these keys, which callers put into the Bundle before opening this fragment.
        isMobile = getArguments().getBoolean("isMobile");
        // The int is the VcodeEnum type the caller put; LOGIN, REGISTER and MISS_PASSWORD are the
        // values nextStep and loginSuccess branch on.
        vcodeEnum = VcodeEnum.parse(getArguments().getInt("vcodeType"));
        account = getArguments().getString("account");
        openId = getArguments().getString("openId");
        mCountryCode = getArguments().getString("country");
        // Both branches format the same sent-to message; only the StarStringUtils helper applied
        // to the account differs by channel.
        if (isMobile) {
            String mobile = StarStringUtils.mobile(account);
            String vcode_code_send = String.format(getString(R.string.v_vcode_code_send), mobile);
            getBinder().tvAccount.setText(vcode_code_send);
        } else {
            String email = StarStringUtils.email(account);
            String vcode_code_send = String.format(getString(R.string.v_vcode_code_send), email);
            getBinder().tvAccount.setText(vcode_code_send);
        }
        // Counts down 60 seconds on tvTime; creating the helper does not start it, getCodeSuccess
        // does.
        mCountDownHelper = new CountDownButtonHelper(getBinder().tvTime, 60);
        mCountDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int seconds) {
                // The zero tick is skipped so it does not overwrite the restart label that
                // onFinished writes.
                if (seconds != 0) {
                    String timeStr = String.format(getString(R.string.f_vcode_tip_seconds), seconds);
                    // Two-step format: the seconds text is built first from the count, then
                    // inserted into the retransmission message.
                    timeStr = String.format(getString(R.string.v_cancel_account_tips_retransmission_sent), timeStr);
                    getBinder().tvTime.setText(timeStr);
                }
            }

            @Override
            public void onFinished() {
                getBinder().tvTime.setText(getString(R.string.btn_restart_get));
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Screens in this document open this fragment from their own getCodeSuccess, so a code is
        // already on its way and the countdown starts once the enter animation ends.
        getCodeSuccess();
    }

    @Override
    public void initView() {
        getBinder().btVodeNextStep.setChangeAlphaWhenPress(true);
        getBinder().btVodeNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text length decides the branch, e.g. 0 characters shows the enter-code
                // tip, 6 runs nextStep, and 4 shows the correct-code tip.
                if (getInputVcode().length() == 0) {
                    ToastUtils.showShort(R.string.tips_enter_vcode);
                } else if (getInputVcode().length() == vcodeLength) {
                    nextStep();
                } else {
                    ToastUtils.showShort(R.string.tips_enter_correct_vcode);
                }
            }
        });
        getBinder().tvTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Resending is allowed only while tvTime shows the restart label, which onFinished
                // and getCodeFail set; during the countdown the text differs and taps are ignored.
                if (getString(R.string.btn_restart_get).equals(getBinder().tvTime.getText().toString())) {
                    getVcode();
                }
            }
        });

        getBinder().etVcode.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                if (str.length() == vcodeLength) {

                } else {

                }
            }
        });
    }

    private void getVcode() {
        GetCodeRequest request = new GetCodeRequest();
        request.setEndpoint(account);
        if (isMobile) {
            request.setType(VcodeTypeEnum.MOBILE.getStatus());
        } else {
            request.setType(VcodeTypeEnum.EMAIL.getStatus());
        }
        // Password recovery requests its code with the LOGIN scene; nextStep likewise logs in for
        // MISS_PASSWORD.
        if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
            request.setScene(VcodeEnum.LOGIN.getType());
        } else {
            request.setScene(vcodeEnum.getType());
        }
        getPresenter().getCode(request);
    }

    private void nextStep() {
        // Maps channel and flow to one of four presenter calls; LOGIN and MISS_PASSWORD share the
        // login call and are told apart only in loginSuccess.
        if (isMobile) {
            if (vcodeEnum.equals(VcodeEnum.REGISTER)) {
                getPresenter().mobileRegister(mobileRegisterRequest());
            } else if (vcodeEnum.equals(VcodeEnum.LOGIN)) {
                getPresenter().mobileLogin(mobileLoginRequest());
            } else if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
                getPresenter().mobileLogin(mobileLoginRequest());
            }
        } else {
            if (vcodeEnum.equals(VcodeEnum.REGISTER)) {
                getPresenter().emailRegister(emailRegisterRequest());
            } else if (vcodeEnum.equals(VcodeEnum.LOGIN)) {
                getPresenter().emailLogin(emailLoginRequest());
            } else if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
                getPresenter().emailLogin(emailLoginRequest());
            }
        }
    }

    public void getCodeSuccess() {
        // Starts the 60-second countdown, which also blocks resend taps until onFinished restores
        // the restart label.
        mCountDownHelper.start();
    }

    public void getCodeFail() {
        // Setting the restart label at once lets the tvTime tap check allow another try without
        // waiting for a countdown.
        getBinder().tvTime.setText(getString(R.string.btn_restart_get));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the helper.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
    }

    /**
     * Mobile registration sends the openId from the arguments but no country; the email builders
     * below add mCountryCode.
     */
    private MobileRegisterRequest mobileRegisterRequest() {
        MobileRegisterRequest request = new MobileRegisterRequest();
        request.setMobile(account);
        request.setVcode(getInputVcode());
        request.setOpenId(openId);
        return request;
    }

    private EmailRegisterRequest emailRegisterRequest() {
        EmailRegisterRequest request = new EmailRegisterRequest();
        request.setEmail(account);
        request.setOpenId(openId);
        request.setVcode(getInputVcode());
        request.setCountry(mCountryCode);
        return request;
    }

    private MobileLoginRequest mobileLoginRequest() {
        MobileLoginRequest request = new MobileLoginRequest();
        request.setMobile(account);
        request.setVcode(getInputVcode());
        return request;
    }

    private EmailLoginRequest emailLoginRequest() {
        EmailLoginRequest request = new EmailLoginRequest();
        request.setEmail(account);
        request.setVcode(getInputVcode());
        request.setCountry(mCountryCode);
        return request;
    }

    /**
     * Passes the account and isRegister true to SetPwdFragment, replacing this screen.
     */
    public void registerSuccess() {
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putBoolean("isRegister", true);
        startFragmentAndDestroyCurrent(new SetPwdFragment(), args);
    }

    private String getInputVcode() {
        return getBinder().etVcode.getText().toString();
    }

    public void loginSuccess() {
        // Only a plain login goes to the main screen; MISS_PASSWORD, which also logged in through
        // nextStep, continues to SetPwdFragment with isRegister false.
        if (vcodeEnum.equals(VcodeEnum.LOGIN)) {
            startFragmentAndDestroyCurrent(new MainFragment());
        } else {
            Bundle args = new Bundle();
            args.putString("account", account);
            args.putBoolean("isRegister", false);
            startFragmentAndDestroyCurrent(new SetPwdFragment(), args);
        }
    }

    /**
     * Static builder the earlier screens use to request the first code with the same rules as
     * getVcode, e.g. an email MISS_PASSWORD request gets EMAIL's status as type and LOGIN's type
     * as scene.
     */
    public static class VcodeHelp {

        public static GetCodeRequest getCodeRequest(String account, boolean isMobile, VcodeEnum vcodeEnum) {
            GetCodeRequest request = new GetCodeRequest();
            request.setEndpoint(account);
            if (isMobile) {
                request.setType(VcodeTypeEnum.MOBILE.getStatus());
            } else {
                request.setType(VcodeTypeEnum.EMAIL.getStatus());
            }
            if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
                request.setScene(VcodeEnum.LOGIN.getType());
            } else {
                request.setScene(vcodeEnum.getType());
            }
            return request;
        }
    }
}
