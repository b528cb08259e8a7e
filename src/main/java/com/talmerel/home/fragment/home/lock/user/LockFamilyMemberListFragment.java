/*
 * Shows the family members who can use one lock and opens a member's detail screen on tap.
 * initData reads the lock's id and builds the adapter with its click handler. initView shows the
 * loading view and binds the root RecyclerView to that adapter. Each onResume asks the presenter
 * for all users of the lock, and the success callback refills the adapter with the family members
 * only. Because the request runs on every resume, changes made on the detail screen show when the
 * user comes back.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.user.LockFamilyMemberAdapter;
import com.talmerel.home.databinding.FragmentLockFamilyMemberListBinding;
import com.talmerel.home.enums.UserTypeEnum;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.presenter.home.lock.user.LockFamilyMemberListPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

/**
 * Lists the family members of the lock's home who can use the lock; expects "deviceId".
 */
@FragmentBinder(viewBinding = FragmentLockFamilyMemberListBinding.class, presenter = LockFamilyMemberListPresenter.class)
public class LockFamilyMemberListFragment extends GFragment<FragmentLockFamilyMemberListBinding, LockFamilyMemberListPresenter> {

    /**
     * Read once in initData; it is used both for the user request and for each detail screen a tap
     * opens.
     */
    private Long deviceId;
    private LockFamilyMemberAdapter adapter;

    /**
     * Returning true gives the fragment a transfer view, which initView puts into its loading
     * state.
     */
    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_family_member_list_title);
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
    public void initData() {
        // Bundle.getLong yields 0 when the key is missing, so a caller that leaves out "deviceId"
        // requests users of lock 0.
        deviceId = getArguments().getLong("deviceId");
        adapter = new LockFamilyMemberAdapter();
        // A tap hands both the lock's id and the tapped ManagerResult, stored as a Serializable,
        // to the detail screen.
        adapter.setOnClickListener(new BaseAdapter.OnClickListener<ManagerResult>() {
            @Override
            public void onClick(int position, ManagerResult managerResult) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("managerResult", managerResult);
                startFragment(new LockFamilyMemberDetailFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // The binding's root view is itself the RecyclerView, so the layout manager and the
        // adapter go straight onto it.
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in loadData refreshes the list each time the screen comes back
        // into view, for example after the detail screen pops.
        getPresenter().getAllUserList(deviceId);
    }

    /**
     * The list holds every user of the lock; only family members are kept.
     */
    public void getAllUserListSuccess(List<ManagerResult> list) {
        // Clearing first keeps repeated resumes from appending the same members again; an empty
        // answer leaves the list empty.
        adapter.removeAllDataList();
        for (ManagerResult managerResult : list) {
            // Only entries whose role equals the family-member type are added, in the order the
            // presenter returned them.
            if (UserTypeEnum.FAMILY_MEMBER.getType().equals(managerResult.getRole())) {
                adapter.addData(managerResult);
            }
        }
    }
}
