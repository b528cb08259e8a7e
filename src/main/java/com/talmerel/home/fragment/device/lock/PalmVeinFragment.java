/*
 * Lists the palm-vein credentials of one lock in a sticky, sectioned list and lets the user
 * rename, delete or add them. initData reads the lock info and device id passed in at start,
 * initView wires the toolbar, empty views and adapter, and loadDataAfterAnimation asks the model
 * for the list and requests Bluetooth and location permissions. The public success methods rebuild
 * the list or edit one row in place, using the section and row indices saved when a row's name or
 * delete button was clicked. EventBus messages addressed to this class trigger a reload.
 */
package com.talmerel.home.fragment.device.lock;

import android.Manifest;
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
import com.talmerel.home.adapter.device.BaseStickAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.talmerel.home.adapter.device.LockAuthStickAdapter;
import com.talmerel.home.adapter.device.SectionAuthItem;
import com.talmerel.home.adapter.device.SectionHeader;
import com.talmerel.home.databinding.FragmentPalmVeinBinding;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.PalmVeinModel;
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

@ViewBind(FragmentPalmVeinBinding.class)
@ViewModel(PalmVeinModel.class)
public class PalmVeinFragment extends GFragment<FragmentPalmVeinBinding, PalmVeinModel> {

    /**
     * Start data at index 0; its MAC keys every Lock call made from this screen.
     */
    private LockInfoResult lockInfo;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Start data at index 1; sent with every list and rename request and handed to the wake-up
     * dialog and the add screen.
     */
    private Long deviceId;
    private InputDialog editDialog;
    private LockAuthStickAdapter lockAuthStickAdapter;
    /**
     * Name typed in the rename dialog, kept until updatePalmVeinSuccess applies it to the clicked
     * row.
     */
    private String ownerName;
    /**
     * Whether the user section was collapsed, carried over so a reload keeps the section's open or
     * closed state.
     */
    private boolean userIsFold;
    /**
     * Holds at most one section after each load, because getPalmVeinListSuccess clears it before
     * adding the user section.
     */
    private ArrayList<QMUISection<SectionHeader, SectionAuthItem>> list;
    /**
     * Set by the row click listeners and read by the success callbacks; ADMIN_PALM_VEIN here means
     * reload the list instead of editing a row.
     */
    private int mHeaderIndex;
    private int mItemIndex;
    private MessageDialog<Void> deleteDialog;
    /**
     * Not a real section index, only a marker for admin entries so the success callbacks reload
     * rather than edit locally.
     */
    public final int ADMIN_PALM_VEIN = -1;
    /**
     * Both a marker for user entries and the index of the user section in list and in the adapter.
     */
    public final int USER_PALM_VEIN = 0;

    @Override
    public void initData() {
        // The casts assume the caller passed the lock info first and the device id second; another
        // order throws ClassCastException.
        lockInfo = (LockInfoResult) getStartData(0);
        deviceId = (Long) getStartData(1);
        getBind().tvMkeyName.setText(lockInfo.getLockName());
        list = new ArrayList<>();
        // initView reads this adapter, deviceId and lockInfo, so these fields must be set before
        // it runs.
        lockAuthStickAdapter = new LockAuthStickAdapter();
        initLockAuthStickAdapter();
    }

    public String getMac() {
        return lockInfo.getMac();
    }

