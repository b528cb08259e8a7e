/*
 * Shows a camera's live stream and its recorded clips under three tabs, and handles talk, mute,
 * picture quality, snapshots, local recording, full screen and camera moves. initData reads the
 * "iotId" argument, looks up the device id and the user's role, builds the three tab pages and
 * starts the presenter. initView wires the title bar, tabs, pager, dialogs and buttons, and
 * creates the recorded-clip player. initLivePlayer and initLiveIntercom set up the live player and
 * the talkback, which setTalk, setMute, the snapshot and the recording then use directly. Public
 * methods such as setQualityUI, showPointList, deletePoint, dormant, openVideo and openCloudVideo
 * let other code push results into this view, while a full-screen overlay mirrors the talk, mute,
 * quality and play-info state and shares the four move listeners.
 */
package com.talmerel.home.fragment.device.camera;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayInfo;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.talmerel.home.R;
import com.talmerel.home.aliyun.iot.response.RecordFile;
import com.talmerel.home.aliyun.iot.response.SDRecordFile;
import com.talmerel.home.databinding.FragmentCameraRealtimeBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.find.TabFindFragment;
import com.talmerel.home.net.BthomePretreatment;
import com.talmerel.home.net.entity.response.LookPoint;
import com.talmerel.home.presenter.device.camera.CameraRealtimeModel;
import com.talmerel.home.utils.DslTabLayoutUtils;
import com.talmerel.home.utils.LivePlayerUtils;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.CameraPointBottomDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.button.CommonButton;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.dalbezo.arch.utils.DelayUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.WindowUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * 实时监控
 */
@FragmentBinder(presenter = {CameraRealtimeModel.class}, viewBinding = FragmentCameraRealtimeBinding.class)
public class CameraRealtimeFragment extends GFragment<FragmentCameraRealtimeBinding, CameraRealtimeModel> {

    // Device identifier read from the "iotId" argument in initData; it feeds both players' data
    // sources, the talkback start and the settings page.
    private String iotId;
    // Looked up from iotId through BthomePretreatment and needed for the role lookup that follows
    // it; passed together with iotId to the settings page.
    private Long deviceId;
    private CameraPointBottomDialog cameraPointBottomDialog;
    private LVLivePlayer livePlayer;
    private final boolean isPlaying = true;
    // True only after the talkback reports onTalkReady; a stop in setTalk or a talkback error
    // clears it. setTalk reads it to choose between stopping and starting.
    private boolean isTalk = false;
    // Recording toggle: true between a start and the next stop, and it picks which branch the
    // record button runs.
    private boolean isCameraRecord = false;
    // File returned when recording starts, kept so that the stop call is given the same file.
    private File cameraRecord;
    private LVLiveIntercom liveIntercom;
    // Created lazily by the first offline or connect-timeout error and then reused for both;
    // onDestroy dismisses it and clears the field.
    private BtbutlerBottomTipsDialog onlyConfirmDialog;
    // Tab pages in tab order: control, SD record, messages. The pager adapter serves them by
    // index, so this order must match the tabs added in initView.
    private List<Fragment> fragmentList;
    // Role of the current user for this device; any value other than ADMIN hides the settings
    // button.
    private DeviceRoleEnum deviceRole;

    // Player for recorded clips, drawn on textureViewRecord. It is created without a source in
    // initPlayerRecord at the end of initView and fed by openVideo and openCloudVideo.
    private LVVodPlayer playerRecord;

    private CameraControlFragment cameraControlFragment;
    // Full-screen overlay that mirrors the controls; it is created part way through initView and
    // must be set before any listener that calls it runs.
    private CameraFullScreenDialog cameraFullScreenDialog;

    // The four move listeners are built in initView; until then these fields and their getters
    // return null.
    private View.OnTouchListener onLeftTouchListener;

    private View.OnTouchListener onRightTouchListener;

    private View.OnTouchListener onUpTouchListener;

    private View.OnTouchListener onDownTouchListener;

    private ImageButton rightImageButton;

