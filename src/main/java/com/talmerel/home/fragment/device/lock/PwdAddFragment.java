/*
 * Adds one password to a lock in the mode chosen on the previous screen: normal user, visitor or
 * anti-hijack. The starting screen passes the device id, the lock info and the mode, and these
 * decide which fields are shown. The confirm button checks the input, then calls the model's
 * addPwdDevice once the lock is connected or after the wake-up dialog. addPassword and
 * authAddRequest build payloads from the current field values, and addPwdToDeviceSuccess stamps
 * the id it receives and submits the request. addPwdSuccess refreshes three other screens and
 * closes this one.
 */
package com.talmerel.home.fragment.device.lock;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.fragment.OnTipsDialogOutCancelListener;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentPwdAddBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.device.lock.auth.AuthNoticeLayout;
import com.talmerel.home.model.device.lock.PwdAddModel;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.view.dialog.DialogDatetime;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentPwdAddBinding.class)
@ViewModel(PwdAddModel.class)
public class PwdAddFragment extends GFragment<FragmentPwdAddBinding, PwdAddModel> {

    /**
     * Read by the wake-up dialog and copied into every request built here.
     */
    private Long deviceId;
    
    /**
     * Lock info used for the role check, the R7 product-code checks and the MAC address.
     */
    private LockInfoResult data;

    private AuthModeEnum authModeEnum;

    /**
     * Set only by the pickers; validation and payloads read the displayed text instead.
     */
    private String startTime, endTime;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * Created once in initData and refilled by authAddRequest(), so an owner id set earlier stays
     * in the request.
     */
    private AuthAddRequest authAddRequest;

    @Override
    public void initData() {
        // The start-data indices follow the Object[] order {deviceId, data, mode} used by
        // PwdCreateFragment.
        deviceId = getStartData(0);
        data = getStartData(1);
        if (DeviceRoleEnum.USER.getType().equals(data.getRole())){
            // USER-role members get no name field, so the name check on confirm is also skipped
            // for them.
            getBind().tvPwdName.setVisibility(View.GONE);
        }
        if (DeviceEnum.R7.getProductCode().equals(data.getProductCode())){
            getBind().tvStep.setText(R.string.v_pwd_add_room_lock_step);
        }
        authModeEnum = getStartData(2);
        if (authModeEnum == AuthModeEnum.VISITOR) {
            getBind().llTime.setVisibility(View.VISIBLE);
        }
        // The notice layout is shown only for HIJACK; its verify() still runs on confirm in every
        // mode.
        getBind().authNoticeLayout.setVisibility(authModeEnum==AuthModeEnum.HIJACK?View.VISIBLE:View.GONE);
        authAddRequest=new AuthAddRequest();
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_pwd_add_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Cancels any pending lock operation for this device's MAC through the cancel
                // callback.
                Lock.dispatch(PwdAddFragment.this, getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog=new LockWakeUpBottomDialog(getContext(),deviceId);
        // 设置开始时间
        getBind().llStartTime.setOnClickListener(view -> {
            // Each opening starts the picker at the current moment rather than at the previously
            // chosen time.
            DialogDatetime.show(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                @Override
                public void onDatetimePicked(Date date) {
                    startTime = DateUtils.format(date);
                    getBind().llStartTime.setText(startTime);
                }
            });
        });
        // 设置结束时间
        getBind().llEndTime.setOnClickListener(view -> {
            DialogDatetime.show(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                @Override
                public void onDatetimePicked(Date date) {
                    endTime = DateUtils.format(date);
                    getBind().llEndTime.setText(endTime);
                }
            });
        });

