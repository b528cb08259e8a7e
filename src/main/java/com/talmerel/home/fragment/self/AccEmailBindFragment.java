/*
 * Lets the user set a new email address by requesting a verification code for it, then sending the
 * new address, the old address and the code together. The old address arrives in the "email"
 * fragment argument during initData, and both requests go through the presenter. getCodeSuccess
 * and updateEmailSuccess are the public entry points that react to those requests. The same
 * etEmail field feeds the code request and the update, so whatever it holds when Save is tapped is
 * what gets submitted.
 */
package com.talmerel.home.fragment.self;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAccEmailBindBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.UpdateEmailRequest;
import com.talmerel.home.presenter.self.AccEmailBindPresent;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
    viewBinding = FragmentAccEmailBindBinding.class,
    presenter = AccEmailBindPresent.class)
public class AccEmailBindFragment extends GFragment<FragmentAccEmailBindBinding, AccEmailBindPresent> {


    /**
     * Old address from the "email" argument, sent as oldEmail; nothing here edits it.
     */
    private String email;
    /**
     * Created in initData with the get-code button and 60, and started only from getCodeSuccess.
     */
    private CountDownButtonHelper mCountDownHelper;

    @Override public void initData() {
        email = getArguments().getString("email");
        mCountDownHelper = new CountDownButtonHelper(getBinder().btGetCode, 60);
    }

    @Override public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_acc_email_bind_title);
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

    @Override public void initView() {
        getBinder().btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                GetCodeRequest params = new GetCodeRequest();
                // The endpoint is the typed new address, sent without any format check here.
                params.setEndpoint(getBinder().etEmail.getText().toString());
                params.setType(VcodeTypeEnum.EMAIL.getStatus());
                params.setScene(VcodeEnum.CHANGE_EMAIL.getType());
                getPresenter().getCode(params);
            }
        });

        getBinder().btnSave.setChangeAlphaWhenPress(true);
        getBinder().btnSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (verify()) {
                    getPresenter().updateEmail(getUpdateEmailRequest());
                }

            }
        });
    }

    /**
     * Only the code length is checked: "123456" passes, while "12345" or "1234567" show the toast
     * and block the update.
     */
    private boolean verify() {
        if (getInputVcode().length() != 6) {
            ToastUtils.showShort(getString(R.string.tips_enter_correct_vcode));
            return false;
        }
        return true;
    }

    private UpdateEmailRequest getUpdateEmailRequest() {
        UpdateEmailRequest request = new UpdateEmailRequest();
        request.setNewEmail(getInputEmail());
        request.setOldEmail(email);
        request.setVcode(getInputVcode());
        return request;
    }

    private String getInputEmail() {
        return getBinder().etEmail.getText().toString();
    }

    private String getInputVcode() {
        return getBinder().etCode.getText().toString();
    }

    @Override public void loadDataAfterAnimation() {

    }

    public void getCodeSuccess(){
        mCountDownHelper.start();
    }

    /**
     * Pops back to MainFragment rather than one screen, unlike the title bar's back button.
     */
    public void updateEmailSuccess() {
        popBack(MainFragment.class);
    }

}
