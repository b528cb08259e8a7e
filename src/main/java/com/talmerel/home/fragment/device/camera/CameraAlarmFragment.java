/*
 * Shows a camera's alarm events for one chosen day as a paged, pull-to-refresh list filtered by an
 * event type. The device id arrives as start data, the day comes from a single-date bottom dialog
 * and the type from an event dialog. Every change of day or type resets page to 0 and asks the
 * presenter for data, which comes back through loadAlarmMessageSuccess. Tapping an item opens
 * CameraAlarmImageShowFragment with the current list; that viewer asks for more by posting
 * LoadMore over EventBus, and this fragment answers by posting the grown list back. selectedDate,
 * mType and page are shared by every request path.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.CameraNoticesAdapter;
import com.talmerel.home.adapter.device.annunciator.AnnunciatorEventEnumAdapter;
import com.talmerel.home.aliyun.iot.response.CustomerEvent;
import com.talmerel.home.databinding.FragmentCameraAlarmBinding;
import com.talmerel.home.dialog.CameraAlarmEventSelectDialog;
import com.talmerel.home.event.CameraAlarmListEvent;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.event.LoadMore;
import com.talmerel.home.presenter.device.camera.CameraAlarmModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.BadgeDayAdapter;
import com.talmerel.home.view.dialog.DateRangeBottomDialog;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;
import com.savvi.rangedatepicker.CalendarPickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报警消息
 */
@FragmentBinder(presenter = CameraAlarmModel.class, viewBinding = FragmentCameraAlarmBinding.class)
public class CameraAlarmFragment extends GFragment<FragmentCameraAlarmBinding, CameraAlarmModel> {

    /**
     * Device id read from the first start-data entry and sent with every alarm request.
     */
    private String iotId;
    private DateRangeBottomDialog dateRangeBottomDialog;
    private CameraAlarmEventSelectDialog cameraAlarmEventSelectDialog;

