/*
 * Drives a four-step firmware upgrade for one lock through a single confirm button: download the
 * firmware, write it to the lock, update the app configuration, then leave. currentStatus holds
 * the next step, and each press starts that step on the model. The completion methods
 * downloadFinish, updateSuccess and updateAppConfigSuccess advance the step, highlight its
 * progress marker and re-enable the button. The downloaded OTAData is kept between the download
 * and lock steps, and a circular animation shows an estimated percentage while the lock is
 * written.
 */
package com.talmerel.home.fragment.device;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentDeviceOtaBinding;
import com.talmerel.home.model.device.DeviceOTAModel;
import com.talmerel.home.net.entity.response.DeviceOTACheckUpgradeResponse;
import com.talmerel.home.utils.download.OTAData;
import com.talmerel.home.view.CircleProgressView;

import org.apache.commons.lang3.StringUtils;

@ViewBind(FragmentDeviceOtaBinding.class)
@ViewModel(DeviceOTAModel.class)
public class DeviceOTAFragment extends GFragment<FragmentDeviceOtaBinding, DeviceOTAModel> {

    /**
     * Order matters: currentStatus stores ordinals and the click switch matches them as literals 0
     * to 3, so reordering the constants would run the wrong step.
     */
    public enum OTAStatus {
        DOWNLOAD, UPDATE_LOCK, UPDATE_APP_CONFIG, FINISH
    }

    private Long deviceId;
    private String mac;

    private DeviceOTACheckUpgradeResponse.UpgradeFile upgradeFile;

    /**
     * Starts at DOWNLOAD (0); only the completion methods move it forward, and nothing moves it
     * back.
     */
    private int currentStatus = OTAStatus.DOWNLOAD.ordinal();

    /**
     * Null until downloadFinish; step 1 reads it, and currentStatus reaches 1 only through
     * downloadFinish.
     */
    private OTAData otaData;

    @Override
    public void setTitle(TitleHelper helper) {

        helper.setTitle(R.string.f_device_ota_title, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                })
                .release();

    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initData() {
        deviceId = (Long) getStartData(0);
        mac = (String) getStartData(1);
        // Same three slots that DeviceOTAUpdateDetailFragment passes: device id, MAC, upgrade
        // file.
        upgradeFile = (DeviceOTACheckUpgradeResponse.UpgradeFile) getStartData(2);

    }

