/*
 * Shows a live video feed from a door camera identified by an iotId, with controls for talk-back,
 * voice change, picture quality, snapshots, remote unlock and hang-up. Opening the screen starts a
 * loading overlay and asks AliyunDevice for the device status; the answer comes back as an
 * EventBus message, and an online device triggers the model's wakeUpSpyhole. wakeUpSpyholeSuccess
 * must build the player and the intercom before playback starts, because videoPrepare and the talk
 * button use those fields directly. The two countdown disposables and the isTalk flag are shared
 * across listeners: they are reset on ready, on failure and on player errors.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomCode;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomVoiceType;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayInfo;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.CountdownUtils;
import com.talmerel.arch.utils.DelayUtils;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.StringFormat;
import com.talmerel.arch.utils.TitleHelper;
import com.dalbezo.arch.ui.button.CommonButton;
import com.talmerel.arch.view.dialog.InputDialog;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.home.BuildConfig;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunDevice;
import com.talmerel.home.aliyun.DeviceStatusEnum;
import com.talmerel.home.databinding.FragmentSpyholeRealtimeBinding;
import com.talmerel.home.model.device.spyhole.SpyholeRealtimeModel;
import com.talmerel.home.utils.DisposableDialog;
import com.talmerel.home.utils.LivePlayerUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 猫眼视频播放
 */
@ViewBind(FragmentSpyholeRealtimeBinding.class)
@ViewModel(SpyholeRealtimeModel.class)
public class SpyholeRealtimeFragment extends GFragment<FragmentSpyholeRealtimeBinding, SpyholeRealtimeModel> {

    /**
     * Counter that updates the loading text while the stream connects; it is disposed when the
     * player reports ready, on failure, and before a new loading run starts.
     */
    private Disposable loadingDisposable;
    /**
     * Second counter that shows elapsed stream-pull seconds; it is created only when
     * BuildConfig.SPYHOLE_OPEN_WAIT_TIME is set, but it is disposed on every path that ends
     * loading.
     */
    private Disposable disposable;
    private String iotId;
    private LVLivePlayer livePlayer;
    private LVLiveIntercom liveIntercom;

    /**
     * True only after the intercom has reported onTalkReady; it decides whether a tap on the talk
     * icon stops or starts talk-back, and intercom errors clear it.
     */
    private boolean isTalk = false;
    /**
     * Created on the first hang-up tap and reused afterwards, so repeated taps show the same
     * dialog instance.
     */
    private MessageDialog<Void> breakoffDialog;
    /**
     * Reused like breakoffDialog, but its text is cleared before each show, and onDestroy
     * dismisses and drops it.
     */
    private InputDialog inputPasswordDialog;

    @Override
    public void initData() {
        // The first start argument is the device iotId; loadDataAfterAnimation checks it for
        // emptiness before any device call is made.
        iotId = getStartData(0);
        getModel().init(iotId);
    }

