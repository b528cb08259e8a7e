/*
 * Lists the members of one home and routes taps on them. It has two modes chosen by an argument:
 * normally a tap opens the edit screen for that member, but in alarm-receiver selection mode the
 * tapped person is posted on the event bus and the screen closes. The add button opens the add
 * screen for the same home. The member list is requested on every resume and delivered back
 * through getMemberListSuccess.
 */
package com.talmerel.home.fragment.home.family;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.family.MemberMangeAdapter;
import com.talmerel.home.databinding.FragmentMemberManageBinding;
import com.talmerel.home.net.entity.response.HomePerson;
import com.talmerel.home.presenter.home.family.MemberManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;

import java.util.List;
import java.util.Objects;

@FragmentBinder(presenter = MemberManagePresenter.class, viewBinding = FragmentMemberManageBinding.class)
public class MemberManageFragment extends GFragment<FragmentMemberManageBinding, MemberManagePresenter> {

    private Long homeId;
    /**
     * Bundle.getBoolean returns false when the key is absent, so the normal edit mode is the
     * default.
     */
    private boolean isSelectAlarmReceive;
    private MemberMangeAdapter memberMangeAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.member_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Only the home id is passed, so the add screen loads that home's devices and adds
                // the member to it.
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", homeId);
                startFragment(new MemberAddFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        homeId = getArguments().getLong("homeId");
        isSelectAlarmReceive = getArguments().getBoolean("isSelectAlarmReceive");
        memberMangeAdapter = new MemberMangeAdapter();
        memberMangeAdapter.setOnClickListener(new BaseAdapter.OnClickListener<HomePerson>() {
            @Override
            public void onClick(int position, HomePerson homePerson) {
                // In selection mode the tapped person is posted under "EVENT_SELECT_HOME_PERSON"
                // and the screen pops, and the method returns so the edit screen is never opened.
                if (Objects.equals(isSelectAlarmReceive, true)) {
                    EventBus.getDefault().post("EVENT_SELECT_HOME_PERSON", homePerson);
                    popBack();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("homeId", homeId);
                // The edit screen needs both ids: homeId for the device list and memberId for the
                // member's details and for edit and delete.
                bundle.putLong("memberId", homePerson.getId());
                startFragment(new MemberEditFragment(), bundle);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void initView() {
        getBinder().rvMemberManage.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvMemberManage.setAdapter(memberMangeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched in onResume instead of loadData, so it is requested again every time
        // this fragment resumes, not just on first display.
        getPresenter().getMemberList(homeId);
    }

    /**
     * Presenter callback; replaces the whole list, so a reload after a resume shows the latest
     * members.
     */
    public void getMemberListSuccess(List<HomePerson> homePersonList) {
        memberMangeAdapter.setDataList(homePersonList);
    }
}
