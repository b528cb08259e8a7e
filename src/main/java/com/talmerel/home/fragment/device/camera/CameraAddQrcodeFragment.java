/*
 * Shows the QR code a camera reads to join Wi-Fi during setup. initData takes the product, Wi-Fi
 * name and password from start data slots 0 to 2. After the enter animation the model asks for the
 * code content, and getQrcodeSuccess draws it and keeps the setup token. Next step forwards the
 * product and that token to the binding screen, and leaving the screen stops the add-device flow.
 */
package com.talmerel.home.fragment.device.camera;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraAddQrcodeBinding;
import com.talmerel.home.model.device.camera.CameraAddQrcodeModel;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.utils.CameraQrcode;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

@ViewBind(FragmentCameraAddQrcodeBinding.class)
@ViewModel(CameraAddQrcodeModel.class)
public class CameraAddQrcodeFragment extends GFragment<FragmentCameraAddQrcodeBinding, CameraAddQrcodeModel> {

    /**
     * - 摄像头类型
     */
    private ProductResult product;

    /**
     * - 摄像头配网的token
     */
    private String token;

    /**
     *  Wi-Fi 名称
     */
    private String wifiName;

    /**
     * Wi-Fi 密码
     */
    private String wifiPassword;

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
        wifiName = (String) getStartData(1);
        wifiPassword = (String) getStartData(2);
    }

    @Override
    public void initView() {
        getBind().btnNextStep.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The product and token go on in start-data slots 0 and 1.
                startFragmentWithData(new CameraAddBindingFragment(), product, token);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        // 获取摄像头配网二维码
        getModel().getCameraQRCode(product.getProductCode(), wifiName, wifiPassword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止配网
        AddDeviceBiz.getInstance().stopAddDevice();
    }

    /**
     * - 获取摄像头配网二维码成功
     * @param result
     */
    public void getQrcodeSuccess(CameraQrcode.CameraQrcodeResult result) {
        // 生成二维码
        try {
            // The code is rendered as a 500 by 500 QR bitmap; an encoding failure is rethrown
            // unchecked before the token is stored.
            Bitmap bitmap = ScanUtil.buildBitmap(result.getQrcode(), HmsScan.QRCODE_SCAN_TYPE, 500, 500, new HmsBuildBitmapOption.Creator().create());
            getBind().ivQrcode.setImageBitmap(bitmap);
            token = result.getToken();
        } catch (WriterException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean injectTitle() {
        return true;
    }
}
