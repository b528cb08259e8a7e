/*
 * Shows the sub-admins of one lock in a swipe-menu list, opens the edit screen when a row is
 * tapped, and deletes a user after a confirmed swipe action. initData creates the adapter and its
 * tap handler. initView sets the layout manager, the swipe menu and the menu listener before it
 * attaches the adapter. onResume asks the presenter for the list, and getUserListSuccess fills it;
 * a successful delete reloads it the same way.
 */
package com.talmerel.home.fragment.home.lock.subadmin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.subadmin.LockSubadminAdapter;
import com.talmerel.home.databinding.FragmentLockSubadminListBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.presenter.home.lock.subadmin.LockSubadminListPresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

/**
 * Lists the sub-admins of one lock with swipe-to-delete; expects "deviceId" in its arguments.
 */
@FragmentBinder(viewBinding = FragmentLockSubadminListBinding.class, presenter = LockSubadminListPresenter.class)
public class LockSubadminListFragment extends GFragment<FragmentLockSubadminListBinding, LockSubadminListPresenter> {

    private Long deviceId;
    /**
     * Holds the current rows; the swipe handler reads the tapped entry from its data list by
     * position.
     */
    private LockSubadminAdapter adapter;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_subadmin_manage_title);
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
        deviceId = getArguments().getLong("deviceId");
        // Created in initData so the tap listener is in place before initView attaches the
        // adapter.
        adapter = new LockSubadminAdapter();
        adapter.setOnClickListener(new BaseAdapter.OnClickListener<ManagerResult>() {
            @Override
            public void onClick(int position, ManagerResult managerResult) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // The edit screen reads this Serializable under the same "managerResult" key,
                // together with "deviceId".
                bundle.putSerializable("managerResult", managerResult);
                startFragment(new LockSubadminEditFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // The binding root is itself the swipe recycler view, so all list setup goes through
        // getRoot.
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Adds one delete item to the right-side menu only. Its width is 71 dp converted
                // to pixels, and its height fills the row.
                swipeRightMenu.addMenuItem(new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(SizeUtils.dp2px(71))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        getBinder().getRoot().setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Closes the menu first so the row slides back while the confirmation dialog is
                // open.
                menuBridge.closeMenu();
                // The reported position indexes the adapter's data list directly.
                ManagerResult managerResult = adapter.getDataList().get(adapterPosition);
                MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_confirm),
                        String.format(getString(R.string.tips_delete_confirm_or_not), managerResult.getUserName()),
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                dialog.dismiss();
                                // Deletes by user id; deleteManagerSuccess then reloads the list.
                                getPresenter().deleteManager(managerResult.getUserId());
                            }
                        }).show();
            }
        });
        // The swipe creator and menu listener must be set before the adapter.
        getBinder().getRoot().setAdapter(adapter);
    }

    /**
     * Empty because onResume does the loading, and onResume also runs when the screen is first
     * shown.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so additions and edits show up.
        getPresenter().getUserList(deviceId);
    }

    public void getUserListSuccess(List<ManagerResult> list) {
        // Replaces the adapter's rows, which the swipe handler also indexes.
        adapter.setDataList(list);
    }

    public void deleteManagerSuccess() {
        // Reloads from the presenter instead of removing the row locally, so positions stay in
        // step with the fetched list.
        getPresenter().getUserList(deviceId);
    }
}
