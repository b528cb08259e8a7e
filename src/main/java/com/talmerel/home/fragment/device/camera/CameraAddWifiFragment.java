/*
 * Collects the Wi-Fi name and password that the camera will join. The name is prefilled from the
 * phone's current connection, and an eye icon toggles the password between masked and plain text.
 * Next step checks that both fields are non-empty, then passes the product, name and password in
 * the slot order that CameraAddQrcodeFragment reads.
 */
package com.talmerel.home.fragment.device.camera;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraAddWifiBinding;
import com.talmerel.home.model.device.camera.CameraAddWifiModel;
import com.talmerel.home.net.entity.response.ProductResult;
import com.blankj.utilcode.util.ToastUtils;

/**
 * - 添加摄像头，Wi-Fi界面
 */
@ViewBind(FragmentCameraAddWifiBinding.class)
@ViewModel(CameraAddWifiModel.class)
public class CameraAddWifiFragment extends GFragment<FragmentCameraAddWifiBinding, CameraAddWifiModel> {

    /**
     * - 摄像头类型
     */
    private ProductResult product;

    @Override
    public void setTitle(@NonNull TitleHelper titleHelper) {
        titleHelper.setBackgroundColor(R.color.main, false);
        titleHelper.setBack(R.color.white, v -> popBack());
        titleHelper.release();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        product = (ProductResult) getStartData(0);
    }

    @Override
    public void initView() {
        getBind().btnNextStep.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (checkWifiInfo()) {
                    // Argument order matters: the QR screen reads product, name and password from
                    // start-data slots 0, 1 and 2.
                    startFragmentWithData(new CameraAddQrcodeFragment(), product, getBind().etWifiName.getText().toString(), getBind().etWifiPassword.getText().toString());
                }
            }
        });
        getBind().ivLoginEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设置密码的密文和明文显示
                if (getBind().etWifiPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBind().ivLoginEye.setImageResource(R.mipmap.icon_login_eye);
                    getBind().etWifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBind().ivLoginEye.setImageResource(R.mipmap.icon_set_pwd_eye);
                    getBind().etWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        getBind().tvCommonQuestion.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
            }
        });


        // 获取当前的wifi名称
        WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        // getSSID wraps UTF-8 names in double quotes and reports "<unknown ssid>" when the name is
        // unavailable. Stripping quotes and angle brackets turns "\"HomeNet\"" into HomeNet and
        // the unknown marker into "unknown ssid", which the check below skips, leaving the field
        // empty.
        String wifiName = info.getSSID().replace("\"", "").replace("<", "").replace(">", "");
        if (!TextUtils.equals(wifiName, "unknown ssid")) {
            getBind().etWifiName.setText(wifiName);
        }
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    /**
     * Checks the name first, so at most one toast appears. An empty password is rejected too, so a
     * network with no password cannot pass this step.
     */
    private boolean checkWifiInfo() {
        if (TextUtils.isEmpty(getBind().etWifiName.getText())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_name);
            return false;
        }
        if (TextUtils.isEmpty(getBind().etWifiPassword.getText())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_password);
            return false;
        }
        return true;
    }
}
