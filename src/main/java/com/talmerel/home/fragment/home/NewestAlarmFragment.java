/*
 * Shows at most the three newest unconfirmed alarm events on a home card, with a link to the full
 * alarm record. getAlarmList builds a fixed query and hands it to the presenter, which answers
 * through getAlarmListSuccess or getAlarmListFail. The list is fetched in loadData and again
 * whenever an EventBus Update message addressed to this class arrives.
 */
package com.talmerel.home.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.device.NewestAlarmAdapter;
import com.talmerel.home.databinding.FragmentNewestAlarmBinding;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.annunciator.AlarmConfirmFragment;
import com.talmerel.home.fragment.device.annunciator.AlarmRecordFragment;
import com.talmerel.home.net.entity.request.AnnunciatorEventListRequest;
import com.talmerel.home.net.entity.response.AnnunciatorEvent;
import com.talmerel.home.presenter.home.NewestAlarmModel;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(viewBinding = FragmentNewestAlarmBinding.class, presenter = NewestAlarmModel.class)
public class NewestAlarmFragment extends GFragment<FragmentNewestAlarmBinding, NewestAlarmModel> {

    private NewestAlarmAdapter newestAlarmAdapter;

    @Override
    public void initData() {
        newestAlarmAdapter = new NewestAlarmAdapter();
        // Tapping an alarm opens AlarmConfirmFragment with that event's deviceId and eventId, both
        // stored as longs.
        newestAlarmAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AnnunciatorEvent>() {
            @Override
            public void onClick(int position, AnnunciatorEvent target) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", target.getDeviceId());
                bundle.putLong("eventId", target.getEventId());
                startFragment(new AlarmConfirmFragment(), bundle);
            }
        });
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void initView() {
        getBinder().rvNewestAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvNewestAlarm.setAdapter(newestAlarmAdapter);

        getBinder().tvNewestAlarmMore.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Opens the full alarm history with no start data.
                startFragmentWithData(new AlarmRecordFragment());
            }
        });
    }

    @Override
    public void loadData() {
        getAlarmList();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getAlarmList() {
        AnnunciatorEventListRequest annunciatorEventListRequest = new AnnunciatorEventListRequest();
        // Asks only for alarm events whose confirmStatus is 0, taking the first page with a size
        // of three.
        annunciatorEventListRequest.setIsAlarm(true);
        annunciatorEventListRequest.setConfirmStatus(0);
        annunciatorEventListRequest.setPageNo(1);
        annunciatorEventListRequest.setPageSize(3);
        getPresenter().getAlarmList(annunciatorEventListRequest);
    }

    public void getAlarmListSuccess(List<AnnunciatorEvent> list) {
        // CollectionUtils.isEmpty treats null as empty, so a null reply also clears the adapter;
        // emptyView is hidden only when rows arrive.
        if (CollectionUtils.isEmpty(list)) {
            newestAlarmAdapter.removeAllDataList();
        } else {
            getBinder().emptyView.hide();
            newestAlarmAdapter.setDataList(list);
        }
    }

    public void getAlarmListFail(String message) {
        // A failed request clears the list instead of keeping the old rows, and the message is not
        // shown.
        newestAlarmAdapter.removeAllDataList();
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Compares Class objects exactly, so only messages addressed to NewestAlarmFragment itself
        // are handled, not those for a subclass or other screens.
        if (eventMessage.getClazz() != getClass()) return;

        // Only an Update payload reloads the list; other payload types are ignored.
        // ThreadMode.MAIN delivers this on the main thread, where the adapter is changed.
        if (eventMessage.getMessage() instanceof EventMessage.Update) {  // 刷新
            getAlarmList();
        }
    }
}
