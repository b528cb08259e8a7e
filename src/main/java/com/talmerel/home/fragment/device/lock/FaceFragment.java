/*
 * Shows the face credentials of one lock and lets the user add, rename and delete them.
 * loadDataAfterAnimation asks the model for the list, and getCardListSuccess splits the result:
 * the admin face goes to a separate admin card held in adminItem, and the others go into a single
 * sticky section. Click handlers record which entry was touched in mHeaderIndex and mItemIndex
 * before a rename or delete is sent to the model. updateCardSuccess and deleteCardSuccess then use
 * that pair to patch the adapter in place or to reload. Deletes need the lock initialised or woken
 * through the wake-up dialog first, and EventBus messages addressed to this class trigger a
 * reload.
 */
package com.talmerel.home.fragment.device.lock;

import android.content.DialogInterface;
import android.text.TextUtils;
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
import com.talmerel.arch.view.dialog.InputDialog;
import com.talmerel.arch.view.dialog.MessageDialog;
import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.talmerel.home.adapter.device.LockAuthStickAdapter;
import com.talmerel.home.adapter.device.SectionAuthItem;
import com.talmerel.home.adapter.device.SectionHeader;
import com.talmerel.home.databinding.FragmentFaceBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.FaceModel;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentFaceBinding.class)
@ViewModel(FaceModel.class)
public class FaceFragment extends GFragment<FragmentFaceBinding, FaceModel> {

    private Long deviceId;

    /**
     * Says which entry the last rename or delete acted on: ADMIN_SPYHOLE for the admin face, or
     * USER_SPYHOLE for section 0.
     */
    private int mHeaderIndex;

    /**
     * Position of the touched row inside the section, as the adapter reports it in its click
     * callbacks.
     */
    private int mItemIndex;

    private InputDialog editDialog;

    private MessageDialog<Void> deleteDialog;

    /**
     * Fold state of the user section, carried over from one reload to the next.
     */
    private boolean isFold;

    /**
     * Name typed in the rename dialog, kept until updateCardSuccess writes it into the adapter
     * row.
     */
    private String ownerName;

    private ArrayList<QMUISection<SectionHeader, SectionAuthItem>> list;

    private LockAuthStickAdapter lockAuthStickAdapter;

    private LockInfoResult lockInfo;

    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * -1 marks the admin face, which is held outside the adapter; 0 is the index of the only user
     * section that getCardListSuccess builds.
     */
    public final int ADMIN_SPYHOLE = -1;
    public final int USER_SPYHOLE = 0;

    @Override
    public void initData() {
        // Start data here is lock info first and device id second, the reverse of the order
        // FaceAddFragment reads.
        lockInfo = (LockInfoResult) getStartData(0);
        deviceId = (Long) getStartData(1);
        getBind().tvMkeyName.setText(lockInfo.getLockName());
        list = new ArrayList<>();
        lockAuthStickAdapter = new LockAuthStickAdapter();
        initLockAuthStickAdapter();
    }

    public String getMac() {
        return lockInfo.getMac();
    }

