/*
 * Shows a lock's cloud event records as day groups in a pull-to-refresh list that loads page by
 * page. The first load runs after the enter animation with page 1; pull-down resets to page 1 and
 * pull-up moves to the next page. Each of these calls the presenter with the device id and the
 * page. Answers come back through getRecordSuccess, which merges records into the adapter's
 * groups, or getRecordFail, which rolls the page back. Both end in finishActionRun, which closes
 * the spinners and updates the empty view.
 */
package com.talmerel.home.fragment.home.lock.event;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.event.ILockEventRecord;
import com.talmerel.home.adapter.home.lock.event.LockEventGroup;
import com.talmerel.home.adapter.home.lock.event.LockEventGroupAdapter;
import com.talmerel.home.databinding.FragmentLockEventCloudBinding;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.talmerel.home.presenter.home.lock.event.LockEventCloudPresenter;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@FragmentBinder(viewBinding = FragmentLockEventCloudBinding.class, presenter = LockEventCloudPresenter.class)
public class LockEventCloudFragment extends GFragment<FragmentLockEventCloudBinding, LockEventCloudPresenter> {

    /**
     * Holds the 1-based page of the latest request. It is set before the request goes out, so
     * getRecordSuccess reads it to choose between replacing the groups and appending to them.
     */
    private int page;
    private Long deviceId;
    private LockEventGroupAdapter recordIotAdapter;

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the key is absent, so a missing id is sent to the
        // presenter as 0 rather than failing here.
        deviceId = getArguments().getLong("deviceId");
        recordIotAdapter = new LockEventGroupAdapter();
        recordIotAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean noData) {
                if (noData) {
                    getBinder().emptyLayout.show(TransferView.TYPE_EMPTY);
                } else {
                    getBinder().emptyLayout.hide();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The loading state shows until the first answer arrives; after that the adapter's no-data
        // callback, set up in initData, switches it to empty or hides it.
        getBinder().emptyLayout.show(TransferView.TYPE_LOADING);
        getBinder().recyclerView.setAdapter(recordIotAdapter);
        getBinder().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().getLockIotRecord(deviceId, page);
            }
        });
        getBinder().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getPresenter().getLockIotRecord(deviceId, page);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        page = 1;
        getPresenter().getLockIotRecord(deviceId, page);
    }

    public void getRecordSuccess(List<LockIotRecordResult.Record> list) {
        // An empty page leaves the groups already shown untouched, so a pull-up past the last page
        // only stops the spinner.
        if (list.size() == 0) {
            finishActionRun();
            return;
        }
        List<LockEventGroup<ILockEventRecord>> dataList = recordIotAdapter.getDataList();
        if (page == 1) {
            dataList.clear();
        }
        // The existing groups are rebuilt into a title-to-list map so that records for a day
        // already shown join that group instead of opening a second group with the same title.
        Map<String, List<ILockEventRecord>> map = new LinkedHashMap<>();
        for (LockEventGroup<ILockEventRecord> item : dataList) {
            map.put(item.getTitle(), item.getRecordList());
        }
        for (int i = 0; i < list.size(); i++) {
            LockIotRecordResult.Record record = list.get(i);
            Date date = DateUtils.parse(record.getOperateTime());
            // The key holds only month, day and weekday name, with no year. Two records on the
            // same calendar date therefore share a group, and so do the same date in different
            // years.
            String title = DateUtils.format(date, "MM月dd日") + " " + getWeek(DateUtils.getWeek(date));
            if (!map.containsKey(title)) {
                List<ILockEventRecord> tempList = new ArrayList<>();
                tempList.add(record);
                map.put(title, tempList);
            } else {
                map.get(title).add(record);
            }
        }
        List<LockEventGroup<ILockEventRecord>> dataList1 = new ArrayList<>();
        // LinkedHashMap keeps insertion order, so groups appear in the order their days first
        // arrived.
        for (Map.Entry<String, List<ILockEventRecord>> entry : map.entrySet()) {
            LockEventGroup<ILockEventRecord> group = new LockEventGroup<>();
            group.setTitle(entry.getKey());
            group.setRecordList(entry.getValue());
            dataList1.add(group);
        }
        recordIotAdapter.setDataList(dataList1);
        finishActionRun();
    }

    /**
     * Turns the weekday number from DateUtils.getWeek into a localized name, with 1 for Monday up
     * to 7 for Sunday. Any other value gives an empty string, which leaves the title ending in a
     * bare space.
     */
    private String getWeek(int week) {
        String stringWeek = "";
        switch (week) {
            case 1:
                stringWeek = getString(R.string.enum_week_monday);
                break;
            case 2:
                stringWeek = getString(R.string.enum_week_tuesday);
                break;
            case 3:
                stringWeek = getString(R.string.enum_week_wednesday);
                break;
            case 4:
                stringWeek = getString(R.string.enum_week_thursday);
                break;
            case 5:
                stringWeek = getString(R.string.enum_week_friday);
                break;
            case 6:
                stringWeek = getString(R.string.enum_week_saturday);
                break;
            case 7:
                stringWeek = getString(R.string.enum_week_sunday);
                break;
        }
        return stringWeek;
    }

    /**
     * Runs after every answer. It re-enables both gestures, closes whichever spinner is active,
     * and asks the adapter to re-check its empty state, which drives the listener set in initData.
     */
    public void finishActionRun() {
        getBinder().refresh.setEnableRefresh(true);
        getBinder().refresh.setEnableLoadMore(true);
        if (getBinder().refresh.isRefreshing()) {
            getBinder().refresh.finishRefresh();
        }
        if (getBinder().refresh.isLoading()) {
            getBinder().refresh.finishLoadMore();
        }
        recordIotAdapter.updateEmptyState();
    }

    public void getRecordFail() {
        // Undoes the increment made before the request, so the next pull-up asks for the same page
        // again. If the first page fails, the counter drops to 0 and a following pull-up requests
        // page 1.
        page -= 1;
        finishActionRun();
    }
}
