/*
 * Runs a lock firmware upgrade as four steps driven by one confirm button: download the firmware,
 * write it to the lock, update the app configuration, then close. currentStatus holds the ordinal
 * of the current OTAStatus step, and the button handler switches on it to start that step through
 * the presenter, disabling the button meanwhile. downloadFinish, updateSuccess and
 * updateAppConfigSuccess each advance currentStatus, relabel the button, highlight the matching
 * progress row and re-enable the button; updateSuccess does this only after a delay. otaData is
 * set only in downloadFinish, so the lock write can run only after it.
 */
package com.talmerel.home.fragment.home.lock.ota;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentDeviceOtaBinding;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.presenter.home.lock.ota.DeviceOTAPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.utils.download.OTAData;
import com.talmerel.home.view.CircleProgressView;
import com.blankj.utilcode.util.LogUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;

import io.reactivex.rxjava3.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(viewBinding = FragmentDeviceOtaBinding.class, presenter = DeviceOTAPresenter.class)
public class DeviceOTAFragment extends GFragment<FragmentDeviceOtaBinding, DeviceOTAPresenter> {
    private Long deviceId;
    private String mac;
    String secondMac;
    private OTAData otaData;
    private DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile;

    /**
     * These public getters expose the mac, secondMac and deviceId values that initData read from
     * the arguments.
     */
    public String getMac() {
        return mac;
    }

