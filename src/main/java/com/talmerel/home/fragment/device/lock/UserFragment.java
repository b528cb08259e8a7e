/*
 * Lists the users of one lock in a single collapsible sticky section and lets the user delete
 * them. initData reads the lock info and device id, creates the adapter and attaches its
 * empty-state and delete callbacks. initView wires the toolbar, the add entry points, the wake-up
 * dialog and the recycler. loadDataAfterAnimation asks the model for the user list, and Update
 * events addressed to this class ask again. Deleting stores the row index and, on confirmation,
 * the user id, then goes ahead directly if the lock is initialised and connected, otherwise
 * through the wake-up dialog first.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;
import android.view.ViewGroup;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.fragment.OnTipsDialogOutCancelListener;
import com.talmerel.arch.utils.MessageDialogUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.BaseStickAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.talmerel.home.adapter.device.SectionHeader;
import com.talmerel.home.adapter.device.SectionUserItem;
import com.talmerel.home.adapter.device.UserStickAdapter;
import com.talmerel.home.databinding.FragmentManagerBinding;
import com.talmerel.home.model.device.lock.UserModel;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.StaffResult;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ResourceUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 用户管理
 * </pre>
 */
@ViewBind(FragmentManagerBinding.class)
@ViewModel(UserModel.class)
public class UserFragment extends GFragment<FragmentManagerBinding, UserModel> {


    /**
     * Remembers whether the section was collapsed, so a reload of the list keeps the user's fold
     * choice.
     */
    private boolean isFold;
    /**
     * Index of the only section in list; getUserListSuccess and deleteUserSuccess both rely on it.
     */
    public final int USER = 0;

    private ArrayList<QMUISection<SectionHeader, SectionUserItem>> list;
    private UserStickAdapter userStickAdapter;
    private LockInfoResult data;
    private Long deviceId;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    private String deviceMac;
    private MessageDialog<Void> commonDialog;
    /**
     * Written when the delete icon is tapped, before the user confirms, and read later by
     * deleteUserSuccess; a newer tap overwrites it.
     */
    private int mItemIndex; //删除item的位置
    /**
     * Set only when deletion is confirmed, so cancelling the dialog leaves the previous value (0
     * before any confirmation).
     */
    private int userId;

    @Override
    public void initData() {
        data = getStartData(0);
        deviceId = getStartData(1);
        // data is dereferenced immediately, so start data index 0 must not be null.
        deviceMac = data.getMac();
        list = new ArrayList<>();
        userStickAdapter = new UserStickAdapter();

        initLockAuthStickAdapter();
    }

    private void initLockAuthStickAdapter() {
        userStickAdapter.setOnNoDataListener(new BaseStickAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                // With no rows the list shrinks to wrap content so the empty layout below it can
                // show; with rows it fills the parent and the empty layout is hidden.
                ViewGroup.LayoutParams layoutParams = getBind().stickyPwd.getLayoutParams();
                if (isNoData) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().stickyPwd.setLayoutParams(layoutParams);
                    getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getBind().stickyPwd.setLayoutParams(layoutParams);
                    getBind().emptyLayout.hide();
                }
            }
        });

        userStickAdapter.setOnItemDeleteClickListener(new UserStickAdapter.OnItemDeleteClickListener() {
            @Override
            public void onClick(StaffResult item, int index) {
                // The row index is captured now, but the user id only inside onConfirm, from the
                // item this callback received.
                mItemIndex = index;
                commonDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_confirm), String.format(getString(R.string.tips_delete_confirm_or_not), item.getUserName()), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void data) {
                        userId = item.getUserId();
                        commonDialog.dismiss();
                        // 判断门锁是否初始化和连接成功
                        if (Lock.isInitAndConnect(getDeviceMac())) {
                            getModel().deleteLockUserAuth();
                        } else {
                            // The listener is attached after show and runs the same deletion once
                            // the user confirms the lock is awake.
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().deleteLockUserAuth());
                        }
                    }
                });
                commonDialog.show();
            }
        });
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_user_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Dismissing the tips dialog by tapping outside cancels the pending lock operation
                // for this lock's MAC.
                Lock.dispatch(UserFragment.this, getDeviceMac()).cancelOperation();
            }
        });

        // The delete handler from initData uses this dialog, but only after a confirm tap, by
        // which time initView has created it.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);

        getBind().tvKeyName.setText(data.getLockName());
        // The full-screen loading view stays up until hideLayoutLoading is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);

        getBind().emptyLayout.setEmpty(getString(R.string.tips_no_user), R.mipmap.icon_no_user);
        getBind().emptyLayout.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-state tap and the add icon both open UserAddFragment with the same
                // device id.
                startFragmentWithData(new UserAddFragment(), deviceId);
            }
        });
        getBind().ivPwdAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFragmentWithData(new UserAddFragment(), deviceId);
            }
        });

        getBind().stickyPwd.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().stickyPwd.setLayoutManager(userStickAdapter.createLayoutManager(getContext()));
        getBind().stickyPwd.setAdapter(userStickAdapter, true);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getModel().getUserList();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Only Update messages addressed to this exact class reload the list; events for other
        // screens are ignored.
        if (eventMessage.getClazz().equals(getClass()) && eventMessage.getMessage() instanceof EventMessage.Update) {
            getModel().getUserList();
        }
    }

    public void deleteUserSuccess() {
        // Removes the row at the index saved when delete was tapped, inside section USER.
        userStickAdapter.deleteItem(USER, mItemIndex);
    }

    public void getUserListSuccess(List<StaffResult> userList) {
        // 保存折叠状态
        if (list.size() > 0) {
            isFold = list.get(USER).isFold();
            list.clear();
        } else {
            isFold = false;
        }

        ArrayList<SectionUserItem> userItems = new ArrayList<>();
        for (StaffResult result : userList) {
            SectionUserItem mItem = new SectionUserItem(result);
            mItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
            mItem.setItemImageRes(R.mipmap.ic_user);
            userItems.add(mItem);
        }

        SectionHeader.HeaderItem name = new SectionHeader.HeaderItem();
        name.setText(getString(R.string.f_manager_user_d));
        // The header count equals the number of returned users; for example, three StaffResult
        // entries show 3.
        name.setNumber(userItems.size());
        name.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
        SectionHeader header = new SectionHeader(name);
        // After this line list always holds exactly one section, which keeps the USER index valid.
        QMUISection<SectionHeader, SectionUserItem> section = new QMUISection<>(header, userItems, isFold);
        list.add(section);
        userStickAdapter.setDataList(list);
    }

    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    /**
     * The int field is boxed on return, so this never returns null; it is 0 until a deletion has
     * been confirmed.
     */
    public Integer getUserId() {
        return userId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }
}
