/*
 * Collects the Wi-Fi name and password for a lock's spyhole and either sends them to the lock or
 * passes them on to an activation screen. initData reads the bindWifi and lockInfo arguments, and
 * initView and loadData dereference both, so they rely on initData having run first. The name
 * field is prefilled from the presenter when an iotId exists, and otherwise from the phone's
 * connected SSID. The confirm button copies both fields into bindWifi, then shows the wake-up
 * dialog or opens SpyholeActiveFragment.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSpyholeWifiInputBinding;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.syphole.SpyholeWifiInputPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

import lombok.Getter;

/**
 * <pre>
 * 类描述  :  请输入wifi信息
 * </pre>
 */
@FragmentBinder(presenter = SpyholeWifiInputPresenter.class, viewBinding = FragmentSpyholeWifiInputBinding.class)
public class SpyholeWifiInputFragment extends GFragment<FragmentSpyholeWifiInputBinding, SpyholeWifiInputPresenter> {

    /**
     * Lombok generates getBindWifi(), which exposes the same instance that the confirm handler
     * fills in and forwards.
     */
    @Getter
    private BindWifiEntity bindWifi;
    private LockInfoResult lockInfo;

    /**
     * Lets onResume skip the SSID refresh on the first resume only, since loadData fills the field
     * at that point.
     */
    private boolean isFirstEnter = true;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.spyhole_wifi_input_title);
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
        // Both argument keys must be present; a missing one leaves a null that later calls throw
        // on.
        bindWifi = (BindWifiEntity) getArguments().getSerializable("bindWifi");
        lockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
    }

    @Override
    public void initView() {
        // 唤醒门锁后下发wifi信息
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), lockInfo.getId());
        // Runs once the user confirms the lock is awake and sends trimmed values, so " Home " is
        // sent as "Home".
        lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
            showTipsLoading(R.string.tips_setting);
            getPresenter().setSpyInfo(bindWifi.getWifiName().trim(), bindWifi.getWifiPassword().trim());
        });

        // 配网中取消
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(SpyholeWifiInputFragment.this, bindWifi.getLockMac()).cancelOperation();
            }
        });

        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The text is stored before validation, so bindWifi holds the latest input even
                // when the check fails.
                bindWifi.setWifiName(getBinder().etWifiName.getText().toString());
                bindWifi.setWifiPassword(getBinder().etWifiPassword.getText().toString());

                if(!checkWifiInfo()) {
                    return;
                }

                // 重置
                if(bindWifi.isOnlySetWifi()) {
                    lockWakeUpBottomDialog.show();
                }
                // 首次
                else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bindWifi", bindWifi);
                    bundle.putSerializable("lockInfo", lockInfo);
                    startFragmentAndDestroyCurrent(new SpyholeActiveFragment(), bundle);
                }
            }
        });
        getBinder().ivWifiPasswordShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前为明文，切换为密文
                if (getBinder().etWifiPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().ivWifiPasswordShow.setImageResource(R.mipmap.ic_password_close);
                    getBinder().etWifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                else {
                    getBinder().ivWifiPasswordShow.setImageResource(R.mipmap.ic_password_open);
                    getBinder().etWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void loadData() {
        // A non-empty iotId asks the presenter for the name, which arrives through
        // getWifiNameSuccess. A null or empty iotId reads the phone's SSID instead.
        if(StringUtils.isNotEmpty(bindWifi.getIotId())) {
            getPresenter().getWifiName(bindWifi.getIotId());
        }
        else {
            // 获取当前已连接的wifi名称
            String wifiName = ((WifiManager)getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID().replace("\"", "").replace("<", "").replace(">", "");
            if(!TextUtils.equals(wifiName, "unknown ssid")) {
                getBinder().etWifiName.setText(wifiName);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次进入不刷新，之后回到页面时刷新当前wifi名称
        if(!isFirstEnter) {
            // 获取当前已连接的wifi名称
            String wifiName = ((WifiManager)getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID().replace("\"", "").replace("<", "").replace(">", "");
            if(!TextUtils.equals(wifiName, "unknown ssid")) {
                getBinder().etWifiName.setText(wifiName);
            }
        }
        // Cleared after the check so that every resume after the first refreshes the name.
        isFirstEnter = false;
    }

    /**
     * 校验 wifi 信息是否正确
     */
    private boolean checkWifiInfo() {
        if(TextUtils.isEmpty(bindWifi.getWifiName())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_name);
            return false;
        }
        if(TextUtils.isEmpty(bindWifi.getWifiPassword())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_password);
            return false;
        }
        return true;
    }

    /**
     * Called with the presenter's result and replaces whatever the user has typed.
     */
    public void getWifiNameSuccess(String wifiName) {
        getBinder().etWifiName.setText(wifiName);
    }

    @Override
    public void loadDataAfterAnimation() {
    }
}
