/*
 * Shows the verification-code step for registering, logging in or recovering a password with a
 * phone number or email, then sends the matching request through the model. The start data fixes
 * the channel, the business case, the account and an openId. After the enter animation a countdown
 * runs on the resend text. Entering six digits, or pressing next with six digits, builds a request
 * from the account and the typed code. registerSuccess and loginSuccess then choose the next
 * screen, and getCodeSuccess and getCodeFail restart the countdown or show the retry text.
 */
package com.talmerel.home.fragment.login;

import android.view.View;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StarStringUtils;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.SpanTextView;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentVcodeBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.model.login.VcodePresent;
import com.talmerel.home.net.entity.request.EmailLoginRequest;
import com.talmerel.home.net.entity.request.EmailRegisterRequest;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.MobileLoginRequest;
import com.talmerel.home.net.entity.request.MobileRegisterRequest;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 验证码界面
 */
@ViewBind(FragmentVcodeBinding.class)
@ViewModel(VcodePresent.class)
public class VcodeFragment extends GFragment<FragmentVcodeBinding, VcodePresent> {

    //验证码长度
    private final int vcodeLength = 6;
    //是否手机
    private boolean isMobile;
    //业务类型
    private VcodeEnum vcodeEnum;
    //账号
    private String account;
    //上个界面传来的openId
    private String openId;
    //读秒 获取重新发送
    private CountDownButtonHelper mCountDownHelper;

    @Override
    public void initData() {
        // Start data must arrive in this order: channel flag, business case, account, openId.
        // Index 0 is unboxed into a boolean, so a null there throws.
        isMobile = (boolean) getStartData(0);
        vcodeEnum = (VcodeEnum) getStartData(1);
        account = (String) getStartData(2);
        openId = (String) getStartData(3);

        if (isMobile) {
            // The StarStringUtils result is both inserted into the message and passed as the span
            // argument, so that exact substring is what setSpanText receives as its span.
            String dealMobile = StarStringUtils.mobile(account);
            String msg = String.format(getString(R.string.v_vcode_code_send), dealMobile);
            getBind().tvAccount.setSpanText(msg, dealMobile);
        } else {
            String dealEmail = StarStringUtils.email(account);
            String msg = String.format(getString(R.string.v_vcode_code_send), dealEmail);
            getBind().tvAccount.setSpanText(msg, dealEmail);
        }

        //按钮倒计时
        mCountDownHelper = new CountDownButtonHelper(getBind().tvTime, 60);
        // The listener rewrites tvTime on each tick, and the resend click handler compares against
        // exactly this text.
        mCountDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // A tick of 0 leaves the text alone, so the final text comes from onFinished.
                if (time != 0) {
                    String timeString = String.format(getString(R.string.f_vcode_tip_seconds), time);
                    String msg = String.format(getString(R.string.v_cancel_account_tips_retransmission_sent), timeString);
                    getBind().tvTime.setSpanText(msg, timeString);
                }
            }

