/*
 * Lets the user bind a new mobile number: a verification code is requested for the typed number,
 * then the new number, the old number and the code are sent as one update through the presenter.
 * The old number is read in initData, the countdown on the get-code button runs from
 * getCodeSuccess, and updateMobileSuccess closes the screens of the change flow.
 */
package com.talmerel.home.fragment.self;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAccMobileBindBinding;
import com.talmerel.home.enums.VcodeEnum;
import com.talmerel.home.enums.VcodeTypeEnum;
import com.talmerel.home.net.entity.request.GetCodeRequest;
import com.talmerel.home.net.entity.request.UpdateMobileRequest;
import com.talmerel.home.presenter.self.AccMobileBindModel;
import com.talmerel.home.utils.CountDownButtonHelper;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
    viewBinding = FragmentAccMobileBindBinding.class,
    presenter = AccMobileBindModel.class)
public class AccMobileBindFragment extends GFragment<FragmentAccMobileBindBinding, AccMobileBindModel> {

    private String phone;
    /**
     * Built in initData on btGetCode with 60; started only by getCodeSuccess.
     */
    private CountDownButtonHelper mCountDownHelper;

    @Override public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.bind_mobile);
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
         // The old number comes in the "mobile" argument passed on from the edit screen.
         phone= getArguments().getString("mobile");
         mCountDownHelper=new CountDownButtonHelper(getBinder().btGetCode,60);
    }

    @Override public void initView() {

        getBinder().btGetCode.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                   GetCodeRequest params=new GetCodeRequest();
                   // Endpoint, type and scene together tell the presenter to send a change-mobile
                   // code to the typed number.
                   params.setEndpoint(getBinder().etMobile.getText().toString());
                   params.setType(VcodeTypeEnum.MOBILE.getStatus());
                   params.setScene(VcodeEnum.CHANGE_MOBILE.getType());
                   getPresenter().getCode(params);
            }
        });

        getBinder().btnSave.setOnClickListener(new View.OnClickListener() {
            // The request is sent with no local check, so an empty number or code goes to the
            // presenter as is.
            @Override public void onClick(View v) {
                   getPresenter().updateMobile(updateMobileRequest());
            }
        });
    }

    private UpdateMobileRequest updateMobileRequest(){
        UpdateMobileRequest params=new UpdateMobileRequest();
        params.setNewMobile(getBinder().etMobile.getText().toString());
        params.setOldMobile(phone);
        params.setVcode(getBinder().etCode.getText().toString());
        return params;
    }

    @Override public void loadDataAfterAnimation() {

    }

    public void getCodeSuccess(){
        mCountDownHelper.start();
    }

    /**
     * Two popBack calls close this screen and then the AccMobileEditFragment that started it.
     */
    public void updateMobileSuccess(){
        AccMobileBindFragment.this.popBack();
        AccMobileBindFragment.this.popBack();
    }
}
