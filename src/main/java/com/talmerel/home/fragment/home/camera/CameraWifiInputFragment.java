/*
 * Collects the Wi-Fi name and password needed to add a camera, then opens CameraScanFragment with
 * the product and both values. initData reads the product from the arguments before initView wires
 * the buttons. initView also prefills the name field from the phone's current connection. The
 * confirm button moves on only after checkWifiInfo accepts both fields.
 */
package com.talmerel.home.fragment.home.camera;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraWifiInputBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.home.camera.CameraWifiInputPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
        presenter = CameraWifiInputPresenter.class,
        viewBinding = FragmentCameraWifiInputBinding.class
)
public class CameraWifiInputFragment extends GFragment<FragmentCameraWifiInputBinding, CameraWifiInputPresenter> {

    /**
     * Read from the "productResult" argument and forwarded unchanged under the same key to the
     * scan screen.
     */
    private ProductResult product;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.camera_wifi_input_title);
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
        product = (ProductResult) getArguments().getSerializable("productResult");
    }

    @Override
    public void initView() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // On failure checkWifiInfo has already shown a toast, so nothing else happens and
                // the user stays on this screen.
                if (checkWifiInfo()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("productResult", product);
                    bundle.putString("wifiName", getBinder().etWifiName.getText().toString());
                    bundle.putString("wifiPassword", getBinder().etWifiPassword.getText().toString());
                    startFragment(new CameraScanFragment(), bundle);
                }
            }
        });
        getBinder().ivWifiPasswordShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the mask. If the field is showing plain text, it is masked and given the
                // closed-eye icon. Any other transformation, including the password mask, is
                // switched to plain text with the open-eye icon.
                if (getBinder().etWifiPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().ivWifiPasswordShow.setImageResource(R.mipmap.ic_password_close);
                    getBinder().etWifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().ivWifiPasswordShow.setImageResource(R.mipmap.ic_password_open);
                    getBinder().etWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wm.getConnectionInfo().getSSID();
        // getSSID reports the name wrapped in double quotes, for example "\"Home\"" becomes Home.
        // Angle brackets are also removed anywhere in a real name.
        ssid = ssid.replace("\"", "").replace("<", "").replace(">", "");
        // the angle brackets of "<unknown ssid>" are already stripped here
        if (!TextUtils.equals(ssid, "unknown ssid")) {
            getBinder().etWifiName.setText(ssid);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Checks the name before the password, so only the first missing field gets a toast. A network
     * entered with an empty password cannot pass this check.
     */
    private boolean checkWifiInfo() {
        if (TextUtils.isEmpty(getBinder().etWifiName.getText())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_name);
            return false;
        }

        if (TextUtils.isEmpty(getBinder().etWifiPassword.getText())) {
            ToastUtils.showShort(R.string.v_camera_add_wifi_enter_wifi_password);
            return false;
        }
        return true;
    }
}
