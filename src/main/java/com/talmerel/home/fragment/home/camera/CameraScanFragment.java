/*
 * Shows a QR code generated from the product code and the Wi-Fi name and password. After the enter
 * animation it asks the presenter for the code. getQrcodeSuccess renders it as a 500x500 bitmap
 * and keeps the returned token. Next passes that token with the product to CameraBindFragment, and
 * destroying the fragment stops any AddDeviceBiz add-device run.
 */
package com.talmerel.home.fragment.home.camera;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraScanBinding;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.home.camera.CameraScanPresenter;
import com.talmerel.home.utils.CameraQrcode;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

@FragmentBinder(viewBinding = FragmentCameraScanBinding.class,
        presenter = CameraScanPresenter.class)
public class CameraScanFragment extends GFragment<FragmentCameraScanBinding, CameraScanPresenter> {

    private ProductResult product;
    private String wifiName;
    private String wifiPassword;
    /**
     * Null until getQrcodeSuccess stores it; CameraBindFragment matches discovered devices against
     * this value.
     */
    private String token;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.camera_scan_title);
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
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // initData must have filled these fields before this request is made.
        getPresenter().getCameraQRCode(product.getProductCode(), wifiName, wifiPassword);
    }

    @Override
    public void initData() {
        product = (ProductResult) getArguments().getSerializable("productResult");
        wifiName = getArguments().getString("wifiName");
        wifiPassword = getArguments().getString("wifiPassword");
    }

    @Override
    public void initView() {
        getBinder().btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle args = new Bundle();
                args.putSerializable("productResult", product);
                args.putString("token", token);
                startFragment(new CameraBindFragment(), args);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AddDeviceBiz.getInstance().stopAddDevice();
    }

    public void getQrcodeSuccess(CameraQrcode.CameraQrcodeResult cameraQrcodeResult) {
        Bitmap bitmap = null;
        try {
            // Renders the returned string as a 500x500 pixel QR bitmap with default build options;
            // the token is stored only after the image is set.
            bitmap = ScanUtil.buildBitmap(cameraQrcodeResult.getQrcode(), HmsScan.QRCODE_SCAN_TYPE, 500, 500,
                    new HmsBuildBitmapOption.Creator().create());
            getBinder().ivQrcode.setImageBitmap(bitmap);
            token = cameraQrcodeResult.getToken();
        } catch (WriterException e) {
            // A WriterException is rethrown as an unchecked RuntimeException, so neither the image
            // nor the token is updated.
            throw new RuntimeException(e);
        }
    }
}
