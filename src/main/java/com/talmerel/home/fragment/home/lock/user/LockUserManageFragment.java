/*
 * Shows a summary of the lock's staff users as a horizontal strip with a count, and links to the
 * full user list and to adding a user. initData creates the adapter, whose taps open
 * LockUserDetailFragment with the device id and the tapped StaffResult under "staff". initView
 * attaches the adapter and wires the more row to LockUserListFragment, passing this page's own
 * arguments. Each onResume asks the presenter for the list, and getUserListSuccess swaps in the
 * data and switches between the count-and-strip view and the empty message.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.user.LockUserManageAdapter;
import com.talmerel.home.databinding.FragmentLockUserManageBinding;
import com.talmerel.home.net.entity.response.StaffResult;
import com.talmerel.home.presenter.home.lock.user.LockUserManagePresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@FragmentBinder(presenter = LockUserManagePresenter.class, viewBinding = FragmentLockUserManageBinding.class)
public class LockUserManageFragment extends GFragment<FragmentLockUserManageBinding, LockUserManagePresenter> {

    private Long deviceId;
    private LockUserManageAdapter userAdapter;

    /**
     * 注册
     *
     * @return
     */
    @Override
    public boolean injectTransfer() {
        return true;
    }

    /**
     * 设置标题
     *
     * @return
     */
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_user_manage_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockUserAddFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // userAdapter comes from initData, so that must have run before this line.
        getBinder().rvUser.setAdapter(userAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so the users form a single scrolling row instead of a vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinder().rvUser.setLayoutManager(layoutManager);
        //更多
        getBinder().llUser.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Forwards the arguments unchanged, so the list page reads the same "deviceId"
                // key.
                startFragment(new LockUserListFragment(), getArguments());
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        userAdapter = new LockUserManageAdapter();
        userAdapter.setOnClickListener(new BaseAdapter.OnClickListener<StaffResult>() {
            @Override
            public void onClick(int position, StaffResult staffResult) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("staff", staffResult);
                startFragment(new LockUserDetailFragment(), bundle);
            }
        });
    }

    /**
     * 加载数据, 页面跳转完成之后加载数据
     */
    @Override
    public void loadData() {

    }

    /**
     * 加载数据,  数据加载需要被页面跳转影响的数据
     */
    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so the strip reflects users added on LockUserAddFragment.
        getPresenter().getUserList(deviceId);
    }

    public void getUserListSuccess(List<StaffResult> staffResultList) {
        userAdapter.setDataList(staffResultList);
        // With no users the count, the strip and the more row are hidden and only the empty text
        // shows.
        if (userAdapter.getItemCount() == 0) {
            getBinder().tvUserCount.setVisibility(View.GONE);
            getBinder().rvUser.setVisibility(View.GONE);
            getBinder().tvUserEmpty.setVisibility(View.VISIBLE);
            getBinder().llUserMore.setVisibility(View.GONE);
        } else {
            getBinder().tvUserCount.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the count into text, e.g. 3 becomes "3".
            getBinder().tvUserCount.setText("" + userAdapter.getItemCount());
            getBinder().rvUser.setVisibility(View.VISIBLE);
            getBinder().tvUserEmpty.setVisibility(View.GONE);
            // The more row appears only above four users, e.g. 5 shows it and 4 hides it.
            getBinder().llUserMore.setVisibility(userAdapter.getItemCount() > 4 ? View.VISIBLE : View.GONE);
        }
    }
}
