/*
 * Shows a lock's password authorizations in collapsible sections and lets the user add, rename and
 * delete them. initData reads the lock info and device id from the start data and wires the
 * adapter callbacks, initView sets up the toolbar, add buttons and random-password entry, and
 * loadDataAfterAnimation asks the model for the list. getPwdListSuccess rebuilds the sections from
 * the returned AuthResult list. Rename and delete clicks record a section and row index, so that
 * updatePwdSuccess and deletePwdSuccess can patch that one row without a reload. An EventBus
 * message addressed to this class triggers a fresh list request.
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
import com.talmerel.home.databinding.FragmentPwdBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.PwdModel;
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
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentPwdBinding.class)
@ViewModel(PwdModel.class)
public class PwdFragment extends GFragment<FragmentPwdBinding, PwdModel> {

    private InputDialog changeNameDialog;
    private MessageDialog<Void> deleteDialog;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    private LockAuthStickAdapter lockAuthStickAdapter;
    private ArrayList<QMUISection<SectionHeader, SectionAuthItem>> list;
    /**
     * Section and row of the item last clicked for rename or delete. Both listeners set them, and
     * updatePwdSuccess and deletePwdSuccess read them later, so a second click before the first
     * result arrives overwrites them.
     */
    private int mItemIndex, mHeaderIndex;
    /**
     * Section indices match the order in which getPwdListSuccess adds sections: 0 for USER-mode
     * passwords, 1 for VISITOR, 2 for the third section. The click listeners map every other auth
     * mode to 2, while getPwdListSuccess only puts HIJACK items there.
     */
    public final int PASSWORD = 0;
    public final int VISITOR_PASSWORD = 1;
    public final int ALARM_PASSWORD = 2;
    /**
     * Fold state of each section, carried across reloads so a refresh keeps what the user expanded
     * or collapsed.
     */
    private boolean passwordIsFold, visitorPasswordIsFold, alarmPasswordIsFold;
    /**
     * Last name confirmed in the rename dialog, stored so updatePwdSuccess can write it into the
     * row.
     */
    private String ownerName;
    private LockInfoResult lockInfo;
    private Long deviceId;
    /**
     * isStaff and isR7 decide whether only the first section is built and which add screen the add
     * buttons open.
     */
    private boolean isStaff;
    private boolean isR7;

    @Override
    public void initData() {
        // Start data index 0 must hold the LockInfoResult and index 1 the device id, or these
        // casts throw ClassCastException.
        lockInfo = (LockInfoResult) getStartData(0);
        deviceId = (Long) getStartData(1);
        list = new ArrayList<>();
        lockAuthStickAdapter = new LockAuthStickAdapter();
        getBind().tvKeyName.setText(lockInfo.getLockName());
        initLockAuthStickAdapter();
        // getRole() and getProductCode() must be non-null here, because equals is called on them.
        isStaff = lockInfo.getRole().equals(DeviceRoleEnum.USER.getType());
        isR7 = lockInfo.getProductCode().equals(DeviceEnum.R7.getProductCode());
    }

    @Override
    public void loadData() {

    }

    private void initLockAuthStickAdapter() {
        lockAuthStickAdapter.setOnNoDataListener(new BaseStickAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                // Both branches set the height to WRAP_CONTENT. They differ only in showing or
                // hiding the empty layout.
                ViewGroup.LayoutParams layoutParams = getBind().stickyPwd.getLayoutParams();
                if (isNoData) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().stickyPwd.setLayoutParams(layoutParams);
                    getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().stickyPwd.setLayoutParams(layoutParams);
                    getBind().emptyLayout.hide();
                }
            }
        });
        lockAuthStickAdapter.setOnItemClickListener(new LockAuthStickAdapter.OnItemClickListener() {
            @Override
            public void onClick(AuthResult item, int itemIndex) {
                // Objects.equals treats a null hasSpyhole as not equal to 1, so rows only open the
                // owner detail screen on locks that report 1.
                if (Objects.equals(lockInfo.getHasSpyhole(), 1)) {
                    startFragmentWithData(new OwnerDetailFragment(), deviceId, item);
                }

            }
        });
        lockAuthStickAdapter.setOnItemOwnerNameClickListener(new LockAuthStickAdapter.OnItemOwnerNameClickListener() {
            @Override
            public void onClick(AuthResult item, int itemIndex) {
                mItemIndex = itemIndex;
                // Same authMode-to-section mapping as the delete listener, so updatePwdSuccess
                // patches the section the row sits in.
                if (item.getAuthMode().equals(AuthModeEnum.USER.getType())) {
                    mHeaderIndex = PASSWORD;
                } else if (item.getAuthMode().equals(AuthModeEnum.VISITOR.getType())) {
                    mHeaderIndex = VISITOR_PASSWORD;
                } else {
                    mHeaderIndex = ALARM_PASSWORD;
                }
                changeNameDialog = MessageDialogUtils.createInputDialog(getContext(), getString(R.string.tips_change_password_name), getString(R.string.tips_input_password_name), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(InputDialog dialog, String value) {
                        // An empty name shows a toast and returns before dismiss, so the dialog
                        // stays open for another try.
                        if (TextUtils.isEmpty(value)) {
                            ToastUtils.showShort(R.string.tips_enter_permission_name);
                            return;
                        }
                        // Stored before the request so updatePwdSuccess can apply the new name
                        // once the update succeeds.
                        ownerName = value;
                        AuthUpdateRequest authUpdateRequest = new AuthUpdateRequest();
                        authUpdateRequest.setAuthId(item.getAuthId());
                        authUpdateRequest.setDeviceId(deviceId);
                        authUpdateRequest.setOwnerName(ownerName);
                        getModel().updatePwd(authUpdateRequest);
                        changeNameDialog.dismiss();
                    }
                });
                changeNameDialog.show();
            }
        });
        //删除
        lockAuthStickAdapter.setOnItemDeleteClickListener(new LockAuthStickAdapter.OnItemDeleteClickListener() {
            @Override
            public void onClick(AuthResult item, int itemIndex) {
                mItemIndex = itemIndex;
                if (item.getAuthMode().equals(AuthModeEnum.USER.getType())) {
                    mHeaderIndex = PASSWORD;
                } else if (item.getAuthMode().equals(AuthModeEnum.VISITOR.getType())) {
                    mHeaderIndex = VISITOR_PASSWORD;
                } else {
                    mHeaderIndex = ALARM_PASSWORD;
                }
                deleteDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_confirm), String.format(getString(R.string.tips_delete_confirm_auth), item.getOwnerName()), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void value) {
                        deleteDialog.dismiss();
                        // If the lock for this mac is already initialised and connected, the
                        // delete runs at once. Otherwise the wake-up dialog is shown and the same
                        // delete is deferred to its confirm callback.
                        if (Lock.isInitAndConnect(getMac())) {
                            getModel().deletePwdClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                        } else {
                            lockWakeUpBottomDialog.show();
                            // The listener is replaced on every delete confirm, so waking the lock
                            // deletes only the most recently confirmed item.
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getModel().deletePwdClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId()));
                        }
                    }
                });
                deleteDialog.show();
            }
        });
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.v_pwd_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Dismissing a tips dialog by touching outside it cancels the pending lock
                // operation for this lock's mac.
                Lock.dispatch(PwdFragment.this, getMac()).cancelOperation();
            }
        });
        // Created here and used by the delete confirm, so initView must run before any delete can
        // be confirmed.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBind().emptyLayout.setEmpty(R.string.tips_no_password, R.mipmap.ic_no_password);
        // The full-screen loading view stays until hideLayoutLoading is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);
        View.OnClickListener addClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-staff users always open PwdCreateFragment, both here for R7 and in the final
                // else. Staff may add a USER password only while the first section is empty. For
                // example, a staff member who already has one password gets the one-authorization
                // toast instead.
                if (isR7 && !isStaff) {
                    startFragmentWithData(new PwdCreateFragment(), deviceId, lockInfo);
                    return;
                }
                if (isStaff) {
                    // Does nothing if the list has not loaded yet, since list starts empty
                    // until getPwdListSuccess runs.
                    if (list.isEmpty()) {
                        return;
                    }
                    if (list.get(0).getItemCount() == 0) {
                        startFragmentWithData(new PwdAddFragment(), deviceId, lockInfo, AuthModeEnum.USER);
                    } else {
                        ToastUtils.showShort(getString(R.string.tips_one_auth_user));
                    }
                } else {
                    startFragmentWithData(new PwdCreateFragment(), deviceId, lockInfo);
                }
            }
        };
        getBind().emptyLayout.setOnEmptyClickListener(getString(R.string.btn_to_add), addClick);
        getBind().ivPwdAdd.setOnClickListener(addClick);
        getBind().stickyPwd.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().stickyPwd.setLayoutManager(lockAuthStickAdapter.createLayoutManager(getContext()));
        getBind().stickyPwd.setAdapter(lockAuthStickAdapter, true);

        // The random-password row appears only when hasSpyhole is 1 and the role is ADMIN, or the
        // role is SUB_ADMIN and authData contains "set:spyhole". StringUtils.equals and contains
        // return false on null instead of throwing.
        if (Objects.equals(lockInfo.getHasSpyhole(), 1)
                && (StringUtils.equals(lockInfo.getRole(), DeviceRoleEnum.ADMIN.getType()) || (StringUtils.equals(lockInfo.getRole(), DeviceRoleEnum.SUB_ADMIN.getType())
                && StringUtils.contains(lockInfo.getAuthData(), "set:spyhole")))) {
            getBind().llRandomPassword.setVisibility(View.VISIBLE);
        } else {
            getBind().llRandomPassword.setVisibility(View.GONE);
        }
        getBind().llRandomPassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragmentWithData(new PwdRandomFragment(), deviceId, lockInfo);
            }
        });
    }

    @Override
    public void loadDataAfterAnimation() {
        // The list request is sent first. The permission dialog for Bluetooth and location
        // follows, and cancelling it shows a failure tip whose dismissal leaves this screen.
        getModel().getPwdList(deviceId);
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onConfirm() {

            }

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
            public void onDismiss() {

            }
        }, "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    public void getPwdListSuccess(List<AuthResult> data) {
        // A non-empty list means an earlier load happened. Fold states are read back only when
        // three sections were built (neither staff nor R7), because indices 1 and 2 exist only
        // then. On the first load the defaults leave the first section expanded and the other two
        // collapsed.
        if (list.size() > 0) {
            //代表已经加载过，需要记录
            if (!isStaff && !isR7) {
                passwordIsFold = list.get(0).isFold();
                visitorPasswordIsFold = list.get(1).isFold();
                alarmPasswordIsFold = list.get(2).isFold();
            }
            list.clear();
        } else {
            passwordIsFold = false;
            visitorPasswordIsFold = true;
            alarmPasswordIsFold = true;
        }
        List<SectionAuthItem> mkeyKey = new ArrayList<>();
        List<SectionAuthItem> temporaryKey = new ArrayList<>();
        List<SectionAuthItem> onceKey = new ArrayList<>();
        // Each item goes into one bucket by auth mode, with its own background and icon. Items
        // whose mode is not USER, VISITOR or HIJACK are dropped.
        for (AuthResult authResult : data) {
            SectionAuthItem sectionAuthItem = new SectionAuthItem(authResult);
            sectionAuthItem.setItemImageRes(R.mipmap.icon_pwd_key);
            if (authResult.getAuthMode().equals(AuthModeEnum.USER.getType())) {
                sectionAuthItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
                sectionAuthItem.setItemImageRes(R.mipmap.icon_create_guanli_mima);
                mkeyKey.add(sectionAuthItem);
            } else if (authResult.getAuthMode().equals(AuthModeEnum.VISITOR.getType())) {
                sectionAuthItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_temporary_bg));
                sectionAuthItem.setItemImageRes(R.mipmap.icon_create_visitor);
                temporaryKey.add(sectionAuthItem);
            } else if (authResult.getAuthMode().equals(AuthModeEnum.HIJACK.getType())) {
                sectionAuthItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_once_bg));
                sectionAuthItem.setItemImageRes(R.mipmap.icon_create_one);
                onceKey.add(sectionAuthItem);
            }
        }

        SectionHeader.HeaderItem header = new SectionHeader.HeaderItem();
        header.setText(getString(R.string.v_pwd_lock_password_d));
        // The header count is the bucket size, for example 3 USER items show 3.
        header.setNumber(mkeyKey.size());
        header.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
        SectionHeader section = new SectionHeader(header);
        QMUISection<SectionHeader, SectionAuthItem> sectionQMUISection = new QMUISection<>(section, mkeyKey, passwordIsFold);
        list.add(sectionQMUISection);

        // Staff and R7 locks see only the lock-password section, which keeps the section indices 1
        // and 2 unused for them.
        if (!isStaff && !isR7) {
            SectionHeader.HeaderItem headera = new SectionHeader.HeaderItem();
            headera.setText(getString(R.string.v_pwd_visitor_password_d));
            headera.setNumber(temporaryKey.size());
            headera.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_temporary_bg));
            SectionHeader sectiona = new SectionHeader(headera);
            QMUISection<SectionHeader, SectionAuthItem> sectionQMUISectiona = new QMUISection<>(sectiona, temporaryKey, visitorPasswordIsFold);
            list.add(sectionQMUISectiona);

            SectionHeader.HeaderItem headerb = new SectionHeader.HeaderItem();
            headerb.setText(getString(R.string.v_pwd_alarm_password_d));
            headerb.setNumber(onceKey.size());
            headerb.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_once_bg));
            SectionHeader sectionb = new SectionHeader(headerb);
            QMUISection<SectionHeader, SectionAuthItem> sectionQMUISectionb = new QMUISection<>(sectionb, onceKey, alarmPasswordIsFold);
            list.add(sectionQMUISectionb);
        }
        // The adapter receives the same list instance this fragment keeps, which the add click and
        // the next reload read.
        lockAuthStickAdapter.setDataList(list);
    }

    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage obj) {
        // Only messages whose target class is this fragment's class trigger a reload. Others
        // posted on the bus are ignored.
        if (obj.getClazz().equals(getClass())) {
            getModel().getPwdList(deviceId);
        }
    }

    public void deletePwdSuccess() {
        // Device screens are told to refresh before the row is removed locally.
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        // Uses the indices from the last delete click, which must still point at the deleted row.
        lockAuthStickAdapter.deleteItem(mHeaderIndex, mItemIndex);
    }

    public void updatePwdSuccess() {
        lockAuthStickAdapter.updateClickItemName(mHeaderIndex, mItemIndex, ownerName);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reads from lockInfo, so it is only valid after initData has run.
     */
    public String getMac() {
        return lockInfo.getMac();
    }

    public Long getDeviceId() {
        return deviceId;
    }

}