            @Override
            public void onFinished() {
                // Setting the text to exactly btn_restart_get is what lets the span click handler
                // accept a resend.
                getBind().tvTime.setSpanText(getString(R.string.btn_restart_get), getString(R.string.btn_restart_get));
            }
        });
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_vcode_title);
        TitleHelper.writeBackground(getBind().toolbar);
        TitleHelper.showBlackBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        //开启动画效果
        getBind().btVodeNextStep.setChangeAlphaWhenPress(true);
        //下一步点击事件
        getBind().btVodeNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: empty input gives an "enter code" toast, exactly six characters
                // proceeds, and any other length (for example 4) gives a "re-enter" toast.
                if (getInputVcode().length() == 0) {
                    //请输入验证码
                    ToastUtils.showShort(R.string.tips_enter_vcode);
                } else if (getInputVcode().length() == vcodeLength) {
                    nextStep();
                } else {
                    //请重新输入
                    ToastUtils.showShort(R.string.tips_enter_correct_vcode);
                }
            }
        });
        //重新发送事件
        getBind().tvTime.setOnSpanClickListener(new SpanTextView.OnSpanClickListener() {
            @Override
            public void OnSpanClick(View v) {
                //获取当前text
                String timeText = getBind().tvTime.getText().toString();
                // Resend only fires when the whole text equals the retry string. During the
                // countdown the text holds the seconds message, so taps are ignored until
                // onFinished or getCodeFail sets it back.
                if (getString(R.string.btn_restart_get).equals(timeText)) {
                    getVcode();
                }
            }
        });
        //输入框监听事件
        getBind().etVcode.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Reaching six characters submits at once. The next-step button reaches the same
                // nextStep, so either path sends the request.
                if (str.length() == vcodeLength) {
                    nextStep();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 动画完成后 开始倒计时
     */
    @Override
    public void loadDataAfterAnimation() {
        // Only starts the countdown and sends no code request from here; in this file a request is
        // sent only through the resend tap.
        getCodeSuccess();
    }

    /**
     * 获取验证码
     */
    private void getVcode() {
        // The endpoint is the raw account, not the masked form shown on screen.
        GetCodeRequest getCodeRequest = new GetCodeRequest();
        getCodeRequest.setEndpoint(account);
        if (isMobile) {
            getCodeRequest.setType(VcodeTypeEnum.MOBILE.getStatus());
        } else {
            getCodeRequest.setType(VcodeTypeEnum.EMAIL.getStatus());
        }

        // Password recovery asks for a code under the LOGIN scene, matching nextStep, which
        // verifies it through the login request.
        if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
            getCodeRequest.setScene(VcodeEnum.LOGIN.getType());
        } else {
            //设置业务类型
            getCodeRequest.setScene(vcodeEnum.getType());
        }
        //请求获取验证码
        getModel().getCode(getCodeRequest);
    }

    /**
     * 下一步
     */
    private void nextStep() {
        // Recovery reuses the login requests, and loginSuccess tells the two apart by vcodeEnum. A
        // vcodeEnum other than REGISTER, LOGIN or MISS_PASSWORD sends nothing.
        if (isMobile) {
            if (vcodeEnum.equals(VcodeEnum.REGISTER)) {
                //手机号注册
                getModel().mobileRegister(mobileRegisterRequest());
            } else if (vcodeEnum.equals(VcodeEnum.LOGIN)) {
                //手机号登录
                getModel().mobileLogin(mobileLoginRequest());
            } else if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
                //手机号忘记密码
                getModel().mobileLogin(mobileLoginRequest());
            }
        } else {
            if (vcodeEnum.equals(VcodeEnum.REGISTER)) {
                //邮箱号注册
                getModel().emailRegister(emailRegisterRequest());
            } else if (vcodeEnum.equals(VcodeEnum.LOGIN)) {
                //邮箱号登录
                getModel().emailLogin(emailLoginRequest());
            } else if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
                //邮箱号忘记密码
                getModel().emailLogin(emailLoginRequest());
            }
        }
    }

    //获取验证码成功
    public void getCodeSuccess() {
        //开始倒计时
        mCountDownHelper.start();
    }

    //获取验证码失败
    public void getCodeFail() {
        //显示重新获取
        getBind().tvTime.setSpanText(getString(R.string.btn_restart_get), getString(R.string.btn_restart_get));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCountDownHelper is only assigned in initData, so it is null if the fragment is
        // destroyed before that ran.
        if (mCountDownHelper != null) {
            mCountDownHelper.recycle();
        }
    }

    /**
     * 手机号注册参数
     */
    private MobileRegisterRequest mobileRegisterRequest() {
        MobileRegisterRequest mobileRegisterRequest = new MobileRegisterRequest();
        mobileRegisterRequest.setMobile(account);
        mobileRegisterRequest.setVcode(getInputVcode());
        // Register requests carry the openId from start data, while the login requests built below
        // never include it.
        mobileRegisterRequest.setOpenId(openId);
        return mobileRegisterRequest;
    }

    /**
     * 邮箱号注册参数
     */
    private EmailRegisterRequest emailRegisterRequest() {
        EmailRegisterRequest emailRegisterRequest = new EmailRegisterRequest();
        emailRegisterRequest.setEmail(account);
        emailRegisterRequest.setOpenId(openId);
        emailRegisterRequest.setVcode(getInputVcode());
        return emailRegisterRequest;
    }

    /**
     * 手机号登录参数
     */
    private MobileLoginRequest mobileLoginRequest() {
        MobileLoginRequest mobileLoginRequest = new MobileLoginRequest();
        mobileLoginRequest.setMobile(account);
        mobileLoginRequest.setVcode(getInputVcode());
        return mobileLoginRequest;
    }

    /**
     * 邮箱登录参数
     */
    private EmailLoginRequest emailLoginRequest() {
        EmailLoginRequest emailLoginRequest = new EmailLoginRequest();
        emailLoginRequest.setEmail(account);
        emailLoginRequest.setVcode(getInputVcode());
        return emailLoginRequest;
    }

    //获取输入的验证码
    private String getInputVcode() {
        // Read fresh on every call, so each request builder captures the field's content at submit
        // time.
        return getBind().etVcode.getText().toString();
    }

    //注册成功
    public void registerSuccess() {
        //直接跳转到设置密码界面
        startAndDestroyFragmentWithData(new SetPwdFragment(), new Object[]{account, true});
    }

    //登录成功
    public void loginSuccess() {
        // Plain LOGIN goes to MainFragment; any other case reaching here, such as MISS_PASSWORD,
        // goes on to set a new password.
        if (vcodeEnum.equals(VcodeEnum.LOGIN)) {
            //登录成功直接跳转到首页
            startFragmentAndDestroyCurrent(new MainFragment());
        } else {
            //忘记密码 跳转到设置密码界面
            startAndDestroyFragmentWithData(new SetPwdFragment(), new Object[]{account, false});
        }
    }

    public static class VcodeHelp {
        /**
         * 忘记密码使用登录场景获取验证码
         */
        public static GetCodeRequest getCodeRequest(String account, boolean isMobile, VcodeEnum vcodeEnum) {
            GetCodeRequest getCodeRequest = new GetCodeRequest();
            getCodeRequest.setEndpoint(account);
            if (isMobile) {
                getCodeRequest.setType(VcodeTypeEnum.MOBILE.getStatus());
            } else {
                getCodeRequest.setType(VcodeTypeEnum.EMAIL.getStatus());
            }
            if (vcodeEnum.equals(VcodeEnum.MISS_PASSWORD)) {
                getCodeRequest.setScene(VcodeEnum.LOGIN.getType());
            } else {
                //设置业务类型
                getCodeRequest.setScene(vcodeEnum.getType());
            }
            return getCodeRequest;
        }
    }
}