    @Override
    public void initView() {
        // Two toolbars get the same title, transparent background and white back arrow: toolbar
        // sits over the video, while tbLoading stays usable over the loading overlay before the
        // stream is ready.
        TitleHelper.setTitle(getBind().toolbar, R.string.f_spyhole_realtime_title);
        getBind().toolbar.setBackgroundColor(ColorUtils.getColor(com.talmerel.arch.R.color.transparent));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                finishAndPopBack();
            }
        });
        TitleHelper.setTitle(getBind().tbLoading, R.string.f_spyhole_realtime_title);
        getBind().tbLoading.setBackgroundColor(ColorUtils.getColor(com.talmerel.arch.R.color.transparent));
        TitleHelper.showWhiteBack(getBind().tbLoading, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                finishAndPopBack();
            }
        });
        // Retry does two different things depending on how far the last attempt got: with no
        // player yet, the status query is repeated, which leads back through the EventBus event;
        // with a player already built, only playback restarts.
        getBind().tvLoadingRetry.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                createLoading();
                if (livePlayer == null) {
                    AliyunDevice.getInstance().getStatus(iotId);
                } else {
                    livePlayer.start();
                }
            }
        });
        // Tapping the video toggles the toolbar, button row and bottom bar together, using the
        // toolbar's current visibility as the reference, so the three always switch in step; when
        // hiding, the quality and voice pop-up panels are closed as well.
        getBind().textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visibility = getBind().toolbar.getVisibility();
                getBind().toolbar.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                getBind().llBtn.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                getBind().llBottom.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (visibility == View.VISIBLE) {
                    getBind().llQuality.setVisibility(View.GONE);
                    getBind().llChangeVoice.setVisibility(View.GONE);
                }
            }
        });
        // The quality and voice panels exclude each other: opening one always hides the other
        // first.
        getBind().btnQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBind().llChangeVoice.setVisibility(View.GONE);
                getBind().llQuality.setVisibility(getBind().llQuality.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        getBind().btnQuality0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model receives only the index; the button highlight and label change later
                // through setQualityUI.
                getModel().setQuality(0);
            }
        });
        getBind().btnQuality1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getModel().setQuality(1);
            }
        });
        getBind().btnQuality2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getModel().setQuality(2);
            }
        });
        getBind().ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBind().llQuality.setVisibility(View.GONE);
                getBind().llChangeVoice.setVisibility(getBind().llChangeVoice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Runs before any intercom exists, so only the button highlight is set here; setVoice
        // skips the intercom call while liveIntercom is null.
        setVoice(0);
        getBind().btnVoice0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoice(0);
            }
        });
        getBind().btnVoice1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                setVoice(1);
            }
        });
        getBind().btnVoice2.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                setVoice(2);
            }
        });
        getBind().btnVoice3.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                setVoice(3);
            }
        });
        getBind().ivTalk.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The microphone permission is requested on every tap, and the start or stop
                // decision is made only after it is granted; a denial shows a toast and leaves the
                // talk state unchanged.
                XXPermissions.with(getContext())
                        .permission(android.Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Stopping is immediate and local: the flag and icon are reset
                                // right away without waiting for any intercom callback.
                                if (isTalk) {
                                    liveIntercom.stop();
                                    isTalk = false;
                                    getBind().ivTalk.setImageResource(R.mipmap.ic_no_talk);
                                } else {
                                    // Starting is asynchronous: isTalk stays false until
                                    // onTalkReady, so the loading tip stays up until the intercom
                                    // listener reports ready or an error.
                                    showTipsLoading(R.string.tips_turning_on_voice_intercom);
                                    // 判断声音播放器是否已开启，只有当它开启的时候才创建同时对讲模式，否则创建双向对讲模式
                                    if (livePlayer.isAudioFocus()) {
                                        // If the player holds audio focus, the mode that keeps the
                                        // live audio playing is used; otherwise plain two-way talk
                                        // is chosen.
                                        liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalkWithLive);
                                    } else {
                                        liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
                                    }
                                    liveIntercom.start(iotId);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean all) {
                                ToastUtils.showShort(R.string.tips_microphone_permission_not_enabled);
                            }
                        });
            }
        });
        getBind().btnBreakOff.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog is built lazily on the first tap; its confirm handler dismisses it
                // and pops the fragment, leaving the screen.
                if (breakoffDialog == null) {
                    breakoffDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips), getString(R.string.tips_exit_spyhole_confirm), new MessageDialog.OnConfirmListener<Void>() {
                        @Override
                        public void onConfirm(MessageDialog<Void> dialog, Void data) {
                            breakoffDialog.dismiss();
                            popBack();
                        }
                    });
                }
                breakoffDialog.show();
            }
        });
        getBind().btnUnlock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (inputPasswordDialog == null) {
                    // The confirm handler checks the entered length against an inclusive range of
                    // 6 to 12 characters; for example, 5 characters or 13 characters show a toast
                    // and return without dismissing, so the user can correct the input.
                    inputPasswordDialog = MessageDialogUtils.createInputDialog(getContext(), getString(R.string.tips_input_admin_password), getString(R.string.tips_input_admin_password), 18, new InputDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(InputDialog dialog, String data) {
                            if (data.length() < 6 || data.length() > 12) {
                                ToastUtils.showShort(R.string.tips_enter_digit_password);
                                return;
                            }
                            dialog.dismiss();
                            getModel().unlock(data);
                        }
                    });
                }
                // The reused dialog would otherwise still hold the previously entered password.
                inputPasswordDialog.setContent("");
                inputPasswordDialog.show();
            }
        });

        getBind().ivSnap.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The snapshot runs only from onConfirm, after the permission dialog for the two
                // media-read permissions completes; cancelling shows a failure tip and takes no
                // picture.
                DisposableDialog.showPermissions(getActivity(), getViewLifecycleOwner(), true, "TAB_REALTIME_DISPLAYED_TAG_V2", R.string.policy_storage_permission_title, R.string.policy_storage_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onConfirm() {
                        // LivePlayerUtils reports success as a boolean, which alone picks the
                        // success or failure toast.
                        if (LivePlayerUtils.snapShotToFile(livePlayer)) {
                            ToastUtils.showShort(R.string.tips_screenshot_success);
                        } else {
                            ToastUtils.showShort(R.string.tips_screenshot_failed);
                        }
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_storage_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }
                }, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            }
        });
    }


    /**
     * 唤醒猫眼成功
     */
    public void wakeUpSpyholeSuccess() {
        // 视频相关
        initLivePlayer();
        // 对讲相关
        initLiveIntercom();
        // 准备播放
        videoPrepare();
    }

    /**
     * 获取播放信息（帧率、速率），每200ms刷新一次
     */
    public void getPlayInfo() {
        // Polls every 200 ms by scheduling itself again at the end of each delay; the loop is
        // first started from STATE_READY. The speed divides bitRate by 1024 and then by 8; for
        // example, 819200 gives 800 and then 100.
        DelayUtils.create(200, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                LVPlayInfo playInfo = livePlayer.getCurrentPlayInfo();
                getBind().tvFrame.setText(StringUtils.getString(R.string.tips_fps_d, playInfo.frameRate));
                getBind().tvSpeed.setText(StringUtils.getString(R.string.tips_speed_d, playInfo.bitRate / 1024 / 8));
                getPlayInfo();
            }
        }, this);
    }


    /**
     * 设置WiFi信号强度
     *
     * @param signal
     */
    public void setWifiSignal(Integer signal) {
        // Shows the reading and, 5000 ms later, asks the model for the signal again; STATE_READY
        // triggers the first request.
        getBind().tvSignal.setText(StringFormat.merge(R.string.tips_signal_d, signal));
        DelayUtils.create(5000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                getModel().getWifiSignal();
            }
        }, this);
    }


    /**
     * 唤醒猫眼失败
     */
    public void wakeUpSpyholeFail(String msg) {
        // Both counters are stopped before the failure text is shown, so a running countdown
        // cannot overwrite the message in tvLoading.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
        loadingFail(msg);
    }


    /**
     * 设置声音
     *
     * @param index
     */
    private void setVoice(int index) {
        // Indexes 0 to 3 map to btnVoice0 to btnVoice3; exactly one button is highlighted, and the
        // panel is closed afterwards. Only indexes 0 and 1 reach the intercom, and index 1 logs
        // the returned code as JSON.
        if (index == 0) {
            setButtonStyle(getBind().btnVoice0, true);
            setButtonStyle(getBind().btnVoice1, false);
            setButtonStyle(getBind().btnVoice2, false);
            setButtonStyle(getBind().btnVoice3, false);
            if (liveIntercom != null) {
                liveIntercom.setVoiceChangeType(LVLiveIntercomVoiceType.LV_LIVE_INTERCOM_VOICE_TYPE_ORIGINAL);
            }
        } else if (index == 1) {
            setButtonStyle(getBind().btnVoice0, false);
            setButtonStyle(getBind().btnVoice1, true);
            setButtonStyle(getBind().btnVoice2, false);
            setButtonStyle(getBind().btnVoice3, false);
            if (liveIntercom != null) {
                LVLiveIntercomCode code = liveIntercom.setVoiceChangeType(LVLiveIntercomVoiceType.LV_LIVE_INTERCOM_VOICE_TYPE_UNCLE);
                LogUtils.dTag(TAG, JsonUtils.toJson(code));
            }
        } else if (index == 2) {
            setButtonStyle(getBind().btnVoice0, false);
            setButtonStyle(getBind().btnVoice1, false);
            setButtonStyle(getBind().btnVoice2, true);
            setButtonStyle(getBind().btnVoice3, false);
        } else if (index == 3) {
            setButtonStyle(getBind().btnVoice0, false);
            setButtonStyle(getBind().btnVoice1, false);
            setButtonStyle(getBind().btnVoice2, false);
            setButtonStyle(getBind().btnVoice3, true);
        }
        getBind().llChangeVoice.setVisibility(View.GONE);
    }

    /**
     * Back from either toolbar only pops the fragment; releasing the player and intercom is left
     * to onDestroy.
     */
    private void finishAndPopBack() {
        popBack();
    }

    @Override
    public void loadData() {

    }

    /**
     * Runs after the enter animation. An empty iotId shows a confirm-only dialog that leaves the
     * screen; otherwise loading starts and the status query is sent, with the answer arriving in
     * event.
     */
    @Override
    public void loadDataAfterAnimation() {
        if (StringUtils.isEmpty(iotId)) {
            MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.tips), getString(R.string.tips_no_spyhole), new MessageDialog.OnConfirmListener<Void>() {
                @Override
                public void onConfirm(MessageDialog<Void> dialog, Void data) {
                    hideTips();
                    dialog.dismiss();
                    popBack();
                }
            }).show();
            return;
        }
        createLoading();
        AliyunDevice.getInstance().getStatus(iotId);
    }

    /**
     * loadingStart resets the overlay first; the old counter is then disposed so that a retry
     * never leaves two counters writing to tvLoading.
     */
    private void createLoading() {
        loadingStart();
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
        loadingDisposable = CountdownUtils.positiveCountdown(getBind().tvLoading, 300, 100, new CountdownUtils.OnCountdownListener() {
            @Override
            public void onNext(long num) {
                // The counter can tick after the view is gone, so the binding and attachment are
                // checked before touching views.
                if (getBind() == null || !isAttachedToActivity()) {
                    return;
                }
                getBind().tvLoading.setText(StringFormat.merge(R.string.spyhole_realtime_loading_tis_d, num));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                if (getBind() == null || !isAttachedToActivity()) {
                    return;
                }
                // The counter disposes itself when it finishes, unless the view is already
                // detached.
                loadingDisposable.dispose();
            }
        });
        if (BuildConfig.SPYHOLE_OPEN_WAIT_TIME) {
            getBind().tvWaitTime.setVisibility(View.VISIBLE);
            getBind().tvWaitTime.setText(StringFormat.merge("拉流时间：%ds", 0));
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // Each tick shows num + 1 seconds; the counter disposes itself if it ticks after the
            // view has been torn down.
            disposable = CountdownUtils.positiveCountdown(getView(), new CountdownUtils.OnCountdownListener() {
                @Override
                public void onNext(long num) {
                    if (getBind() == null || !isAttachedToActivity()) {
                        disposable.dispose();
                        return;
                    }
                    getBind().tvWaitTime.setText(StringFormat.merge("拉流时间：%ds", num + 1));
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            getBind().tvWaitTime.setVisibility(View.GONE);
        }
    }

    /**
     * The intercom is created with the mono 8k G.711A audio parameters named in the SDK comment;
     * its listener is the only place that sets isTalk to true.
     */
    private void initLiveIntercom() {
        // 创建对讲器，输入：Context上下文，AudioParams音频参数(请使用AUDIOPARAM_MONO_8K_G711A)
        liveIntercom = new LVLiveIntercom(Utils.getApp(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        // 设置监听
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            /**
             * 对讲已准备好 ，此时可进行对讲
             */
            @Override
            public void onTalkReady() {
                // Talk-back is live from this point, so the success tip replaces the loading tip
                // shown by the talk button, and the icon switches to the active state.
                showTipsSuccess(getString(R.string.tips_you_can_talking), null);
                isTalk = true;
                getBind().ivTalk.setImageResource(R.mipmap.ic_talk);
            }

            /**
             * 对讲录音机开始录音
             */
            @Override
            public void onRecorderStart() {
            }

            /**
             * 对讲录音机录音结束
             */
            @Override
            public void onRecorderEnd() {
            }

            /**
             * 对讲发生错误
             * @param e
             */
            @Override
            public void onError(LVLiveIntercomError e) {
                // Any intercom error returns the talk button to its idle state, so the next tap
                // tries to start again.
                isTalk = false;
                getBind().ivTalk.setImageResource(R.mipmap.ic_no_talk);
                LogUtils.eTag(TAG, e);
                showTipsFail(e.getMessage(), null);
            }

            @Override
            public void onRecorderVolume(int i) {

            }
        });
    }

    /**
     * Updates the quality label and the highlight of the three quality buttons; the binding is
     * checked first because this can be called after the view is destroyed. Values other than 0, 1
     * or 2 change nothing, and quality 2 uses the 1080 label.
     */
    public void setQualityUI(int quality) {
        if (getBind() == null) return;
        if (quality == 0) {
            getBind().btnQuality.setText(R.string.btn_quality0);
            setButtonStyle(getBind().btnQuality0, true);
            setButtonStyle(getBind().btnQuality1, false);
            setButtonStyle(getBind().btnQuality2, false);
        } else if (quality == 1) {
            getBind().btnQuality.setText(R.string.btn_quality1);
            setButtonStyle(getBind().btnQuality0, false);
            setButtonStyle(getBind().btnQuality1, true);
            setButtonStyle(getBind().btnQuality2, false);
        } else if (quality == 2) {
            getBind().btnQuality.setText(R.string.btn_quality2_1080);
            setButtonStyle(getBind().btnQuality0, false);
            setButtonStyle(getBind().btnQuality1, false);
            setButtonStyle(getBind().btnQuality2, true);
        }
    }

    /**
     * Closes the quality pop-up panel.
     */
    public void hideQualityBtn() {
        getBind().llQuality.setVisibility(View.GONE);
    }

    /**
     * Requires initLivePlayer to have run, since livePlayer is used without a null check.
     */
    public void videoPrepare() {
        livePlayer.start();
    }


    /**
     * Selected buttons get a white background with black text; the others get the translucent
     * white background with white text.
     */
    private void setButtonStyle(CommonButton button, boolean b) {
        if (b) {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_4dffffff));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * Creates the player, binds it to the texture view, installs the listener, sets three
     * reconnect attempts and points it at the device's minor stream; playback itself starts only
     * in videoPrepare.
     */
    private void initLivePlayer() {
        // 创建播放器
        livePlayer = new LVLivePlayer(Utils.getApp());
        livePlayer.setTextureView(getBind().textureView);
        // 设置播放相关的监听
        livePlayer.setPlayerListener(new ILVPlayerListener() {
            /**
             * 渲染第一帧画面
             *
             * @param i 成功渲染的第一帧画面帧号
             */
            @Override
            public void onRenderedFirstFrame(int i) {

            }

            /**
             * 播放器状态变更
             *
             * @param state 播放器当前状态
             */
            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                Log.d(TAG, "play state= " + state);
                // Player callbacks can arrive after the fragment has detached, so the state is
                // logged and then ignored.
                if (!isAttachedToActivity()) {
                    return;
                }
                switch (state) {
                    case STATE_READY:
                        // 准备完毕
                        getBind().llLoading.setVisibility(View.GONE);
                        // Readiness starts the three follow-ups: Wi-Fi polling through the model,
                        // the 200 ms play-info loop, and the current-quality query. It also stops
                        // both counters, so the loading text stops updating.
                        getModel().getWifiSignal();
                        getPlayInfo();
                        getModel().getQuality();
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
                            loadingDisposable.dispose();
                        }
                        break;
                    default:
                        break;
                }
            }

            /**
             * 视频大小变更
             *
             * @param width 画面宽度
             * @param height 画面高度
             */
            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onError(LVPlayerError e) {
                if (!isAttachedToActivity()) {
                    return;
                }
                // Errors are logged as code, subcode and message before they are classified.
                LogUtils.dTag(TAG, e.getCode() + " " + e.getSubCode() + " " + e.getMessage());
                // Code 6 with subcode 1009 is shown as the device-offline message, and subcode
                // 1100 alone as the connection-timeout message; both stop the counters and show
                // retry.
                if (Objects.equals(e.getSubCode(), 1009) && Objects.equals(e.getCode(), 6)) {
                    if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
                        loadingDisposable.dispose();
                    }
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    loadingFail(getString(R.string.tips_device_offline));
                } else if (e.getSubCode() == 1100) {
                    if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
                        loadingDisposable.dispose();
                    }
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    loadingFail(getString(R.string.tips_device_connect_timeout));
                } else {
                    // Any other error restarts playback immediately, with no counter or limit in
                    // this method.
                    livePlayer.start();
                }
            }

            /**
             * 缓冲区为空, 无缓冲数据需要播放, 发生在视频播放过程中, 可能由于网络不好等原因
             */
            @Override
            public void onVideoJitterBufferEmpty() {

            }

            /**
             * p2pSEI信息更新
             *
             * @param bytes     更新的p2pSEI信息
             * @param count     p2pSEI信息的大小
             * @param timestamp 当前p2pSEI信息的时间戳
             */
            @Override
            public void onSeiInfoUpdate(byte[] bytes, int count, long timestamp) {
            }

            /**
             * 标准SEI信息更新
             *
             * @param bytes     更新的SEI信息
             * @param count     SEI信息的大小
             * @param timestamp 当前SEI信息的时间戳
             */
            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int count, long timestamp) {
            }

        });

        // 设置重连次数
        livePlayer.setReconnectCount(3);

        // 设置播放器数据源：云端视频流，使用辅码流
        livePlayer.setLiveDataSource(iotId, LVStreamType.LV_STREAM_TYPE_MINOR);
    }


    /**
     * The overlay stays visible: the spinner is hidden, the message is written into tvLoading and
     * the retry text appears, so a retry tap reuses the same overlay.
     */
    private void loadingFail(String msg) {
        getBind().tvLoading.setText(msg);
        getBind().loadingView.setVisibility(View.GONE);
        getBind().tvLoadingRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses loadingFail: shows the overlay and spinner, hides retry, and resets the loading
     * text to 0.
     */
    public void loadingStart(){
        getBind().tvLoading.setText(StringFormat.merge(R.string.spyhole_realtime_loading_tis_d, 0));
        getBind().llLoading.setVisibility(View.VISIBLE);
        getBind().loadingView.setVisibility(View.VISIBLE);
        getBind().tvLoadingRetry.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is stopped before release and then set to null, so the null checks in
        // setVoice and the retry button see that the resource is gone.
        if (livePlayer != null) {
            livePlayer.stop();
            livePlayer.release();
            livePlayer = null;
        }
        if (liveIntercom != null) {
            liveIntercom.stop();
            liveIntercom.release();
            liveIntercom = null;
        }
        if (inputPasswordDialog != null) {
            inputPasswordDialog.dismiss();
            inputPasswordDialog = null;
        }
    }


    /**
     * Returning true registers the fragment with EventBus, which is how the device status query
     * result reaches event below.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only messages whose class is AliyunDevice are handled, and their payload is cast to
        // DeviceStatus.
        if (message.getClazz() == AliyunDevice.class) {
            AliyunDevice.DeviceStatus deviceStatus = (AliyunDevice.DeviceStatus) message.getMessage();
            if (deviceStatus.getStatus() == DeviceStatusEnum.ONLINE) {
                getModel().wakeUpSpyhole();
            } else {
                // When the query succeeded but the device is not online, the status name is shown;
                // when the query itself failed, the message it carries is shown instead.
                if (deviceStatus.isSuccess()) {
                    wakeUpSpyholeFail(deviceStatus.getStatus().getStatusName());
                } else {
                    wakeUpSpyholeFail(deviceStatus.getMessage());
                }
            }
        }
    }
}
