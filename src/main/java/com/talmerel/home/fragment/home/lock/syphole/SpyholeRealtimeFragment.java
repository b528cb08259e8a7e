/*
 * Shows a live video stream from the device whose iotId comes in the fragment arguments, with a
 * loading overlay, quality and voice-change pickers, two-way talk, password unlock and
 * screenshots. Entry is loadDataAfterAnimation, which starts the loading countdowns and asks
 * AliyunDevice for the device status. The answer arrives on the event bus in aliyunDeviceStatus,
 * which either asks the presenter to wake the device or shows a failure with a retry button. Once
 * wakeUpSpyholeSuccess runs, the player and intercom exist and the stream starts. The player's
 * READY state hides the overlay and starts the stats, signal and quality updates. The two
 * countdown Disposables are shared by loading, failure and READY handling, and onDestroy stops and
 * releases the player and intercom.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.content.DialogInterface;
import android.text.InputType;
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
import com.talmerel.home.BuildConfig;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunDevice;
import com.talmerel.home.aliyun.DeviceStatusEnum;
import com.talmerel.home.databinding.FragmentSpyholeRealtimeBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.presenter.home.lock.syphole.SpyholeRealtimeModel;
import com.talmerel.home.utils.CountdownUtils;
import com.talmerel.home.utils.LivePlayerUtils;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.JsonUtils;
import com.talmerel.arch.utils.StringFormat;
import com.dalbezo.eventbus.Subscriber;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;

/**
 * 实时视频
 */
@FragmentBinder(presenter = SpyholeRealtimeModel.class, viewBinding = FragmentSpyholeRealtimeBinding.class)
public class SpyholeRealtimeFragment extends GFragment<FragmentSpyholeRealtimeBinding, SpyholeRealtimeModel> {

    /**
     * Countdown that writes progress into tvLoading. It is replaced on each createLoading and
     * disposed on READY, on a player error that ends loading, and on wake failure, so it cannot
     * overwrite a failure message.
     */
    private Disposable loadingDisposable;
    /**
     * Elapsed pull-time counter, created only when BuildConfig.SPYHOLE_OPEN_WAIT_TIME is set. It
     * is disposed at the same points as loadingDisposable.
     */
    private Disposable disposable;
    /**
     * Stays null until wakeUpSpyholeSuccess runs. The retry handler checks for null to choose
     * between a fresh status query and restarting this player.
     */
    private LVLivePlayer livePlayer;
    /**
     * Created in wakeUpSpyholeSuccess, so it stays null before that; setVoice checks for null
     * before sending a voice type to it.
     */
    private LVLiveIntercom liveIntercom;
    /**
     * Set true only in onTalkReady, and cleared when talk is stopped or the intercom reports an
     * error. It decides whether a tap on the talk button stops or starts talk.
     */
    private boolean isTalk = false;
    /**
     * Read once in initData. It is used for the status query, the intercom start and the player
     * data source.
     */
    private String iotId;
    /**
     * Built on first use and then reused. Its content is cleared before every show.
     */
    private BtbutlerInputDialog inputPasswordDialog;
    /**
     * Built on first use and reused for every break-off tap.
     */
    private BtbutlerBottomTipsDialog breakoffDialog;

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {

        // getArguments() must not be null here, or this call throws a NullPointerException. A
        // missing key gives a null iotId, which loadDataAfterAnimation treats like an empty one.
        iotId = getArguments().getString("iotId");
        getPresenter().init(iotId);
    }

