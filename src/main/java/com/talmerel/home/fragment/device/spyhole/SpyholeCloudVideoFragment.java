/*
 * Shows one device's cloud-recorded videos for a single day, both as a list and on a time scale,
 * and plays the chosen one in a VOD player. The user can also download a video, pick another day
 * or open live view or snapshots. The model fetches data and reports back through
 * getCloudVideoListSuccess, getDownloadUrlSuccess and getMonthRecordSuccess, which feed the
 * adapter, the time scale and the date dialog. List taps, time-scale movement and list reloads all
 * reach the player through openVideo, the only place its data source is set. initView must run
 * before loadDataAfterAnimation, which reads the dialog's label format.
 */
package com.talmerel.home.fragment.device.spyhole;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.talmerel.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.CloudVideoAdapter;
import com.talmerel.home.aliyun.iot.response.RecordFile;
import com.talmerel.home.databinding.FragmentSpyholeCloudVideoBinding;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.model.device.spyhole.SpyholeCloudVideoModel;
import com.talmerel.home.utils.DisposableDialog;
import com.talmerel.home.utils.FileSaveUtils;
import com.talmerel.home.view.dialog.BadgeDayAdapter;
import com.talmerel.home.view.dialog.DateRangeBottomDialog;
import com.talmerel.home.view.timescale.OnCurrentVideoChangeListener;
import com.talmerel.home.view.timescale.OnTimeChangeListener;
import com.talmerel.home.view.timescale.RecordInfo;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.reflect.FieldUtils;

@ViewBind(FragmentSpyholeCloudVideoBinding.class)
@ViewModel(SpyholeCloudVideoModel.class)
public class SpyholeCloudVideoFragment extends GFragment<FragmentSpyholeCloudVideoBinding, SpyholeCloudVideoModel> {

    /**
     * These are the two values playerStatus takes; changePlayerStatus maps each one to an ivStatus
     * icon and a player call.
     */
    private static final int STATE_PAUSE = 0;
    private static final int STATE_PLAYING = 1;

    private String iotId;

    /**
     * Starts as playing, although nothing plays until the first list arrives and openVideo sets a
     * source.
     */
    private int playerStatus = STATE_PLAYING;
    /**
     * Only 1.0f (sound on) and 0f (muted) are ever assigned; the voice button flips between them.
     */
    private float playerVoice = 1.0f;
    /**
     * Holds the file name last given to the player, so openVideo ignores a repeat request for the
     * same video. It is never cleared, so reloading a day whose first video is already open leaves
     * playback running.
     */
    private String openingVideoName;

    private LVVodPlayer player;

    private CloudVideoAdapter cloudVideoAdapter;

    private DeviceTypeEnum deviceTypeEnum;

    /**
     * Both dates are yyyy-MM-dd strings. selectedDate starts equal to nowDate, so a time-scale
     * change that stays on today does not fetch the list again.
     */
    private String nowDate;
    private String selectedDate;
    private DateRangeBottomDialog dateRangeBottomDialog;

