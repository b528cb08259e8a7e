/*
 * Collects the Wi-Fi name and password for a spyhole device and stores them into the
 * BindWifiEntity passed in by the previous screen. In set-Wi-Fi-only mode the button sends the
 * settings through the model, and first shows a wake-up dialog if the lock is not connected.
 * Otherwise it opens SpyholeBindingFragment with the entity and the back flag. The name field is
 * filled in ahead of time, either through the model when an iotId exists or from the phone's
 * current Wi-Fi.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.fragment.OnTipsDialogOutCancelListener;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentSpyholeBindWifiBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.device.spyhole.bind.BindWifiEntity;
import com.talmerel.home.model.device.spyhole.SpyholeBindWifiModel;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@ViewBind(FragmentSpyholeBindWifiBinding.class)
@ViewModel(SpyholeBindWifiModel.class)
public class SpyholeBindWifiFragment extends GFragment<FragmentSpyholeBindWifiBinding, SpyholeBindWifiModel> {

    /**
     * Shared entity from start argument 0; each path below writes the typed name and password into
     * it before validation, so it can also hold rejected input.
     */
    private BindWifiEntity bindWifi;
    /**
     * Start argument 1, boxed so it may be null; null is handled like false when going back.
     */
    private Boolean backMain;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    @Override
    public void initData() {
        bindWifi = getStartData(0);
        backMain = getStartData(1);
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.v_spyhole_bind_wifi_title);
        TitleHelper.mainBackground(getBind().toolbar);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Objects.equals avoids unboxing a null backMain, so only an explicit true returns
                // all the way to MainFragment.
                if (Objects.equals(backMain, true)) {
                    popBack(MainFragment.class);
                } else {
                    popBack();
                }
            }
        });

        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Closing the tips dialog from outside cancels whatever operation is running on
                // the lock with this entity's MAC.
                Lock.dispatch(SpyholeBindWifiFragment.this, bindWifi.getLockMac()).cancelOperation();
            }
        });

        if (bindWifi.isOnlySetWifi()) {
            //单独设置wifi
            getBind().btnNext.setText(R.string.btn_confirm);
            getBind().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    bindWifi.setWifiName(getBind().etWifiName.getText().toString());
                    bindWifi.setWifiPassword(getBind().etWifiPassword.getText().toString());
                    if (!checkWifiInfo()) return;
                    // A connected lock gets the request at once; otherwise the same dialog
                    // instance is reused across clicks and its listener is replaced on each click,
                    // so only the latest listener sends the request.
                    if (Lock.isInitAndConnect(getBindWifi().getLockMac())) {
                        getModel().setSpyholeInfoClick();
                    } else {
                        if (lockWakeUpBottomDialog == null) {
                            lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), getBindWifi().getLockId());
                        }
                        lockWakeUpBottomDialog.show();
                        lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                            getModel().setSpyholeInfoClick();
                        });
                    }
                }
            });

        } else {
            getBind().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onClickEvent(View v) {
                    bindWifi.setWifiName(getBind().etWifiName.getText().toString());
                    bindWifi.setWifiPassword(getBind().etWifiPassword.getText().toString());
                    if (!checkWifiInfo()) return;
                    // backMain is passed along so the next screen can return the same way this one
                    // does.
                    startFragmentWithData(new SpyholeBindingFragment(), bindWifi, backMain);

                }
            });
        }

        getBind().ivLoginEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current transformation method decides the state: plain text switches to
                // masked, and anything else, including the initial masked state, switches to
                // plain.
                if (getBind().etWifiPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    //如果密码现在是显示的，则切换成隐藏状态
                    getBind().ivLoginEye.setImageResource(R.mipmap.icon_login_eye);

                    getBind().etWifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //如果密码现在是隐藏的，则切换成显示状态
                    getBind().ivLoginEye.setImageResource(R.mipmap.icon_set_pwd_eye);

                    getBind().etWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // With an iotId the model looks up the name, which can be written into the field through
        // getWifiNameSuccess; without one the phone's connected network is used.
        if (StringUtils.isNotEmpty(bindWifi.getIotId())) {
            getModel().getWifiName(bindWifi.getIotId());
        } else {
            //用手机当前连接的wifi名称预填
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Strips quotes and angle brackets, so "\"Home\"" becomes Home and "<unknown ssid>"
            // becomes unknown ssid, which the next check leaves out of the field.
            String SSID = wifiInfo.getSSID().replace("\"", "").replace("<", "").replace(">", "");

            if (!TextUtils.equals(SSID, "unknown ssid")) {
                getBind().etWifiName.setText(SSID);
            }
        }


        getBind().tvCommonQuestion.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
            }
        });
    }

    /**
     * Checks the name before the password, so when both are empty only the name toast appears;
     * both must be non-empty to pass.
     */
    private boolean checkWifiInfo() {
        if (TextUtils.isEmpty(bindWifi.getWifiName())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_name);
            return false;
        }
        if (TextUtils.isEmpty(bindWifi.getWifiPassword())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_password);
            return false;
        }

        return true;
    }


    /**
     * Any char below 32 (control characters) or above 127 counts as non-ASCII; 127 itself passes,
     * and an empty string returns false.
     */
    private boolean isNotASCII(String input) {
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (ch < 32 || ch > 127) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Overwrites whatever the user has typed in the name field with the given value.
     */
    public void getWifiNameSuccess(String data) {
        getBind().etWifiName.setText(data);
    }

    /**
     * Gives out the same entity instance, not a copy, so changes made through it change this
     * screen's state.
     */
    public BindWifiEntity getBindWifi() {
        return bindWifi;
    }
}
