/*
 * Shows a paged, filterable list of alarm events for one device. The chosen event type, confirm
 * status, time range and page number are kept in fields. Every filter change, pull-to-refresh and
 * resume sets the page back to 1 and calls getLog, which builds one request from all of these
 * fields and passes it to the presenter. getLogSuccess and getLogFail stop the refresh indicators
 * and use the current page to decide whether rows are replaced, appended or kept. initData must
 * create the adapters before initView hands the event-type adapter to the filter popup.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.annunciator.AnnunciatorEventAdapter;
import com.talmerel.home.adapter.device.annunciator.AnnunciatorEventEnumAdapter;
import com.talmerel.home.databinding.FragmentAlarmRecordBinding;
import com.talmerel.home.dialog.AlarmRecordSelectDialog;
import com.talmerel.home.enums.AnnunciatorEventEnum;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEvent;
import com.talmerel.home.presenter.device.annunciator.AlarmRecordModel;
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

@FragmentBinder(viewBinding = FragmentAlarmRecordBinding.class, presenter = AlarmRecordModel.class)
public class AlarmRecordFragment extends GFragment<FragmentAlarmRecordBinding, AlarmRecordModel> {


    private Long deviceId;

    private AlarmRecordSelectDialog alarmRecordSelectDialog;

    private AnnunciatorEventEnumAdapter annunciatorEventEnumAdapter;

    private AnnunciatorEventAdapter annunciatorEventAdapter;

    /**
     * One-based page number of the request in flight. getLogSuccess and getLogFail read it to
     * choose between replacing and appending rows, so it must still hold the requested page when
     * the response arrives.
     */
    private int page = 1;

    /**
     * Sends selectedEvent.getStatus() as the event-type filter; it keeps NULL until an entry is
     * clicked in the event-type list.
     */
    private AnnunciatorEventEnum selectedEvent = AnnunciatorEventEnum.NULL;

    /**
     * If this or selectedEndTime is null, getLog leaves that bound out of the request; initView
     * gives both a default before any load.
     */
    private Date selectedStartTime;

    private Date selectedEndTime;

    /**
     * Stays null until a status is picked in the popup, and is passed to the request as is.
     */
    private Integer confirmStatus;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_alarm_record_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Closes the filter popup if it is open before leaving the screen.
                dialogDismiss();
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);

        return titleBar;
    }


    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");

        annunciatorEventEnumAdapter = new AnnunciatorEventEnumAdapter();
        // Position 0 starts out marked as clicked, while selectedEvent keeps its NULL default
        // until the first click.
        annunciatorEventEnumAdapter.setClickPosition(0);
        annunciatorEventEnumAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AnnunciatorEventEnum>() {
            @Override
            public void onClick(int position, AnnunciatorEventEnum data) {
                selectedEvent = data;
                // Page 1 makes the response replace the list instead of being appended to the rows
                // filtered by the old event type.
                page = 1;
                getLog();
                alarmRecordSelectDialog.dismiss();
            }
        });

        List<AnnunciatorEventEnum> alarmList = AnnunciatorEventEnum.getAlarmList();
        annunciatorEventEnumAdapter.setDataList(alarmList);

        annunciatorEventAdapter = new AnnunciatorEventAdapter();
        annunciatorEventAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AnnunciatorEvent>() {
            @Override
            public void onClick(int position, AnnunciatorEvent data) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", data.getDeviceId());
                bundle.putLong("eventId", data.getEventId());
                // Opens the confirm screen for the tapped event; onResume reloads page 1 when the
                // user comes back.
                startFragment(new AlarmConfirmFragment(), bundle);
            }
        });
        // Shows the empty view with tips_no_data whenever the adapter reports no rows.
        // getLogSuccess shows the same view with a different message.
        annunciatorEventAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                if (isNoData) {
                    getBinder().empty.show(TransferView.TYPE_EMPTY, R.string.tips_no_data);
                } else {
                    getBinder().empty.hide();
                }
            }

        });
    }

    @Override
    public void initView() {
        // The loading state stays up until getLogSuccess or getLogFail replaces or hides it.
        getBinder().empty.show(TransferView.TYPE_LOADING);

        alarmRecordSelectDialog = new AlarmRecordSelectDialog(getContext());
        alarmRecordSelectDialog.setEventTypeAdapter(annunciatorEventEnumAdapter);
        alarmRecordSelectDialog.setOnSelectStatusListener(new AlarmRecordSelectDialog.OnSelectStatusListener() {
            @Override
            public void onSelectStatus(Integer status) {
                confirmStatus = status;
                page = 1;
                getLog();
            }
        });
        alarmRecordSelectDialog.setOnSelectTimeListener(new AlarmRecordSelectDialog.OnSelectTimeListener() {
            @Override
            public void onSelectTime(Date startTime, Date endTime) {
                selectedStartTime = startTime;
                selectedEndTime = endTime;
                page = 1;
                getLog();
            }
        });
        // Default range: from the start of the day one month ago to the end of today
        String formatEndTime = DateUtils.format(new Date(), "yyyy-MM-dd");
        // Formatting to yyyy-MM-dd drops the time of day so that fixed clock times can be
        // appended. For example, a current time of 14:35 gives an end bound of 23:59:59 on the
        // same day.
        Date startTime = DateUtils.minusMonths(new Date(), 1);
        String formatStartTime = DateUtils.format(startTime, "yyyy-MM-dd");
        selectedStartTime = DateUtils.parse(formatStartTime + " " + "00:00:00");
        selectedEndTime = DateUtils.parse(formatEndTime + " " + "23:59:59");

        getBinder().llStatus.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                alarmRecordSelectDialog.show(v, AlarmRecordSelectDialog.ShowType.STATUS);
            }
        });

        getBinder().llEventType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                alarmRecordSelectDialog.show(v, AlarmRecordSelectDialog.ShowType.EVENT);
            }
        });

        getBinder().llEventTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                alarmRecordSelectDialog.show(v, AlarmRecordSelectDialog.ShowType.TIME);
            }
        });

        // Both gestures are turned on; each one goes through getLog with a different page value.
        getBinder().refresh.setEnableRefresh(true);
        getBinder().refresh.setEnableLoadMore(true);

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
                // Incremented before the request. getLogFail steps it back when a load-more fails,
                // so the next load-more asks for the same page again.
                page++;
                getLog();
            }
        });

        // A vertical linear list of event rows, fed by annunciatorEventAdapter.
        getBinder().rvHistoricalEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvHistoricalEvent.setAdapter(annunciatorEventAdapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so coming back from AlarmConfirmFragment shows updated confirm
        // status. It starts again from page 1, so the response replaces the list.
        page = 1;
        getLog();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Reads every filter field at call time, so callers only need to set the fields and the page
     * before calling it. isAlarm is always true here, so only alarm events are requested.
     */
    public void getLog() {
        AnnunciatorEventListRequest request = new AnnunciatorEventListRequest();
        request.setDeviceId(deviceId);
        request.setPageNo(page);
        // A null bound is left out of the request rather than formatted.
        if (selectedStartTime != null) {
            request.setStartTime(DateUtils.format(selectedStartTime));
        }

        if (selectedEndTime != null) {
            request.setEndTime(DateUtils.format(selectedEndTime));
        }

        request.setEventType(selectedEvent.getStatus());
        request.setConfirmStatus(confirmStatus);
        request.setIsAlarm(true);

        getPresenter().getLog(request);
    }

    public void getLogSuccess(List<AnnunciatorEvent> annunciatorEventList) {
        // Both indicators are finished, because the request may have come from either a refresh or
        // a load-more.
        getBinder().refresh.finishRefresh();
        getBinder().refresh.finishLoadMore();

        // An empty first page clears the rows and shows the empty view. An empty later page only
        // hides it and leaves the existing rows in place.
        if (CollectionUtils.isEmpty(annunciatorEventList) && page == 1) {
            annunciatorEventAdapter.setDataList(new ArrayList<AnnunciatorEvent>());
            getBinder().empty.show(TransferView.TYPE_EMPTY, R.string.tips_no_access_log);
        } else {
            if (page == 1) {
                annunciatorEventAdapter.setDataList(annunciatorEventList);
            } else {
                annunciatorEventAdapter.addDataList(annunciatorEventList);
            }

            getBinder().empty.hide();
        }
    }

    /**
     * On page 1 the message goes into the empty view over any existing rows. On a later page the
     * page number is stepped back and the rows stay.
     */
    public void getLogFail(String msg) {
        getBinder().refresh.finishRefresh();
        getBinder().refresh.finishLoadMore();
        if (page == 1) {
            getBinder().empty.show(TransferView.TYPE_EMPTY, msg);
        } else {
            page--;
            ToastUtils.showShort(msg);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        dialogDismiss();
    }


    /**
     * Only dismisses when the popup is showing; it is called both from the back button and from
     * onDestroyView.
     */
    private void dialogDismiss() {
        if (alarmRecordSelectDialog.isShowing()) {
            alarmRecordSelectDialog.dismiss();
        }
    }
}
