/*
 * Lists the lock's users with the NORMAL_USER role and lets one be opened, added or deleted.
 * initData builds the adapter, whose tap handler opens LockUserDetailFragment with the device id
 * and the tapped ManagerResult. initView attaches that adapter to the root RecyclerView together
 * with a right-side swipe Delete item. loadData fetches the lock info once to learn its MAC, while
 * every onResume reloads the full user list, which getAllUserListSuccess filters by role. A
 * swipe-delete stores the row index in position, asks for confirmation, waits for a wake-up if the
 * lock is not connected, and reloads the list once the delete succeeds.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.user.LockUserAdapter;
import com.talmerel.home.databinding.FragmentLockUserListBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.UserTypeEnum;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.net.entity.response.StaffResult;
import com.talmerel.home.presenter.home.lock.user.LockUserListPresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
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

@FragmentBinder(presenter = LockUserListPresenter.class, viewBinding = FragmentLockUserListBinding.class)
public class LockUserListFragment extends GFragment<FragmentLockUserListBinding, LockUserListPresenter> {

    private Long deviceId;
    private String deviceMac;
    /**
     * setAdapter in initView uses this field, so it relies on initData having created the adapter
     * first.
     */
    private LockUserAdapter lockUserAdapter;
    /**
     * Index of the row whose swipe Delete was last tapped; getUserId reads it, so it points at
     * that user only while the list has not been rebuilt since the tap.
     */
    private int position;
    private BtbutlerBottomTipsDialog commonDialog;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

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
        titleBar.setTitle(R.string.lock_user_type_user);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_add, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                //跳转到新增用户
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                // The add page receives the device id plus the USER auth mode type; a user added
                // there shows up when onResume reloads the list on return.
                bundle.putInt("authModeEnumType", AuthModeEnum.USER.getType());
                startFragment(new LockAllUserAddFragment(), bundle);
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
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 71 dp converted to pixels for the current screen, e.g. 213 px at a density of
                // 3.0.
                int width = SizeUtils.dp2px(71);
                swipeRightMenu.addMenuItem(new SwipeMenuItem(getContext())
                        .setText(R.string.btn_delete)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.fun_danger))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        getBinder().getRoot().setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                position = adapterPosition;
                ManagerResult managerResult = lockUserAdapter.getDataList().get(position);
                // Rebuilt each time so the message names the user currently selected
                commonDialog = MessageDialogUtils.createCommonDialog(getContext(),
                        getString(R.string.tips_delete_confirm),
                        String.format(getString(R.string.tips_delete_confirm_or_not), managerResult.getUserName()),
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog btbutlerBottomTipsDialog) {
                                commonDialog.dismiss();
                                // A connected lock deletes at once; otherwise deletion waits for
                                // the wake-up dialog's confirm callback, as on the detail page.
                                if (Lock.isInitAndConnect(getDeviceMac())) {
                                    getPresenter().deleteLockUserAuth();
                                } else {
                                    lockWakeUpBottomDialog.show();
                                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                        getPresenter().deleteLockUserAuth();
                                    });
                                }
                            }
                        });
                commonDialog.show();
            }
        });
        getBinder().getRoot().setAdapter(lockUserAdapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        lockUserAdapter = new LockUserAdapter();
        lockUserAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ManagerResult>() {
            @Override
            public void onClick(int position, ManagerResult managerResult) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                bundle.putSerializable("managerResult", managerResult);
                startFragment(new LockUserDetailFragment(), bundle);
            }
        });
    }

    /**
     * 加载数据, 页面跳转完成之后加载数据
     */
    @Override
    public void loadData() {
        // Fetched once here, while the user list is refreshed on every resume; the result fills
        // deviceMac for the connection check before a delete.
        getPresenter().getLockInfo(deviceId);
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
        // Reloading on each resume picks up users added or edited on the pages opened from this
        // list.
        getPresenter().getAllUserList(deviceId);
    }

    public void getUserListSuccess(List<StaffResult> staffResultList) {

    }

    public void getAllUserListSuccess(List<ManagerResult> managerResultList) {
        // Cleared first because every call, including the one after a delete, delivers the
        // complete list.
        lockUserAdapter.removeAllDataList();

        for (ManagerResult managerResult : managerResultList) {
            // Keeps only entries whose role equals NORMAL_USER's type, e.g. three results with one
            // normal user leave one row; getRole() must not be null, since equals is called on it.
            if (managerResult.getRole().equals(UserTypeEnum.NORMAL_USER.getType())) {
                lockUserAdapter.addData(managerResult);
            }
        }

        // The empty check runs after filtering, so a lock whose users all have other roles still
        // shows the no-user message.
        if (lockUserAdapter.getDataList().size() == 0) {
            getTransferView().show(TransferView.TYPE_EMPTY, R.string.lock_user_no_user);
        }
    }

    public Integer getUserId() {
        return lockUserAdapter.getDataList().get(position).getUserId();
    }

    public void deleteUserSuccess() {
        // Instead of removing the row locally, the whole list is fetched again and rebuilt by
        // getAllUserListSuccess.
        getPresenter().getAllUserList(deviceId);
    }

    public void getLockInfoSuccess(LockInfoResult lockInfoResult) {
        deviceMac = lockInfoResult.getMac();
    }
}
