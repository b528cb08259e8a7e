/*
 * Runs a firmware upgrade for the device in iotId as soon as the dialog is created, through a
 * chain of IoT requests in which each success callback starts the next step. confirmUpdate
 * confirms the OTA, getUpdating then polls upgrade progress, and on step 100 with status SUCCEEDED
 * getSpyholeStatus polls the device status before closing with a toast and an update event for
 * SpyholeFragment. Polling is driven by throwing AliyunSpyholeUpdatingException inside doOnNext,
 * the type handed to ExceptionRetry in retryWhen. setProgress drives the ring and mProgress, and
 * stepFail switches the view to its failure look.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunResult;
import com.talmerel.home.aliyun.AliyunSpyholeUpdatingException;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.ExceptionRetry;
import com.talmerel.home.aliyun.iot.RxIotApiClient;
import com.talmerel.home.aliyun.iot.response.SpyholeUpdating;
import com.talmerel.home.databinding.DialogSpyholeUpdateBinding;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.home.lock.syphole.SpyholeFragment;
import com.talmerel.home.view.CircleProgressView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.net.base.XApi;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@DialogBinder(viewBinding = DialogSpyholeUpdateBinding.class)
public class DialogSpyholeUpdate extends BaseDialog<DialogSpyholeUpdateBinding> {
    /**
     * 最新固件版本
     */
    private String firmwareVersion;

    /**
     * 进度
     */
    private float mProgress;

    /**
     * Must be set before the dialog is created, because onCreate starts the confirm request at
     * once and every request reads this field.
     */
    private String iotId;

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public DialogSpyholeUpdate(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmUpdate();
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        // The ring animates on its own; each frame updates the percentage label and pauses once it
        // catches up with mProgress.
        getBinder().circleProgress.setProgressViewUpdateListener(new CircleProgressView.CircleProgressUpdateListener() {
            @Override
            public void onCircleProgressUpdate(View v, float progress) {
                // 若弹窗已经被销毁 直接跳过
                if (!isShowing()) return;
                if (getBinder() != null) {
                    // The float is truncated, so 37.8 shows as "37%"; the doubled percent sign
                    // prints a literal percent.
                    getBinder().tvPercentage.setText(String.format(Locale.CHINA, "%d%%", (int) progress));
                }
                // With mProgress at 45 the ring pauses on the first frame at or above 45 and waits
                // for setProgress to resume it.
                if (progress >= mProgress) {
                    getBinder().circleProgress.pauseProgressAnimation();
                }
            }

            @Override
            public void onCircleProgressStart(View v) {

            }

            @Override
            public void onCircleProgressFinished(View v) {

            }
        });
        // Only usable while the button is enabled; getUpdating disables it once the device reports
        // a step above 0.
        getBinder().btnCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // True asks cancelUpdate to close the dialog when the cancel request succeeds;
                // with no firmware version known yet it only marks the failure and the dialog
                // stays open.
                cancelUpdate(true);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 猫眼确认升级
     */
    private void confirmUpdate() {
        // The confirm call takes a list of devices, so the body is {"devices": [{"iotId": iotId}]}
        // with this one device.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> device = new HashMap<>();
        device.put("iotId", iotId);
        List<Map<String, Object>> devices = new ArrayList<>();
        devices.add(device);
        params.put("devices", devices);
        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/living/ota/confirm")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();


        RxIotApiClient.getInstance().request(request)
                .compose(XApi.getScheduler())
                .to(RxLife.to(getBinder().getRoot(), true))
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // 更新进度条
                        setProgress(1);
                        // 获取升级中
                        getUpdating();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag("SpyholeUpdate", e);
                        ToastUtils.showShort(e.getMessage());
                        stepFail();
                    }
                });
    }

    /**
     * 查询升级中的猫眼信息
     */
    private void getUpdating() {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/living/ota/progress/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        RxIotApiClient.getInstance().request(request)
                .compose(XApi.getScheduler())
                .doOnNext(new Consumer<AliyunResult>() {
                    @Override
                    public void accept(AliyunResult aliyunResult) {
                        // 避免出现服务异常
                        if (Objects.equals(aliyunResult.getResult(), false)) {
                            return;
                        }
                        // 查询升级进度
                        SpyholeUpdating updating = JsonUtils.parse(aliyunResult.getValue().toString(), SpyholeUpdating.class);
                        // 设置新版本
                        firmwareVersion = updating.getFirmwareVersion();
                        // 升级进入下载状态
                        if (updating.getStep() > 0 && getBinder().btnCancel.isEnabled()) {
                            getBinder().btnCancel.setText(R.string.upgrading);
                            // 置灰取消按钮，让用户不可取消升级
                            getBinder().btnCancel.setEnabled(false);
                        }
                        // 升级中
                        if (StringUtils.equals(updating.getStatus(), "UPGRADING")
                                || (updating.getStep() < 100 && updating.getStep() >= 0)) {
                            setProgress(Math.min(updating.getStep(), 99));
                            // This is the exception type given to ExceptionRetry in retryWhen
                            // below, which is how a running upgrade leads to another progress
                            // request.
                            throw new AliyunSpyholeUpdatingException();
                        }
                        // 异常情况
                        else if (Objects.equals(updating.getStep(), -1)) {
                            throw new RuntimeException("升级失败");
                        } else if (Objects.equals(updating.getStep(), -2)) {
                            throw new RuntimeException("下载失败");
                        } else if (Objects.equals(updating.getStep(), -3)) {
                            throw new RuntimeException("校验失败");
                        } else if (Objects.equals(updating.getStep(), -4)) {
                            throw new RuntimeException("烧写失败");
                        } else if (updating.getStep() < 0) {
                            throw new RuntimeException("升级失败");
                        }
                    }
                })
                .retryWhen(new ExceptionRetry(-1, 2000, AliyunSpyholeUpdatingException.class))
                .to(RxLife.to(getBinder().getRoot(), true))
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        SpyholeUpdating updating = JsonUtils.parse(data.toString(), SpyholeUpdating.class);
                        // 升级成功
                        if (Objects.equals(updating.getStep(), 100)
                                && StringUtils.equals(updating.getStatus(), "SUCCEEDED")) {
                            setProgress(100);
                            // 获取猫眼状态
                            getSpyholeStatus();
                        } else {
                            // 未知
                            setProgress(Math.min(updating.getStep(), 99));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag("SpyholeUpdate", e);
                        // Cancels the OTA when a firmware version is known, and in either case
                        // leaves the dialog open in its failure look.
                        cancelUpdate(false);
                    }
                });
    }

    /**
     * 升级完成后轮询猫眼状态
     */
    private void getSpyholeStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);

        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/status/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.4")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        RxIotApiClient.getInstance().request(request)
                .compose(XApi.getScheduler())
                .doOnNext(new Consumer<AliyunResult>() {
                    @Override
                    public void accept(AliyunResult aliyunResult) {
                        // 避免出现服务异常
                        if (Objects.equals(aliyunResult.getResult(), false)) {
                            return;
                        }
                        JsonObject jsonObject = new Gson().fromJson(aliyunResult.getValue().toString(), JsonObject.class);
                        // Reads the integer "status" field of the returned value; any value but 1
                        // triggers another poll.
                        int status = jsonObject.get("status").getAsInt();
                        // 状态不为1时继续轮询
                        if (!Objects.equals(status, 1)) {
                            throw new AliyunSpyholeUpdatingException();
                        }
                    }
                })
                .retryWhen(new ExceptionRetry(-1, 2000, AliyunSpyholeUpdatingException.class))
                .to(RxLife.to(getBinder().getRoot(), true))
                .subscribe(new AliyunSubscriber() {
                    // Both callbacks act the same, so once this step begins the dialog ends with
                    // the success toast, the SpyholeFragment update event and dismiss, whether
                    // polling ends with status 1 or an error.
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShort(R.string.update_success);
                        EventBus.getDefault().post(EventMessage.create(SpyholeFragment.class, new EventMessage.Update()));
                        // 关闭弹窗
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.update_success);
                        EventBus.getDefault().post(EventMessage.create(SpyholeFragment.class, new EventMessage.Update()));
                        // 关闭弹窗
                        dismiss();
                    }
                });
    }

    /**
     * 取消升级
     *
     * @param closeDialog 是否直接关闭弹窗
     */
    private void cancelUpdate(boolean closeDialog) {
        // 若无固件升级版本，直接标记失败
        if (StringUtils.isEmpty(firmwareVersion)) {
            stepFail();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        // The cancel call names the firmware version being installed, so it can only be sent after
        // getUpdating has set it.
        params.put("firmwareVersion", firmwareVersion);

        final IoTRequest request = new IoTRequestBuilder()
                .setPath("/living/ota/cancel")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        RxIotApiClient.getInstance().request(request)
                .compose(XApi.getScheduler())
                .to(RxLife.to(getBinder().getRoot(), true))
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        // With closeDialog true a failed cancel only shows the error message and
                        // leaves the dialog as it was; with false both outcomes end in stepFail.
                        if (closeDialog) {
                            dismiss();
                            ToastUtils.showShort("取消升级成功");
                        } else {
                            stepFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.dTag("SpyholeUpdate", e);
                        if (closeDialog) {
                            ToastUtils.showShort(e.getMessage());
                        } else {
                            stepFail();
                        }
                    }
                });
    }

    /**
     * 更新进度
     *
     * @param progress 进度
     */
    private void setProgress(int progress) {
        mProgress = progress;
        getBinder().tvDeviceActive.setText(R.string.updating);
        // Example: 1 starts the animation, 100 only swaps the label for the reboot notice, 45
        // resumes a paused animation toward 45, and -1 goes to stepFail.
        switch (progress) {
            case 1:// 设备已确认升级，开始进度动画
                getBinder().circleProgress.startProgressAnimation();
                break;
            case 100: // 升级完成，设备准备重启
                getBinder().tvDeviceActive.setText("等待重启,请勿断电");
                break;
            default: // 小于0为升级失败
                if (progress < 0) {
                    stepFail();
                } else {
                    // 执行动画
                    getBinder().circleProgress.resumeProgressAnimation();
                }
                break;
        }
    }

    /**
     * 升级失败
     */
    private void stepFail() {
        // Does not dismiss; the failure text, hidden percentage, error icon and danger-coloured
        // ring stay until the dialog is closed.
        getBinder().tvDeviceActive.setText(R.string.update_fail);
        getBinder().tvPercentage.setVisibility(View.INVISIBLE);
        getBinder().ivLockWanchen.setImageResource(R.drawable.ic_lock_bind_error);
        getBinder().ivLockWanchen.setVisibility(View.VISIBLE);
        // 进度条修改为错误色
        getBinder().circleProgress.setStartColor(ColorUtils.getColor(R.color.danger));
        getBinder().circleProgress.setEndColor(ColorUtils.getColor(R.color.danger));
        // 停止动画
        getBinder().circleProgress.stopProgressAnimation();
    }
}
