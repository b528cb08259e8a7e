/*
 * Collects an account, either a mobile number or an email depending on the signed-in user's type,
 * plus a display name, and submits them for the device passed in at start. One StaffAddRequest is
 * created in initData and refilled from the fields on each save tap. After a success the screen
 * closes and an Update message addressed to UserFragment is posted on EventBus.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentUserAddBinding;
import com.talmerel.home.model.device.lock.UserAddModel;
import com.talmerel.home.net.entity.request.StaffAddRequest;
import com.talmerel.home.utils.AppUserInfo;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentUserAddBinding.class)
@ViewModel(UserAddModel.class)
public class UserAddFragment extends GFragment<FragmentUserAddBinding, UserAddModel> {

    //传入
    private Long deviceId;

    //进行中
    private StaffAddRequest staffAddRequest;

    @Override
    public void initData() {
        // The device id is the first start argument, and it is cast to Long.
        deviceId = (Long) getStartData(0);

        // Created once and refilled on every save, so the fields it holds come from the most
        // recent tap.
        staffAddRequest = new StaffAddRequest();
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.v_user_add_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        // The same isMobileUser check decides in staffAddRequest which field supplies the account,
        // so only the visible field is read.
        if (AppUserInfo.getInstance().isMobileUser()) {
            getBind().etMobile.setVisibility(View.VISIBLE);
            getBind().etEmail.setVisibility(View.GONE);
        } else {
            getBind().etMobile.setVisibility(View.GONE);
            getBind().etEmail.setVisibility(View.VISIBLE);
        }

        getBind().btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getModel().addUser(staffAddRequest());
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Copies the device id, the account from the visible field and the name into the shared
     * request, then returns that request.
     */
    public StaffAddRequest staffAddRequest() {
        staffAddRequest.setDeviceId(deviceId);
        if (AppUserInfo.getInstance().isMobileUser()) {
            staffAddRequest.setAccount(getBind().etMobile.getText());
        }else {
            staffAddRequest.setAccount(getBind().etEmail.getText());
        }
        staffAddRequest.setName(getBind().tvMemberName.getText());
        return staffAddRequest;
    }

    public void addUserSuccess() {
        popBack();
        // The message is addressed to UserFragment.class, so only a subscriber that checks for
        // that class acts on it.
        EventBus.getDefault().post(EventMessage.create(UserFragment.class, new EventMessage.Update()));
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public Long getDeviceId() {
        return deviceId;
    }
}
