/*
 * Enrolls a palm vein credential, first on the lock and then on the server. Start arguments are
 * the device id, the LockInfoResult and the AuthModeEnum, in that order. The confirm button checks
 * the name, then calls the model's addPalmVeinDevice directly when the lock for this MAC is
 * initialized, or only after the wake-up dialog is confirmed. addPalmVein supplies the lock-side
 * parameters, and addPalmVeinToDeviceSuccess stores the returned owner id and sends the filled
 * authAddRequest through the model. addPalmVeinSuccess then notifies three screens and closes this
 * one.
 */
package com.talmerel.home.fragment.device.lock;

import android.text.TextUtils;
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
import com.talmerel.home.databinding.FragmentPalmVeinAddBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.PalmVeinAddModel;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.view.dialog.DialogAddPalmVein;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentPalmVeinAddBinding.class)
@ViewModel(PalmVeinAddModel.class)
public class PalmVeinAddFragment extends GFragment<FragmentPalmVeinAddBinding, PalmVeinAddModel> {

    /**
     * 空的add请求
     */
    private AuthAddRequest authAddRequest;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    private DialogAddPalmVein dialogAddPalmVein;

    private Long deviceId;

    /**
     * 掌静脉类型
     */
    private AuthModeEnum authModeEnum;


    /**
     * Supplies the MAC used for every Lock call and the user's role; getMac reads it, so it needs
     * initData to have run.
     */
    private LockInfoResult data;

    @Override
    public void initData() {
        deviceId = getStartData(0);
        data = getStartData(1);
        authAddRequest = new AuthAddRequest();
        dialogAddPalmVein = new DialogAddPalmVein(getContext());
    }

    public String getMac() {
        return data.getMac();
    }

    @Override
    public void initView() {
        if (DeviceRoleEnum.USER.getType().equals(data.getRole())) {
            getBind().tvPalmVeinName.setVisibility(View.GONE);
        }
        //获取初始化的type
        authModeEnum = getStartData(2);
        // In ADMIN mode the hidden name field is filled with the manage label. That text satisfies
        // the empty-name check on confirm and also becomes the owner name sent to the server.
        if (authModeEnum == AuthModeEnum.ADMIN) {
            getBind().tvPalmVeinName.setVisibility(View.GONE);
            getBind().tvPalmVeinName.setText(getString(R.string.f_palm_vein_add_manage));
        }
        //toolBar
        TitleHelper.setTitle(getBind().toolbar, R.string.f_palm_vein_add_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling the tips dialog from outside tells the lock at this MAC to stop the
                // running operation.
                Lock.dispatch(PalmVeinAddFragment.this, getMac()).cancelOperation();
            }
        });
        this.lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        //按钮
        getBind().btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加掌静脉到锁 - 再添加到服务器
                if (TextUtils.isEmpty(getBind().tvPalmVeinName.getText()) && !DeviceRoleEnum.USER.getType().equals(data.getRole())) {
                    ToastUtils.showShort(getString(R.string.v_palm_vein_add_name_tag));
                    return;
                }
                // When the lock is not initialized, enrolment waits for the wake-up dialog, whose
                // confirm listener calls the same model method.
                if (Lock.isInit(getMac())) {
                    getModel().addPalmVeinDevice();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().addPalmVeinDevice());
                }

            }
        });
    }


    /**
     * 添加掌静脉到锁
     */
    public AddAuthParams addPalmVein() {
        //添加掌静脉到锁
        AddAuthParams addPalmVeinParams = new AddAuthParams();
        // Only mode and unlock type are set, and the mode comes from start argument 2.
        addPalmVeinParams.setAuthMode(authModeEnum);
        addPalmVeinParams.setUnlockType(UnlockTypeEnum.PALM_VEIN);
        return addPalmVeinParams;
    }

    /**
     * 添加掌静脉到服务器
     */
    public AuthAddRequest authAddRequest() {
        //填充掌静脉添加请求
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(getBind().tvPalmVeinName.getText());
        authAddRequest.setAuthType(AuthTypeEnum.PalmVein.getTypeId());
        authAddRequest.setAuthMode(authModeEnum.getType());
        return authAddRequest;
    }

    /**
     * 添加掌静脉到设备成功
     */
    public void addPalmVeinToDeviceSuccess(Integer ownerId) {
        // The owner id must be stored before authAddRequest() runs, since that method refills the
        // other fields on the same object and keeps this one. A null ownerId throws on unboxing.
        authAddRequest.setOwnerId(Long.valueOf(ownerId));
        //添加到服务器
        getModel().addPalmVein(authAddRequest());
    }

    public void showDialog() {
        dialogAddPalmVein.show();
    }

    public void dismissDialog() {
        dialogAddPalmVein.dismiss();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * 添加掌静脉到服务器成功
     */
    public void addPalmVeinSuccess() {
        // Posts an Update event addressed to each of PalmVeinFragment, UserDeviceFragment and
        // TabDeviceFragment before this screen pops.
        EventBus.getDefault().post(EventMessage.create(PalmVeinFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    public Long getDeviceId() {
        return deviceId;
    }
}
