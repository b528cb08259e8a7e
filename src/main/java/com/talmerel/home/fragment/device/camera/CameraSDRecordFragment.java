/*
 * Shows a device's video recordings from two sources, the SD card and the cloud, in one list
 * screen. A radio group picks which list is visible, and the shared date label, previous/next-day
 * buttons, calendar dialog and refresh gestures all act on whichever source is checked. Each
 * source keeps its own selected date. Requests go through the presenter, which calls back
 * queryRecordListSuccess or getCloudVideoListSuccess, and those merge results based on the refresh
 * layout's state. initView uses the adapters built in initData, so initData must run first. Taps
 * on a list entry are passed to the parent CameraRealtimeFragment for playback.
 */
package com.talmerel.home.fragment.device.camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.CloudVideoAdapter;
import com.talmerel.home.adapter.device.SDRecordAdapter;
import com.talmerel.home.aliyun.iot.response.RecordFile;
import com.talmerel.home.aliyun.iot.response.SDRecordFile;
import com.talmerel.home.databinding.FragmentCameraSdRecordBinding;
import com.talmerel.home.presenter.device.camera.CameraSDRecordModel;
import com.talmerel.home.view.dialog.BadgeDayAdapter;
import com.talmerel.home.view.dialog.DateRangeBottomDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@FragmentBinder(viewBinding = FragmentCameraSdRecordBinding.class, presenter = CameraSDRecordModel.class)
public class CameraSDRecordFragment extends GFragment<FragmentCameraSdRecordBinding, CameraSDRecordModel> {

    /**
     * The moment captured once in initData. It serves as "today" for the label checks and the
     * calendar range, and as the query time on every resume.
     */
    private Date nowDate;

    /**
     * Anchor time for SD card queries. It is moved by day buttons, the calendar and paging, and is
     * used to pick the entry nearest to it after a full reload.
     */
    private Date selectedDate;

    /**
     * Same role as selectedDate, but for the cloud list.
     */
    private Date selectedCloudDate;

    private SDRecordAdapter localVideoAdapter;

    CloudVideoAdapter cloudVideoAdapter;

    private DateRangeBottomDialog dateRangeBottomDialog;

    private String iotId;

    private final boolean canNext;

    public CameraSDRecordFragment() {
        canNext = true;
    }

