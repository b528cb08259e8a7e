/*
 * Shows two tabs of lock records, cloud events and lock events, in a view pager. Each tab is a
 * child fragment built with the device id taken from start data index 0. After the enter
 * animation, the fragment posts an update message addressed to the cloud-events tab.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentRecordBinding;
import com.talmerel.home.model.device.lock.RecordModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ViewBind(FragmentRecordBinding.class)
@ViewModel(RecordModel.class)
public class RecordFragment extends GFragment<FragmentRecordBinding, RecordModel> {

    public String params;
    private Long deviceId;


    @Override
    public void initData() {
        deviceId = (Long) getStartData(0);
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_record_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // Both child fragments are created up front. createFragment returns them by position, so
        // their order must match the tab titles in strings.
        List<QMUIFragment> list = new ArrayList<>();
        String[] strings = new String[]{getString(R.string.f_record_cloud_events), getString(R.string.f_record_lock_events)};
        list.add(new RecordIotFragment(deviceId));
        list.add(new RecordLocalFragment(deviceId));
        getBind().recordIndicator.setTabTitles(strings);
        getBind().recordIndicator.setViewPager(getBind().viewPager, new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public QMUIFragment createFragment(int position) {
                return list.get(position);
            }
        });
        // With only two pages, a limit of 1 keeps both pages alive while either one is shown.
        getBind().viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Addressed to RecordIotFragment's class, so only that tab reacts to this update. The
        // lock-events tab is not notified here.
        EventBus.getDefault().post(EventMessage.create(RecordIotFragment.class, new EventMessage.Update()));
    }
}
