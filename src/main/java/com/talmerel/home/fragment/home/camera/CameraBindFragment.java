/*
 * Finds the camera that received the pairing token on the previous screen and binds it. startBind
 * runs a local online-device discovery, a 60-second timeout and a 30-step progress display
 * together. The first discovered device whose token equals the stored token goes to the
 * presenter's bindCamera, and the fragment then waits for activateSuccess or activateFail. The
 * timeout runnable and the failure dialog are shared by these paths, and activateSuccess,
 * activateFail and onDestroy each cancel the pending timeout.
 */
package com.talmerel.home.fragment.home.camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraBindBinding;
import com.talmerel.home.dialog.CameraBindFailDialog;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.home.camera.CameraBindPresenter;
import com.talmerel.home.utils.CountdownUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;

import java.util.EnumSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentCameraBindBinding.class,
        presenter = CameraBindPresenter.class)
public class CameraBindFragment extends GFragment<FragmentCameraBindBinding, CameraBindPresenter> {

    private ProductResult product;
    private String token;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Timeout path: it stops discovery and offers retry or cancel through the failure dialog, but
     * only while getBinder() is non-null.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LocalDeviceMgr.getInstance().stopDiscovery();
            if (getBinder() != null) {
                cameraBindFailDialog.show();
            }
        }
    };
    private CameraBindFailDialog cameraBindFailDialog;
    //用来记录是否是device found了，如果已经找到了，不继续重复找
    private Boolean isDeviceFound = false;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.camera_bind_title);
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

    }

    @Override
    public void initData() {
        product = (ProductResult) getArguments().getSerializable("productResult");
        token = getArguments().getString("token");
    }

    @Override
    public void initView() {
        // The dialog is built before the first startBind, so the timeout runnable always has a
        // dialog to show. Retry restarts the whole discovery, timeout and progress sequence, and
        // Cancel leaves the screen.
        cameraBindFailDialog = new CameraBindFailDialog(getContext());
        cameraBindFailDialog.setOnButtonClickListener(new CameraBindFailDialog.OnButtonClickListener() {
            @Override
            public void onCancel() {
                popBack();
            }

            @Override
            public void onRetry() {
                startBind();
            }
        });

        Glide.with(getContext()).load(product.getProductImgurl()).into(getBinder().ivProduct);

        startBind();
    }

    private void startBind() {
        isDeviceFound = false;
        // 添加发现设备监听器
        EnumSet<DiscoveryType> discoveryTypes = EnumSet.of(DiscoveryType.LOCAL_ONLINE_DEVICE);
        LocalDeviceMgr.getInstance().startDiscovery(getContext(), discoveryTypes, null, new IDeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> list) {
                if (isDeviceFound) {
                    return;
                }

                LogUtils.eTag("onDeviceFound", JsonUtils.toJson(list));
                for (DeviceInfo deviceInfo : list) {
                    // StringUtils.equals accepts nulls, so a device without a token never matches
                    // a non-null stored token.
                    if (StringUtils.equals(deviceInfo.token, token)) { // 匹配设备
                        isDeviceFound = true;
                        // The loop breaks after the first match, so when several devices carry the
                        // same token only the first one in the list is bound.
                        getPresenter().bindCamera(product, deviceInfo);
                        break;
                    }
                }
            }
        });
        // 超时停止配网
        handler.postDelayed(runnable, 60 * 1000);
        // 进度
        CountdownUtils.countdown(30, getBinder().getRoot(), new CountdownUtils.OnCountdownListener() {
            @Override
            public void onNext(long progress) {
                // Treats the countdown value as what remains of 30. For example, 15 gives (30 -
                // 15) / 30 * 100 = 50%, and 0 gives 100, which is capped to 99 so the bar never
                // shows 100%.
                int realProgress = (int) ((30 - progress) / 30f * 100);
                if (realProgress >= 100) {
                    realProgress = 99;
                }
                getBinder().tvProgress.setText(realProgress + "%");
                getBinder().hpbProgress.setProgress(realProgress);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps the timeout from showing a dialog after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
        // 停止设备发现
        LocalDeviceMgr.getInstance().stopDiscovery();
    }

    public void activateSuccess(CameraAddRequest request) {
        // Cancels the timeout before moving on, so the failure dialog cannot appear over the
        // success screen.
        handler.removeCallbacks(runnable);
        Bundle args = new Bundle();
        args.putSerializable("productResult", product);
        args.putSerializable("request", request);
        startFragment(new CameraBindSuccessFragment(), args);
    }

    /**
     * Reports a failed bind: discovery stops, the message is shown as a toast and the retry dialog
     * opens. The dialog is created here only if initView has not built one.
     */
    public void activateFail(String errorMessage) {
        // 停止设备发现
        LocalDeviceMgr.getInstance().stopDiscovery();
        ToastUtils.showShort(errorMessage);
        if (cameraBindFailDialog == null) {
            cameraBindFailDialog = new CameraBindFailDialog(getContext());
        }
        cameraBindFailDialog.show();
        handler.removeCallbacks(runnable);
    }
}
