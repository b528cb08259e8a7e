/*
 * Lets the user change a cabinet lock's open mode, LED switch and LED on-time. initView wires the
 * three controls, and each handler first calls checkConnectStatus; when that reports no
 * connection, the control goes back to its old value. Otherwise the new value goes to the lock
 * through WLSAPI, and then into a request built by newRequest that carries only deviceId and the
 * one changed field, which is passed to the presenter's cabinetLockConfig. loadDataAfterAnimation
 * asks the presenter for the lock info, and setLockInfo puts the stored config into the controls.
 * deviceId, read in initData, must be set before any request is built.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCabinetLockSafeSetBinding;
import com.talmerel.home.net.entity.request.CabinetLockConfigRequest;
import com.talmerel.home.net.entity.response.BleCabinetConfigInfo;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.cabinet.CabinetLockSafeSetPresenter;
import com.talmerel.home.utils.SimpleOnSeekChangeListener;
import com.talmerel.home.utils.TitleBarUtils;
import com.bl.blelibrary.WLSAPI;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

/**
 * 机柜锁安全设置: 开锁模式, LED 灯开关与亮灯时间. Each change goes to the lock over BLE and then to the
 * server (/v1/device/bleCabinet/config).
 */
@FragmentBinder(viewBinding = FragmentCabinetLockSafeSetBinding.class, presenter = CabinetLockSafeSetPresenter.class)
public class CabinetLockSafeSetFragment extends GFragment<FragmentCabinetLockSafeSetBinding, CabinetLockSafeSetPresenter> {

    /**
     * Read from the "deviceId" argument and put on every request by newRequest.
     */
    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_safe_set_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle.getLong yields 0 when the key is absent.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // The transfer view exists because injectTransfer returns true.
        getTransferView().show(TransferView.TYPE_LOADING);
        // 开锁模式
        getBinder().formOpenMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without a connection the switch is flipped back, so it never shows a mode the lock
            // did not receive.
            if (checkConnectStatus()) {
                getBinder().formOpenMode.setChecked(!isChecked);
                return;
            }
            // The same 1/0 value goes to the lock first and then to the server.
            WLSAPI.SET_NORMAL_MODE(isChecked ? 1 : 0);
            // Only deviceId and the open mode are set; the other config fields stay unset in this
            // request.
            CabinetLockConfigRequest request = newRequest();
            request.setOpenMode(isChecked ? 1 : 0);
            getPresenter().cabinetLockConfig(request);
        });
        // LED 灯开关
        getBinder().layoutLedControl.sbLedStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkConnectStatus()) {
                // The NoEvent setter reverts the switch without running this listener again.
                getBinder().layoutLedControl.sbLedStatus.setCheckedNoEvent(!isChecked);
                return;
            }
            WLSAPI.LED_OPEN_CLOSE(isChecked);
            // The LED time row is visible only while the LED is on.
            getBinder().layoutLedControl.islLedTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            CabinetLockConfigRequest request = newRequest();
            request.setLedStatus(isChecked ? 1 : 0);
            getPresenter().cabinetLockConfig(request);
        });
        // LED 亮灯时间, sent once the drag ends
        getBinder().layoutLedControl.isbFaceAntiSpoofing.setOnSeekChangeListener(new SimpleOnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(int start, int end) {
                if (checkConnectStatus()) {
                    // On failure the bar returns to its progress from when the drag started.
                    getBinder().layoutLedControl.isbFaceAntiSpoofing.setProgress(start);
                    return;
                }
                // end is the progress where the drag stopped, sent unchanged to both lock and
                // server.
                WLSAPI.LED_TIME(end);
                CabinetLockConfigRequest request = newRequest();
                request.setLedTime(end);
                getPresenter().cabinetLockConfig(request);
            }
        });
    }

    /**
     * Builds a fresh request for each change, holding only deviceId; the caller adds the single
     * field it changed.
     */
    private CabinetLockConfigRequest newRequest() {
        CabinetLockConfigRequest request = new CabinetLockConfigRequest();
        request.setDeviceId(deviceId);
        return request;
    }

    /**
     * Returns true, after a toast, when the presenter reports no connection; callers treat true as
     * "revert and stop".
     */
    private boolean checkConnectStatus() {
        if (!getPresenter().getConnectStatus()) {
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
        getPresenter().getLockInfo(deviceId);
    }

    /**
     * Shows the cabinet config the server holds; only the value 1 counts as on.
     */
    public void setLockInfo(LockInfoResult lockInfo) {
        BleCabinetConfigInfo config = lockInfo.getBleCabinetConfigInfo();
        // A missing config becomes an empty one, so both switches show off and the LED time bar
        // keeps its position.
        if (config == null) {
            config = new BleCabinetConfigInfo();
        }
        // Objects.equals treats null as off: an openMode of 1 checks the switch, while 0 or null
        // leaves it unchecked.
        getBinder().formOpenMode.setChecked(Objects.equals(config.getOpenMode(), 1));
        boolean ledOn = Objects.equals(config.getLedStatus(), 1);
        // The state is set without an event, so loading it does not send it back to the lock and
        // server.
        getBinder().layoutLedControl.sbLedStatus.setCheckedImmediatelyNoEvent(ledOn);
        getBinder().layoutLedControl.islLedTime.setVisibility(ledOn ? View.VISIBLE : View.GONE);
        // A null LED time leaves the bar where it is.
        if (config.getLedTime() != null) {
            getBinder().layoutLedControl.isbFaceAntiSpoofing.setProgress(config.getLedTime());
        }
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }
}
