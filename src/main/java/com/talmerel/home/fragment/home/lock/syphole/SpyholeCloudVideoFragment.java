/*
 * Lists one device's cloud-recorded videos for a chosen day, plays the selected one in an embedded
 * on-demand player, and lets the user download a recording. The presenter fetches day lists, month
 * badge data and download URLs, and answers through getCloudVideoListSuccess,
 * getMonthRecordSuccess and getDownloadUrlSuccess. initData must run before initView, because
 * initView attaches the adapter that initData creates. initView in turn builds the player and the
 * date dialog that the click handlers, lifecycle callbacks and loadDataAfterAnimation rely on.
 * Shared state across these methods is the selected date, the play/pause flag, the mute level and
 * the name of the file currently opened.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.CloudVideoAdapter;
import com.talmerel.home.aliyun.iot.response.RecordFile;
import com.talmerel.home.databinding.FragmentSpyholeCloudVideoBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.enums.DeviceTypeEnum;
import com.talmerel.home.fragment.device.camera.CameraRealtimeFragment;
import com.talmerel.home.fragment.device.spyhole.SpyholeCloudImageFragment;
import com.talmerel.home.presenter.home.lock.syphole.SpyholeCloudVideoPresenter;
import com.talmerel.home.utils.FileSaveUtils;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.BadgeDayAdapter;
import com.talmerel.home.view.dialog.DateRangeBottomDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.reflect.FieldUtils;

@FragmentBinder(
        presenter = SpyholeCloudVideoPresenter.class,
        viewBinding = FragmentSpyholeCloudVideoBinding.class
)
public class SpyholeCloudVideoFragment extends GFragment<FragmentSpyholeCloudVideoBinding, SpyholeCloudVideoPresenter> {

    /**
     * Parsed from the "deviceType" argument; it only decides which realtime screen the realtime
     * button opens, and for any value other than LOCK or CAMERA that button just pauses.
     */
    private DeviceTypeEnum deviceTypeEnum;
    private String iotId;

    /**
     * Created in initPlayer; openVideo returns early while it is null, but the pause, mute,
     * onPause and onDestroy paths call it directly.
     */
    private LVVodPlayer player;
    /**
     * Today's date as yyyy-MM-dd, fixed in initData; used for the "today" button label and for the
     * first list load.
     */
    private String nowDate;
    /**
     * Last date whose list was requested; it starts equal to nowDate, so confirming today again in
     * the dialog sends no new request.
     */
    private String selectedDate;

    // 0：暂停
    // 1：播放
    private int playerStatus = 1;

    // 0：静音
    // 1：有声音
    private float playerVoice = 1.0f;
    /**
     * Built in initView; loadDataAfterAnimation and getMonthRecordSuccess use it, so both depend
     * on initView having run first.
     */
    private DateRangeBottomDialog dateRangeBottomDialog;
    private CloudVideoAdapter cloudVideoAdapter;
    /**
     * File name last handed to the player; openVideo compares against it to skip reopening the
     * same recording, and this class never clears it.
     */
    private String openingVideoName;

    @Override
    public void initData() {
        // Both "iotId" and "deviceType" are read from the arguments bundle, so the caller must
        // supply one.
        iotId = getArguments().getString("iotId");
        deviceTypeEnum = DeviceTypeEnum.parse(getArguments().getInt("deviceType"));
        nowDate = selectedDate = DateUtils.format(new Date(), "yyyy-MM-dd");

        cloudVideoAdapter = new CloudVideoAdapter();
        // Tapping a row opens that recording; openVideo ignores a tap on the file already playing.
        cloudVideoAdapter.setOnClickListener(new BaseAdapter.OnClickListener<RecordFile>() {
            @Override
            public void onClick(int position, RecordFile file) {
                openVideo(file);
            }
        });
        // Download flow: a storage permission dialog, then a confirmation dialog, then the
        // presenter fetches a URL that comes back in getDownloadUrlSuccess.
        cloudVideoAdapter.setOnDownloadClickListener(new CloudVideoAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadClick(RecordFile recordFile) {
                DisposableDialog.showPermissions(
                        getActivity(),
                        true,
                        "TAB_REALTIME_DISPLAYED_TAG_V2",
                        R.string.policy_storage_permission_content,
                        new DisposableDialog.OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Reached only when the permission dialog confirms; onCancel
                                // instead shows a failure tip whose dismiss listener does nothing.
                                MessageDialogUtils.createCommonDialog(
                                        getContext(),
                                        R.string.tips,
                                        R.string.tips_download_cloud_video,
                                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                                dialog.dismiss();
                                                // Only the file name is sent; turning it into a URL
                                                // is left to the presenter.
                                                getPresenter().downloadCloudVideo(iotId, recordFile.getFileName());
                                            }
                                        }
                                ).show();
                            }

                            @Override
                            public void onCancel() {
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
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO"
                );
            }
        });
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar mTitleBar = new TitleBar(getContext());
        mTitleBar.setTitle(R.string.f_spyhole_cloud_video_title);
        mTitleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(mTitleBar);
        return mTitleBar;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initView() {
        // The loading overlay stays up until hideEmptyView is called.
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvVideo.setAdapter(cloudVideoAdapter);

        // 初始化播放控制
        initPlayer();

        // 实时画面
        getBinder().ivRealtime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Pauses current playback before leaving; with an empty list changePlayerStatus
                // returns without touching the player.
                changePlayerStatus(0);
                if (deviceTypeEnum == DeviceTypeEnum.LOCK) {
                    Bundle bundle = new Bundle();
                    bundle.putString("iotId", iotId);
                    startFragment(new SpyholeRealtimeFragment(), bundle);
                } else if (deviceTypeEnum == DeviceTypeEnum.CAMERA) {
                    Bundle bundle = new Bundle();
                    bundle.putString("iotId", iotId);
                    startFragment(new CameraRealtimeFragment(), bundle);
                }
            }
        });

        // 图片
        getBinder().ivSnap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new SpyholeCloudImageFragment(), iotId, DeviceTypeEnum.LOCK);
            }
        });

        getBinder().ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag, e.g. while playing (1) a tap sends 0 and pauses.
                changePlayerStatus(playerStatus == 1 ? 0 : 1);
            }
        });

        // 声音
        getBinder().ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact float comparison holds because playerVoice is only ever assigned 1.0f or
                // 0.0f.
                if (playerVoice == 1.0f) {
                    playerVoice = 0.0f;
                    getBinder().ivVoice.setImageResource(R.mipmap.ic_cloud_video_mute);
                } else {
                    getBinder().ivVoice.setImageResource(R.mipmap.ic_cloud_video_voice);
                    playerVoice = 1.0f;
                }
                // Mutes when the level is 0.0f; the player's volume itself is not otherwise
                // changed.
                player.mute(playerVoice == 0.0f);
            }
        });

        // 日历
        getBinder().btnTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog is created further down in this same method, before any click can
                // reach this handler.
                dateRangeBottomDialog.show();
            }
        });

        dateRangeBottomDialog = new DateRangeBottomDialog(getContext());

        Date today = new Date();
        // The selectable range runs from 29 days before today to one day after it, so it can reach
        // into the previous month; that is why loadDataAfterAnimation requests badge data for both
        // this month and last month.
        Date minusDate = DateUtils.minusDays(today, 29);
        Date plusDate = DateUtils.plusDays(today, 1);

        dateRangeBottomDialog.setFluentInitializer(CalendarPickerView.SelectionMode.SINGLE,
                minusDate, plusDate);
        dateRangeBottomDialog.setCustomDayAdapter(new BadgeDayAdapter());
        // In single-selection mode only startDate is used; both getters return null, so this side
        // supplies no preselected date.
        dateRangeBottomDialog.setOnDateRangeListener(new DateRangeBottomDialog.OnDateRangeListener() {
            @Override
            public void onConfirm(Date startDate, Date endDate) {
                SpyholeCloudVideoFragment.this.onTimeChange(startDate);
            }

            @Override
            public Date getEndDate() {
                return null;
            }

            @Override
            public Date getStartDate() {
                return null;
            }
        });
    }

    /**
     * Example: picking today labels the button "today", while any other day shows its yyyy-MM-dd
     * string; the list reloads only when the day differs from selectedDate.
     */
    private void onTimeChange(Date date) {
        String dateString = DateUtils.format(date, "yyyy-MM-dd");
        if (TextUtils.equals(dateString, nowDate)) {
            getBinder().btnTime.setText(R.string.tips_today);
        } else {
            getBinder().btnTime.setText(dateString);
        }

        if (!TextUtils.equals(selectedDate, dateString)) {
            selectedDate = dateString;
            getPresenter().getCloudVideoList(iotId, dateString);
        }
    }

    private void changePlayerStatus(int status) {
        // With no recordings listed, the flag, the icon and the player all stay as they are.
        if (CollectionUtils.isEmpty(cloudVideoAdapter.getDataList())) {
            return;
        }
        playerStatus = status;
        if (status == 0) {
            getBinder().ivStatus.setImageResource(R.mipmap.ic_cloud_video_suspend);
            player.pause();
        } else if (status == 1) {
            getBinder().ivStatus.setImageResource(R.mipmap.ic_cloud_video_start);
            // Both calls are made so the same path serves a paused stream and a source just set by
            // openVideo.
            player.resume();
            player.start();
        }
    }

    private void openVideo(RecordFile recordFile) {
        if (player == null) {
            return;
        }
        if (TextUtils.equals(openingVideoName, recordFile.getFileName())) {
            return;
        }
        openingVideoName = recordFile.getFileName();
        // The current stream is stopped before the new cloud file name is set as the source.
        player.stop();
        player.setDataSourceByCloudRecordFileName(iotId, recordFile.getFileName());
        // Sets the flag to 1 and starts playback, which happens only if the adapter already holds
        // rows.
        changePlayerStatus(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without updating playerStatus or the icon, and nothing here resumes playback when
        // the fragment returns.
        player.pause();
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before super.onDestroy so its resources are freed
        // while the fragment still exists.
        player.stop();
        player.release();
        super.onDestroy();
    }

    private void initPlayer() {
        player = new LVVodPlayer(Utils.getApp());
        player.setTextureView(getBinder().textureView);
        player.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                // Player callbacks can arrive after the fragment is detached; the guard keeps
                // getBinder from being used then.
                if (!isAttachedToActivity()) return;

                switch (state) {
                    case STATE_READY:
                        // Only the icon changes here, not playerStatus, so after STATE_ENDED the
                        // flag can still read 1 and the next status tap sends 0.
                        getBinder().ivStatus.setImageResource(R.mipmap.ic_cloud_video_start);
                        break;
                    case STATE_ENDED:
                        getBinder().ivStatus.setImageResource(R.mipmap.ic_cloud_video_suspend);
                        break;
                }
            }

            @Override
            public void onError(LVPlayerError error) {
                // Shows the error code and message on separate lines; no retry or state reset
                // follows.
                ToastUtils.showShort("errorcode: " + error.getCode() + "\n" + error.getMessage());
            }

            @Override
            public void onSeiInfoUpdate(byte[] data, int uuid, long streamIndex) {

            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] data, int uuid, long streamIndex) {

            }

            @Override
            public void onRenderedFirstFrame(int position) {

            }

            @Override
            public void onVideoJitterBufferEmpty() {

            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
        // Loads today's list; selectedDate already equals nowDate, so a dialog confirm on today
        // will not repeat this request.
        getPresenter().getCloudVideoList(iotId, nowDate);

        Date today = new Date();
        // Requests badge data for the current and the previous month; each result arrives
        // separately in getMonthRecordSuccess.
        getPresenter().getMonthRecord(
                iotId,
                today,
                dateRangeBottomDialog.getLabelDateFormat()
        );
        getPresenter().getMonthRecord(
                iotId,
                DateUtils.minusMonths(today, 1),
                dateRangeBottomDialog.getLabelDateFormat()
        );
    }

    public void hideEmptyView() {
        getTransferView().hide();
    }

    /**
     * The first entry is highlighted before the list is handed to the adapter and opened after it;
     * an empty result leaves the previous video playing and the old selection name in place.
     */
    public void getCloudVideoListSuccess(List<RecordFile> recordFileList) {
        if (recordFileList.size() > 0) {
            cloudVideoAdapter.setClickPosition(0);
        }
        // The rows are set before openVideo runs, so the emptiness check in changePlayerStatus
        // sees the new list and playback starts.
        cloudVideoAdapter.setDataList(recordFileList);
        if (recordFileList.size() > 0) {
            openVideo(recordFileList.get(0));
        }
    }

    public void getDownloadUrlSuccess(String url) {
        showTipsLoading(getString(R.string.downloading));
        // The name is the current time to the second plus ".mp4", e.g. a 14-digit stamp followed
        // by the extension.
        String timeString = DateUtils.format(new Date(), "yyyyMMddHHmmss");
        String fileName = timeString + ".mp4";
        File DOWNLOAD_FILE_PATH = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES);

        DownloadImpl downloader = DownloadImpl.getInstance(getContext());
        ResourceRequest request = downloader.url(url);
        DownloadTask downloadTask = request.getDownloadTask();
        LogUtils.d(downloadTask);
        try {
            // Writes the task's content-disposition through reflection so the library saves under
            // fileName, which the success branch rebuilds the path from; if this throws, a failure
            // tip appears but the download is still enqueued.
            FieldUtils.writeField(downloadTask, "mContentDisposition", "attachment;filename=" + fileName, true);
        } catch (Exception e) {
            showTipsFail(e.getMessage(), null);
            LogUtils.dTag(TAG, e);
        }
        // The file-provider authority is the package name plus ".fileprovider"; up to 5 retries
        // are set, and the block limit is 100 * 1000L, i.e. 100000.
        request.target(DOWNLOAD_FILE_PATH, getContext().getApplicationContext().getPackageName() + ".fileprovider")
                .quickProgress()
                .setUniquePath(false)
                .setEnableIndicator(true)
                .setRetry(5)
                .setBlockMaxTime(100 * 1000L)
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public void onDownloadStatusChanged(Extra extra, int status) {
                        // Only status 1005 shows success and hands the file to
                        // FileSaveUtils.saveVideo, and 1007 shows failure; any other status is
                        // ignored, so the loading tip stays until one of these two arrives.
                        if (status == 1007) {
                            showTipsFail(getString(R.string.tips_download_fail), null);
                        } else if (status == 1005) {
                            showTipsSuccess(getString(R.string.tips_download_success), null);

                            FileSaveUtils.saveVideo(new File(DOWNLOAD_FILE_PATH.getAbsolutePath() + File.separator + fileName));
                        }
                    }
                });
    }

    public void getMonthRecordSuccess(Map<String, List<Integer>> recordMap) {
        // Each month's map goes straight to the dialog's badge display.
        dateRangeBottomDialog.setShowAlarmBadge(recordMap);
    }
}
