/*
 * Enrols a fingerprint on a lock and then registers it with the server, in user, admin or hijack
 * mode. Start data supplies the device id, the lock info and the mode. The confirm button checks
 * the name and notice settings, then asks the model to add the fingerprint. If the lock for this
 * MAC is not initialised, a wake-up dialog is shown first. The public methods build the lock
 * parameters and the server request, show or hide the enrolment dialog, and finish the flow:
 * addFingerToDeviceSuccess stores the owner id and sends the request through the model, and
 * addFingerSuccess tells the other screens to refresh and closes.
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
import com.talmerel.home.databinding.FragmentFingerAddBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.talmerel.home.model.device.lock.FingerAddModel;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.view.dialog.DialogAddFinger;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentFingerAddBinding.class)
@ViewModel(FingerAddModel.class)
public class FingerAddFragment extends GFragment<FragmentFingerAddBinding, FingerAddModel> {

    private Long deviceId;
    private LockInfoResult data;
    private AuthModeEnum authModeEnum;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * One request object for the screen's whole life, so the owner id set before the request is
     * built stays in it.
     */
    private AuthAddRequest authAddRequest;
    private DialogAddFinger dialogAddFinger;

    @Override
    public void initData() {
        deviceId = getStartData(0);
        data = getStartData(1);
        // The mode must be passed as the third start item; authAddRequest() calls getType() on it
        // and would throw on null.
        authModeEnum = getStartData(2);
        authAddRequest = new AuthAddRequest();
        dialogAddFinger = new DialogAddFinger(getContext());
        // The alarm notice settings are shown only in HIJACK mode.
        getBind().authNoticeLayout.setVisibility(authModeEnum != AuthModeEnum.HIJACK ? View.GONE : View.VISIBLE);
    }

    /**
     * Throws if data is null, so it only works after initData has run.
     */
    public String getMac() {
        return data.getMac();
    }

    @Override
    public void initView() {
        // User-role accounts do not name the fingerprint, so the field is hidden and the
        // empty-name check below skips them.
        if (DeviceRoleEnum.USER.getType().equals(data.getRole())){
            getBind().tvFingerName.setVisibility(View.GONE);
        }
        // For this one product code the step text is replaced with a different instruction.
        if("000065CA".equals(data.getProductCode())){
            getBind().tvStep.setText(R.string.v_finger_add_room_lock_step);
        }
        // Admin mode hides the name field but fills in a fixed label, so the non-empty check
        // passes and that label is sent as the owner name.
        if(authModeEnum == AuthModeEnum.ADMIN){
            getBind().tvFingerName.setVisibility(View.GONE);
            getBind().tvFingerName.setText(getString(R.string.f_finger_add_manage_fingerprints));
        }
        TitleHelper.setTitle(getBind().toolbar, R.string.f_finger_add_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Dismissing the tips dialog from outside cancels the lock operation in progress
                // for this MAC.
                Lock.dispatch(FingerAddFragment.this, getMac()).cancelOperation();
            }
        });

        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBind().btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(getBind().tvFingerName.getText()) && !DeviceRoleEnum.USER.getType().equals(data.getRole())){
                    ToastUtils.showShort(getString(R.string.tips_input_finger_name));
                    return;
                }

                if(!getBind().authNoticeLayout.verify()){
                    return;
                }
                // If the lock is already initialised the add starts at once; otherwise it starts
                // only after the user confirms the wake-up dialog.
                if (Lock.isInit(getMac())) {
                    getModel().addFingerDevice();
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().addFingerDevice());
                }
            }
        });
    }

    /**
     * 构建添加指纹的参数
     */
    public AddAuthParams addFinger() {
        AddAuthParams params = new AddAuthParams();
        params.setAuthMode(authModeEnum);
        params.setUnlockType(UnlockTypeEnum.FINGER);
        return params;
    }
    /**
     * Refreshes every field except the owner id from the current screen state, so calling it again
     * picks up later edits.
     */
    public AuthAddRequest authAddRequest(){
        authAddRequest.setDeviceId(getDeviceId());
        authAddRequest.setOwnerName(getBind().tvFingerName.getText());
        authAddRequest.setAuthType(AuthTypeEnum.Finger.getTypeId());
        authAddRequest.setAuthMode(authModeEnum.getType());
        AuthNoticeLayout.PwdNotice detail = getBind().authNoticeLayout.getDetail();
        authAddRequest.setAlarmNoticeStatus(detail.getAlarmNoticeStatus());
        authAddRequest.setAlarmNoticeApp(detail.getAlarmNoticeApp());
        authAddRequest.setAlarmNoticeSms(detail.getAlarmNoticeSms());
        authAddRequest.setAlarmNoticePhone(detail.getAlarmNoticePhone());
        authAddRequest.setAlarmNoticeContact(detail.getAlarmNoticeContact());
        authAddRequest.setAlarmNoticeContactMobile(detail.getAlarmNoticeContactMobile());
        return authAddRequest;
    }

    public void addFingerToDeviceSuccess(Integer ownerId) {
        // Long.valueOf takes an int here, so a null ownerId is unboxed and throws
        // NullPointerException. The id must be set before authAddRequest() builds the request.
        authAddRequest.setOwnerId(Long.valueOf(ownerId));
        getModel().addFinger(authAddRequest());
    }

    public void showDialog(){
        dialogAddFinger.show();
    }

    public void dismissDialog(){
        dialogAddFinger.dismiss();
    }

    public void addFingerSuccess(){
        // Posts an Update event to the fingerprint list, the user device screen and the device
        // tab, so each can reload before this screen pops back.
        EventBus.getDefault().post(EventMessage.create(FingerFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public Long getDeviceId() {
        return deviceId;
    }
}
