/*
 * Lists a lock's fingerprint credentials and lets the user add, rename and delete them. Lock info
 * and device id come from start data. The fragment builds a user section and, except for staff or
 * R7 locks, an alarm section in `list` and hands them to `lockAuthStickAdapter`; the admin
 * fingerprint is kept apart in `adminFingerItem` with its own row and delete button. Rename and
 * delete clicks record the target in `mHeaderIndex`/`mItemIndex` before calling the model. The
 * public `getFingerListSuccess`, `deleteFingerSuccess` and `updateFingerSuccess` methods then
 * rebuild or patch the list using those indices.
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
import com.talmerel.blelock.lock.enums.DeviceEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.BaseStickAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.talmerel.home.adapter.device.LockAuthStickAdapter;
import com.talmerel.home.adapter.device.SectionAuthItem;
import com.talmerel.home.adapter.device.SectionHeader;
import com.talmerel.home.databinding.FragmentFingerBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.FingerModel;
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
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentFingerBinding.class)
@ViewModel(FingerModel.class)
public class FingerFragment extends GFragment<FragmentFingerBinding, FingerModel> {
    /**
     * Start data slot 0; its role and product code decide `isStaff` and `isR7`, and its MAC
     * addresses the lock in every `Lock` call.
     */
    private LockInfoResult lockInfo;
    /**
     * Start data slot 1, passed with every list, update and delete request.
     */
    private Long deviceId;
    private MessageDialog<Void> deleteDialog;
    private InputDialog editDialog;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Fold states of the user and alarm sections, carried from one list load to the next.
     */
    private boolean userIsFold;
    private boolean alarmIsFold;
    /**
     * Section and row of the last item renamed or deleted. The success callbacks use them to touch
     * the same row; `ADMIN_FINGER` marks the admin item, which is not in the adapter.
     */
    private int mHeaderIndex;
    private int mItemIndex;
    /**
     * Index 0 (`USER_FINGER`) is always the user section; index 1 (`ALARM_FINGER`) exists only
     * when the user is neither staff nor on an R7 lock. Empty until the first list arrives.
     */
    private ArrayList<QMUISection<SectionHeader, SectionAuthItem>> list;
    private LockAuthStickAdapter lockAuthStickAdapter;
    /**
     * Name typed in the rename dialog, held until `updateFingerSuccess` writes it into the row.
     */
    private String ownerName;
    private boolean isStaff;
    /**
     * These values double as section indices into `list`; -1 stands for the admin fingerprint
     * outside the list.
     */
    public final int ADMIN_FINGER = -1;
    public final int USER_FINGER = 0;
    public final int ALARM_FINGER = 1;
    private boolean isR7;
    /**
     * Set when a loaded item has admin mode and cleared after the admin fingerprint is deleted;
     * while it is non-null the empty view stays hidden.
     */
    private AuthResult adminFingerItem;


    @Override
    public void loadData() {

    }


    @Override
    public void initData() {
        lockInfo = getStartData(0);
        // `isStaff` is true when the role matches the plain user type; with `isR7` it decides
        // which sections are built and what the add button opens.
        isStaff = lockInfo.getRole().equals(DeviceRoleEnum.USER.getType());
        isR7 = lockInfo.getProductCode().equals(DeviceEnum.R7.getProductCode());
        getBind().tvMkeyName.setText(lockInfo.getLockName());
        deviceId = getStartData(1);
        list = new ArrayList<>();
        // `initView` uses `list` and the adapter, so both are created here.
        lockAuthStickAdapter = new LockAuthStickAdapter();
        initLockAuthStickAdapter();
    }

    public String getMac() {
        return lockInfo.getMac();
    }

    private void initLockAuthStickAdapter() {
        lockAuthStickAdapter.setOnNoDataListener(new BaseStickAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                ViewGroup.LayoutParams layoutParams = getBind().stickyFinger.getLayoutParams();
                // The empty view shows only when both sections are empty and no admin fingerprint
                // exists. The recycler then wraps its content so the empty layout has room.
                if (isNoData && adminFingerItem == null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().stickyFinger.setLayoutParams(layoutParams);
                    getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getBind().stickyFinger.setLayoutParams(layoutParams);
                    getBind().emptyLayout.hide();
                }
            }
        });
        lockAuthStickAdapter.setOnItemClickListener(new LockAuthStickAdapter.OnItemClickListener() {
            @Override
            public void onClick(AuthResult item, int position) {
                // `Objects.equals` keeps a null spyhole flag from throwing; only a value of 1
                // opens the detail screen.
                if (Objects.equals(lockInfo.getHasSpyhole(), 1))
                    startFragmentWithData(new OwnerDetailFragment(), new Object[]{deviceId, item});
            }
        });
        lockAuthStickAdapter.setOnItemOwnerNameClickListener(new LockAuthStickAdapter.OnItemOwnerNameClickListener() {
            @Override
            public void onClick(AuthResult item, int position) {
                // Maps auth mode to section: admin gives -1, user gives 0, and any other mode
                // falls to the alarm section (1).
                mItemIndex = position;
                if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())) {
                    mHeaderIndex = ADMIN_FINGER;
                } else if (item.getAuthMode().equals(AuthModeEnum.USER.getType())) {
                    mHeaderIndex = USER_FINGER;
                } else {
                    mHeaderIndex = ALARM_FINGER;
                }
                editDialog = MessageDialogUtils.createInputDialog(getContext(), getString(R.string.tips_change_finger_name), getString(R.string.tips_input_finger_name), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(InputDialog dialog, String content) {
                        // An empty name keeps the dialog open and sends nothing.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showShort(R.string.tips_enter_permission_name);
                            return;
                        }
                        // Stored so `updateFingerSuccess` can apply the name only after the model
                        // reports success.
                        ownerName = content;
                        AuthUpdateRequest request = new AuthUpdateRequest();
                        request.setAuthId(item.getAuthId());
                        request.setDeviceId(deviceId);
                        request.setOwnerName(ownerName);
                        getModel().updateFinger(request);
                        editDialog.dismiss();
                    }
                });
                editDialog.show();
            }
        });
        lockAuthStickAdapter.setOnItemDeleteClickListener(new LockAuthStickAdapter.OnItemDeleteClickListener() {
            @Override
            public void onClick(AuthResult item, int position) {
                mItemIndex = position;
                if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())) {
                    mHeaderIndex = ADMIN_FINGER;
                } else if (item.getAuthMode().equals(AuthModeEnum.USER.getType())) {
                    mHeaderIndex = USER_FINGER;
                } else {
                    mHeaderIndex = ALARM_FINGER;
                }
                showDeleteDialog(item);
            }
        });
    }

    private void showDeleteDialog(AuthResult item) {
        // The owner name is formatted into the confirmation text with `Locale.CHINA`.
        deleteDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_success), String.format(Locale.CHINA, getString(R.string.tips_delete_confirm_auth), item.getOwnerName()), new MessageDialog.OnConfirmListener<Void>() {
            @Override
            public void onConfirm(MessageDialog<Void> dialog, Void data) {
                deleteDialog.dismiss();
                // When the lock for this MAC is not initialised, the wake-up dialog is shown
                // instead. The delete then runs from its confirm callback, which is replaced on
                // each delete.
                if (Lock.isInit(getMac())) {
                    getModel().deleteFingerClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().deleteFingerClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId()));
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_finger_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Dismissing the tips dialog from outside cancels any lock operation in progress
                // for this MAC.
                Lock.dispatch(FingerFragment.this, getMac()).cancelOperation();
            }
        });
        // Created here because `showDeleteDialog` relies on it for locks that are not initialised.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // Stays in the loading state until `hideLayoutLoading` is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);
        getBind().emptyLayout.setEmpty(getString(R.string.tips_no_finger), R.mipmap.ic_no_finger);
        View.OnClickListener addClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both non-staff branches open `FingerCreateFragment`, so the real split is staff
                // versus not. Staff are sent straight to adding a user fingerprint.
                if (isR7 && !isStaff) {
                    startFragmentWithData(new FingerCreateFragment(), new Object[]{deviceId, lockInfo});
                } else {
                    if (isStaff) {
                        // Staff may hold at most one user fingerprint; while the list is not
                        // loaded yet, it is requested again instead of opening a screen.
                        if (list.isEmpty()) {
                            getModel().getFingerList(deviceId);
                        } else if (list.get(USER_FINGER).getItemCount() == 0) {
                            startFragmentWithData(new FingerAddFragment(), new Object[]{deviceId, lockInfo, AuthModeEnum.USER});
                        } else {
                            ToastUtils.showShort(getString(R.string.tips_user_add_one_finger));
                        }
                    } else {
                        startFragmentWithData(new FingerCreateFragment(), new Object[]{deviceId, lockInfo});
                    }
                }
            }
        };
        getBind().emptyLayout.setOnEmptyClickListener(getString(R.string.btn_to_add), addClickListener);
        getBind().ivCardAdd.setOnClickListener(addClickListener);
        getBind().stickyFinger.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().stickyFinger.setLayoutManager(lockAuthStickAdapter.createLayoutManager(getContext()));
        getBind().stickyFinger.setAdapter(lockAuthStickAdapter, true);
        getBind().btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is `ADMIN_FINGER`, so a successful delete hides the admin row and reloads the
                // list instead of removing an adapter row.
                mHeaderIndex = -1;
                showDeleteDialog(adminFingerItem);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        // The list is requested before the permission prompt, so loading starts whatever the user
        // answers.
        getModel().getFingerList(deviceId);
        // Asks for Bluetooth and location permissions under a fixed tag. If the user cancels, a
        // failure tip is shown and the screen is popped when that tip is dismissed.
        DisposableDialog.showPermissions(getActivity(),
                true,
                "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                popBack();
                            }
                        });

                    }

                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {
                    }
                }, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.BLUETOOTH_ADVERTISE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void getFingerListSuccess(List<AuthResult> data) {
        // A non-empty `list` means this is a reload, so the current fold states are read before
        // clearing.
        if (list.size() > 0) {
            // Keep each section's fold state across reloads
            if (!isStaff && !isR7) {
                // The alarm section exists only in this case; otherwise `userIsFold` keeps its
                // earlier value.
                userIsFold = list.get(USER_FINGER).isFold();
                alarmIsFold = list.get(ALARM_FINGER).isFold();
            }
            list.clear();
        } else {
            // First load: user section expanded, alarm section folded.
            userIsFold = false;
            alarmIsFold = true;
        }
        List<SectionAuthItem> userSection = new ArrayList<>();
        List<SectionAuthItem> alarmSection = new ArrayList<>();
        for (AuthResult item : data) {
            SectionAuthItem sectionAuthItem = new SectionAuthItem(item);
            // Admin items go to the separate admin row and into no section. If several arrive, the
            // last one is kept.
            if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())) {
                adminFingerItem = item;
                getBind().llAdminFinger.setVisibility(View.VISIBLE);
                getBind().tvAdminFinger.setVisibility(View.GONE);
                continue;
            }
            if (item.getAuthMode().equals(AuthModeEnum.USER.getType())) {
                sectionAuthItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
                sectionAuthItem.setItemImageRes(R.mipmap.icon_user_fingerprint);
                userSection.add(sectionAuthItem);
            } else {
                sectionAuthItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_once_bg));
                sectionAuthItem.setItemImageRes(R.mipmap.icon_alarm_fingerprint);
                alarmSection.add(sectionAuthItem);
            }
        }
        SectionHeader.HeaderItem userItem = new SectionHeader.HeaderItem();
        userItem.setText(getString(R.string.f_finger_user_d));
        userItem.setNumber(userSection.size());
        userItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
        SectionHeader userHeader = new SectionHeader(userItem);
        // The third argument is the fold state restored above.
        QMUISection<SectionHeader, SectionAuthItem> QMUISectionUser = new QMUISection<>(userHeader, userSection, userIsFold);
        list.add(QMUISectionUser);
        if (!isStaff && !isR7) {
            SectionHeader.HeaderItem alarmItem = new SectionHeader.HeaderItem();
            alarmItem.setText(getString(R.string.f_finger_manage_d));
            alarmItem.setNumber(alarmSection.size());
            alarmItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_once_bg));
            SectionHeader alarmHeader = new SectionHeader(alarmItem);
            QMUISection<SectionHeader, SectionAuthItem> QMUISectionAlarm = new QMUISection<>(alarmHeader, alarmSection, alarmIsFold);
            list.add(QMUISectionAlarm);
        } else {
            // Staff and R7 locks never show the admin block, even when an admin item was found.
            getBind().llAdminFinger.setVisibility(View.GONE);
            getBind().tvAdminFinger.setVisibility(View.GONE);
        }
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
    public void event(EventMessage msg) {
        // Reloads only for messages addressed to this fragment class.
        if (msg.getClazz().equals(getClass())) {
            getModel().getFingerList(deviceId);
        }
    }

    public void deleteFingerSuccess() {
        // Tells the user device and device tab screens that the credential set changed.
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        // The admin fingerprint has no adapter row, so its block is reset and the list reloaded.
        // Other deletes remove the row recorded at click time.
        if (mHeaderIndex == ADMIN_FINGER) {
            getBind().llAdminFinger.setVisibility(View.GONE);
            getBind().tvAdminFinger.setVisibility(View.VISIBLE);
            adminFingerItem = null;
            getModel().getFingerList(deviceId);
        } else {
            lockAuthStickAdapter.deleteItem(mHeaderIndex, mItemIndex);
        }
    }

    public void updateFingerSuccess() {
        // Writes the confirmed name into the row saved when the rename dialog opened.
        lockAuthStickAdapter.updateClickItemName(mHeaderIndex, mItemIndex, ownerName);
    }

    public Long getDeviceId() {
        return deviceId;
    }
}
