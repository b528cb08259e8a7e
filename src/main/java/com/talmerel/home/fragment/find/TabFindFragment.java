/*
 * Shows one device's alarm messages for the current day, page by page, along with today's weekday
 * name. The device id read from the arguments goes to the presenter and into every
 * loadAlarmMessage call, together with the date string fixed in initView. The page field is the
 * shared cursor: refresh and onResume reset it to 0, and load-more advances it.
 * loadAlarmMessageSuccess then reads page to decide between replacing and appending rows.
 */
package com.talmerel.home.fragment.find;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.CameraNoticesAdapter;
import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.databinding.FragmentTabFindBinding;
import com.talmerel.home.fragment.device.camera.CameraAlarmFragment;
import com.talmerel.home.presenter.find.TabFindPresenter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

@FragmentBinder(viewBinding = FragmentTabFindBinding.class, presenter = TabFindPresenter.class)
public class TabFindFragment extends GFragment<FragmentTabFindBinding, TabFindPresenter> {

    private CameraNoticesAdapter mAdapter;
    /**
     * Boxed Integer where 0 is the first page, so load-more asks for 1, 2, and so on, and
     * loadAlarmMessageSuccess compares the value against 0.
     */
    private Integer page = 0;   //消息页码
    private String iotId;

    private String mStrToday;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        // Requires an arguments Bundle carrying "iotId"; the same id goes to the presenter, to
        // each load and to CameraAlarmFragment.
        iotId = getArguments().getString("iotId");

        getPresenter().init(iotId);
        mAdapter = new CameraNoticesAdapter();
    }

    @Override
    public void initView() {
        getBinder().transferView.show(TransferView.TYPE_LOADING);
        // Computed once here and reused by onResume, so initView must have run before the first
        // resume load.
        mStrToday = DateUtils.format(new Date(), "yyyy-MM-dd");

        getBinder().rvEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvEvent.setAdapter(mAdapter);

        // getWeek turns the number from DateUtils.getWeek into a localized day name.
        getBinder().tvWeekNum.setText(getWeek(DateUtils.getWeek(new Date())));

        getBinder().llAllLog.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new CameraAlarmFragment(), iotId);
            }
        });

        getBinder().srlEvent.setEnableRefresh(true);
        getBinder().srlEvent.setEnableLoadMore(true);

        getBinder().srlEvent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The assignment resets the cursor before the call, so the reply is handled as
                // page 0 and replaces the list.
                getPresenter().loadAlarmMessage(iotId, mStrToday, page = 0);
            }
        });

        getBinder().srlEvent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment: with page at 0 this requests page 1 and leaves page at 1 for the
                // reply handler to read.
                getPresenter().loadAlarmMessage(iotId, mStrToday, ++page);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to this screen reloads from page 0, so the reply replaces any rows appended
        // by earlier load-more calls.
        getPresenter().loadAlarmMessage(iotId, mStrToday, page = 0);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void loadAlarmMessageSuccess(List<CustomerEvent.Event> data) {
        // Both spinners are stopped whichever gesture started the request, before the possible
        // early return below.
        getBinder().srlEvent.finishRefresh();
        getBinder().srlEvent.finishLoadMore();
        // The empty state appears only for an empty first page; an empty later page falls through,
        // hides the transfer view and appends nothing.
        if (data.size() == 0 && page == 0) {
            getBinder().transferView.show(TransferView.TYPE_EMPTY, R.string.tips_no_data);
            return;
        }
        getBinder().transferView.hide();

        if (page == 0) {
            mAdapter.setDataList(data);
        } else {
            mAdapter.addDataList(data);
        }
    }

    /**
     * Maps 1 to Monday through 7 to Sunday; any other value yields an empty string, leaving the
     * label blank.
     */
    private String getWeek(int week) {
        switch (week){
            case 1:
                return getString(R.string.enum_week_monday);
            case 2:
                return getString(R.string.enum_week_tuesday);
            case 3:
                return getString(R.string.enum_week_wednesday);
            case 4:
                return getString(R.string.enum_week_thursday);
            case 5:
                return getString(R.string.enum_week_friday);
            case 6:
                return getString(R.string.enum_week_saturday);
            case 7:
                return getString(R.string.enum_week_sunday);
        }

        return "";
    }
}