    @Override
    public void initData() {
        // Start data comes by position: index 0 is the device id passed to every model call, and
        // index 1 is the device type checked by the live-view button.
        iotId = (String) getStartData(0);
        deviceTypeEnum = (DeviceTypeEnum) getStartData(1);
        nowDate = DateUtils.format(new Date(), "yyyy-MM-dd");
        selectedDate = nowDate;

        cloudVideoAdapter = new CloudVideoAdapter();
        // Tapping a row opens its video; tapping the row already playing does nothing, because
        // openVideo compares file names.
        cloudVideoAdapter.setOnClickListener(new BaseAdapter.OnClickListener<RecordFile>() {
            @Override
            public void onClick(int position, RecordFile item) {
                openVideo(item);
            }
        });
        cloudVideoAdapter.setOnDownloadClickListener(new CloudVideoAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadClick(RecordFile recordFile) {
                // The download flow has three steps: a storage permission prompt, then a confirm
                // dialog, then a model request for the URL. The model's answer comes back through
                // getDownloadUrlSuccess.
                DisposableDialog.showPermissions(getActivity(), getViewLifecycleOwner(), true, "TAB_REALTIME_DISPLAYED_TAG_V2",
                        R.string.policy_storage_permission_title,
                        R.string.policy_storage_permission_content,
                        new DisposableDialog.OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_download_cloud_video, new MessageDialog.OnConfirmListener<Void>() {
                                    @Override
                                    public void onConfirm(MessageDialog<Void> dialog, Void unused) {
                                        dialog.dismiss();
                                        // recordFile is the row whose download button was tapped,
                                        // captured when the listener was built.
                                        getModel().downloadCloudVideo(iotId, recordFile.getFileName());
                                    }
                                }).show();
                            }

                            @Override
                            public void onCancel() {
                                // If permission is refused, only a failure tip is shown, and
                                // nothing happens when it is dismissed.
                                showTipsFail(getString(R.string.policy_storage_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                    }
                                });
                            }

                            @Override
                            public void onDismiss() {

                            }
                        },
                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            }
        });
    }

    @Override
    public void initView() {
        // The empty layout stays visible until the model calls hideEmptyView.
        getBind().emptyLayout.show(1);
        TitleHelper.setTitle(getBind().toolbar, R.string.f_spyhole_cloud_video_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });

        // The button label always follows the scale, showing "today" or the date. A new list is
        // fetched only when the day changes: scrolling within a day only relabels, while crossing
        // midnight into the previous day updates selectedDate and requests that day's records.
        getBind().timeScale.setOnTimeChangeListener(new OnTimeChangeListener() {
            @Override
            public void onTimeChange(Date date) {
                String itemDate = DateUtils.format(date, "yyyy-MM-dd");
                if (TextUtils.equals(itemDate, nowDate)) {
                    getBind().btnTime.setText(R.string.tips_today);
                } else {
                    getBind().btnTime.setText(itemDate);
                }
                if (TextUtils.equals(selectedDate, itemDate)) {
                    return;
                }
                selectedDate = itemDate;
                getModel().getCloudVideoList(iotId, selectedDate);
            }
        });

        // The time scale reports a video by file name. Every row with that name is highlighted,
        // scrolled to and opened; openVideo ignores the repeats.
        getBind().timeScale.setOnCurrentVideoChangeListener(new OnCurrentVideoChangeListener() {
            @Override
            public void onVideoChange(String name) {
                for (int i = 0; i < cloudVideoAdapter.getDataList().size(); i++) {
                    RecordFile record = cloudVideoAdapter.getDataList().get(i);
                    if (TextUtils.equals(record.getFileName(), name)) {
                        cloudVideoAdapter.setClickPosition(i, true);
                        getBind().rvVideo.smoothScrollToPosition(i);
                        openVideo(record);
                    }
                }
            }
        });

        getBind().rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().rvVideo.setAdapter(cloudVideoAdapter);

        // The player is created here, before the voice and status buttons that call it directly
        // can be tapped.
        initPlayer();

        getBind().ivRealtime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Pauses before leaving for live view. changePlayerStatus returns early when the
                // list is empty, so with no records nothing is paused.
                changePlayerStatus(STATE_PAUSE);

                // Device types other than the two checked here open nothing.
                if (deviceTypeEnum == DeviceTypeEnum.LOCK) {
                    startFragmentWithData(new SpyholeRealtimeFragment(), iotId);
                } else if (deviceTypeEnum == DeviceTypeEnum.CAMERA) {
                    startFragmentWithData(new CameraRealtimeFragment(), iotId);
                }
            }
        });
        getBind().ivSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFragmentWithData(new SpyholeCloudImageFragment(), iotId, DeviceTypeEnum.LOCK);
            }
        });

        getBind().ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePlayerStatus(playerStatus == STATE_PLAYING ? STATE_PAUSE : STATE_PLAYING);
            }
        });
        getBind().ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playerVoice == 1.0f) {
                    playerVoice = 0f;
                    getBind().ivVoice.setImageResource(R.mipmap.ic_cloud_video_mute);
                } else {
                    getBind().ivVoice.setImageResource(R.mipmap.ic_cloud_video_voice);
                    playerVoice = 1.0f;
                }
                // The player is muted exactly when playerVoice was just set to 0f.
                player.mute(playerVoice == 0f);
            }
        });
        getBind().btnTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // dateRangeBottomDialog is assigned a few lines below, but this listener only runs
                // on a later click.
                dateRangeBottomDialog.show();
            }
        });
        dateRangeBottomDialog = new DateRangeBottomDialog(getContext());
        Date endDate = new Date();
        // The picker bounds run from 29 days before now to one day after now.
        Date startDate = DateUtils.minusDays(endDate, 29);
        endDate = DateUtils.plusDays(endDate, 1);
        dateRangeBottomDialog.setFluentInitializer(CalendarPickerView.SelectionMode.SINGLE, startDate, endDate);
        dateRangeBottomDialog.setCustomDayAdapter(new BadgeDayAdapter());
        dateRangeBottomDialog.setOnDateRangeListener(new DateRangeBottomDialog.OnDateRangeListener() {
            @Override
            public void onConfirm(Date startDate, Date endDate) {
                // Only the time scale is moved to the chosen day's start; no list request is made
                // here directly.
                getBind().timeScale.setScale(getBind().timeScale.convertScale(startDate.getTime()));
            }

            @Override
            public Date getStartDate() {
                return null;
            }

            @Override
            public Date getEndDate() {
                return null;
            }
        });
    }

    private void changePlayerStatus(int status) {
        // With no records this is a no-op: playerStatus, the icon and the player all stay as they
        // were.
        if (CollectionUtils.isEmpty(cloudVideoAdapter.getDataList())) {
            return;
        }
        playerStatus = status;
        if (playerStatus == STATE_PAUSE) {
            getBind().ivStatus.setImageResource(R.mipmap.ic_cloud_video_suspend);
            player.pause();
        } else if (playerStatus == STATE_PLAYING) {
            getBind().ivStatus.setImageResource(R.mipmap.ic_cloud_video_start);
            // resume then start are both called, so playback begins whether the player was paused
            // or freshly given a source by openVideo.
            player.resume();
            player.start();
        }
    }

    private void openVideo(RecordFile item) {
        // Guards against calls before initPlayer has created the player.
        if (player == null) {
            return;
        }
        if (TextUtils.equals(openingVideoName, item.getFileName())) {
            return;
        }
        openingVideoName = item.getFileName();
        // The current stream is stopped before the new file name is set. changePlayerStatus then
        // starts it, and the scale jumps to the record's begin time.
        player.stop();
        player.setDataSourceByCloudRecordFileName(iotId, item.getFileName());
        changePlayerStatus(STATE_PLAYING);
        // The begin time string is parsed to milliseconds and then converted to a scale position.
        getBind().timeScale.setScale(getBind().timeScale.convertScale(DateUtils.parse(item.getBeginTime()).getTime()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the player is paused; playerStatus and the ivStatus icon are left unchanged.
        player.pause();
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before the superclass teardown runs.
        player.stop();
        player.release();
        super.onDestroy();
    }

    private void initPlayer() {
        player = new LVVodPlayer(Utils.getApp());
        player.setTextureView(getBind().textureView);
        player.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            /**
             * 播放器的状态改变
             */
            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                // Player callbacks can arrive after the fragment has left its activity; returning
                // here avoids touching the binding then.
                if (!isAttachedToActivity()) {
                    return;
                }
                switch (state) {
                    case STATE_READY:
                        //开始播放
                        getBind().ivStatus.setImageResource(R.mipmap.ic_cloud_video_start);
                        break;
                    case STATE_ENDED:
                        // 播放完毕
                        getBind().ivStatus.setImageResource(R.mipmap.ic_cloud_video_suspend);
                        break;
                }
            }

            /**
             * 首屏渲染回调
             */
            @Override
            public void onRenderedFirstFrame(int cost) {
            }

            /**
             * 播放出错回调
             */
            @Override
            public void onError(LVPlayerError error) {
                // Shows the player's error code and message together in a short toast, on two
                // lines.
                ToastUtils.showShort("errorcode: " + error.getCode() + "\n" + error.getMessage());
            }

            @Override
            public void onVideoJitterBufferEmpty() {
            }

            /**
             * sei信息更新
             */
            @Override
            public void onSeiInfoUpdate(byte[] sei, int pts, long dts) {
            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] sei, int i, long l) {

            }

        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
        // Loads today's list first. Badges are then requested for the current month and the
        // previous one, because the 30-day picker range can reach back into the previous month.
        getModel().getCloudVideoList(iotId, nowDate);
        Date endDate = new Date();
        getModel().getMonthRecord(iotId, endDate, dateRangeBottomDialog.getLabelDateFormat());
        getModel().getMonthRecord(iotId, DateUtils.minusMonths(endDate, 1), dateRangeBottomDialog.getLabelDateFormat());
    }

    /**
     * Called from the model to hide the placeholder shown in initView.
     */
    public void hideEmptyView() {
        getBind().emptyLayout.hide();
    }

    public void getCloudVideoListSuccess(List<RecordFile> recordFiles) {
        // The first record is highlighted before the adapter receives the new list, so position 0
        // refers to the list that is about to be set, and opened after it. An empty result leaves
        // the player on whatever video it had.
        if (recordFiles.size() > 0) {
            // setClickPosition runs before setDataList, so position 0 refers to the new list.
            cloudVideoAdapter.setClickPosition(0);
        }
        cloudVideoAdapter.setDataList(recordFiles);
        if (recordFiles.size() > 0) {
            openVideo(recordFiles.get(0));
        }

        // Each record becomes a RecordInfo holding its start and end in milliseconds, their scale
        // positions, and the previous record's start time. With three records, the first gets null
        // and each later one gets the start of the record before it.
        List<RecordInfo> recordInfoList = new ArrayList<>();
        RecordInfo lastRecordInfo = null;
        for (RecordFile recordFile : recordFiles) {
            RecordInfo recordInfo = new RecordInfo();
            recordInfo.setVideoName(recordFile.getFileName());
            recordInfo.setStartTime(DateUtils.parse(recordFile.getBeginTime()).getTime());
            recordInfo.setEndTime(DateUtils.parse(recordFile.getEndTime()).getTime());
            recordInfo.setStartValue(getBind().timeScale.convertScale(recordInfo.getStartTime()));
            recordInfo.setEndValue(getBind().timeScale.convertScale(recordInfo.getEndTime()));
            recordInfo.setLastStartTime(lastRecordInfo == null ? null : lastRecordInfo.getStartTime());
            recordInfoList.add(lastRecordInfo = recordInfo);
        }

        getBind().timeScale.setRecordList(recordInfoList);
    }

    public void getDownloadUrlSuccess(String url) {
        showTipsLoading(getString(R.string.downloading));

        // The file is named after the current time down to the second, plus .mp4, so two downloads
        // in the same second get the same name.
        String fileName = DateUtils.format(new Date(), "yyyyMMddHHmmss") + ".mp4";
        // The target is the app's own external Movies directory.
        File downloadFile = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        ResourceRequest downImpl = DownloadImpl.getInstance(getContext()).url(url);
        DownloadTask downloadTask = downImpl.getDownloadTask();
        // The library's DownloadTask is given a content-disposition value by reflection so the
        // chosen file name is used. If that fails, the error is only logged and the download
        // continues.
        try {
            // 用反射设置下载文件名
            FieldUtils.writeField(downloadTask, "mContentDisposition", "attachment;filename=" + fileName, true);
        } catch (IllegalAccessException e) {
            LogUtils.dTag(TAG, e);
        }
        // The download goes to downloadFile through the app's file provider authority, with up to
        // 5 retries and a 100000 ms block time.
        downImpl
                .target(downloadFile,
                        getContext().getApplicationContext().getPackageName() + ".fileprovider")
                .quickProgress()
                .setUniquePath(false)
                .setEnableIndicator(true)
                .setRetry(5)
                .setBlockMaxTime(100000L)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onDownloadStatusChanged(Extra extra, int status) {
                        // Status 1007 shows the failure tip and status 1005 passes the file to
                        // FileSaveUtils.saveVideo; every other status is ignored.
                        if (status == 1007) {
                            showTipsFail(getString(R.string.tips_download_fail), null);
                        } else if (status == 1005) {
                            FileSaveUtils.saveVideo(downloadFile);
                        }
                    }
                });
    }

    public void getMonthRecordSuccess(Map<String, List<Integer>> values) {
        // The map received from the model is passed straight to the dialog for its day badges.
        dateRangeBottomDialog.setShowAlarmBadge(values);
    }
}