    @Override
    public void initView() {

        //更新按钮点击
        getBind().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Cases 0 to 2 disable the button before their step runs, so a second press cannot
                // start the same step twice; case 3 just closes the screen.
                switch (currentStatus) {
                    case 0: { //下载固件
                        getBind().btnConfirm.setEnabled(false);
                        getBind().ivStatus.setImageResource(R.drawable.ic_ota_device_download);
                        getModel().downloadFirmware(upgradeFile);
                        break;
                    }
                    case 1: { //更新锁具固件
                        getBind().ivStatus.setImageResource(R.drawable.ic_ota_device_download);
                        // Estimates the animation duration from the total length of all frame
                        // strings, using integer division: it is halved, divided by 20 and
                        // multiplied by 80. For example, 4039 characters gives 2019, then 100,
                        // then 8000, and any total under 40 gives 0.
                        int duration = otaData.getCheckFrame().length()
                                + otaData.getConfigFrame().length()
                                + otaData.getResetFrame().length();


                        for (String dataFrame : otaData.getDataFrame()) {
                            duration += dataFrame.length();
                        }
                        duration /= 2;
                        duration /= 20;
                        duration *= 80;
                        getBind().circleProgress.setProgressDuration(duration);

                        getBind().btnConfirm.setEnabled(false);
                        getBind().flProgress.setVisibility(View.VISIBLE);
                        getBind().circleProgress.setProgress(0.0f);
                        getBind().circleProgress.startProgressAnimation();
                        statusContent("正在更新锁具固件", "请勿断开电源");
                        getModel().updateLockFirmware(otaData);
                        break;
                    }
                    case 2:  { //更新APP配置
                        getBind().ivStatus.setImageResource(R.drawable.ic_ota_device_download);
                        statusContent("正在更新APP配置", "请勿断开电源");
                        getBind().btnConfirm.setEnabled(false);
                        getModel().updateAppConfig();
                        break;
                    }
                    case 3: { //完成更新
                        popBack();
                        break;
                    }
                }
            }
        });


        getBind().circleProgress.setProgressViewUpdateListener(new CircleProgressView.CircleProgressUpdateListener() {
            @Override
            public void onCircleProgressStart(View view) {
            }

            @Override
            public void onCircleProgressUpdate(View view, float progress) {
                // Skips the update when the binding is already gone, such as when the animation
                // still ticks after the view is destroyed.
                if (getBind() == null) {
                    return;
                }

                // The float is truncated toward zero, so 57.9 shows as 57 percent.
                getBind().tvCircleProgress.setText(StringFormat.merge(
                        "%d%%",
                        (int) progress
                ));
            }

            @Override
            public void onCircleProgressFinished(View view) {
            }
        });

    }

    @Override
    public boolean injectTitle() {
        return true;
    }



    /** 下载固件完成 **/
    public void downloadFinish(OTAData data) {
        // Keeps the frames for the lock step and moves to UPDATE_LOCK; the button is re-enabled
        // here because step 0 disabled it.
        otaData = data;
        getBind().btnConfirm.setEnabled(true);
        currentStatus = OTAStatus.UPDATE_LOCK.ordinal();
        getBind().btnConfirm.setText(R.string.f_device_ota_btn_update_lock);
        getBind().llLockProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBind().tvLockProgress.setTextColor(getResources().getColor(R.color.main));
        getBind().vLockProgress.setBackgroundColor(getResources().getColor(R.color.main));

        //更换图标
        getBind().ivStatus.setImageResource(R.mipmap.ic_device_ota_success);
    }


    /** 更新固件到锁具成功 **/
    public void updateSuccess() {
        // Stops the animation and advances to UPDATE_APP_CONFIG. The button, disabled since the
        // lock step began, stays disabled behind a waiting tip until the 3000 delay ends.
        getBind().circleProgress.stopProgressAnimation();
        getBind().flProgress.setVisibility(View.GONE);
        currentStatus = OTAStatus.UPDATE_APP_CONFIG.ordinal();
        getBind().btnConfirm.setText(R.string.f_device_ota_btn_update_app_config);
        getBind().llAppProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBind().tvAppProgress.setTextColor(getResources().getColor(R.color.main));
        getBind().vAppProgress.setBackgroundColor(getResources().getColor(R.color.main));

        //更换图标
        getBind().ivStatus.setImageResource(R.mipmap.ic_device_ota_success);
        showTipsLoading(getString(R.string.tips_device_reset));
        Lock.remove(mac);

        DelayUtils.create(3000, new DelayUtils.OnDelayEndListener() {

            @Override
            public void onDelayEnd() {
                // Hiding the tip and enabling the button both wait for the delay, so the app
                // config step cannot start right after the lock update.
                hideTips();
                getBind().btnConfirm.setEnabled(true);
            }

        }, this);
    }


    /** 更新固件到锁具失败 **/
    public void updateFail() {
        // Only stops the animation: currentStatus stays at UPDATE_LOCK and the button stays
        // disabled. After setButtonEnable(true), a press reruns the lock update with the same
        // otaData.
        getBind().circleProgress.stopProgressAnimation();
    }

    /** 更新状态内容 **/
    public void statusContent(String content, String tips) {

        // A null or empty argument leaves its text unchanged, so callers can update just one of
        // the two lines.
        if (StringUtils.isNotEmpty(content)) {
           getBind().tvStatus.setText(content);
        }

        if (StringUtils.isNotEmpty(tips)) {
            getBind().tvStatusTips.setText(tips);
        }

    }


    public void setButtonEnable(boolean enable) {
        getBind().btnConfirm.setEnabled(enable);
    }


    public void updateAppConfigSuccess() {
        getBind().btnConfirm.setEnabled(true);
        // At FINISH (3), the next press pops the fragment.
        currentStatus = OTAStatus.FINISH.ordinal();
        getBind().btnConfirm.setText(R.string.f_device_ota_btn_finish);
        getBind().llDoneProgress.setBackgroundColor(getResources().getColor(R.color.main));
        getBind().tvDoneProgress.setTextColor(getResources().getColor(R.color.main));
        getBind().vDoneProgress.setBackgroundColor(getResources().getColor(R.color.main));

        //更换图标
        getBind().ivStatus.setImageResource(R.mipmap.ic_device_ota_success);
    }



    public Long getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }
}
