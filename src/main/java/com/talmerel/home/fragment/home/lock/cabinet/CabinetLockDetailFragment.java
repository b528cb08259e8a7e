/*
 * Drives a cabinet lock over Bluetooth and shows its details and recent events. The device id from
 * the arguments keys every presenter call: device info on each resume, and the key id and first
 * page of records after the enter animation. Open and close go straight to the Bluetooth library
 * once a connection check passes, and their results return as event bus messages; an open result
 * is logged to the server with the user's key id, the last known battery and the current time. The
 * loaded lockInfo and keyId are handed to the card, authorization and settings screens.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.WLSBleStateReceiver;
import com.talmerel.home.adapter.home.lock.event.LockEventListAdapter;
import com.talmerel.home.databinding.FragmentCabinetLockDetailBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.home.lock.event.CabinetLockEventCloudFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyManageFragment;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.talmerel.home.presenter.home.lock.cabinet.CabinetLockDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.bl.blelibrary.WLSAPI;
import com.bl.blelibrary.utils.GlobalParameterUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.dalbezo.eventbus.Subscriber;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 机柜锁首页: 蓝牙开关锁, 上报记录, 卡片与授权入口
 */
@FragmentBinder(viewBinding = FragmentCabinetLockDetailBinding.class, presenter = CabinetLockDetailPresenter.class)
public class CabinetLockDetailFragment extends GFragment<FragmentCabinetLockDetailBinding, CabinetLockDetailPresenter> {

    private Long deviceId;

    /**
     * Null until getDeviceInfoSuccess runs; it is replaced on each resume and passed as is to the
     * card and authorization screens.
     */
    private LockInfoResult lockInfo;

    /**
     * The user's permanent key, sent with the open logs; null until getKeyIdSuccess.
     */
    private String keyId;

    private LockEventListAdapter mEventAdapter;

    @Override
    public void initData() {
        // Bundle.getLong gives 0 when the key is missing. The adapter is made here so initView can
        // attach it.
        deviceId = getArguments().getLong("deviceId");
        mEventAdapter = new LockEventListAdapter();
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_setting, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                // keyId is still null if the key lookup has not returned yet.
                args.putString("keyId", keyId);
                startFragment(new CabinetLockSetFragment(), args);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().llOpenLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // checkConnectStatus returns true when the lock is not connected, so the tap stops
                // after its toast.
                if (checkConnectStatus()) return;
                // The password comes from the Bluetooth library's shared parameters; the result
                // arrives later in onEventUnlock, not as a return value.
                WLSAPI.UNLOCK(GlobalParameterUtils.getInstance().getPassword());
            }
        });
        getBinder().llCloseLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (checkConnectStatus()) return;
                // The result of this call arrives in onEventCloseLock.
                WLSAPI.RESET_CLOSE_LOCK();
            }
        });
        getBinder().llCardManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                // lockInfo is passed as a Serializable and is null if device info has not loaded.
                args.putSerializable("lockInfo", lockInfo);
                startFragment(new CabinetLockCardFragment(), args);
            }
        });
        getBinder().llAuthorization.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                args.putSerializable("lockInfo", lockInfo);
                startFragment(new LockMkeyManageFragment(), args);
            }
        });
        getBinder().llAllLog.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle args = new Bundle();
                args.putLong("deviceId", deviceId);
                startFragment(new CabinetLockEventCloudFragment(), args);
            }
        });
        getBinder().rvEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvEvent.setAdapter(mEventAdapter);
    }

    private boolean checkConnectStatus() {
        // A true result means the Bluetooth link is down and the user has been told; false lets
        // the caller go on.
        if (!WLSBleStateReceiver.getInstance().getConnectStatus()) {
            ToastUtils.showShort(R.string.tips_connecting_device);
            return true;
        }
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getKeyId(deviceId);
        // Only the first page of records is requested; the full log is on the screen opened from
        // llAllLog.
        getPresenter().getLockIotRecord(deviceId, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume, unlike the key and records, which load once.
        getPresenter().getDeviceInfo(deviceId);
    }

    public void getDeviceInfoSuccess(LockInfoResult lockInfo) {
        this.lockInfo = lockInfo;
        getTitleBar().setTitle(lockInfo.getLockName());
        DeviceRoleEnum role = DeviceRoleEnum.parse(lockInfo.getRole());
        // Only the USER role hides these rows, and no branch shows them again, so other roles keep
        // the layout's visibility.
        if (role == DeviceRoleEnum.USER) {
            getBinder().llAuthorization.setVisibility(View.GONE);
            getBinder().llLockEventLog.setVisibility(View.GONE);
        }
        getBinder().tvUserType.setText(role.getValue(getContext()));
        // The battery value fills the placeholder in lock_detail_battery_d.
        getBinder().tvBattery.setText(StringFormat.merge(R.string.lock_detail_battery_d, new Object[]{lockInfo.getBattery()}));
        // An empty or null room name leaves the text the view already has.
        if (lockInfo.getRoomName() != null && !lockInfo.getRoomName().isEmpty()) {
            getBinder().tvHomeRoomName.setText(lockInfo.getRoomName());
        }
        // If the product image fails to load, the bundled cabinet lock image is shown.
        Glide.with(getBinder().ivLock)
                .load(lockInfo.getProductImgUrl())
                .error(R.mipmap.ic_cabinet_lock)
                .into(getBinder().ivLock);
    }

    public void getKeyIdSuccess(String keyId) {
        this.keyId = keyId;
    }

    public void getRecordSuccess(List<LockIotRecordResult.Record> recordList) {
        // An empty page leaves the update time and the earlier rows untouched.
        if (recordList.isEmpty()) {
            return;
        }
        // Otherwise the first record's time becomes the update time, and this page replaces the
        // adapter's rows.
        getBinder().tvEventUpdateTime.setText(recordList.get(0).getOperateTime());
        mEventAdapter.setDataList(recordList);
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Must stay true for the two subscriber methods below to receive the Bluetooth results.
        return true;
    }

    /**
     * The lock's answer to UNLOCK: the open is logged on the server under this user's key.
     */
    @Subscriber(tag = "EVENT_TAG_WLS_UNLOCK")
    public void onEventUnlock(boolean isSuccess) {
        LockBleOpenLogUploadRequest.Row row = new LockBleOpenLogUploadRequest.Row();
        row.setKeyId(keyId);
        // If device info has not loaded, the battery is sent as null.
        row.setBattery(lockInfo == null ? null : lockInfo.getBattery());
        // The log row is uploaded for both outcomes; only the result code differs.
        row.setResult(isSuccess ? "E0" : "E2");
        // The time is taken when the event arrives, not when the button was tapped.
        row.setOperateTime(DateUtils.format(new Date()));
        LockBleOpenLogUploadRequest request = new LockBleOpenLogUploadRequest();
        request.setDeviceId(deviceId);
        request.setData(Collections.singletonList(row));
        getPresenter().lockBleOpenLogUpload(request);
        if (isSuccess) {
            showTipsSuccess(R.string.tips_open_door, null);
        } else {
            showTipsFail(R.string.tips_operation_failed, null);
        }
    }

    @Subscriber(tag = "EVENT_TAG_WLS_RESET_CLOSE_LOCK")
    public void onEventCloseLock(boolean isSuccess) {
        // Closing only shows a tip; unlike opening, nothing is uploaded.
        if (isSuccess) {
            showTipsSuccess(R.string.tips_close_door, null);
        } else {
            showTipsFail(R.string.tips_operation_failed, null);
        }
    }
}