    private AnnunciatorEventEnumAdapter annunciatorEventEnumAdapter;
    private CameraNoticesAdapter cameraAlarmAdapter;
    /**
     * Day being shown, as yyyy-MM-dd; it starts as today and is replaced when a date is confirmed
     * in the date dialog.
     */
    private String selectedDate;
    /**
     * Today's date in the same format, set once in initData and compared with selectedDate to
     * decide when the today label is shown.
     */
    private String nowDate;
    /**
     * Type filter sent by the initial load, refresh and load-more calls; it is updated when a type
     * is picked in the event dialog, so later requests keep that filter.
     */
    private Integer mType = 0;
    /**
     * Zero-based page number of the last request. Paths that change the date or type assign 0
     * inline, while load-more paths pre-increment it, so after page 0 the next request sends 1.
     * loadAlarmMessageSuccess reads it to choose between replacing and appending.
     */
    private Integer page = 0;

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // First request: today's date, type 0 and page reset to 0.
        getPresenter().loadAlarmMessage(iotId, selectedDate, mType, page = 0);
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.v_camera_alarm_alarm_message);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public boolean injectTransfer() {
        // Returns false; loading and empty states are shown through the layout's own transferView
        // instead.
        return false;
    }

    @Override
    public void initData() {
        iotId = (String) getStartData(0);
        selectedDate = nowDate = DateUtils.format(new Date(), "yyyy-MM-dd");

        cameraAlarmAdapter = new CameraNoticesAdapter();
        // Opens the image viewer with the adapter's whole list and the tapped picture's URL, which
        // the viewer uses to pick its starting page. The event-type dialog is dismissed first in
        // case it is still open.
        cameraAlarmAdapter.setOnClickListener(new BaseAdapter.OnClickListener<CustomerEvent.Event>() {
            @Override
            public void onClick(int position, CustomerEvent.Event dataModel) {
                cameraAlarmEventSelectDialog.dismiss();
                startFragmentWithData(new CameraAlarmImageShowFragment(), cameraAlarmAdapter.getDataList(), dataModel.getEventPicUrl());
            }
        });
    }

    @Override
    public void initView() {
        // The loading state stays up until the first response hides it or swaps it for the empty
        // state.
        getBinder().transferView.show(TransferView.TYPE_LOADING);
        // Weekday label for today; the date dialog changes it when another day is picked.
        getBinder().tvWeekNum.setText(getWeek(DateUtils.getWeek(new Date())));

        getBinder().rvAlarm.setAdapter(cameraAlarmAdapter);
        getBinder().rvAlarm.setLayoutManager(new LinearLayoutManager(getContext()));

        getBinder().btnTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dateRangeBottomDialog.show();
            }
        });

        getBinder().srlAlarm.setEnableRefresh(true);
        getBinder().srlAlarm.setEnableLoadMore(true);
        getBinder().srlAlarm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page with the current date and type.
                getPresenter().loadAlarmMessage(iotId, selectedDate, mType, page = 0);
            }
        });

        getBinder().srlAlarm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after the last one; loadAlarmMessageSuccess then appends it
                // because page is no longer 0.
                getPresenter().loadAlarmMessage(iotId, selectedDate, mType, ++page);
            }
        });

        dateRangeBottomDialog = new DateRangeBottomDialog(getContext());
        Date currentDate = new Date();
        // The selectable window runs from 29 days before today to tomorrow, one day at a time in
        // SINGLE mode.
        Date pastDate = DateUtils.minusDays(currentDate, 29);
        Date tomorrowDate = DateUtils.plusDays(currentDate, 1);
        dateRangeBottomDialog.setFluentInitializer(CalendarPickerView.SelectionMode.SINGLE, pastDate, tomorrowDate);
        dateRangeBottomDialog.setCustomDayAdapter(new BadgeDayAdapter());

        dateRangeBottomDialog.setOnDateRangeListener(new DateRangeBottomDialog.OnDateRangeListener() {
            @Override
            public void onConfirm(Date startDate, Date endDate) {
                // Only startDate is used because the picker selects a single day. A pick equal to
                // nowDate shows the today label on both views; any other day shows its date
                // string.
                selectedDate = DateUtils.format(startDate, "yyyy-MM-dd");
                if (StringUtils.equals(selectedDate, nowDate)) {
                    getBinder().btnTime.setText(R.string.tips_today);
                    getBinder().tvDate.setText(R.string.tips_today);
                } else {
                    getBinder().btnTime.setText(selectedDate);
                    getBinder().tvDate.setText(selectedDate);
                }

                getBinder().tvWeekNum.setText(getWeek(DateUtils.getWeek(startDate)));
                // A new day starts again from the first page, keeping the current type filter.
                getPresenter().loadAlarmMessage(iotId, selectedDate, mType, page = 0);
            }

            @Override
            public Date getStartDate() {
                // Start and end both report selectedDate, so the dialog reopens with the current
                // day marked.
                return DateUtils.parse(selectedDate, "yyyy-MM-dd");
            }

            @Override
            public Date getEndDate() {
                return DateUtils.parse(selectedDate, "yyyy-MM-dd");
            }
        });

        getBinder().llEventTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Closes the event-type dialog before opening the date dialog, so only one of them
                // is visible.
                cameraAlarmEventSelectDialog.dismiss();
                dateRangeBottomDialog.show();
            }
        });

        getBinder().llEventType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                cameraAlarmEventSelectDialog.show(view, CameraAlarmEventSelectDialog.ShowType.EVENT);
            }
        });

        cameraAlarmEventSelectDialog = new CameraAlarmEventSelectDialog(getContext());
        cameraAlarmEventSelectDialog.setOnSelectTypeListener(new CameraAlarmEventSelectDialog.OnSelectTypeListener() {
            @Override
            public void onSelectType(Integer type) {
                cameraAlarmEventSelectDialog.dismiss();
                // Stores the picked type in mType so later refresh and load-more calls keep using
                // it.
                getPresenter().loadAlarmMessage(iotId, selectedDate, mType = type, page = 0);
            }
        });

    }

    /**
     * Presenter callback for every page. Both the refresh and load-more indicators are finished,
     * since either one may have started the request. Page 0 replaces the list; a later page is
     * appended, and the combined list is posted to CameraAlarmImageShowFragment so its pager shows
     * the new items.
     */
    public void loadAlarmMessageSuccess(CustomerEvent event) {
        getBinder().srlAlarm.finishRefresh();
        getBinder().srlAlarm.finishLoadMore();

        // An empty first page clears the list and shows the no-data state. An empty later page
        // falls through, appends nothing and still rebroadcasts the list.
        if (event.getEventList().size() == 0 && page == 0) {
            cameraAlarmAdapter.setDataList(event.getEventList());
            getBinder().transferView.show(TransferView.TYPE_EMPTY, R.string.tips_no_data);
            return;
        }
        getBinder().transferView.hide();

        if (page == 0) {
            cameraAlarmAdapter.setDataList(event.getEventList());
        } else {
            cameraAlarmAdapter.addDataList(event.getEventList());
            CameraAlarmListEvent cameraAlarmListEvent = new CameraAlarmListEvent();
            cameraAlarmListEvent.setList(cameraAlarmAdapter.getDataList());
            EventBus.getDefault().post(EventMessage.create(CameraAlarmImageShowFragment.class, cameraAlarmListEvent));
        }
    }

    /**
     * Runs on an EventBus background thread. Only messages addressed to this class are handled; a
     * LoadMore from the image viewer requests the next page the same way the list's own load-more
     * does.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void event(EventMessage o) {
        if (o.getClazz() != getClass()) {
            return;
        }

        if (o.getMessage() instanceof LoadMore) {
            getPresenter().loadAlarmMessage(iotId, selectedDate, mType, ++page);
        }

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Turns a weekday number into its label, with 1 as Monday up to 7 as Sunday; any other number
     * falls to the default branch and gets no day name.
     */
    private String getWeek(int week) {
        switch (week) {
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
            default:
                return "";
        }
    }
}
