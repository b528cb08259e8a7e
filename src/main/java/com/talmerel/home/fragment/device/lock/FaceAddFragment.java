/*
 * Collects a face credential for one lock. The confirm tap checks the name field, then makes sure
 * the lock is initialised or woken through a bottom dialog, and then asks the model to add the
 * face on the device. addFace() builds the device-side parameters and authAddRequest() builds the
 * server request, both from the same page fields. addFaceToDeviceSuccess() stores the device's
 * authId in that request and hands it to the model's addFace. addFaceSuccess() posts update events
 * to three list screens and closes the page. Start data arrives as device id, lock info, then auth
 * mode, and initView must run before either builder because the mode is read there.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.fragment.OnTipsDialogOutCancelListener;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentFaceAddBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.FaceAddModel;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.view.dialog.DialogAddFace;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentFaceAddBinding.class)
@ViewModel(FaceAddModel.class)
public class FaceAddFragment extends GFragment<FragmentFaceAddBinding, FaceAddModel> {

    private Long deviceId;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    private DialogAddFace dialogAddFace;

    private AuthModeEnum authModeEnum;

    private LockInfoResult data;

    private AuthAddRequest authAddRequest;

    @Override
    public void initData() {
        // Start data order is fixed by the callers: index 0 is the device id, 1 the lock info and
        // 2 the auth mode, which is read later in initView.
        deviceId = (Long) getStartData(0);

        data = (LockInfoResult) getStartData(1);

        // One request object is kept for the whole page, so the ownerId stored by
        // addFaceToDeviceSuccess is still there when authAddRequest() fills in the other fields.
        authAddRequest = new AuthAddRequest();

        dialogAddFace = new DialogAddFace(getContext());
    }

    public String getMac() {
        return data.getMac();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_face_add_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(FaceAddFragment.this, data.getMac())
                        .cancelOperation();
            }
        });

        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);

        if (DeviceRoleEnum.USER.getType().equals(data.getRole())) {
            getBind().llFaceName.setVisibility(View.GONE);
        }

        authModeEnum = (AuthModeEnum) getStartData(2);
        // Admin mode hides the name field but fills it with a fixed admin label, so the empty-name
        // check below passes and that label becomes the ownerName sent to the server.
        if (authModeEnum == AuthModeEnum.ADMIN) {
            getBind().llFaceName.setVisibility(View.GONE);
            getBind().llFaceName.setText(getString(R.string.f_face_add_admin));
        }

        // 设置点击事件监听器
        getBind().btConfirm.setOnClickListener(view -> {
            // A name is required only when the account role is not USER; a USER account never sees
            // the name field and may submit an empty ownerName.
            if (getBind().llFaceName.getText().length() == 0 && !DeviceRoleEnum.USER.getType().equals(data.getRole())) {
                ToastUtils.showShort(getString(R.string.tips_input_face_name));
                return;
            }
            // 检查锁是否已初始化
            if (Lock.isInit(getMac())) {
                // 锁已初始化，直接向设备添加人脸
                getModel().addFaceDevice();
            } else {
                // 锁未初始化，展示唤醒锁底部对话框
                lockWakeUpBottomDialog.show();
                // The listener is attached after show(), and it is attached again on every tap
                // that finds the lock not initialised.
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                    // 确认唤醒后，向设备添加人脸
                    getModel().addFaceDevice();
                });
            }
        });
    }

    public AddAuthParams addFace() {
        AddAuthParams addAuthParams = new AddAuthParams();
        addAuthParams.setAuthMode(authModeEnum);
        addAuthParams.setUnlockType(UnlockTypeEnum.FACE);
        return addAuthParams;
    }

    public AuthAddRequest authAddRequest() {
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(getBind().llFaceName.getText());
        authAddRequest.setAuthType(AuthTypeEnum.Face.getTypeId());
        // authModeEnum is only assigned in initView; if it is still null here, getType() throws a
        // NullPointerException.
        authAddRequest.setAuthMode(authModeEnum.getType());
        return authAddRequest;
    }

    public void addFaceToDeviceSuccess(Integer authId) {
        // A null authId throws a NullPointerException when it is unboxed, before any request is
        // built or sent.
        authAddRequest.setOwnerId(Long.valueOf(authId));
        getModel().addFace(authAddRequest());
    }

    public void addFaceSuccess() {
        // FaceFragment reloads its list when it receives this message, because it is addressed to
        // its class.
        EventBus.getDefault().post(EventMessage.create(FaceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    public void showDialog() {
        dialogAddFace.show();
    }

    public void dismissDialog() {
        dialogAddFace.dismiss();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public Long getDeviceId() {
        return deviceId;
    }
}
