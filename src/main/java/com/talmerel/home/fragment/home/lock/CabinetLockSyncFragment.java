/*
 * Sends commands to a connected cabinet lock through WLSAPI and uploads what the lock reports
 * back. Each row tap first checks the presenter's connection state and shows a toast instead of
 * sending when the lock is not connected. Replies arrive as event-bus messages handled by the
 * @Subscriber methods. Card ids from a card-list sync are gathered and uploaded in one batch a
 * second after the last one, open-log entries are uploaded one at a time, and a battery reading is
 * uploaded as soon as it arrives.
 */
package com.talmerel.home.fragment.home.lock;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.widget.NetworkCheckOnClickListener;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCabinetLockSyncBinding;
import com.talmerel.home.net.entity.request.LockBleOpenLogUploadRequest;
import com.talmerel.home.presenter.home.lock.CabinetLockSyncPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.wls.WLSGetCardIdResult;
import com.talmerel.home.wls.WLSGetOpenLogResult;
import com.talmerel.home.wls.WLSGetPowerResult;
import com.bl.blelibrary.WLSAPI;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.dalbezo.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@FragmentBinder(viewBinding = FragmentCabinetLockSyncBinding.class, presenter = CabinetLockSyncPresenter.class)
public class CabinetLockSyncFragment extends GFragment<FragmentCabinetLockSyncBinding, CabinetLockSyncPresenter> {

    private Long deviceId;
    private String keyId;
    /**
     * Time of the last open-log entry seen, in seconds (multiplied by 1000 below to get
     * milliseconds); starts at 0.
     */
    private Long mLastOperateTime = 0L;
    /**
     * Filled by onUpdateCardList and replaced by a new list whenever a card sync starts.
     */
    private List<String> mCardIdList = new ArrayList<>();
    /**
     * Bound to the main looper, so the upload runnable runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Uploads the collected card ids once no new card id has arrived for a second
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showTipsSuccess(R.string.tips_sync_success, null);
            // Sends every card id gathered since the current card sync started.
            getPresenter().cabinetLockAuthSync(deviceId, mCardIdList);
        }
    };

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_set_sync);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        keyId = getArguments().getString("keyId");
    }

    @Override
    public void initView() {
        getBinder().clSyncTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // checkConnectStatus returns true when the lock is not connected, so a true result
                // skips the command.
                if (checkConnectStatus()) return;
                WLSAPI.SET_TIME();
            }
        });

        getBinder().clSyncAuth.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (checkConnectStatus()) return;
                // A fresh list for each sync, so ids from an earlier sync are not sent again.
                mCardIdList = new ArrayList<>();
                WLSAPI.SELECT_CARD_LIST();
            }
        });

        // Unlike the other rows, this one uses NetworkCheckOnClickListener, and the command is
        // sent from afterCheck.
        getBinder().clSyncBattery.setOnClickListener(new NetworkCheckOnClickListener() {
            @Override
            public void afterCheck(View v) {
                if (checkConnectStatus()) return;
                WLSAPI.GET_POWER(200L);
            }
        });

        getBinder().clSyncInfo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (checkConnectStatus()) return;
                WLSAPI.READ_OPEN_LOG_V2();
            }
        });

        getBinder().clGetMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (checkConnectStatus()) return;
                WLSAPI.QUERY_NORMAL_MODE();
            }
        });
    }

    private boolean checkConnectStatus() {
        if (!getPresenter().getConnectStatus()) {
            ToastUtils.showShort(R.string.tips_connecting_device);
            return true;
        }
        return false;
    }

    //after animation
    @Override
    public void loadDataAfterAnimation() {
    }

    //before animation
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reports the reply on this tag as a success or failure tip.
     */
    @Subscriber(tag = "EVENT_TAG_WLS_SET_TIME")
    public void onSetNormalMode(boolean success) {
        if (success) {
            showTipsSuccess(R.string.tips_set_success, null);
        } else {
            showTipsFail(R.string.tips_set_fail, null);
        }
    }

    @Subscriber(tag = "EVENT_TAG_WLS_GET_OPEN_LOG_DATA")
    public void onUpdateOpenLog(WLSGetOpenLogResult wlsGetOpenLogResult) {
        // Entries less than 2 seconds after the previous one are skipped: after 1000, an entry at
        // 1001 is dropped and one at 1003 is uploaded. The time is updated even when skipping, so
        // in a chain of entries each under 2 seconds apart only the first is uploaded.
        if (wlsGetOpenLogResult.getTime() - mLastOperateTime < 2L) {
            mLastOperateTime = wlsGetOpenLogResult.getTime();
            return;
        }
        mLastOperateTime = wlsGetOpenLogResult.getTime();
        LockBleOpenLogUploadRequest lockBleOpenLogUploadRequest = new LockBleOpenLogUploadRequest();
        lockBleOpenLogUploadRequest.setDeviceId(deviceId);
        LockBleOpenLogUploadRequest.Row row = new LockBleOpenLogUploadRequest.Row();
        row.setOwnerId(wlsGetOpenLogResult.getCardId());
        // Battery, result and door-open type are the same fixed values in every uploaded row; only
        // the card id and the time come from the lock.
        row.setBattery(80);
        // Converts the lock's seconds to the milliseconds Date expects, e.g. 60 becomes 60000.
        row.setOperateTime(DateUtils.format(new java.util.Date(wlsGetOpenLogResult.getTime() * 1000L)));
        row.setResult("E0");
        row.setDoorOpenType(1);
        lockBleOpenLogUploadRequest.setData(Collections.singletonList(row));
        getPresenter().lockBleOpenLogUpload(lockBleOpenLogUploadRequest);
    }

    @Subscriber(tag = "EVENT_TAG_WLS_GET_OPEN_LOG")
    public void onTipOpenLog() {
        showTipsSuccess(R.string.tips_sync_success, null);
    }

    @Subscriber(tag = "EVENT_TAG_WLS_GET_CARD_LIST")
    public void onUpdateCardList(WLSGetCardIdResult wlsGetCardIdResult) {
        // A failed reply, or a reply with card id "0", is handled as the failure case and is not
        // added to the list.
        if (!wlsGetCardIdResult.isSuccess() || Objects.equals(wlsGetCardIdResult.getCardId(), "0")) {
            showTipsSuccess(R.string.cabinet_lock_sync_card_list_fail, null);
        } else {
            // mCardIdList is reset when a new card sync starts, so only ids from the current sync
            // are sent.
            mCardIdList.add(wlsGetCardIdResult.getCardId());
            // Restarts the one-second timer on each id: ids at 0, 400 and 900 ms give one upload
            // at 1900 ms carrying all three.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000L);
        }
    }

    @Subscriber(tag = "EVENT_TAG_WLS_SYNC_POWER")
    public void onUpdatePower(WLSGetPowerResult power) {
        if (power.isSuccess()) {
            // Uploads the battery value as the lock reported it, with the device id from the
            // arguments.
            getPresenter().lockBatteryUpload(deviceId, power.getBattery());
        } else {
            showTipsSuccess(R.string.tips_operation_failed, null);
        }
    }
}