    /**
     * Registers an existing file with the media store so gallery apps can find it. A time of 0
     * means "unknown" and is replaced by now. MIME_TYPE is video/mp4 for videos and is taken from
     * the file name for images, and ORIENTATION is only written for images.
     */
    public static void insertIntoMediaStore(Context context, boolean isVideo, File file, long time) {
        // The time argument is only the capture time. Both modified and added are stamped with the
        // current clock.
        ContentResolver resolver = context.getContentResolver();
        if (time == 0)
            time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_TAKEN, time);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        if (!isVideo)
            values.put(MediaStore.Images.Media.ORIENTATION, 0);
        // DATA points the entry at the file's absolute path, so the file must already exist at
        // that location.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // guessContentTypeFromName returns null for an extension it does not recognise, which
        // leaves MIME_TYPE null for such images.
        values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? "video/mp4" : URLConnection.guessContentTypeFromName(file.getName()));
        // Images go to the image collection and videos to the video collection, both on external
        // storage.
        resolver.insert(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public void initData() {
        // The arguments must contain "iotId". The presenter is initialised with it before any
        // query below is sent.
        iotId = getArguments().getString("iotId");
        getPresenter().init(iotId);
        // All three dates start at the same current moment, so both tabs open on today.
        selectedDate = selectedCloudDate = nowDate = new Date();

        localVideoAdapter = new SDRecordAdapter();
        localVideoAdapter.setOnClickListener(new BaseAdapter.OnClickListener<SDRecordFile>() {
            @Override
            public void onClick(int position, SDRecordFile sdRecordFile) {
                // Playback is handed to the parent fragment, which receives the tapped SD card
                // entry.
                getCameraRealtimeFragment().openVideo(sdRecordFile);
            }
        });

        cloudVideoAdapter = new CloudVideoAdapter();
        cloudVideoAdapter.setOnClickListener(new BaseAdapter.OnClickListener<RecordFile>() {
            @Override
            public void onClick(int position, RecordFile recordFile) {
                getCameraRealtimeFragment().openCloudVideo(recordFile);
            }
        });
    }

    private CameraRealtimeFragment getCameraRealtimeFragment() {
        // The parent must be a CameraRealtimeFragment, or this cast throws ClassCastException.
        return ((CameraRealtimeFragment) getParentFragment());
    }

    @Override
    public void initView() {
        // 禁用至明天按钮
        getBinder().ivNextDay.setEnabled(false);

        // 设置智能刷新
        getBinder().refreshLayout.setEnableRefresh(true);
        // 加载更多
        getBinder().refreshLayout.setEnableLoadMore(true);

        // 添加本地空事件
        localVideoAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            // Both adapters drive the same empty view, so whichever list last reported its state
            // decides what is shown.
            @Override
            public void onNoData(boolean isNoData) {
                if (isNoData) {
                    // 3 为空数据状态
                    getBinder().empty.show(TransferView.TYPE_EMPTY, R.string.tips_no_data);
                } else {
                    getBinder().empty.hide();
                }
            }
        });

        // 添加云端空事件
        cloudVideoAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                if (isNoData) {
                    getBinder().empty.show(TransferView.TYPE_EMPTY, R.string.tips_no_data);
                } else {
                    getBinder().empty.hide();
                }
            }
        });

        // The SD card tab is selected at start, matching the labels and dates that initData
        // prepared.
        getBinder().rbLocal.setChecked(true);

        // 添加切换事件
        getBinder().radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs re-renders the shared label and next-day button from the
                // now-visible source's own date.
                if (checkedId == R.id.rb_local) {
                    getBinder().rvVideo.setVisibility(View.VISIBLE);
                    getBinder().rvCloudVideo.setVisibility(View.GONE);
                    updateDateText();
                } else {
                    getBinder().rvVideo.setVisibility(View.GONE);
                    getBinder().rvCloudVideo.setVisibility(View.VISIBLE);
                    updateCloudDateText();
                }
            }
        });

        // 添加刷新事件
        getBinder().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Lists are sorted newest first, so index 0 is the newest entry. Pull-down asks
                // for one hour after it. For example, if the newest entry begins at 14:20, the
                // query time becomes 15:20. With an empty list, the current selected date is used
                // unchanged.
                if (getBinder().rbLocal.isChecked()) {
                    if (!CollectionUtils.isEmpty(localVideoAdapter.getDataList())) {
                        Date date = new Date(localVideoAdapter.getDataList().get(0).getBeginTime());
                        selectedDate = DateUtils.plusHours(date, 1);
                    }
                    getPresenter().queryRecordList(selectedDate);
                } else {
                    if (!CollectionUtils.isEmpty(cloudVideoAdapter.getDataList())) {
                        Date date = new Date(cloudVideoAdapter.getDataList().get(0).getBeginTime());
                        selectedCloudDate = DateUtils.plusHours(date, 1);
                    }
                    getPresenter().getCloudVideoList(iotId, selectedCloudDate);
                }
            }
        });

        // 添加上拉加载事件
        getBinder().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more takes the last and oldest entry and asks for one hour before it. For
                // example, an oldest entry at 09:05 gives a query time of 08:05.
                if (getBinder().rbLocal.isChecked()) {
                    if (!CollectionUtils.isEmpty(localVideoAdapter.getDataList())) {
                        Date date = new Date(localVideoAdapter.getDataList().get(localVideoAdapter.getDataList().size() - 1).getBeginTime());
                        selectedDate = DateUtils.minusHours(date, 1);
                    }
                    getPresenter().queryRecordList(selectedDate);
                } else {
                    if (!CollectionUtils.isEmpty(cloudVideoAdapter.getDataList())) {
                        Date date = new Date(cloudVideoAdapter.getDataList().get(cloudVideoAdapter.getDataList().size() - 1).getBeginTime());
                        selectedCloudDate = DateUtils.minusHours(date, 1);
                    }
                    getPresenter().getCloudVideoList(iotId, selectedCloudDate);
                }
            }
        });

        getBinder().rvVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvVideo.setAdapter(localVideoAdapter);
        getBinder().rvCloudVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvCloudVideo.setAdapter(cloudVideoAdapter);

        getBinder().tvTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog field is assigned further down in initView, before any click can
                // reach this listener.
                dateRangeBottomDialog.show();
            }
        });

        dateRangeBottomDialog = new DateRangeBottomDialog(getContext());
        // Selectable days run from 29 days before nowDate to one day after it. SINGLE mode means
        // onConfirm's startDate is the one picked day.
        Date min = DateUtils.minusDays(nowDate, 29);
        Date max = DateUtils.plusDays(nowDate, 1);
        dateRangeBottomDialog.setFluentInitializer(CalendarPickerView.SelectionMode.SINGLE, min, max);
        dateRangeBottomDialog.setCustomDayAdapter(new BadgeDayAdapter());
        dateRangeBottomDialog.setOnDateRangeListener(new DateRangeBottomDialog.OnDateRangeListener() {
            @Override
            public void onConfirm(Date startDate, Date endDate) {
                // The picked day is applied only to the currently checked source. The other
                // source's date is left alone.
                if (getBinder().rbLocal.isChecked()) {
                    updateDateTextByCalendar(startDate);
                    getPresenter().queryRecordList(selectedDate);
                } else {
                    updateCloudDateTextByCalendar(startDate);
                    getPresenter().getCloudVideoList(iotId, selectedCloudDate);
                }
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

        getBinder().ivLastDay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (getBinder().rbLocal.isChecked()) {
                    // Going back one day keeps the time of day. The result is always before today,
                    // so the label shows the formatted date and never the "today" text.
                    selectedDate = DateUtils.minusDays(selectedDate, 1);

                    String date = DateUtils.format(selectedDate, "yyyy-MM-dd");
                    getBinder().tvTime.setText(date);

                    // 恢复明天按钮
                    ImageViewCompat.setImageTintList(getBinder().ivNextDay, ColorStateList.valueOf(getResources().getColor(R.color.first_black)));
                    // After stepping back there is always a later day, so the next-day button is
                    // re-enabled and its tint darkened again.
                    getBinder().ivNextDay.setEnabled(true);

                    getPresenter().queryRecordList(selectedDate);
                } else {
                    selectedCloudDate = DateUtils.minusDays(selectedCloudDate, 1);

                    String date = DateUtils.format(selectedCloudDate, "yyyy-MM-dd");
                    getBinder().tvTime.setText(date);

                    // 恢复明天按钮
                    ImageViewCompat.setImageTintList(getBinder().ivNextDay, ColorStateList.valueOf(getResources().getColor(R.color.first_black)));
                    getBinder().ivNextDay.setEnabled(true);

                    getPresenter().getCloudVideoList(iotId, selectedCloudDate);
                }
            }
        });

        getBinder().ivNextDay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (getBinder().rbLocal.isChecked()) {
                    // Stepping forward may land on nowDate's day. updateDateText then shows
                    // "today" and disables the button again.
                    selectedDate = DateUtils.plusDays(selectedDate, 1);
                    updateDateText();
                    getPresenter().queryRecordList(selectedDate);
                } else {
                    selectedCloudDate = DateUtils.plusDays(selectedCloudDate, 1);
                    updateCloudDateText();
                    getPresenter().getCloudVideoList(iotId, selectedCloudDate);
                }
            }
        });
    }

    /**
     * The chosen day's string is compared with today's. Today anchors at the current moment. Any
     * other day anchors at that day's last second, 23:59:59, so the nearest-entry match starts
     * from the end of the day.
     */
    private void updateDateTextByCalendar(Date date) {
        String da = DateUtils.format(date, "yyyy-MM-dd");

        if (StringUtils.equals(da, DateUtils.format(nowDate, "yyyy-MM-dd"))) {
            getBinder().tvTime.setText(R.string.tips_today);
            selectedDate = new Date();
            // 禁用至明天按钮
            getBinder().ivNextDay.setEnabled(false);
        } else {
            getBinder().tvTime.setText(da);
            selectedDate = DateUtils.parse(da + " 23:59:59");
            // 启用至明天按钮
            getBinder().ivNextDay.setEnabled(true);
        }
    }

    /**
     * Cloud counterpart of updateDateTextByCalendar, writing selectedCloudDate instead.
     */
    private void updateCloudDateTextByCalendar(Date date) {
        String da = DateUtils.format(date, "yyyy-MM-dd");

        if (StringUtils.equals(da, DateUtils.format(nowDate, "yyyy-MM-dd"))) {
            getBinder().tvTime.setText(R.string.tips_today);
            selectedCloudDate = new Date();
            // 禁用至明天按钮
            getBinder().ivNextDay.setEnabled(false);
        } else {
            getBinder().tvTime.setText(da);
            selectedCloudDate = DateUtils.parse(da + " 23:59:59");
            // 启用至明天按钮
            getBinder().ivNextDay.setEnabled(true);
        }
    }

    /**
     * Renders the label from selectedDate only. It changes no dates. On today's date it also greys
     * the next-day icon, while the other branch leaves the tint as it was.
     */
    private void updateDateText() {
        String da = DateUtils.format(selectedDate, "yyyy-MM-dd");

        if (StringUtils.equals(da, DateUtils.format(nowDate, "yyyy-MM-dd"))) {
            getBinder().tvTime.setText(R.string.tips_today);
            // 禁用至明天按钮
            getBinder().ivNextDay.setEnabled(false);
            ImageViewCompat.setImageTintList(getBinder().ivNextDay, ColorStateList.valueOf(getResources().getColor(R.color.third_black)));
        } else {
            getBinder().tvTime.setText(da);
            // 启用至明天按钮
            getBinder().ivNextDay.setEnabled(true);
        }
    }

    /**
     * Same as updateDateText, but reads selectedCloudDate.
     */
    private void updateCloudDateText() {
        String da = DateUtils.format(selectedCloudDate, "yyyy-MM-dd");

        if (StringUtils.equals(da, DateUtils.format(nowDate, "yyyy-MM-dd"))) {
            getBinder().tvTime.setText(R.string.tips_today);
            // 禁用至明天按钮
            getBinder().ivNextDay.setEnabled(false);
            ImageViewCompat.setImageTintList(getBinder().ivNextDay, ColorStateList.valueOf(getResources().getColor(R.color.third_black)));
        } else {
            getBinder().tvTime.setText(da);
            // 启用至明天按钮
            getBinder().ivNextDay.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads both lists at nowDate, the moment stored in initData, rather than
        // the resume time. The refresh layout is idle then, so both success handlers take the
        // full-replace branch.
        getPresenter().queryRecordList(nowDate);
        // 获取到当前sd卡的状态
        getPresenter().checkSDCardStatus();
        getPresenter().getCloudVideoList(iotId, nowDate);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * The refresh layout state decides how results merge. While loading more, older items are
     * appended. While refreshing, newer items are inserted at the top. Otherwise the list is
     * replaced and the entry closest to selectedDate is highlighted.
     */
    public void queryRecordListSuccess(List<SDRecordFile> sdRecordFiles) {
        // An empty result ends both refresh and load-more; the list is only cleared when the
        // result did not come from paging.
        if (CollectionUtils.isEmpty(sdRecordFiles)) {
            if (!getBinder().refreshLayout.isLoading() && !getBinder().refreshLayout.isRefreshing()) {
                localVideoAdapter.removeAllDataList();
            }
            getBinder().refreshLayout.finishRefresh();
            getBinder().refreshLayout.finishLoadMore();
            return;
        }

        // 对视频进行排序
        Collections.sort(sdRecordFiles, (o1, o2) -> (int) (o2.getBeginTime() - o1.getBeginTime()));

        // 加载更多
        if (getBinder().refreshLayout.isLoading()) {
            // Load-more asked for times before the oldest entry, so the results belong at the end.
            localVideoAdapter.addDataList(sdRecordFiles);
            getBinder().refreshLayout.finishLoadMore();
        }
        // 刷新
        else if (getBinder().refreshLayout.isRefreshing()) {
            // Refresh asked for times after the newest entry, so the results go in front of the
            // existing items.
            localVideoAdapter.addDataList(0, sdRecordFiles);
            getBinder().refreshLayout.finishRefresh();
        } else {
            localVideoAdapter.setDataList(sdRecordFiles);
            // The search starts from Integer.MAX_VALUE so the first entry always sets the first
            // minimum. The list is known to be non-empty at this point.
            int minDelta = Integer.MAX_VALUE;
            int idx = 0;
            for (SDRecordFile sdRecordFile : localVideoAdapter.getDataList()) {
                int delta = Math.abs((int) (sdRecordFile.getBeginTime() - selectedDate.getTime()));
                // A strict less-than keeps the first of tied entries. For example, with
                // selectedDate at 12:00 and entries at 12:30, 11:50 and 10:00, the gaps are 30
                // min, 10 min and 2 h, so idx becomes 1.
                if (delta < minDelta) {
                    minDelta = delta;
                    idx = sdRecordFiles.indexOf(sdRecordFile);
                }
            }
            // The closest entry is marked as clicked and scrolled into view so the list opens at
            // the chosen time.
            localVideoAdapter.setClickPosition(idx);
            getBinder().rvVideo.scrollToPosition(idx);
        }
    }

    /**
     * Mirrors queryRecordListSuccess for the cloud adapter, with selectedCloudDate as the matching
     * anchor. An empty result clears the list only on a plain load, and it always ends any pending
     * refresh or load-more.
     */
    public void getCloudVideoListSuccess(List<RecordFile> sdRecordFiles) {
        if (CollectionUtils.isEmpty(sdRecordFiles)) {
            if (!getBinder().refreshLayout.isLoading() && !getBinder().refreshLayout.isRefreshing()) {
                cloudVideoAdapter.removeAllDataList();
            }
            getBinder().refreshLayout.finishRefresh();
            getBinder().refreshLayout.finishLoadMore();
            return;
        }

        // 对视频进行排序
        Collections.sort(sdRecordFiles, (o1, o2) -> (int) (Long.valueOf(o2.getBeginTime()) - Long.valueOf(o1.getBeginTime())));

        // 加载更多
        if (getBinder().refreshLayout.isLoading()) {
            // Older cloud results from load-more are appended at the end.
            cloudVideoAdapter.addDataList(sdRecordFiles);
            getBinder().refreshLayout.finishLoadMore();
        }
        // 刷新
        else if (getBinder().refreshLayout.isRefreshing()) {
            // Newer cloud results from pull-down are placed before the existing entries.
            cloudVideoAdapter.addDataList(0, sdRecordFiles);
            getBinder().refreshLayout.finishRefresh();
        } else {
            cloudVideoAdapter.setDataList(sdRecordFiles);
            int minDelta = Integer.MAX_VALUE;
            int idx = 0;
            for (RecordFile recordFile : cloudVideoAdapter.getDataList()) {
                int delta = Math.abs((int) (Long.valueOf(recordFile.getBeginTime()) - selectedCloudDate.getTime()));
                // Nearest-entry search as in the local handler. With equal gaps, the earlier index
                // in the newest-first order wins.
                if (delta < minDelta) {
                    minDelta = delta;
                    idx = sdRecordFiles.indexOf(recordFile);
                }
            }
            // Highlights and scrolls to the cloud entry closest to selectedCloudDate.
            cloudVideoAdapter.setClickPosition(idx);
            getBinder().rvCloudVideo.scrollToPosition(idx);
        }
    }
}