    // Exposes the listener so other views can reuse the same press-to-move, release-to-stop
    // behaviour; null before initView has run.
    public View.OnTouchListener getOnLeftTouchListener() {
        return onLeftTouchListener;
    }

    public View.OnTouchListener getOnRightTouchListener() {
        return onRightTouchListener;
    }

    public View.OnTouchListener getOnUpTouchListener() {
        return onUpTouchListener;
    }

    public View.OnTouchListener getOnDownTouchListener() {
        return onDownTouchListener;
    }

    // Builds the three tab pages, each given this fragment's own arguments, then resolves the
    // device identity. The arguments must hold "iotId"; otherwise the lookups below get null.
    @Override
    public void initData() {
        fragmentList = new ArrayList<>();
        cameraControlFragment = new CameraControlFragment();
        cameraControlFragment.setArguments(getArguments());
        fragmentList.add(cameraControlFragment);

        CameraSDRecordFragment cameraSDRecordFragment = new CameraSDRecordFragment();
        cameraSDRecordFragment.setArguments(getArguments());
        fragmentList.add(cameraSDRecordFragment);
        TabFindFragment tabFindFragment = new TabFindFragment();
        tabFindFragment.setArguments(getArguments());
        fragmentList.add(tabFindFragment);

        // The role lookup needs deviceId, which needs iotId, so these three steps must keep this
        // order; the presenter is given the raw iotId.
        iotId = getArguments().getString("iotId");
        deviceId = BthomePretreatment.getDeviceIdByIotId(iotId);
        deviceRole = BthomePretreatment.getRoleByDeviceId(deviceId);
        getPresenter().init(iotId);
    }

