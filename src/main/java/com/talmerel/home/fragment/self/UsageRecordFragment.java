/*
 * Shows a device's paged notice usage log for one notice type, filtered by a date range, along
 * with the remaining SMS or voice allowance. initData reads the type and device id from the start
 * arguments. initView sets a default range of about the last month and wires up the range picker,
 * pull-to-refresh and load-more. loadData asks the model for user info, and loadDataAfterAnimation
 * asks for the first page. Every fetch goes through getLog, which reads the shared page and range
 * fields, and results come back through getLogSuccess, getLogFail and getUserInfoSuccess, which
 * replace the list, append to it or show the empty view.
 */
package com.talmerel.home.fragment.self;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.adapter.self.UsageRecordAdapter;
import com.talmerel.home.databinding.FragmentUsageRecordBinding;
import com.talmerel.home.model.self.UsageRecordModel;
import com.talmerel.home.net.entity.request.AnnunciatorNoticeListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorNotice;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.view.dialog.DateRangeBottomDialog;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

@ViewBind(FragmentUsageRecordBinding.class)
@ViewModel(UsageRecordModel.class)
public class UsageRecordFragment extends GFragment<FragmentUsageRecordBinding, UsageRecordModel> {

    /**
     * One-based page number shared by every fetch; refresh and a newly confirmed range reset it to
     * 1, load-more advances it, and a failed later page steps it back.
     */
    private Integer page = 1;

    private UsageRecordAdapter usageRecordAdapter;

    /**
     * Notice type taken from the start data; 0 selects the SMS allowance in getUserInfoSuccess,
     * and any other value, including null, selects the voice allowance.
     */
    private Integer type;

    private Long deviceId;

    private Date selectedStartTime;  // 开始时间
    private Date selectedEndTime;    // 结束时间

    /**
     * Built on the first tap of the range selector and reused afterwards, so the limits and
     * listener set at that point stay in place.
     */
    private DateRangeBottomDialog dateRangeBottomDialog;

    @Override
    public void setTitle(TitleHelper titleHelper) {
        titleHelper.setTitle(R.string.v_voice_charge_used_log, R.color.white).setBackgroundColor(R.color.main, false).setBack(R.color.white, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        }).release();
    }

    @Override
    public void initData() {
        // Start arguments are read by position, with index 0 the type and index 1 the device id;
        // an argument of another class makes the cast throw.
        type = (Integer) getStartData(0);
        deviceId = (Long) getStartData(1);
        usageRecordAdapter = new UsageRecordAdapter();
    }

    @Override
    public void initView() {
        // 1: loading state
        getBind().emptyView.show(1);

        String minDate = DateUtils.format(new Date(), "yyyy-MM-dd");
        // The default start is the same calendar day one month back and the end is today; getLog
        // formats both as yyyy-MM-dd, so the clock times set here never reach the request.
        selectedStartTime = DateUtils.parse(DateUtils.format(DateUtils.minusMonths(new Date(), 1), "yyyy-MM-dd") + " 23:59:59");
        selectedEndTime = DateUtils.parse(minDate + " 00:00:00");
        getBind().tvMonth.setText(String.format("%s - %s", DateUtils.format(selectedStartTime, "MM/dd"), DateUtils.format(selectedEndTime, "MM/dd")));
        getBind().llSelectMonth.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (dateRangeBottomDialog == null) {
                    dateRangeBottomDialog = new DateRangeBottomDialog(getContext());
                    Date today = new Date();
                    Date min = DateUtils.minusYears(today, 30);
                    Date max = DateUtils.plusDays(today, 1);
                    // Selectable days run from 30 years before today up to tomorrow.
                    dateRangeBottomDialog.setFluentInitializer(CalendarPickerView.SelectionMode.RANGE, min, max);
                    dateRangeBottomDialog.setOnDateRangeListener(new DateRangeBottomDialog.OnDateRangeListener() {
                        @Override
                        public void onConfirm(Date startDate, Date endDate) {
                            selectedStartTime = startDate;
                            selectedEndTime = endDate;
                            getBind().tvMonth.setText(String.format("%s - %s", DateUtils.format(selectedStartTime, "MM/dd"), DateUtils.format(selectedEndTime, "MM/dd")));
                            // A new range restarts from the first page, so the list is replaced
                            // rather than appended to.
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
        });
        getBind().refresh.setEnableRefresh(true);
        getBind().refresh.setEnableLoadMore(true);
        getBind().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getLog();
            }
        });
        getBind().refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request; a failure steps it back.
                page++;
                getLog();
            }
        });
        getBind().rvUsageRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().rvUsageRecord.setAdapter(usageRecordAdapter);
    }

    @Override
    public void loadData() {
        getModel().getUserInfo();
    }

    @Override
    public void loadDataAfterAnimation() {
        getLog();
    }

    private void getLog() {
        AnnunciatorNoticeListRequest annunciatorNoticeListRequest = new AnnunciatorNoticeListRequest();
        annunciatorNoticeListRequest.setNoticeType(type);
        // Each request asks for 20 records at the current page; a null start or end date leaves
        // that bound unset.
        annunciatorNoticeListRequest.setPageNo(page);
        annunciatorNoticeListRequest.setPageSize(20);
        annunciatorNoticeListRequest.setDeviceId(deviceId);
        if (selectedStartTime != null) {
            String startTime = DateUtils.format(selectedStartTime, "yyyy-MM-dd");
            annunciatorNoticeListRequest.setEventStartTime(startTime);
        }
        if (selectedEndTime != null) {
            String endTime = DateUtils.format(selectedEndTime, "yyyy-MM-dd");
            annunciatorNoticeListRequest.setEventEndTime(endTime);
        }
        getModel().getLog(annunciatorNoticeListRequest);
    }

    public void getLogSuccess(List<AnnunciatorNotice> list) {
        getBind().refresh.finishRefresh();
        getBind().refresh.finishLoadMore();
        // Only an empty first page shows the empty state; an empty later page falls through to
        // addDataList and leaves page advanced.
        if (CollectionUtils.isEmpty(list) && page == 1) {
            getBind().emptyView.setEmpty(getString(R.string.no_usage_records), R.mipmap.ic_common_empty);
            // 2: empty state
            getBind().emptyView.show(2);
        } else {
            if (page == 1) {
                // The first page replaces the whole list and hides the loading or empty view left
                // from earlier.
                usageRecordAdapter.setDataList(list);
                getBind().emptyView.hide();
            } else {
                usageRecordAdapter.addDataList(list);
            }
        }
    }

    public void getLogFail(String msg) {
        getBind().refresh.finishRefresh();
        getBind().refresh.finishLoadMore();
        // Undoes the advance made by load-more, so the next attempt asks for the same page; page 1
        // stays at 1.
        if (page > 1) {
            page--;
        }
        // The message fills the empty view even when earlier pages are already listed.
        getBind().emptyView.setEmpty(msg, R.mipmap.ic_common_empty);
        getBind().emptyView.show(2);
    }

    public void getUserInfoSuccess(UserInfoResult userInfoResult) {
        // Objects.equals compares without unboxing, so a null type does not throw here.
        if (Objects.equals(type, 0)) {
            getBind().tvSurplus.setText(String.format(getString(R.string.sms_surplus_d), userInfoResult.getSmsNoticeRest()));
        } else {
            getBind().tvSurplus.setText(String.format(getString(R.string.voice_surplus_d), userInfoResult.getVoiceNoticeRest()));
        }
    }

    @Override
    public boolean injectTitle() {
        return true;
    }
}
