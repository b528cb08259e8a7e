/*
 * Shows a device's past events as a paged list, filtered by event type and a date range. initData
 * reads the device id and product code and builds the two adapters. initView builds the filter
 * dialog, sets the default range to the past month and wires pull-to-refresh and load-more. The
 * fields selectedEvent, selectedStartTime, selectedEndTime and page are shared state that getLog
 * turns into a request. Each filter change or refresh resets page to 1 before calling getLog,
 * while getLogSuccess and getLogFail read page to decide whether to replace rows, append them or
 * roll the counter back.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.annunciator.AnnunciatorEventEnumAdapter;
import com.talmerel.home.adapter.device.annunciator.HistoricalEventAdapter;
import com.talmerel.home.databinding.FragmentHistoricalEventBinding;
import com.talmerel.home.dialog.HistoricalEventSelectDialog;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.AnnunciatorEventEnum;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEvent;
import com.talmerel.home.presenter.device.annunciator.HistoricalEventModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(presenter = HistoricalEventModel.class, viewBinding = FragmentHistoricalEventBinding.class)
public class HistoricalEventFragment extends GFragment<FragmentHistoricalEventBinding, HistoricalEventModel> {

    private Long deviceId;
    private AnnunciatorEnum annunciatorEnum;
    private HistoricalEventAdapter historicalEventAdapter;
    /**
     * Starts as the NULL constant, and its getStatus value goes into every request until the user
     * picks a type in the dialog.
     */
    private AnnunciatorEventEnum selectedEvent = AnnunciatorEventEnum.NULL;
    private Date selectedStartTime;
    private Date selectedEndTime;
    private AnnunciatorEventEnumAdapter annunciatorEventEnumAdapter;
    private HistoricalEventSelectDialog historicalEventSelectDialog;
    /**
     * One-based page number for the next request: reset to 1 for a new query, incremented for
     * load-more and decremented when a load-more fails.
     */
    private int page = 1;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_historical_event_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the key is absent, so a missing id is sent as device 0
        // rather than failing here.
        deviceId = getArguments().getLong("deviceId");
        annunciatorEnum =
            AnnunciatorEnum.parse(getArguments().getString("productCode"));

        annunciatorEventEnumAdapter = new AnnunciatorEventEnumAdapter();
        annunciatorEventEnumAdapter.setClickPosition(0);
        annunciatorEventEnumAdapter.setAnnunciatorEnum(annunciatorEnum);
        // This listener uses historicalEventSelectDialog, which is assigned only in initView, so
        // it relies on initView having run before the first click.
        annunciatorEventEnumAdapter.setOnClickListener(
            new BaseAdapter.OnClickListener<AnnunciatorEventEnum>() {
                @Override
                public void onClick(int position, AnnunciatorEventEnum data) {
                    selectedEvent = data;
                    // A new event type starts a new query, so the request asks for page 1 and the
                    // result replaces the list instead of appending to it.
                    page = 1;
                    getLog();
                    historicalEventSelectDialog.dismiss();
                }
            });
        annunciatorEventEnumAdapter.setDataList(AnnunciatorEventEnum.getList());

        historicalEventAdapter = new HistoricalEventAdapter();
        historicalEventAdapter.setAnnunciatorEnum(annunciatorEnum);
        historicalEventAdapter.setOnNoDataListener(
            new BaseAdapter.OnNoDataListener() {
                @Override
                public void onNoData(boolean isNoData) {
                    if (isNoData) {
                        getBinder().empty.show(TransferView.TYPE_EMPTY,
                            R.string.tips_no_data);
                    } else {
                        getBinder().empty.hide();
                    }
                }
            });
    }

    @Override
    public void initView() {
        // The dialog receives annunciatorEventEnumAdapter, which is built in initData, so initData
        // must run first or the dialog gets null.
        historicalEventSelectDialog =
            new HistoricalEventSelectDialog(getContext());
        historicalEventSelectDialog.setEventTypeAdapter(
            annunciatorEventEnumAdapter);
        historicalEventSelectDialog.setOnSelectTimeListener(
            new HistoricalEventSelectDialog.OnSelectTimeListener() {
                @Override
                public void onSelectTime(Date startTime, Date endTime) {
                    // Unlike the event-type click, this callback does not dismiss the dialog; it
                    // only stores the range and reloads from page 1.
                    selectedStartTime = startTime;
                    selectedEndTime = endTime;
                    page = 1;
                    getLog();
                }
            });


        // The loading view stays up until getLogSuccess or getLogFail replaces or hides it.
        getBinder().empty.show(TransferView.TYPE_LOADING);

        String now = DateUtils.format(new Date(), "yyyy-MM-dd");

        // Default query range covers the past month
        Date startTime = DateUtils.minusMonths(new Date(), 1);
        // From the start of that day to the end of today: on 15 March the range is 15 February
        // 00:00:00 to 15 March 23:59:59.
        startTime = DateUtils.parse(DateUtils.format(startTime, "yyyy-MM-dd") + " 00:00:00");
        Date endTime = DateUtils.parse(now + " 23:59:59");

        // These defaults are what the first getLog sends from loadDataAfterAnimation, before the
        // user has opened the dialog.
        selectedStartTime = startTime;
        selectedEndTime = endTime;

        getBinder().llEventType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                historicalEventSelectDialog.show(v, HistoricalEventSelectDialog.ShowType.EVENT);
            }
        });

        getBinder().llEventTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                historicalEventSelectDialog.show(v, HistoricalEventSelectDialog.ShowType.TIME);
            }
        });

        getBinder().refresh.setEnableRefresh(true);
        getBinder().refresh.setEnableLoadMore(true);
        // A pull-to-refresh reloads page 1 with the current filters, so getLogSuccess replaces the
        // rows rather than appending.
        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getLog();
            }
        });
        getBinder().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter advances before the request; getLogFail steps it back when a
                // load-more fails, so the next load-more asks for the same page again.
                page += 1;
                getLog();
            }
        });

        getBinder().rvHistoricalEvent.setLayoutManager(
            new LinearLayoutManager(getContext()));
        getBinder().rvHistoricalEvent.setAdapter(historicalEventAdapter);
    }

    @Override
    public void loadDataAfterAnimation() {
        getLog();
    }

    /**
     * Builds the request from the current filter state and page. Start and end are added only when
     * non-null, and the event type is always sent.
     */
    public void getLog() {
        AnnunciatorEventListRequest request =
            new AnnunciatorEventListRequest();
        request.setDeviceId(deviceId);
        request.setPageNo(page);
        if (selectedStartTime != null) {
            request.setStartTime(DateUtils.format(selectedStartTime));
        }
        if (selectedEndTime != null) {
            request.setEndTime(DateUtils.format(selectedEndTime));
        }
        request.setEventType(selectedEvent.getStatus());
        getPresenter().getLog(request);
    }

    /**
     * Both indicators are finished because the same callback serves refresh, load-more and filter
     * reloads, and the code does not track which one started the request.
     */
    public void getLogSuccess(List<AnnunciatorEvent> list) {
        getBinder().refresh.finishRefresh();
        getBinder().refresh.finishLoadMore();
        // An empty later page keeps the existing rows; only an empty first page clears them and
        // shows the no-data view.
        if (CollectionUtils.isEmpty(list) && page == 1) {
            historicalEventAdapter.setDataList(new ArrayList<AnnunciatorEvent>());
            getBinder().empty.show(TransferView.TYPE_EMPTY, R.string.tips_no_access_log);
        } else {
            // With page 1 the list is replaced, for example after a refresh. With page 3 the rows
            // are appended below the first two pages.
            if (page == 1) {
                historicalEventAdapter.setDataList(list);
            } else {
                historicalEventAdapter.addDataList(list);
            }

            getBinder().empty.hide();
        }
    }

    public void getLogFail(String msg) {
        getBinder().refresh.finishRefresh();
        getBinder().refresh.finishLoadMore();
        // A failed first page shows the message in the empty view. A failed later page keeps the
        // list and only shows a toast.
        if (page == 1) {
            getBinder().empty.show(TransferView.TYPE_EMPTY, msg);
        }
        else {
            page--;
            ToastUtils.showShort(msg);
        }

    }
}