    // Wires every control. Order matters where later steps read earlier ones: the full-screen
    // dialog is assigned before the move listeners hand themselves to it, and initPlayerRecord
    // runs last.
    @Override
    public void initView() {
        getBinder().titleBar.setTitle(R.string.f_camera_realtime_title);
        getBinder().titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // The settings page opens with both deviceId and iotId.
        rightImageButton = getBinder().titleBar.addRightImageButton(R.mipmap.ic_setting, SizeUtils.dp2px(8), new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                startFragmentWithData(new CameraSettingFragment(),  deviceId, iotId);
            }
        });
        // Any role other than ADMIN, a null role included, hides the settings button.
        if (deviceRole != DeviceRoleEnum.ADMIN) {
            rightImageButton.setVisibility(View.GONE);
        }
        getBinder().titleBar.release();
        TitleBarUtils.whiteTextStyle(getBinder().titleBar);

        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), "实时监控"));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), "查看录像"));
        getBinder().tabLayout.addView(DslTabLayoutUtils.createTab(getContext(), "消息通知"));
        // Tab taps drive the pager: the first entry of the selected index list is taken as the
        // page, so that list must not be empty.
        getBinder().tabLayout.getTabLayoutConfig().setOnSelectIndexChange(new Function4<Integer, List<Integer>, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer integer, List<Integer> integers, Boolean aBoolean, Boolean aBoolean2) {
                getBinder().viewPager.setCurrentItem(integers.get(0));
                return null;
            }
        });
        getBinder().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page changes select the matching tab, keeping tab and pager in step both ways. Page
            // 0 shows the live area and hides the recorded view, page 1 does the reverse, and page
            // 2 changes neither, so whichever was shown stays.
            @Override
            public void onPageSelected(int position) {
                getBinder().tabLayout.setCurrentItem(position, true, true);
                if (position == 0) {
                    getBinder().textureViewRecord.setVisibility(View.GONE);
                    getBinder().llRealtimePlayer.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    getBinder().textureViewRecord.setVisibility(View.VISIBLE);
                    getBinder().llRealtimePlayer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The count is fixed at 3 and must match the size of fragmentList, or createFragment would
        // index past the end of the list.
        getBinder().viewPager.setAdapter(new QMUIFragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment createFragment(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        cameraPointBottomDialog = new CameraPointBottomDialog(getContext());
        // Picking a point hands it to the presenter. Deleting asks for confirmation first and then
        // passes both the list position and the point id, so the row can later be removed through
        // deletePoint.
        cameraPointBottomDialog.setOnCameraPointClickListener(new CameraPointBottomDialog.OnCameraPointClickListener() {
            @Override
            public void onSelected(int position, LookPoint cameraPoint) {
                getPresenter().setCameraPoint(cameraPoint);
            }

            @Override
            public void onDelete(int position, LookPoint cameraPoint) {
                MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips), getString(R.string.tips_confirm_delete_location_point), new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog bottomTipsDialog) {
                        bottomTipsDialog.dismiss();
                        getPresenter().deleteCameraPoint(position, cameraPoint.getId());
                    }
                }).show();
            }
        });

        // Tapping the video opens the overlay only while llBottom is hidden, which is the state
        // after the full-screen button has run; in the normal layout a tap does nothing.
        getBinder().textureView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (getBinder().llBottom.getVisibility() == View.VISIBLE) {
                    return;
                }
                cameraFullScreenDialog.show();
            }
        });
        getBinder().btnQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the inline quality panel between shown and gone.
                getBinder().llQuality.setVisibility(getBinder().llQuality.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        // The quality buttons only ask the presenter; the highlight changes later, when
        // setQualityUI is called.
        getBinder().btnQuality0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().setQuality(0);
            }
        });
        getBinder().btnQuality1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().setQuality(1);
            }
        });

        // The inline talk button and the overlay's talk action both go through setTalk, so they
        // share one toggle state.
        getBinder().ivTalk.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                setTalk();
            }
        });

        // Runs once on the next layout of clTop, removing itself first, so it reads sizes after
        // the hidden controls have been laid out. It rotates the video 90 degrees, sets its width
        // to clTop's height and shifts it left by half the gap between the window width and its
        // height; a width of 1080 and a height of 600 give a gap of 480 and a shift of -240.
        ViewTreeObserver.OnGlobalLayoutListener onFullScreenListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinder().clTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getBinder().textureView.setRotation(90);
                ViewGroup.LayoutParams layoutParams = getBinder().textureView.getLayoutParams();
                layoutParams.width = getBinder().clTop.getHeight();
                getBinder().textureView.setLayoutParams(layoutParams);
                int width = WindowUtils.getWindowWidth(getContext());
                int len = width - getBinder().textureView.getHeight();
                getBinder().textureView.setTranslationX(-(Math.abs(len) >> 1));
            }
        };

        // Reverses the full-screen listener and is likewise one-shot: no rotation, width back to
        // clTop's width and no shift.
        ViewTreeObserver.OnGlobalLayoutListener onNormalScreenListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinder().clTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getBinder().textureView.setRotation(0);
                ViewGroup.LayoutParams layoutParams = getBinder().textureView.getLayoutParams();
                layoutParams.width = getBinder().clTop.getWidth();
                getBinder().textureView.setLayoutParams(layoutParams);
                getBinder().textureView.setTranslationX(0);
            }
        };

        // Hiding the surrounding controls causes a layout pass that fires the one-shot full-screen
        // listener; the icon then switches to shrink and the overlay opens.
        getBinder().ivFullScreen.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                getBinder().titleBar.setVisibility(View.GONE);
                getBinder().llQuality.setVisibility(View.GONE);
                getBinder().llBottom.setVisibility(View.GONE);
                getBinder().llOperate.setVisibility(View.GONE);
                getBinder().tvFrame.setVisibility(View.GONE);
                getBinder().tvSpeed.setVisibility(View.GONE);
                getBinder().clTop.getViewTreeObserver().addOnGlobalLayoutListener(onFullScreenListener);
                getBinder().ivFullScreen.setImageResource(R.mipmap.ic_shrink_screen);
                cameraFullScreenDialog.show();
            }
        });

        // Assigned here, after the click listeners above that use it; those only run on user taps,
        // by which time this field is set.
        cameraFullScreenDialog = new CameraFullScreenDialog(getContext());
        cameraFullScreenDialog.setOnViewClickListener(new CameraFullScreenDialog.OnViewClickListener() {
            @Override
            public void onNormal() {
                // This restores the normal layout, but the quality panel stays hidden.
                getBinder().titleBar.setVisibility(View.VISIBLE);
                getBinder().llQuality.setVisibility(View.GONE);
                getBinder().llBottom.setVisibility(View.VISIBLE);
                getBinder().llOperate.setVisibility(View.VISIBLE);
                getBinder().tvFrame.setVisibility(View.VISIBLE);
                getBinder().tvSpeed.setVisibility(View.VISIBLE);
                // Queues the one-shot normal-layout listener so that the layout pass caused by the
                // visibility changes above restores rotation and width.
                getBinder().clTop.getViewTreeObserver().addOnGlobalLayoutListener(onNormalScreenListener);
                getBinder().ivFullScreen.setImageResource(R.mipmap.ic_full_screen);
                cameraFullScreenDialog.dismiss();
            }

            @Override
            public void setQuality(int quality) {
                // Quality chosen in the overlay goes through the same presenter call as the inline
                // buttons.
                getPresenter().setQuality(quality);
            }

            @Override
            public void onOpen() {

            }

            @Override
            public void onMute() {
                // The overlay's mute action uses the same method as the inline button, so the
                // player's own mute state stays the single source of truth.
                setMute();
            }

            @Override
            public void onTalk() {
                setTalk();
            }
        });

        // The left/right buttons pan the camera in the mirrored direction
        onLeftTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves start on finger down and stop on finger up. Returning true keeps the
                // gesture, so the UP event reaches this listener. A cancelled gesture also sends
                // a stop.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getPresenter().controlCamera(CameraControlEnums.RIGHT);
                }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                    getPresenter().stopControlCamera();
                }
                return true;
            }
        };
        // The overlay is given this same listener instance, so a press in either place moves the
        // camera the same way.
        cameraFullScreenDialog.setOnLeftTouchListener(onLeftTouchListener);

        // Press sends LEFT; release or cancel sends a stop.
        onRightTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getPresenter().controlCamera(CameraControlEnums.LEFT);
                }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                    getPresenter().stopControlCamera();
                }
                return true;
            }
        };
        cameraFullScreenDialog.setOnRightTouchListener(onRightTouchListener);
        // Up and down are not mirrored: UP and DOWN are sent as named.
        onUpTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getPresenter().controlCamera(CameraControlEnums.UP);
                }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                    getPresenter().stopControlCamera();
                }
                return true;
            }
        };
        cameraFullScreenDialog.setOnUpTouchListener(onUpTouchListener);

        onDownTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getPresenter().controlCamera(CameraControlEnums.DOWN);
                }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                    getPresenter().stopControlCamera();
                }
                return true;
            }
        };
        cameraFullScreenDialog.setOnDownTouchListener(onDownTouchListener);

        getBinder().ivIsMute.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View b) {
                setMute();
            }
        });
        // The snapshot runs only from the dialog's confirm callback, after the storage permission
        // flow under the given tag; a cancel shows the permission-not-enabled tip. Success or
        // failure follows what snapShotToFile returns for the live player.
        getBinder().llCameraScreenshot.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View b) {
                DisposableDialog.showPermissions(getActivity(), true, "TAB_REALTIME_DISPLAYED_TAG_V2", R.string.policy_storage_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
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
                            public void onDismiss(DialogInterface dialogInterface) {

                            }
                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");

            }
        });
        // Same permission flow as the snapshot; on confirm it toggles recording. Starting keeps
        // the returned file in cameraRecord and switches the icon to stop; stopping passes that
        // file back and switches the icon back.
        getBinder().llCameraRecord.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View b) {
                DisposableDialog.showPermissions(getActivity(), true, "TAB_REALTIME_DISPLAYED_TAG_V2", R.string.policy_storage_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (isCameraRecord) {
                            getBinder().llCameraRecord.setImageResource(R.mipmap.ic_camera_record);
                            isCameraRecord = false;
                            LivePlayerUtils.stopCameraRecord(livePlayer, cameraRecord);
                        } else {
                            getBinder().llCameraRecord.setImageResource(R.mipmap.ic_camera_record_stop);
                            ToastUtils.showShort(R.string.tips_start_recording);
                            isCameraRecord = true;
                            cameraRecord = LivePlayerUtils.startCameraRecord(livePlayer);
                        }
                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_storage_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                            }
                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");

            }
        });
        // Needs the binding's record texture view, so it comes after the views are wired; the
        // player it sets is later used by openVideo, openCloudVideo, onPause and onDestroy.
        initPlayerRecord();
    }

    // Asks for the microphone permission on every tap, then toggles talkback. While talking it
    // stops at once and resets both icons; otherwise it shows a loading tip, picks a mode by
    // whether the live player holds audio focus, and starts for this iotId. isTalk turns true only
    // later in onTalkReady, and a failure comes back through onError. Both livePlayer and
    // liveIntercom are used directly, so initLivePlayer and initLiveIntercom must have run first.
    private void setTalk() {
        XXPermissions.with(getContext())
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (isTalk) {
                            liveIntercom.stop();
                            isTalk = false;
                            getBinder().ivTalk.setImageResource(R.mipmap.ic_camera_no_talk);
                            cameraFullScreenDialog.setTalkUI(R.mipmap.ic_camera_no_talk);
                        } else {
                            showTipsLoading(getString(R.string.tips_turning_on_voice_intercom));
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
                        ToastUtils.showShort(R.string.tips_microphone_permission_not_enabled);
                    }
                });
    }

    // Reads the mute state from the player itself, not from a field, and flips it; the inline icon
    // and the overlay icon are both updated so they show the same state.
    private void setMute() {
        if (livePlayer.isMute()) {
            getBinder().ivIsMute.setImageResource(R.mipmap.ic_cloud_video_voice);
            livePlayer.mute(false);
            cameraFullScreenDialog.setMuteUI(R.mipmap.ic_cloud_video_voice);
        } else {
            getBinder().ivIsMute.setImageResource(R.mipmap.ic_cloud_video_mute);
            livePlayer.mute(true);
            cameraFullScreenDialog.setMuteUI(R.mipmap.ic_cloud_video_mute);
        }
    }

    // Returns early once the binding is gone. Quality 0 selects the first button and labels the
    // toggle btn_quality2, quality 1 selects the second with btn_quality3; any other value leaves
    // the inline buttons as they were but is still passed on to the overlay.
    public void setQualityUI(int quality) {
        if (getBinder() == null) {
            return;
        }
        if (quality == 0) {
            getBinder().btnQuality.setText(R.string.btn_quality2);
            setButtonStyle(getBinder().btnQuality0, true);
            setButtonStyle(getBinder().btnQuality1, false);
        } else if (quality == 1) {
            getBinder().btnQuality.setText(R.string.btn_quality3);
            setButtonStyle(getBinder().btnQuality0, false);
            setButtonStyle(getBinder().btnQuality1, true);
        }
        cameraFullScreenDialog.setQualityUI(quality);
    }

    // Creates the live player on the application context, draws it on textureView and starts the
    // minor stream for iotId with a reconnect count of 3, keeping the last frame when playback
    // stops. It reads the binding, so it must run while the view exists.
    public void initLivePlayer() {
        livePlayer = new LVLivePlayer(Utils.getApp());
        livePlayer.setTextureView(getBinder().textureView);
        livePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError e) {
                // Callbacks can arrive after the fragment has left its activity; they are dropped
                // then, because they touch views and dialogs.
                if (!isAttachedToActivity()) {
                    return;
                }
                LogUtils.dTag(TAG, e.getCode() + " " + e.getSubCode() + " " + e.getMessage());
                // Code 6 with subcode 1009 shows the offline tip, and subcode 1100 with any code
                // shows the timeout tip; confirming either closes the page. Every other error
                // restarts the player.
                if (Objects.equals(e.getSubCode(), 1009) && Objects.equals(e.getCode(), 6)) {
                    if (onlyConfirmDialog == null) {
                        onlyConfirmDialog = MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.tips), getString(R.string.tips_device_offline), new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog bottomTipsDialog) {
                                bottomTipsDialog.dismiss();
                                popBack();
                            }
                        });
                    }
                    onlyConfirmDialog.show();
                } else if (e.getSubCode() == 1100) {
                    if (onlyConfirmDialog == null) {
                        onlyConfirmDialog = MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.tips), getString(R.string.tips_device_connect_timeout), new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog bottomTipsDialog) {
                                bottomTipsDialog.dismiss();
                                popBack();
                            }
                        });
                    }
                    onlyConfirmDialog.show();
                } else {
                    livePlayer.start();
                }
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                Log.d(TAG, "play state= " + state);
                if (!isAttachedToActivity()) {
                    return;
                }
                switch (state) {
                    case STATE_IDLE:
                        break;
                    case STATE_BUFFERING:
                        // Buffering shows a loading tip; ready hides it and starts the play-info
                        // polling loop.
                        showTipsLoading(R.string.tips_loading, true);
                        break;
                    case STATE_READY:
                        hideTips();
                        getPlayInfo();
                        break;
                    case STATE_ENDED:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onRenderedFirstFrame(int i) {

            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {

            }
        });
        livePlayer.setReconnectCount(3);
        livePlayer.setLiveDataSource(iotId, LVStreamType.LV_STREAM_TYPE_MINOR);
        livePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
        livePlayer.start();
    }

    // Creates the recorded-clip player on textureViewRecord without a data source; openVideo or
    // openCloudVideo later supplies one and starts it. Its errors surface as a toast with code and
    // message, while state changes, first-frame time and completion are only logged.
    private void initPlayerRecord() {
        playerRecord = new LVVodPlayer(Utils.getApp());
        playerRecord.setTextureView(getBinder().textureViewRecord);

        playerRecord.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError e) {
                ToastUtils.showShort("errorcode: " + e.getCode() + "\n" + e.getMessage());
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                if (!isAttachedToActivity()) {
                    return;
                }
                switch (state) {
                    case STATE_IDLE:
                        // 视频暂停或者播放中断
                        break;
                    case STATE_READY:
                        // 视频播放即将就绪
                        LogUtils.dTag(TAG, "play STATE_READY");
                        break;
                    case STATE_ENDED:
                        // 播放结束（自然播放完毕）
                        LogUtils.dTag(TAG, "play end");
                        break;
                    case STATE_BUFFERING:
                        // 视频缓冲中
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onRenderedFirstFrame(int costTime) {
                LogUtils.dTag(TAG, "为出图耗时: " + costTime);
            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {
            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {
            }
        });

        playerRecord.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.dTag(TAG, "play onCompletion");
            }
        });
    }

    // Asks the presenter for camera info on every resume, not only the first.
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getCameraInfo();
    }

    // Polls the live player every 200 ms: each delayed run updates the frame-rate and speed labels
    // and the overlay, then schedules the next run, which makes it a repeating loop; this fragment
    // is passed to DelayUtils. The speed label shows bitRate / 1024 / 8 with integer division, so
    // 819200 shows as 100.
    public void getPlayInfo() {
        DelayUtils.create(200, new DelayUtils.OnDelayEndListener() {
            @Override
            public void onDelayEnd() {
                LVPlayInfo info = livePlayer.getCurrentPlayInfo();

                getBinder().tvFrame.setText(StringUtils.getString(R.string.tips_fps_d, info.frameRate));
                getBinder().tvSpeed.setText(StringUtils.getString(R.string.tips_speed_d, info.bitRate / 1024 / 8));
                getPlayInfo();
                cameraFullScreenDialog.setPlayInfo(info);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        },this);
    }

    // Creates the talkback on the application context with fixed audio parameters and wires its
    // callbacks. onTalkReady is the only place isTalk turns true and the icons switch to talking;
    // onError clears the flag, resets both icons, logs the error and shows its message. It must
    // run before setTalk.
    public void initLiveIntercom() {
        liveIntercom = new LVLiveIntercom(Utils.getApp(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onTalkReady() {
                showTipsSuccess(getString(R.string.tips_you_can_talking), null);
                isTalk = true;
                getBinder().ivTalk.setImageResource(R.mipmap.ic_camera_talk);

                cameraFullScreenDialog.setTalkUI(R.mipmap.ic_camera_talk);
            }

            @Override
            public void onRecorderStart() {

            }

            @Override
            public void onRecorderEnd() {

            }

            @Override
            public void onRecorderVolume(int i) {

            }

            @Override
            public void onError(LVLiveIntercomError e) {
                isTalk = false;
                getBinder().ivTalk.setImageResource(R.mipmap.ic_camera_no_talk);
                cameraFullScreenDialog.setTalkUI(R.mipmap.ic_camera_no_talk);
                LogUtils.eTag(TAG, e);
                showTipsFail(e.getMessage(), null);
            }
        });
    }

    // Selected: white background with black text; unselected: translucent background with white
    // text.
    private void setButtonStyle(CommonButton button, boolean isSelect) {
        if (isSelect) {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_4dffffff));
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    @Override
    public void loadData() {

    }

    // Hides only the inline quality panel; the overlay is left as it is.
    public void hideQualityBtn() {
        getBinder().llQuality.setVisibility(View.GONE);
    }

    // Stops and then releases each player and the talkback, clearing the live ones so later null
    // checks skip them, and dismisses the shared error dialog. playerRecord is created in
    // initView, so it has to exist by this point.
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

        if (onlyConfirmDialog != null) {
            onlyConfirmDialog.dismiss();
            onlyConfirmDialog = null;
        }
        playerRecord.stop();
        playerRecord.release();
    }

    // Replaces the point list in the dialog and then shows it.
    public void showPointList(List<LookPoint> cameraPointList) {
        cameraPointBottomDialog.setData(cameraPointList);
        cameraPointBottomDialog.show();
    }

    // Removes the row at this position, the same position that the dialog's onDelete passed along
    // with the point id.
    public void deletePoint(int position) {
        cameraPointBottomDialog.deletePoint(position);
    }

    // Builds a new confirm-only dialog on each call; confirming dismisses it and closes the page.
    public void dormant() {
        MessageDialogUtils.createOnlyConfirmDialog(getContext(), getString(R.string.tips), getString(R.string.tips_device_sleep), new BtbutlerBottomTipsDialog.OnConfirmListener() {
            @Override
            public void onConfirm(BtbutlerBottomTipsDialog bottomTipsDialog) {
                bottomTipsDialog.dismiss();
                popBack();
            }
        }).show();
    }

    // Returns the current frame of the live player, which initLivePlayer sets up.
    public Bitmap snapShot() {
        return livePlayer.snapShot();
    }

    // Plays an SD-card clip by file name. It does nothing for a null file or before the player
    // exists; otherwise it pauses and stops the current clip, sets the local record source for
    // iotId with 20 * 1000 as the third argument, chooses hardware-first decoding and fill
    // scaling, then starts.
    public void openVideo(SDRecordFile sdRecordFile) {
        if (sdRecordFile == null) {
            return;
        }
        if (playerRecord == null) {
            return;
        }
        playerRecord.pause();
        playerRecord.stop();
        playerRecord.setDataSourceByLocalRecordFileName(iotId, sdRecordFile.getFileName(), 20 * 1000);
        playerRecord.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        playerRecord.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        playerRecord.start();
    }

    // Switches to a cloud clip the same way as openVideo, except that it only stops the current
    // clip before switching and checks only the player for null.
    public void openCloudVideo(RecordFile recordFile) {

        if (playerRecord == null) {
            return;
        }
        playerRecord.stop();
        playerRecord.setDataSourceByCloudRecordFileName(iotId, recordFile.getFileName());
        playerRecord.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        playerRecord.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        playerRecord.start();

    }

    // Only the recorded-clip player is paused here; the live player and the play-info polling are
    // not touched.
    @Override
    public void onPause() {
        super.onPause();
        playerRecord.pause();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

}
