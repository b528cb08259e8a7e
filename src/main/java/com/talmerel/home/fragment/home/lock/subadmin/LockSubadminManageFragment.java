/*
 * Shows the sub-administrators of one lock device as a horizontal list and opens the add, edit and
 * full-list screens. initData reads the device id from the arguments and builds the adapter, and
 * each navigation bundle carries that id on. Each onResume asks the presenter for the user list
 * for the id, and getUserListSuccess fills the adapter and switches between the count-and-list
 * views and the empty-state view.
 */
package com.talmerel.home.fragment.home.lock.subadmin;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.subadmin.LockSubadminManageAdapter;
import com.talmerel.home.databinding.FragmentLockSubadminManageBinding;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.presenter.home.lock.subadmin.LockSubadminManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@FragmentBinder(viewBinding = FragmentLockSubadminManageBinding.class, presenter = LockSubadminManagePresenter.class)
public class LockSubadminManageFragment extends GFragment<FragmentLockSubadminManageBinding, LockSubadminManagePresenter> {
    /**
     * Boxed id read from the "deviceId" argument in initData; Bundle.getLong gives 0 when the key
     * is absent, and the id is unboxed again each time it is put into a bundle.
     */
    private Long deviceId;
    private LockSubadminManageAdapter userAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_subadmin_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // The add screen receives only the device id; the new user shows up through the list
        // reload in onResume.
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockSubadminAddFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        // initView attaches this adapter to rvUser, so it relies on initData having run first.
        userAdapter = new LockSubadminManageAdapter();
        userAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ManagerResult>() {
            @Override
            public void onClick(int position, ManagerResult managerResult) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // The edit screen gets the device id plus the tapped ManagerResult as a
                // Serializable.
                bundle.putSerializable("managerResult", managerResult);
                startFragment(new LockSubadminEditFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().rvUser.setAdapter(userAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation puts the users in a single scrolling row; llUserMore offers the
        // rest when the row holds more than four.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(layoutManager);

        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Reuses this fragment's own arguments, so the full list screen receives the same
                // deviceId.
                startFragment(new LockSubadminListFragment(), getArguments());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add, edit or list
        // screens.
        getPresenter().getUserList(deviceId);
    }

    /**
     * Replaces the adapter data and then reads the count back from the adapter, so an empty result
     * hides the count, list and "more" views and shows tvUserEmpty instead.
     */
    public void getUserListSuccess(List<ManagerResult> data) {
        userAdapter.setDataList(data);
        if (userAdapter.getItemCount() == 0) {
            getBinder().tvUserCount.setVisibility(View.GONE);
            getBinder().rvUser.setVisibility(View.GONE);
            getBinder().tvUserEmpty.setVisibility(View.VISIBLE);

            getBinder().llUserMore.setVisibility(View.GONE);
        } else {
            getBinder().tvUserCount.setVisibility(View.VISIBLE);
            getBinder().tvUserCount.setText(userAdapter.getItemCount() + "");
            getBinder().rvUser.setVisibility(View.VISIBLE);
            getBinder().tvUserEmpty.setVisibility(View.GONE);

            // Five users show the "more" row; four or fewer hide it.
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }
    }
}