    public String getSecondMac() {
        return secondMac;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Starts at DOWNLOAD's ordinal, 0. The switch in initView compares against the literal numbers
     * 0 to 3, so they line up only while OTAStatus keeps its declared order.
     */
    private int currentStatus = OTAStatus.DOWNLOAD.ordinal();
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_device_ota_title);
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
        deviceId = getArguments().getLong("deviceId");
        mac = getArguments().getString("mac");
        secondMac = getArguments().getString("secondMac");
        // upgradeFile arrives as a Serializable argument and is passed unchanged to both
        // downloadFirmware and updateLockFirmware.
        upgradeFile = (DeviceOTACheckUpgradeResponse.UpgradeFile)getArguments().getSerializable("upgradeFile");
        LogUtils.d(upgradeFile);
    }

    @Override
    public void initView() {
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                switch (currentStatus){
                    case 0:
                        // Case 0 disables the button before starting the download so the step
                        // cannot start twice; downloadFinish turns it back on.
                        getBinder().btnConfirm.setEnabled(false);
                        getBinder().ivStatus.setImageResource(R.drawable.ic_ota_device_download);
                        getPresenter().downloadFirmware(upgradeFile);
                        break;
                    case 1:
                        getBinder().ivStatus.setImageResource(R.drawable.ic_ota_device_download);

                        // Sums the character lengths of the check, config and reset frames and of
                        // every data frame to size the progress animation. For example, a total of
                        // 4010 halves to 2005 and divides by 20 to 100 (truncated), giving a
                        // duration of 8000.
                        int byteLength =  otaData.getCheckFrame().length() + otaData.getConfigFrame().length() + otaData.getResetFrame().length();

                        for(String frame : otaData.getDataFrame()){
                            byteLength += frame.length();
                        }
                        // estimated animation duration derived from the total frame size
                        int duration = 80*(byteLength/2/20);


                        // Progress is reset to 0 before the animation starts, so every attempt
                        // begins from the start; updateSuccess or updateFail stops the animation.
                        getBinder().circleProgress.setProgressDuration(duration);
                        getBinder().btnConfirm.setEnabled(false);
                        getBinder().flProgress.setVisibility(View.VISIBLE);
                        getBinder().circleProgress.setProgress(0);
                        getBinder().circleProgress.startProgressAnimation();
                        statusContent("正在更新锁具固件","请勿断开电源");
                        getPresenter().updateLockFirmware(otaData,upgradeFile);
                        break;
                    case 2:
                        getBinder().ivStatus.setImageResource(R.drawable.ic_ota_device_download);
                        statusContent("正在更新APP配置","请勿断开电源");
                        getBinder().btnConfirm.setEnabled(false);
                        getPresenter().updateAppConfig();
                        break;
                    // Case 3 is reached only after updateAppConfigSuccess and just closes the
                    // screen.
                    case 3:
                        popBack();
                        break;
                }
            }
        });

        getBinder().circleProgress.setProgressViewUpdateListener(new CircleProgressView.CircleProgressUpdateListener() {
            @Override
            public void onCircleProgressStart(View view) {

            }

            @Override
            public void onCircleProgressUpdate(View view, float progress) {
                // Skips the update when the binding is gone, so an animation tick that arrives
                // without views does not touch them.
                if(getBinder() == null)
                    return;
                // Truncates progress to an int before formatting, e.g. 42.7 shows as 42 followed
                // by a percent sign.
                getBinder().tvCircleProgress.setText(StringFormat.merge("%d%%",(int)progress));
            }

            @Override
            public void onCircleProgressFinished(View view) {

            }
        });
    }

    public void downloadFinish(OTAData otaData){
        this.otaData = otaData;

        getBinder().btnConfirm.setEnabled(true);

        currentStatus = OTAStatus.UPDATE_LOCK.ordinal();
        getBinder().btnConfirm.setText(R.string.f_device_ota_btn_update_lock);
        getBinder().llLockProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBinder().tvLockProgress.setTextColor(getResources().getColor(R.color.main));
        getBinder().vLockProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBinder().ivStatus.setImageResource(R.mipmap.ic_device_ota_success);
    }

    public void updateSuccess(){

        // Stops and hides the progress ring before moving to the UPDATE_APP_CONFIG step.
        getBinder().circleProgress.stopProgressAnimation();
        getBinder().flProgress.setVisibility(View.GONE);

        currentStatus = OTAStatus.UPDATE_APP_CONFIG.ordinal();
        getBinder().btnConfirm.setText(R.string.f_device_ota_btn_update_app_config);
        getBinder().llAppProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBinder().tvAppProgress.setTextColor(getResources().getColor(R.color.main));
        getBinder().vAppProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBinder().ivStatus.setImageResource(R.mipmap.ic_device_ota_success);

        // The button stays disabled from the lock-write step while a loading tip shows.
        // Lock.remove is called with this device's mac, and after the 3000 delay onDelayEnd hides
        // the tip and re-enables the button.
        showTipsLoading(getString(R.string.tips_device_reset));
        Lock.remove(mac);
        DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                hideTips();
                getBinder().btnConfirm.setEnabled(true);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        },this);
    }

    /**
     * Only the animation is stopped here. currentStatus stays at UPDATE_LOCK and the button stays
     * disabled unless setButtonEnable turns it on.
     */
    public void updateFail(){
        getBinder().circleProgress.stopProgressAnimation();
    }

    /**
     * An empty or null argument leaves the matching text view unchanged, so a caller can update
     * just one of the two lines.
     */
    public void statusContent(String status,String tips){
        if(StringUtils.isNotEmpty(status)) {
            getBinder().tvStatus.setText(status);
        }

        if(StringUtils.isNotEmpty(tips)) {
            getBinder().tvStatusTips.setText(tips);
        }
    }

    public void setButtonEnable(boolean enable){
        getBinder().btnConfirm.setEnabled(enable);
    }

    public void updateAppConfigSuccess() {

        getBinder().btnConfirm.setEnabled(true);
        currentStatus = OTAStatus.FINISH.ordinal();
        getBinder().btnConfirm.setText(R.string.f_device_ota_btn_finish);
        getBinder().llDoneProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBinder().tvDoneProgress.setTextColor(getResources().getColor(R.color.main));
        getBinder().vDoneProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBinder().ivStatus.setImageResource(R.mipmap.ic_device_ota_success);

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * The declaration order defines the ordinals that currentStatus stores and that the button's
     * switch matches as 0 to 3.
     */
    public enum OTAStatus{
        DOWNLOAD,
        UPDATE_LOCK,
        UPDATE_APP_CONFIG,
        FINISH;
    }
}