    private void initLockAuthStickAdapter() {
        lockAuthStickAdapter.setOnNoDataListener(new BaseStickAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean empty) {
                // An empty list shrinks the sticky view to its content so the empty view can show;
                // otherwise the list fills the parent and the empty view is hidden.
                ViewGroup.LayoutParams layoutParams = getBind().stickyPalmVein.getLayoutParams();
                if (empty) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().stickyPalmVein.setLayoutParams(layoutParams);
                    getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getBind().stickyPalmVein.setLayoutParams(layoutParams);
                    getBind().emptyLayout.hide();
                }
            }
        });

        lockAuthStickAdapter.setOnItemOwnerNameClickListener(new LockAuthStickAdapter.OnItemOwnerNameClickListener() {
            @Override
            public void onClick(AuthResult item, int position) {
                // The saved indices let updatePalmVeinSuccess find this row once the server
                // confirms the rename.
                mItemIndex = position;
                if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())) {
                    mHeaderIndex = ADMIN_PALM_VEIN;
                } else {
                    mHeaderIndex = USER_PALM_VEIN;
                }
                editDialog = MessageDialogUtils.createInputDialog(getContext(), PalmVeinFragment.this.getString(R.string.tips_change_palm_vein_name), PalmVeinFragment.this.getString(R.string.tips_input_palm_vein_name), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(InputDialog dialog, String content) {
                        // Returning without dismiss keeps the dialog open so the user can type a
                        // name.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showShort(R.string.tips_enter_permission_name);
                            return;
                        }
                        // Stored in a field because the new name is applied only after the model
                        // reports success.
                        ownerName = content;
                        AuthUpdateRequest authUpdateRequest = new AuthUpdateRequest();

                        authUpdateRequest.setAuthId(item.getAuthId());
                        authUpdateRequest.setDeviceId(deviceId);
                        authUpdateRequest.setOwnerName(ownerName);
                        getModel().updatePalmVein(authUpdateRequest);

                        // The dialog closes as soon as the request is handed to the model; the
                        // outcome arrives through updatePalmVeinSuccess.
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
                    mHeaderIndex = ADMIN_PALM_VEIN;
                } else {
                    mHeaderIndex = USER_PALM_VEIN;
                }
               showDeleteDialog(item);
            }
        });

    }

    private void showDeleteDialog(AuthResult item) {
        // The confirmation text has the entry's owner name formatted into it.
        deleteDialog = MessageDialogUtils.createCommonDialog(getContext(), this.getString(R.string.tips_delete_success), String.format(Locale.CHINA, getString(R.string.tips_delete_confirm_auth), item.getOwnerName()), new MessageDialog.OnConfirmListener<Void>() {
            @Override
            public void onConfirm(MessageDialog<Void> dialog, Void value) {
                deleteDialog.dismiss();
                // When Lock reports this MAC as initialised the delete goes straight to the model;
                // otherwise the wake-up dialog is shown and the same delete runs only once its
                // confirm listener fires.
                if (Lock.isInit(getMac())) {
                    getModel().deletePalmVeinClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getModel().deletePalmVeinClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                    });
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.v_palm_vein_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        /**
         * 提示Dialog被外部点击取消时，取消当前锁操作
         */
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Uses the same MAC as every other lock operation, so the pending operation for
                // this lock is the one cancelled.
                Lock.dispatch(PalmVeinFragment.this, getMac()).cancelOperation();
            }
        });

        // Built here rather than in showDeleteDialog, so a delete confirmed before initView would
        // find it null.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // The full-screen loading view stays until hideLayoutLoading is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);
        getBind().emptyLayout.setEmpty(getString(R.string.tips_no_palm_vein), R.mipmap.ic_no_palm_vein);
        // One listener is shared by the empty view's button and the add icon; both open the add
        // screen in USER auth mode with this device and lock.
        View.OnClickListener onAddClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new PalmVeinAddFragment(), deviceId, lockInfo, AuthModeEnum.USER);
            }
        };
        getBind().emptyLayout.setOnEmptyClickListener(getString(R.string.btn_to_add), onAddClick);
        getBind().ivCardAdd.setOnClickListener(onAddClick);
        getBind().stickyPalmVein.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().stickyPalmVein.setLayoutManager(lockAuthStickAdapter.createLayoutManager(getContext()));
        getBind().stickyPalmVein.setAdapter(lockAuthStickAdapter, true);

    }

    @Override
    public void loadDataAfterAnimation() {
        // The list request is sent before, and independently of, the permission dialog's outcome.
        getModel().getPalmVeinList(deviceId);
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2", R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                // Refusing the permissions shows a failure tip and leaves this screen once the tip
                // is dismissed; confirm and dismiss do nothing.
                showTipsFail(PalmVeinFragment.this.getString(R.string.policy_location_permission_not_enabled_error), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        popBack();
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void loadData() {

    }


    /**
     * The parameter shadows the field, so this.list is the section list and list is the server
     * result.
     */
    public void getPalmVeinListSuccess(List<AuthResult> list) {
        if (this.list.size() > 0) {
            // Reads the fold state of the one section built last time; the first load, with no
            // section yet, starts expanded.
            userIsFold = this.list.get(USER_PALM_VEIN).isFold();
            this.list.clear();
        } else {
            userIsFold = false;
        }

        ArrayList<SectionAuthItem> userItems = new ArrayList<>();
        // Every result becomes a row with the same background and user icon, whatever its auth
        // mode.
        for (AuthResult item : list) {
            SectionAuthItem authItem = new SectionAuthItem(item);
            authItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
            authItem.setItemImageRes(R.mipmap.icon_user_palm_vein);
            userItems.add(authItem);
        }

        SectionHeader.HeaderItem userHeader = new SectionHeader.HeaderItem();
        userHeader.setText(getString(R.string.tips_user_d));
        // The header count is the row count, so three results show a header number of 3 and an
        // empty result shows 0.
        userHeader.setNumber(userItems.size());
        userHeader.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
        SectionHeader sectionHeader = new SectionHeader(userHeader);
        QMUISection<SectionHeader, SectionAuthItem> section = new QMUISection<>(sectionHeader, userItems, userIsFold);

        // The same list instance goes to the adapter on every load, now holding just the new user
        // section.
        this.list.add(section);
        lockAuthStickAdapter.setDataList(this.list);
    }

    public void hideLayoutLoading() {
        // Hides the loading view that initView showed over the whole screen.
        getBind().emptyMainLayout.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only messages addressed to this fragment's class reload the list; others are ignored.
        if (message.getClazz().equals(getClass())) {
            getModel().getPalmVeinList(deviceId);
        }
    }

    public void deletePalmVeinSuccess() {
        // Tells UserDeviceFragment and TabDeviceFragment to refresh, since a deletion changes what
        // they display.
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        // An admin entry reloads the whole list; a user entry is removed locally at the indices
        // saved when its delete button was clicked.
        if (mHeaderIndex == ADMIN_PALM_VEIN) {
            getModel().getPalmVeinList(deviceId);
            return;
        }
        lockAuthStickAdapter.deleteItem(mHeaderIndex, mItemIndex);
    }

    public void updatePalmVeinSuccess() {
        // Uses the indices and name saved when the rename was confirmed; a user item is renamed
        // locally without reloading the list, while an admin entry reloads the whole list.
        if (mHeaderIndex == ADMIN_PALM_VEIN) {
            getModel().getPalmVeinList(deviceId);
            return;
        }
        lockAuthStickAdapter.updateClickItemName(mHeaderIndex, mItemIndex, ownerName);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public Long getDeviceId() {
        return deviceId;
    }

}