    @Override
    public void initView() {

        // There are two title bars: toolbar sits over the video and tbLoading over the loading
        // overlay. Both go back through popBack.
        getBinder().toolbar.setTitle(R.string.f_spyhole_realtime_title);
        getBinder().toolbar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                finishAndPopBack();
            }
        });
        TitleBarUtils.whiteTextStyle(getBinder().toolbar);
        getBinder().toolbar.release();

        getBinder().tbLoading.setTitle(R.string.f_spyhole_realtime_title);
        getBinder().tbLoading.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                finishAndPopBack();
            }
        });
        TitleBarUtils.whiteTextStyle(getBinder().tbLoading);
        getBinder().tbLoading.release();

        // Retry restarts the loading countdowns. If the player was never built because waking
        // failed, it reruns the whole status → wake flow. Otherwise it just restarts the existing
        // stream.
        getBinder().tvLoadingRetry.setOnClickListener(new OnNoDoubleClickListener() {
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
        // Tapping the video toggles the controls, using the toolbar's visibility as the single
        // source of truth. For example, if toolbar is VISIBLE, the toolbar, llBtn, llBottom and
        // llTop all go GONE.
        getBinder().textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int visibility = getBinder().toolbar.getVisibility();
                getBinder().toolbar.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                getBinder().llBtn.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                getBinder().llBottom.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                getBinder().llTop.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);

                // When the controls are being hidden, the open quality and voice panels are closed
                // too, so they don't float over the now hidden controls.
                if (visibility == View.VISIBLE) {

                    getBinder().llQuality.setVisibility(View.GONE);
                    getBinder().llChangeVoice.setVisibility(View.GONE);
                }
            }
        });

        //设置视频画质
        getBinder().btnQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only one of the two pop-up panels is shown at a time, so opening the quality
                // panel closes the voice panel.
                getBinder().llChangeVoice.setVisibility(View.GONE);
                getBinder().llQuality.setVisibility(getBinder().llQuality.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        getBinder().btnQuality0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the presenter is told about the choice. The highlighted option and the
                // button label are changed separately through setQualityUI.
                getPresenter().setQuality(0);
            }
        });
        getBinder().btnQuality1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getPresenter().setQuality(1);
            }
        });
        getBinder().btnQuality2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getPresenter().setQuality(2);
            }
        });

        //设置语音模式
        getBinder().ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the voice panel closes the quality panel, the mirror of btnQuality.
                getBinder().llQuality.setVisibility(View.GONE);
                getBinder().llChangeVoice.setVisibility(getBinder().llChangeVoice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Highlights the original voice at start-up. liveIntercom is still null here, so only the
        // buttons change and no voice type is sent.
        setVoice(0);
        getBinder().btnVoice0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setVoice(0);
            }
        });
        getBinder().btnVoice1.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                setVoice(1);
            }
        });
        getBinder().btnVoice2.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                setVoice(2);
            }
        });
        getBinder().btnVoice3.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                setVoice(3);
            }
        });

        //语音对讲
        getBinder().ivTalk.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // RECORD_AUDIO is requested on every tap. The talk state only toggles once
                // permission is granted.
                XXPermissions.with(getContext()).permission("android.permission.RECORD_AUDIO").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {

                        // Stopping talk is immediate: the flag and icon are reset without waiting
                        // for any intercom callback.
                        if (isTalk) {

                            liveIntercom.stop();
                            isTalk = false;
                            getBinder().ivTalk.setImageResource(R.mipmap.ic_no_talk);
                        } else {

                            // The loading tip stays up until onTalkReady shows a success tip or
                            // onError shows a failure tip. isTalk is only set by onTalkReady, not
                            // here.
                            showTipsLoading(R.string.tips_turning_on_voice_intercom);
                            // The intercom mode depends on the player: DoubleTalkWithLive when
                            // livePlayer holds audio focus, DoubleTalk otherwise.
                            if (livePlayer.isAudioFocus()) {

                                liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalkWithLive);
                            } else {

                                liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
                            }
                            liveIntercom.start(iotId);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                        // A denied permission only produces a toast, and the talk state is left
                        // unchanged.
                        ToastUtils.showShort(R.string.tips_microphone_permission_not_enabled);
                    }
                });
            }
        });

        //断开拉流
        getBinder().btnBreakOff.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // Confirming dismisses the dialog and leaves the page through popBack.
                if (breakoffDialog == null) {

                    breakoffDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips),
                            getString(R.string.tips_exit_spyhole_confirm), new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog dialog) {

                                    breakoffDialog.dismiss();
                                    popBack();
                                }
                            });
                }
                breakoffDialog.show();
            }
        });

        //一键开锁
        getBinder().btnUnlock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // The dialog takes numeric password input. Its confirm listener enforces the
                // length rule before unlocking.
                if (inputPasswordDialog == null) {

                    inputPasswordDialog = MessageDialogUtils.createInputDialog(getContext(), getString(R.string.tips_input_admin_password),
                            getString(R.string.tips_input_admin_password),
                            InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                            new BtbutlerInputDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerInputDialog dialog, String content) {

                                    // The length must be between 6 and 12 inclusive. For example,
                                    // "12345" (5 digits) shows a toast and keeps the dialog open,
                                    // while "123456" dismisses it and goes to the presenter.
                                    if (content.length() < 6 || content.length() > 12) {

                                        ToastUtils.showShort(R.string.tips_enter_digit_password);
                                        return;
                                    }
                                    dialog.dismiss();

                                    SpyholeRealtimeFragment.this.getPresenter().unlock(content);
                                }
                            });
                }
                // Clearing the field before each show keeps the previously typed password from
                // reappearing.
                inputPasswordDialog.setContent("");
                inputPasswordDialog.show();
            }
        });

        //截屏
        getBinder().ivSnap.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // DisposableDialog receives the activity, a tag string, the rationale text and the
                // media read permissions listed at the end of the call. onConfirm takes the
                // snapshot and onCancel shows a failure tip.
                DisposableDialog.showPermissions(getActivity(), true, "TAB_REALTIME_DISPLAYED_TAG_V2", R.string.policy_storage_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {

                        // snapShotToFile reports success as a boolean, which picks the toast.
                        if (LivePlayerUtils.snapShotToFile(livePlayer)) {

                            ToastUtils.showShort(R.string.tips_screenshot_success);
                        } else {

                            ToastUtils.showShort(R.string.tips_screenshot_failed);
                        }
                    }

                    @Override
                    public void onCancel() {

                        SpyholeRealtimeFragment.this.showTipsFail(getString(R.string.policy_storage_permission_not_enabled_error), new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
            }
        });
    }

    /**
     * The order matters: the player must exist before the intercom, whose talk handler reads
     * livePlayer's audio focus. videoPrepare dereferences livePlayer, so it must come last.
     */
    public void wakeUpSpyholeSuccess() {

        initLivePlayer();
        initLiveIntercom();
        videoPrepare();
    }

    /**
     * Polls the stream stats every 200 ms. Each round schedules the next by calling itself, and
     * the first call is made only from the READY state.
     */
    public void getPlayInfo() {

        DelayUtils.create(200, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {

                LVPlayInfo playInfo = livePlayer.getCurrentPlayInfo();
                getBinder().tvFrame.setText(StringUtils.getString(R.string.tips_fps_d, playInfo.frameRate));
                // The bit rate is divided by 1024 and then by 8 before display. For example, a
                // bitRate of 819200 shows as 800 / 8 = 100.
                getBinder().tvSpeed.setText(StringUtils.getString(R.string.tips_speed_d, playInfo.bitRate / 1024 / 8));

                getPlayInfo();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, SpyholeRealtimeFragment.this);
    }

    /**
     * Shows the reading, then asks the presenter for a new one after 5000 ms, so each displayed
     * value schedules the next request.
     */
    public void setWifiSignal(Integer wifi) {

        getBinder().tvSignal.setText(StringFormat.merge(R.string.tips_signal_d, wifi));
        DelayUtils.create(5000, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {

                getPresenter().getWifiSignal();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, SpyholeRealtimeFragment.this);
    }

    /**
     * Both countdowns are stopped first, since the loading countdown writes to the same tvLoading
     * text that loadingFail sets. The overlay then shows the message with the retry button.
     */
    public void wakeUpSpyholeFail(String message) {

        if (disposable != null && !disposable.isDisposed()) {

            disposable.dispose();
        }

        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {

            loadingDisposable.dispose();
        }
        loadingFail(message);
    }

    /**
     * Highlights the chosen button and unhighlights the other three. Only 0 and 1 send a voice
     * type to the intercom, and only when it exists. Any value outside 0–3 leaves the highlights
     * unchanged.
     */
    private void setVoice(int voice) {

        if (voice == 0) {

            setVoiceStyle(getBinder().btnVoice0, true);
            setVoiceStyle(getBinder().btnVoice1, false);
            setVoiceStyle(getBinder().btnVoice2, false);
            setVoiceStyle(getBinder().btnVoice3, false);
            if (liveIntercom != null) {

                liveIntercom.setVoiceChangeType(LVLiveIntercomVoiceType.LV_LIVE_INTERCOM_VOICE_TYPE_ORIGINAL);
            }

        } else if (voice == 1) {

            setVoiceStyle(getBinder().btnVoice0, false);
            setVoiceStyle(getBinder().btnVoice1, true);
            setVoiceStyle(getBinder().btnVoice2, false);
            setVoiceStyle(getBinder().btnVoice3, false);
            if (liveIntercom != null) {

                LVLiveIntercomCode voiceChangeType = liveIntercom.setVoiceChangeType(LVLiveIntercomVoiceType.LV_LIVE_INTERCOM_VOICE_TYPE_UNCLE);
                // Logs the code returned by the intercom as JSON.
                LogUtils.dTag(TAG, JsonUtils.toJson(voiceChangeType));
            }

        } else if (voice == 2) {

            setVoiceStyle(getBinder().btnVoice0, false);
            setVoiceStyle(getBinder().btnVoice1, false);
            setVoiceStyle(getBinder().btnVoice2, true);
            setVoiceStyle(getBinder().btnVoice3, false);

        } else if (voice == 3) {

            setVoiceStyle(getBinder().btnVoice0, false);
            setVoiceStyle(getBinder().btnVoice1, false);
            setVoiceStyle(getBinder().btnVoice2, false);
            setVoiceStyle(getBinder().btnVoice3, true);
        }
        // The voice panel closes after every choice, including the initial call in initView.
        getBinder().llChangeVoice.setVisibility(View.GONE);
    }

    private void finishAndPopBack() {

        popBack();
    }

    @Override
    public void loadData() {


    }

    /**
     * Runs after the enter animation. An empty iotId shows a confirm-only dialog that hides tips
     * and pops back. Otherwise loading starts and the device status is requested; the result
     * returns through aliyunDeviceStatus.
     */
    @Override
    public void loadDataAfterAnimation() {

        if (StringUtils.isEmpty(iotId)) {

            BtbutlerBottomTipsDialog dialog = MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.tips), getString(R.string.tips_no_spyhole),
                    new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {

                            hideTips();
                            dialog.dismiss();
                            popBack();
                        }
                    });
            dialog.show();
            return;
        }

        createLoading();
        AliyunDevice.getInstance().getStatus(iotId);
    }

    /**
     * Resets the overlay, then replaces any running loading countdown with a new one bound to
     * tvLoading, called with the arguments 300 and 100.
     */
    private void createLoading() {

        loadingStart();
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {

            loadingDisposable.dispose();
        }
        loadingDisposable = CountdownUtils.positiveCountdown(getBinder().tvLoading, 300, 100,
                new CountdownUtils.OnCountdownListener() {
                    @Override
                    public void onNext(long count) {
                        // The countdown can outlive the view, so each tick is dropped once the
                        // binder is gone or the fragment is detached.
                        if (getBinder() == null || !isAttachedToActivity()) {
                            return;
                        }
                        getBinder().tvLoading.setText(StringFormat.merge(R.string.spyhole_realtime_loading_tis_d, count));
                    }

                    @Override
                    public void onFinish() {
                        if (getBinder() == null || !isAttachedToActivity()) {
                            return;
                        }
                        // On finish the countdown disposes itself, as long as the view is still
                        // attached.
                        loadingDisposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        // Controlled by a build flag. When it is on, any running counter is replaced with a new
        // one bound to the fragment view.
        if (BuildConfig.SPYHOLE_OPEN_WAIT_TIME) {

            if (disposable != null && !disposable.isDisposed()) {

                disposable.dispose();
            }
            disposable = CountdownUtils.positiveCountdown(getView(), new CountdownUtils.OnCountdownListener() {
                @Override
                public void onNext(long aLong) {

                    if (getBinder() == null || !isAttachedToActivity()) {

                        // This counter disposes itself once the view is gone, rather than only
                        // skipping the tick.
                        disposable.dispose();
                        return;
                    }
                    // Shows aLong + 1, so the first emitted value of 0 reads as 1.
                    getBinder().tvWaitTime.setText(StringFormat.merge("拉流时间：%ds", aLong + 1));
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onFinish() {

                }
            });
        } else {

            // The pull-time label is hidden when the build flag is off.
            getBinder().tvWaitTime.setVisibility(View.GONE);
        }
    }

    private void initLiveIntercom() {

        // Uses the application context and mono 8k G.711A audio parameters.
        liveIntercom = new LVLiveIntercom(Utils.getApp(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onTalkReady() {

                // Talk becomes active only here. The success tip replaces the loading tip shown
                // when talk was started.
                showTipsSuccess(getString(R.string.tips_you_can_talking), null);
                isTalk = true;
                getBinder().ivTalk.setImageResource(R.mipmap.ic_talk);
            }

            @Override
            public void onError(LVLiveIntercomError lvLiveIntercomError) {

                // Any intercom error resets the talk flag and icon and shows the error message.
                isTalk = false;
                getBinder().ivTalk.setImageResource(R.mipmap.ic_no_talk);

                LogUtils.eTag(TAG, lvLiveIntercomError);
                showTipsFail(lvLiveIntercomError.getMessage(), null);
            }

            @Override
            public void onRecorderVolume(int i) {

            }

            @Override
            public void onRecorderStart() {

            }

            @Override
            public void onRecorderEnd() {

            }
        });
    }

    /**
     * Maps 0, 1 and 2 to their button labels and checked style. Any other value changes nothing.
     * The null binder check lets this be called after the view is destroyed.
     */
    public void setQualityUI(int quality) {

        if (getBinder() == null) {
            return;
        }
        if (quality == 0) {

            getBinder().btnQuality.setText(R.string.btn_quality0);
            setQualityStyle(getBinder().btnQuality0, true);
            setQualityStyle(getBinder().btnQuality1, false);
            setQualityStyle(getBinder().btnQuality2, false);
        } else if (quality == 1) {

            getBinder().btnQuality.setText(R.string.btn_quality1);
            setQualityStyle(getBinder().btnQuality0, false);
            setQualityStyle(getBinder().btnQuality1, true);
            setQualityStyle(getBinder().btnQuality2, false);
        } else if (quality == 2) {

            getBinder().btnQuality.setText(R.string.btn_quality2_1080);
            setQualityStyle(getBinder().btnQuality0, false);
            setQualityStyle(getBinder().btnQuality1, false);
            setQualityStyle(getBinder().btnQuality2, true);
        }
    }

    public void hideQualityBtn() {

        // Hides the quality pop-up panel.
        getBinder().llQuality.setVisibility(View.GONE);
    }

    public void videoPrepare() {

        // livePlayer must already be built by initLivePlayer, so this is only valid after
        // wakeUpSpyholeSuccess.
        livePlayer.start();
    }

    private void setQualityStyle(CommonButton button, boolean isChecked) {

        // The checked button gets a white background with dark text. Unchecked buttons get a
        // transparent background with white text.
        if (isChecked) {

            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.first_black));
        } else {

            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    private void setVoiceStyle(CommonButton button, boolean isChecked) {

        if (isChecked) {

            // The chosen voice gets the main colour and the rest get third_black.
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main));
        } else {

            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.third_black));
        }
    }

    /**
     * The player is created on the application context and renders into textureView. It reports
     * state and errors through the listener set up here, and the source is set last without
     * starting the stream.
     */
    private void initLivePlayer() {

        livePlayer = new LVLivePlayer(Utils.getApp());
        livePlayer.setTextureView(getBinder().textureView);
        livePlayer.setPlayerListener(new ILVPlayerListener() {

            @Override
            public void onPlayerStateChange(LVPlayerState lvPlayerState) {

                Log.d(TAG, "play state= " + lvPlayerState);
                // Callbacks can arrive after the fragment is detached, so they are ignored then.
                if (!isAttachedToActivity()) {

                    return;
                }
                switch (lvPlayerState) {

                    // On READY the overlay is hidden, the Wi-Fi, stats and quality updates begin,
                    // and both countdowns are stopped. Other states are only logged.
                    case STATE_READY:

                        getBinder().llLoading.setVisibility(View.GONE);
                        getPresenter().getWifiSignal();
                        getPlayInfo();
                        getPresenter().getQuality();
                        if (disposable != null && !disposable.isDisposed()) {

                            disposable.dispose();
                        }
                        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {

                            loadingDisposable.dispose();
                        }
                        break;
                }
            }

            @Override
            public void onRenderedFirstFrame(int instanceId) {

            }

            @Override
            public void onError(LVPlayerError lvPlayerError) {

                if (!isAttachedToActivity()) {

                    return;
                }
                LogUtils.dTag(TAG, lvPlayerError.getCode() + " " + lvPlayerError.getSubCode() + " " + lvPlayerError.getMessage());
                // Error code 6 with sub-code 1009 ends loading with the device-offline message,
                // and sub-code 1100 with the connection-timeout message. Every other error calls
                // start() again, with no retry limit in this handler.
                if (Objects.equals(lvPlayerError.getSubCode(), 1009) && Objects.equals(lvPlayerError.getCode(), 6)) {

                    if (loadingDisposable != null && !loadingDisposable.isDisposed()) {

                        loadingDisposable.dispose();
                    }
                    if (disposable != null && !disposable.isDisposed()) {

                        disposable.dispose();
                    }
                    loadingFail(getString(R.string.tips_device_offline));
                } else if (lvPlayerError.getSubCode() == 1100) {

                    if (loadingDisposable != null && !loadingDisposable.isDisposed()) {

                        loadingDisposable.dispose();
                    }
                    if (disposable != null && !disposable.isDisposed()) {

                        disposable.dispose();
                    }
                    loadingFail(getString(R.string.tips_device_connect_timeout));
                } else {

                    livePlayer.start();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }
        });
        // Sets the player's reconnect count to 3. The stream source is the minor stream for this
        // iotId, and start() comes later from videoPrepare.
        livePlayer.setReconnectCount(3);
        livePlayer.setLiveDataSource(iotId, LVStreamType.LV_STREAM_TYPE_MINOR);
    }

    /**
     * Keeps the overlay (llLoading) visible but replaces the spinner with the message and the
     * retry button.
     */
    private void loadingFail(String message) {

        getBinder().tvLoading.setText(message);
        getBinder().loadingView.setVisibility(View.GONE);
        getBinder().tvLoadingRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the loading text to count 0 and shows the overlay and spinner. The retry button is
     * hidden until the next failure.
     */
    public void loadingStart() {

        getBinder().tvLoading.setText(StringFormat.merge(R.string.spyhole_realtime_loading_tis_d, 0));
        getBinder().llLoading.setVisibility(View.VISIBLE);
        getBinder().loadingView.setVisibility(View.VISIBLE);
        getBinder().tvLoadingRetry.setVisibility(View.GONE);
    }


    /**
     * Both media objects are stopped, then released, then nulled. The null checks cover the case
     * where waking never succeeded and they were never built.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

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
     * The event tag must match the one posted after AliyunDevice.getStatus. ONLINE hands off to
     * the presenter to wake the device. Otherwise a successful query shows the status name as the
     * failure, and a failed query shows its error message.
     */
    @Subscriber(tag = "EVENT_TAG_ALIYUN_DEVICE_STATUS")
    public void aliyunDeviceStatus(AliyunDevice.DeviceStatus deviceStatus) {

        if (deviceStatus.getStatus() == DeviceStatusEnum.ONLINE) {
            getPresenter().wakeUpSpyhole();
        } else {

            if (deviceStatus.isSuccess()) {

                wakeUpSpyholeFail(deviceStatus.getStatus().getStatusName());
            } else {

                wakeUpSpyholeFail(deviceStatus.getMessage());
            }
        }
    }
}
