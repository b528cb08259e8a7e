/*
 * Shows one device's lock access records in a paged list grouped by day. Each request asks the
 * model for a page using deviceId and the page counter; getRecordSuccess and getRecordFail are the
 * public handlers for a page's outcome. The page field is state shared by all of these: refresh
 * resets it to 1, load-more raises it before asking, failure steps it back, and getRecordSuccess
 * reads it to choose between replacing and appending. An EventBus Update message addressed to this
 * class reloads from page 1.
 */
package com.talmerel.home.fragment.device.lock;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.RecordIotAdapter;
import com.talmerel.home.adapter.device.record.RecordIotItem;
import com.talmerel.home.databinding.FragmentRecordListBinding;
import com.talmerel.home.model.device.lock.RecordIotModel;
import com.talmerel.home.net.entity.response.LockIotRecordResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentRecordListBinding.class)
@ViewModel(RecordIotModel.class)
public class RecordIotFragment extends GFragment<FragmentRecordListBinding, RecordIotModel> {

    private final Long deviceId;

    private RecordIotAdapter recordIotAdapter;
    /**
     * Page most recently requested, counting from 1. It stays at the int default of 0 until
     * loadDataAfterAnimation sets it.
     */
    private int page;

    public RecordIotFragment(Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The loading state stays up until the first result arrives; setEmpty below only sets what
        // the empty state shows later.
        getBind().emptyLayout.show(EmptyView.LAYOUT_LOADING);

        initAdapter();
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().recyclerView.setAdapter(recordIotAdapter);
        getBind().emptyLayout.setEmpty(getString(R.string.tips_no_access_log), R.mipmap.ic_common_empty);
        initRefresh();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Every first load starts from page 1, so getRecordSuccess replaces the list rather than
        // appending to it.
        page = 1;
        getModel().getLockIotRecord(deviceId, page);
    }

    private void initRefresh() {
        getBind().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getModel().getLockIotRecord(deviceId, page);
            }
        });
        getBind().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that getRecordSuccess sees the page being appended;
                // getRecordFail undoes the increment.
                page++;
                getModel().getLockIotRecord(deviceId, page);
            }
        });
    }

    private void initAdapter() {
        recordIotAdapter = new RecordIotAdapter();
        recordIotAdapter.setEmptyView(getBind().emptyLayout);
    }

    /**
     * Turns records into adapter rows: a header row (day, true) opens each day, and a closing row
     * (day, false) ends a day when the next one starts. For example, operate times "D1 10:00", "D1
     * 09:00", "D2 18:00" give header D1, record, record, close D1, header D2, record. The last day
     * of a batch is left open.
     */
    public void getRecordSuccess(List<LockIotRecordResult.Record> result) {
        // An empty page leaves the list unchanged and only stops the spinners; page is not stepped
        // back.
        if (result.size() == 0) {
            finishActionRun();
            return;
        }
        int lastPosition = recordIotAdapter.getDataList().size();

        List<RecordIotItem> dataList = new ArrayList<>();

        // The day key is the operateTime text before its first space, taken from the first record
        // of the batch.
        String currentDate = result.get(0).getOperateTime().split(" ")[0];
        // When appending, check whether the new batch continues the day that the existing list
        // ends with.
        if (lastPosition > 0 && page != 1) {
            RecordIotItem lastItem = recordIotAdapter.getDataList().get(lastPosition - 1);
            // Same day: the last row is moved from the end of the adapter list to the front of the
            // new batch, so the records carry on under the existing header and no second header
            // appears.
            if (lastItem.getRecord().getOperateTime().contains(currentDate)) {
                dataList.add(lastItem);
                recordIotAdapter.getDataList().remove(lastItem);
            }else {
                // Different day: close the old list with a blank closing row, then open a header
                // for the new day.
                recordIotAdapter.getDataList().add(new RecordIotItem("", false));
                dataList.add(new RecordIotItem(currentDate, true));
            }
        }else {
            dataList.add(new RecordIotItem(currentDate, true));
        }

        for (int i = 0; i < result.size(); i++) {
            LockIotRecordResult.Record record = result.get(i);
            // The match uses contains on the whole operateTime string, not an equality check on
            // the day part.
            if (record.getOperateTime().contains(currentDate)) {
                dataList.add(new RecordIotItem(record));
            }else {
                dataList.add(new RecordIotItem(currentDate, false));
                currentDate = record.getOperateTime().split(" ")[0];
                dataList.add(new RecordIotItem(currentDate, true));
                dataList.add(new RecordIotItem(record));
            }
        }

        // Page 1 replaces all rows, which drops stale data after a refresh; later pages are
        // appended after the rows adjusted above.
        if (page == 1){
            recordIotAdapter.setDataList(dataList);
        }else {
            recordIotAdapter.addDataList(dataList);
        }
        finishActionRun();
    }

    /**
     * Turns both gestures back on, stops whichever spinner is running, and has the adapter
     * re-evaluate its empty state.
     */
    public void finishActionRun() {
        getBind().refresh.setEnableRefresh(true);
        getBind().refresh.setEnableLoadMore(true);
        if (getBind().refresh.isRefreshing()) {
            getBind().refresh.finishRefresh();
        }
        if (getBind().refresh.isLoading()) {
            getBind().refresh.finishLoadMore();
        }
        recordIotAdapter.updateEmptyState();
    }

    public void getRecordFail() {
        // Returns to the last page that loaded, so the next load-more asks for the same page
        // again. After a failed first load, page becomes 0 and the next load-more asks for page 1.
        page--;
        finishActionRun();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only messages addressed to this exact class are handled; others are ignored.
        if (message.getClazz() != getClass()) {
            return;
        }
        if (message.getMessage() instanceof EventMessage.Update) {
            loadDataAfterAnimation();
        }
    }
}