    private void initLockAuthStickAdapter() {
        // 设置无数据监听器，用于控制界面上各个组件的可见性
        lockAuthStickAdapter.setOnNoDataListener(noData -> {
            // The empty view appears only when the adapter has no rows and there is no admin face
            // either; an admin face on its own counts as data and keeps the card at full height.
            ViewGroup.LayoutParams params = getBind().stickyCard.getLayoutParams();
            // 如果没有数据并且管理员项为空，则显示无数据提示布局
            if (noData && adminItem == null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getBind().stickyCard.setLayoutParams(params);
                getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                // 如果有数据或者管理员项不为空，则显示有数据布局
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                getBind().stickyCard.setLayoutParams(params);
                getBind().emptyLayout.hide();
            }
        });

        // 设置条目用户名点击监听器，用于处理用户点击事件
        lockAuthStickAdapter.setOnItemOwnerNameClickListener((item, index) -> {
            // 更新当前点击的条目索引
            mItemIndex = index;
            // 如果是管理员，设置头索引为-1，否则为0
            if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())) {
                mHeaderIndex = ADMIN_SPYHOLE;
            }else {
                mHeaderIndex = USER_SPYHOLE;
            }
            // 创建并显示修改用户名的对话框
            editDialog = MessageDialogUtils.createInputDialog(getContext(), getString(R.string.tips_change_face_name), getString(R.string.tips_input_face_name), (dialog, value) -> {
                // 检查输入的用户名是否为空，如果为空，则显示提示
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort(R.string.tips_enter_permission_name);
                    return;
                }
                // 保存新的用户名，并更新模型数据
                ownerName = value;
                AuthUpdateRequest request = new AuthUpdateRequest();
                // Only the name changes, and the auth id selects which credential. The adapter row
                // is renamed later in updateCardSuccess, using the indices recorded by this click.
                request.setAuthId(item.getAuthId());
                request.setDeviceId(deviceId);
                request.setOwnerName(ownerName);
                getModel().updateCard(request);
                editDialog.dismiss(); // 关闭对话框
            });
            editDialog.show(); // 显示对话框
        });

        // 设置条目删除点击监听器，用于处理删除操作
        lockAuthStickAdapter.setOnItemDeleteClickListener((item, index) -> {
            // 更新当前删除操作的条目索引
            mItemIndex = index;
            if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())) {
                mHeaderIndex = ADMIN_SPYHOLE;
            }else {
                mHeaderIndex = USER_SPYHOLE;
            }
            showDeleteDialog(item);
        });

    }

    //显示删除提示框
    private void showDeleteDialog(AuthResult item) {
        // Confirming first dismisses this dialog, then deletes at once if the lock is initialised;
        // otherwise it shows the wake-up dialog and deletes when that is confirmed. item must not
        // be null, because its owner name is formatted into the message.
        deleteDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_success),
                String.format(Locale.CHINA, getString(R.string.tips_delete_confirm_auth), item.getOwnerName()), (dialog, value) -> {

                    deleteDialog.dismiss();

                    if (Lock.isInit(getMac())) {
                        getModel().deleteCardClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                    } else {
                        lockWakeUpBottomDialog.show();
                        lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                            getModel().deleteCardClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                        });
                    }

                });
        deleteDialog.show();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_face_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(FaceFragment.this, getMac())
                        .cancelOperation();
            }
        });

        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);

        // The main loading view stays visible until hideLayoutLoading() is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);

        getBind().emptyLayout.setEmpty(getString(R.string.tips_no_face), R.mipmap.ic_no_face);
        View.OnClickListener addClickListener = v -> {
            // A USER role may hold only one face: with the user section empty it goes straight to
            // a user-mode add, otherwise it is refused. Until getCardListSuccess has filled the
            // list, the tap is ignored.
            if (lockInfo.getRole().equals(DeviceRoleEnum.USER.getType())) {
                if (list.isEmpty()) {
                    return;
                }
                if (list.get(0).getItemCount() == 0) {
                    startFragmentWithData(new FaceAddFragment(), deviceId, lockInfo, AuthModeEnum.USER);
                } else {
                    ToastUtils.showShort(getString(R.string.tips_user_one_face_add));
                }
            } else {
                startFragmentWithData(new FaceCreateFragment(), deviceId, lockInfo);
            }
        };
        getBind().emptyLayout.setOnEmptyClickListener(getString(R.string.btn_to_add), addClickListener);
        getBind().ivCardAdd.setOnClickListener(addClickListener);

        getBind().stickyCard.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().stickyCard.setLayoutManager(lockAuthStickAdapter.createLayoutManager(getContext()));
        getBind().stickyCard.setAdapter(lockAuthStickAdapter, true);
        getBind().btnDelete.setOnClickListener(v -> {
            // This button always acts on adminItem, which is non-null only after a list load that
            // contained an admin face.
            mHeaderIndex = ADMIN_SPYHOLE;
            showDeleteDialog(adminItem);
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        // The list request starts here, after the enter animation, together with a permissions
        // dialog for Bluetooth and location. Cancelling that dialog shows a failure tip and leaves
        // the page once the tip is dismissed.
        getModel().getCardList(deviceId);
        DisposableDialog.showPermissions(getActivity(), true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error),
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        popBack();
                                    }
                                });
                    }

                    @Override
                    public void onDismiss() {

                    }
                },
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_ADVERTISE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
    }

    private AuthResult adminItem;

    /**
     * 处理获取卡列表成功后的逻辑
     *
     * @param record 获取到的记录集合
     */
    public void getCardListSuccess(List<AuthResult> record) {
        // 检查并更新折叠状态
        if (list.size() > 0) {
            // Only the first section's fold flag is read, because the list is cleared and rebuilt
            // here with exactly one section each time.
            isFold = list.get(0).isFold();
            list.clear();
        } else {
            isFold = false;
        }

        // 创建并填充section实体列表
        List<SectionAuthItem> entities = new ArrayList<>();

        // Admin auths are kept out of the section, and if several are present the last one becomes
        // adminItem. Example: one admin and two user faces give a visible admin card and a section
        // of two items with header number 2.
        for (AuthResult authResult : record) {
            if (authResult.getAuthMode().equals(AuthModeEnum.ADMIN.getType())) {
                getBind().llAdminCard.setVisibility(View.VISIBLE);
                getBind().tvAdminCard.setVisibility(View.GONE);
                adminItem = authResult;
            } else {
                SectionAuthItem item = new SectionAuthItem(authResult);
                item.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
                item.setItemImageRes(R.mipmap.ic_face_add_user);
                entities.add(item);
            }

        }

        // 根据用户角色隐藏特定视图
        if (lockInfo.getRole().equals(DeviceRoleEnum.USER.getType())) {
            getBind().llAdminCard.setVisibility(View.GONE);
            getBind().tvAdminCard.setVisibility(View.GONE);
        }
        // 创建并设置section header
        SectionHeader.HeaderItem headerItem = new SectionHeader.HeaderItem();
        headerItem.setText(getString(R.string.tips_user_d));
        headerItem.setNumber(entities.size());
        headerItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));

        SectionHeader header = new SectionHeader(headerItem);

        // 创建并添加section
        QMUISection<SectionHeader, SectionAuthItem> section = new QMUISection<>(header, entities, isFold);
        list.add(section);

        // 更新适配器数据
        lockAuthStickAdapter.setDataList(list);
    }

    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Only messages addressed to FaceFragment.class are handled, such as the one
        // FaceAddFragment posts after a successful add.
        if (eventMessage.getClazz().equals(getClass())) {
            // 收到发给本页面的更新消息，重新加载数据
            getModel().getCardList(deviceId);
        }
    }

    public void deleteCardSuccess() {
        // This page is not among the receivers; its own list is updated by the branches below.
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        // An admin delete reloads from the model because the admin face lives outside the adapter.
        // A user delete removes the row at section 0, position mItemIndex, locally without
        // reloading.
        if (mHeaderIndex == ADMIN_SPYHOLE) {
            getBind().llAdminCard.setVisibility(View.GONE);
            getBind().tvAdminCard.setVisibility(View.VISIBLE);
            adminItem = null;
            getModel().getCardList(deviceId);
        } else {
            lockAuthStickAdapter.deleteItem(mHeaderIndex, mItemIndex);
        }
    }

    public void updateCardSuccess() {
        // Relies on mHeaderIndex and mItemIndex still holding the values set by the rename click.
        lockAuthStickAdapter.updateClickItemName(mHeaderIndex, mItemIndex, ownerName);
    }

    public Long getDeviceId() {
        return deviceId;
    }
}
