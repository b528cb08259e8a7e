/*
 * Shows paged usage notices of one notice type for a date range, plus the remaining SMS or voice
 * balance. getLog builds each request from the shared page, date range and device fields. Refresh,
 * load-more and a confirmed new range change those fields first and then call it. Results reach
 * getLogSuccess or getLogFail, which end the refresh animations and then replace or append rows or
 * show an empty or error state. The range dialog opens when the "EVENT_TAG_SHOW_DATE_PICKER" event
 * arrives, which ChargeUseFragment posts from its calendar button.
 */
package com.talmerel.home.fragment.self.chargeuse;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.self.UsageRecordAdapter;
import com.talmerel.home.databinding.FragmentUsageRecordBinding;
import com.talmerel.home.net.entity.request.AnnunciatorNoticeListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorNotice;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.presenter.self.chargeuse.UsageRecordModel;
import com.talmerel.home.view.dialog.DateRangeBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.DateUtils;
import com.dalbezo.eventbus.Subscriber;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(viewBinding = FragmentUsageRecordBinding.class, presenter = UsageRecordModel.class)
public class UsageRecordFragment extends GFragment<FragmentUsageRecordBinding, UsageRecordModel> {

    /**
     * Built on the first event and kept; its listener reads and writes the range fields below.
     */
    private DateRangeBottomDialog dateRangeBottomDialog;
    /**
     * Range ends; only their yyyy-MM-dd part reaches the request, so the times of day set in
     * initView are not sent.
     */
    private Date selectedStartTime;
    private Date selectedEndTime;
    private UsageRecordAdapter usageRecordAdapter;
    /**
     * One-based page number. Refresh and a new range reset it to 1, load-more adds one and a
     * failure takes that back. getLogSuccess uses it to choose between replacing and appending
     * rows.
     */
    private Integer page = 1;
    /**
     * Notice type from the "type" argument; 0 shows the SMS balance, any other value the voice
     * balance.
     */
    private Integer type;
    private Long deviceId;

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        deviceId = getArguments().getLong("deviceId");
        usageRecordAdapter = new UsageRecordAdapter();
    }

    @Override
    public void initView() {
        getBinder().emptyView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        getBinder().emptyView.show(TransferView.TYPE_LOADING);

        // The default range runs from one month before today to today, and tvMonth shows both ends
        // as MM/dd.
        String nowTime = DateUtils.format(new Date(), "yyyy-MM-dd");
        selectedStartTime = DateUtils.parse(DateUtils.format(DateUtils.minusMonths(new Date(), 1), "yyyy-MM-dd") + " 23:59:59");
        selectedEndTime = DateUtils.parse(nowTime + " 00:00:00");
        getBinder().tvMonth.setText(String.format("%s - %s", DateUtils.format(selectedStartTime,"MM/dd"), DateUtils.format(selectedEndTime,"MM/dd")));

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
                // Example: with pages 1 and 2 shown, load-more asks for page 3; if that fails,
                // getLogFail sets page back to 2 so the next load-more asks for page 3 again.
                page++;
                getLog();
            }
        });

        getBinder().rvUsageRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvUsageRecord.setAdapter(usageRecordAdapter);
    }

    @Override
    public void loadData() {
        // Only the balance is fetched here; the list request waits for loadDataAfterAnimation.
        getPresenter().getUserInfo();
    }

    @Override
    public void loadDataAfterAnimation() {
        getLog();
    }

    private void getLog() {
        AnnunciatorNoticeListRequest request = new AnnunciatorNoticeListRequest();
        request.setNoticeType(type);
        request.setPageNo(page);
        // 20 rows per page.
        request.setPageSize(20);

        // getLong returns 0 for a missing key, so 0 counts as no device and the device filter is
        // left off.
        if (!Objects.isNull(deviceId) && deviceId != 0) {
            request.setDeviceId(deviceId);
        }

        if (selectedStartTime != null) {
            request.setEventStartTime(DateUtils.format(selectedStartTime, "yyyy-MM-dd"));
        }
        if (selectedEndTime != null) {
            request.setEventEndTime(DateUtils.format(selectedEndTime, "yyyy-MM-dd"));
        }

        getPresenter().getLog(request);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registers this fragment so the @Subscriber method below receives the date picker event.
        return true;
    }

    @Subscriber(tag = "EVENT_TAG_SHOW_DATE_PICKER")
    public void showDatePicker(String res) {
        if (dateRangeBottomDialog == null) {
            dateRangeBottomDialog = new DateRangeBottomDialog(getContext());
            Date nowTime = new Date();
            // The picker allows dates from thirty years back up to tomorrow.
            Date minDate = DateUtils.minusYears(nowTime, 30);
            Date maxDate = DateUtils.plusDays(nowTime, 1);
            dateRangeBottomDialog.setFluentInitializer(CalendarPickerView.SelectionMode.RANGE, minDate, maxDate);
            dateRangeBottomDialog.setOnDateRangeListener(new DateRangeBottomDialog.OnDateRangeListener() {
                @Override
                public void onConfirm(Date start, Date end) {
                    selectedStartTime = start;
                    selectedEndTime = end;
                    getBinder().tvMonth.setText(String.format("%s - %s", DateUtils.format(selectedStartTime,"MM/dd"), DateUtils.format(selectedEndTime,"MM/dd")));
                    // A new range resets the page to 1, so the results for the new range replace
                    // the list.
                    page = 1;
                    getLog();
                }

                @Override
                public Date getStartDate() {
                    return selectedStartTime;
                }

                @Override
                public Date getEndDate() {
                    return selectedEndTime;
                }
            });
        }
        dateRangeBottomDialog.show();
    }

    public void getLogSuccess(List<AnnunciatorNotice> list) {
        getBinder().refresh.finishRefresh();
        getBinder().refresh.finishLoadMore();

        // An empty first page shows the empty state and leaves the adapter untouched; an empty
        // later page adds nothing.
        if (CollectionUtils.isEmpty(list) && page == 1) {
            getBinder().emptyView.show(TransferView.TYPE_EMPTY, getString(R.string.no_usage_records));
            return;
        }

        if (page == 1) {
            usageRecordAdapter.setDataList(list);
            // Hiding here clears the loading, empty or error state left by earlier calls.
            getBinder().emptyView.hide();
        } else {
            usageRecordAdapter.addDataList(list);
        }
    }

    public void getLogFail(String msg) {
        getBinder().refresh.finishRefresh();
        getBinder().refresh.finishLoadMore();
        // Page 1 is never decremented, so a failed refresh still retries page 1.
        if (page > 1) {
            page--;
        }

        // The error state is shown for any failure, load-more included.
        getBinder().emptyView.show(TransferView.TYPE_ERROR, msg);
    }

    public void getUserInfoSuccess(UserInfoResult result) {
        // Objects.equals compares the boxed type with 0 by value.
        if (Objects.equals(type, 0)) {
            getBinder().tvSurplus.setText(String.format(getString(R.string.sms_surplus_d), result.getSmsNoticeRest()));
        } else {
            getBinder().tvSurplus.setText(String.format(getString(R.string.voice_surplus_d), result.getVoiceNoticeRest()));
        }
    }
}