        // 确定
        getBind().btConfirm.setOnClickListener(view -> {
            // The name is required unless the member has the USER role.
            if (StringUtils.isEmpty(getBind().tvPwdName.getText())&&!DeviceRoleEnum.USER.getType().equals(data.getRole())) {
                ToastUtils.showShort(R.string.tips_please_enter_password_name);
                return;
            }
            if (StringUtils.isEmpty(getBind().etPassword.getText())) {
                ToastUtils.showShort(getString(R.string.tips_input_password));
                return;
            }
            // 密码长度必须是6到10位
            if (getBind().etPassword.getText().length() < 6 || getBind().etPassword.getText().length() > 10) {
                ToastUtils.showShort(getString(R.string.v_pwd_add_password_hint));
                return;
            }

            // Compares the raw text of the two fields, so any difference in characters fails.
            if (!getBind().etConfirmPassword.getText().equals(getBind().etPassword.getText())) {
                ToastUtils.showShort(getString(R.string.tips_twice_password_inconsistent));
                return;
            }

            /**
             * 如果不是访客密码则不需要验证时间
             */
            if (authModeEnum == AuthModeEnum.VISITOR) {
                if (StringUtils.isEmpty(getBind().llStartTime.getText())) {
                    ToastUtils.showShort(getString(R.string.tips_input_start_time));
                    return;
                }
                if (StringUtils.isEmpty(getBind().llEndTime.getText())) {
                    ToastUtils.showShort(getString(R.string.tips_input_end_time));
                    return;
                }

                // Both times are parsed back from the displayed text with TimeUtils' default
                // pattern.
                long endTimeValue = TimeUtils.string2Date(getBind().llEndTime.getText()).getTime();
                long startTimeValue = TimeUtils.string2Date(getBind().llStartTime.getText()).getTime();

                // Only a negative difference is rejected, so an end time equal to the start time
                // is accepted.
                if (endTimeValue - startTimeValue < 0) {
                    ToastUtils.showShort(getString(R.string.tips_end_time_bigger_start_time_must));
                    return;
                }
            }

            if (!getBind().authNoticeLayout.verify()) {
                return;
            }

            // When the lock is not initialised and connected, the dialog is shown, and the same
            // model call runs once the user confirms the wake-up.
            if (Lock.isInitAndConnect(getMac())) {
                getModel().addPwdDevice();
            } else {
                lockWakeUpBottomDialog.show();
                lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().addPwdDevice());
            }

        });

        // 过滤首位为0的输入数据
        InputFilter[] filters = new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A deletion arrives with an empty source, and returning "" lets it through.
                if (TextUtils.isEmpty(source)) return "";
                // Only the first character of a chunk inserted at the start of the field is
                // checked, so a '0' typed after other digits is kept. The rule applies only to R7
                // locks.
                if (dstart == 0 && source.charAt(0) == '0' && DeviceEnum.R7.getProductCode().equals(data.getProductCode())) {
                    ToastUtils.showShort(getString(R.string.tips_no_input_zero));
                    // Returning "" drops the whole inserted chunk, not just the zero.
                    return "";
                }
                return source;
            }
        }};
        // One filter array is shared by both fields, so the confirmation field follows the same
        // leading-zero rule.
        getBind().etPassword.getEtInput().setFilters(filters);
        getBind().etConfirmPassword.getEtInput().setFilters(filters);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Builds the parameters sent to the lock from the fields as they are now; visitor times are
     * parsed from the displayed text.
     */
    public AddAuthParams addPassword(){
        AddAuthParams addAuthParams = new AddAuthParams();
        // 类型
        addAuthParams.setAuthMode(authModeEnum);
        // 密码
        addAuthParams.setPassword(getBind().etPassword.getText());
        // 访客密码时间
        if (authModeEnum == AuthModeEnum.VISITOR) {
            addAuthParams.setStartTime(TimeUtils.string2Date(getBind().llStartTime.getText()));
            addAuthParams.setEndTime(TimeUtils.string2Date(getBind().llEndTime.getText()));
        }
        // 开锁方式：密码
        addAuthParams.setUnlockType(UnlockTypeEnum.PASSWORD);
        return addAuthParams;
    }

    /**
     * Refills the shared request with the current field values. The owner id, if set by
     * addPwdToDeviceSuccess, is left untouched. The alarm notice details are copied in every mode,
     * not only for HIJACK.
     */
    public AuthAddRequest authAddRequest(){
        authAddRequest.setDeviceId(deviceId);
        // 密码名称
        authAddRequest.setOwnerName(getBind().tvPwdName.getText());
        // 类型
        authAddRequest.setAuthType(AuthTypeEnum.Password.getTypeId());
        // 权限：普通密码、访客密码或防劫持密码
        authAddRequest.setAuthMode(authModeEnum.getType());
        // 密码
        authAddRequest.setPassword(getBind().etPassword.getText());
        // 访客密码时间
        if (authModeEnum == AuthModeEnum.VISITOR) {
            // Unlike addPassword, the times go in here as the displayed strings rather than as
            // Date objects.
            authAddRequest.setStartTime(getBind().llStartTime.getText());
            authAddRequest.setEndTime(getBind().llEndTime.getText());
        }
        // 防劫持提醒设置
        AuthNoticeLayout.PwdNotice detail = getBind().authNoticeLayout.getDetail();
        authAddRequest.setAlarmNoticeStatus(detail.getAlarmNoticeStatus());
        authAddRequest.setAlarmNoticeApp(detail.getAlarmNoticeApp());
        authAddRequest.setAlarmNoticeSms(detail.getAlarmNoticeSms());
        authAddRequest.setAlarmNoticePhone(detail.getAlarmNoticePhone());
        authAddRequest.setAlarmNoticeContact(detail.getAlarmNoticeContact());
        authAddRequest.setAlarmNoticeContactMobile(detail.getAlarmNoticeContactMobile());
        return authAddRequest;
    }

    public String getMac(){
        return data.getMac();
    }

    /**
     * Tells the password list, the user-device screen and the device tab to update before closing
     * this screen.
     */
    public void addPwdSuccess(){
        EventBus.getDefault().post(EventMessage.create(PwdFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    /**
     * Widens the Integer id into the request's owner id before refilling the request and
     * submitting it, so the id is not lost when the request is rebuilt.
     */
    public void addPwdToDeviceSuccess(Integer pwdId){
        authAddRequest.setOwnerId(Long.valueOf(pwdId));
        getModel().addPwd(authAddRequest());
    }
}
