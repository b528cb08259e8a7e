/*
 * Runs the camera binding step while a progress ring animates. Two paths can bind the camera:
 * local discovery looks for a device whose token matches the one passed in, and at 90% progress
 * the presenter is asked to check the camera. A 60-second main-thread timeout shows a failure and
 * opens the error page. On success the presenter calls activateSuccess, which stores the add
 * request and opens room selection. The chosen room comes back through EventBus and is written
 * into the request before CameraAddFragment opens.
 */
package com.talmerel.home.fragment.device.camera;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraAddBindingBinding;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.DeviceRoomSelectFragment;
import com.talmerel.home.net.entity.request.CameraAddRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.net.entity.response.Room;
import com.talmerel.home.presenter.device.camera.CameraAddBindingModel;
import com.talmerel.home.view.CircleProgressView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(presenter = CameraAddBindingModel.class, viewBinding = FragmentCameraAddBindingBinding.class)
public class CameraAddBindingFragment extends GFragment<FragmentCameraAddBindingBinding, CameraAddBindingModel> {

    private ProductResult product;
    private String token;
    private CameraAddRequest request;
    /**
     * Set once a discovered device's token matches. This stops further discovery handling and
     * blocks the 90% check.
     */
    private Boolean isDeviceFound = false;
    /**
     * Guards the 90% check so the presenter is called at most once, even though progress updates
     * keep arriving.
     */
    private boolean isCheck = false;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_camera_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        return titleBar;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Start data index 0 must be the product and index 1 the token used to match discovered
        // devices.
        product = (ProductResult) getStartData(0);
        token = (String) getStartData(1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initView() {
        getBinder().ivConnecting.playAnimation();

        getBinder().btnNextStep.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Opens the same room selection that activateSuccess already opens automatically.
                startFragmentWithData(new DeviceRoomSelectFragment());
            }
        });

        getBinder().circleProgress.setProgressViewUpdateListener(new CircleProgressView.CircleProgressUpdateListener() {
            @Override
            public void onCircleProgressUpdate(View view, float fraction) {
                // Progress callbacks can arrive after the fragment is detached; they are ignored
                // in that case.
                if (!isAttachedToActivity()) {
                    return;
                }

                if (getBinder() != null) {
                    // The fraction runs on a 0–100 scale and is truncated, so 45.6 shows as "45%".
                    getBinder().tvPercentage.setText(String.format(Locale.CHINA, "%d%%", (int) fraction));
                }

                // Fires once progress reaches 90, but only if discovery has not already found the
                // device.
                if (fraction >= 90 && !isCheck && product != null && !isDeviceFound) {
                    getPresenter().checkCamera(product, token);
                    isCheck = true;
                }

                // Holds the ring just below full, so it reaches 100 only when activateSuccess sets
                // it.
                if (fraction >= 99) {
                    getBinder().circleProgress.pauseProgressAnimation();
                }
            }

            @Override
            public void onCircleProgressStart(View view) {

            }

            @Override
            public void onCircleProgressFinished(View view) {

            }
        });
        getBinder().circleProgress.startProgressAnimation();

        EnumSet<DiscoveryType> discoveryTypeSet = EnumSet.of(DiscoveryType.LOCAL_ONLINE_DEVICE);
        // Scans for local online devices. The listener may fire many times with new lists; only
        // the first token match is used.
        LocalDeviceMgr.getInstance().startDiscovery(getContext(), discoveryTypeSet, null, new IDeviceDiscoveryListener() {
            @Override
            public void onDeviceFound(DiscoveryType type, List<DeviceInfo> deviceInfoList) {
                if (isDeviceFound) {
                    return;
                }
                LogUtils.eTag("onDeviceFound", JsonUtils.toJson(deviceInfoList));

                for (DeviceInfo deviceInfo : deviceInfoList) {
                    if (StringUtils.equals(deviceInfo.token, token)) {
                        isDeviceFound = true;
                        getPresenter().bindCamera(product, deviceInfo);
                        break;
                    }
                }
            }
        });

        // Arms the 60-second failure timeout. activateSuccess, activateFail and onDestroy each
        // remove it.
        handler.postDelayed(runnable, 60 * 1000);
    }

    /**
     * Uses the main looper, so the timeout runnable may update views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Skips the failure UI once the view binding is gone.
            if (getBinder() == null) {
                return;
            }
            activateFail(getString(R.string.tips_activation_failed_retry));

            startFragment(new CameraAddErrorFragment());
        }
    };

    /**
     * Releases the animation, the pending timeout and the device discovery when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinder().ivConnecting.cancelAnimation();
        handler.removeCallbacks(runnable);
        LocalDeviceMgr.getInstance().stopDiscovery();
    }

    /**
     * Called on successful binding. The stored request is later completed with a room id by
     * event().
     */
    public void activateSuccess(CameraAddRequest request) {
        this.request = request;

        getBinder().llConnecting.setVisibility(View.GONE);
        getBinder().circleProgress.stopProgressAnimation();
        getBinder().circleProgress.setProgress(100f);
        getBinder().llPercentage.setVisibility(View.GONE);
        getBinder().ivLockWanchen.setVisibility(View.VISIBLE);
        getBinder().btnNextStep.setVisibility(View.VISIBLE);
        // Cancels the timeout so it cannot show a failure after success.
        handler.removeCallbacks(runnable);

        startFragmentWithData(new DeviceRoomSelectFragment());
    }

    /**
     * Switches the ring to the danger color, shows the error icon and message, and cancels the
     * timeout. The timeout runnable calls this too.
     */
    public void activateFail(String message) {
        getBinder().llPercentage.setVisibility(View.GONE);
        getBinder().ivLockWanchen.setImageResource(R.drawable.ic_lock_bind_error);
        getBinder().ivLockWanchen.setVisibility(View.VISIBLE);
        getBinder().circleProgress.setStartColor(ColorUtils.getColor(R.color.danger));
        getBinder().circleProgress.setEndColor(ColorUtils.getColor(R.color.danger));
        getBinder().circleProgress.stopProgressAnimation();
        getBinder().tvResult.setText(message);
        getBinder().tvResult.setVisibility(View.VISIBLE);
        handler.removeCallbacks(runnable);
    }

    /**
     * Runs on the main thread; it is received only because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage event) {
        // Handles only messages addressed to this fragment class.
        if (event.getClazz() != this.getClass()) {
            return;
        }

        if (event.getMessage() instanceof Room) {
            Room room = (Room) event.getMessage();
            // Relies on activateSuccess having stored the request before room selection returns.
            request.setRoomId(room.getId());
            startFragmentWithData(new CameraAddFragment(), request);
        }

    }

}
