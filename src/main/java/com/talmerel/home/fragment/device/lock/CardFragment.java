/*
 * Shows a lock's cards. At most one admin card goes in its own panel, and the other cards go in
 * one foldable section of a sticky-header adapter. loadDataAfterAnimation requests the list and
 * prompts for Bluetooth and location permissions; getCardListSuccess rebuilds the section each
 * time. The rename and delete handlers record which row was clicked (mHeaderIndex, mItemIndex)
 * before calling the model. updateCardSuccess and deleteCardSuccess then use those fields either
 * to patch the adapter in place or to reload. An EventBus Update message addressed to this class
 * also triggers a reload.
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
import com.talmerel.home.databinding.FragmentCardBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.CardModel;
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

/**
 * 描述：门卡
 */
@ViewBind(FragmentCardBinding.class)
@ViewModel(CardModel.class)
public class CardFragment extends GFragment<FragmentCardBinding, CardModel> {
    private LockAuthStickAdapter lockAuthStickAdapter;

    /**
     * Marker stored in mHeaderIndex when the admin card is the target. deleteCardSuccess reloads
     * the list instead of removing an adapter row.
     */
    public final int ADMIN_CARD = -1;
    /**
     * Index of the user-card section, which is the only section getCardListSuccess adds to the
     * list.
     */
    public final int USER_CARD= 0;

    //权限列表数据源
    private ArrayList<QMUISection<SectionHeader, SectionAuthItem>> list;

    /**
     * Start data index 0, with deviceId at index 1. This is the reverse of the order
     * CardAddFragment and CardCreateFragment use.
     */
    private LockInfoResult lockInfo;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * Set when the fetched list contains an admin-mode entry and cleared after that card is
     * deleted. onNoData checks it so the empty view appears only when there are no user cards and
     * no admin card.
     */
    private AuthResult adminCardItem;
    /**
     * Fold state of the user-card section, carried across reloads so a refresh does not expand or
     * collapse it.
     */
    private boolean cardIsFold;

    private InputDialog editDialog;
    private MessageDialog<Void> deleteDialog;

    /**
     * Holds the name entered in the rename dialog until updateCardSuccess applies it to the row.
     */
    private String ownerName;
    /**
     * Together with mHeaderIndex, this records the row targeted by the last rename or delete
     * click. Both fields are overwritten by each click, so the success callbacks act on the most
     * recent one.
     */
    private int mItemIndex;
    private int mHeaderIndex;

    public Long getDeviceId() {
        return deviceId;
    }

    private Long deviceId;

    @Override
    public void initData() {
        lockInfo = getStartData(0);
        deviceId = getStartData(1);
        getBind().tvMkeyName.setText(lockInfo.getLockName());

        list = new ArrayList<>();

        lockAuthStickAdapter = new LockAuthStickAdapter();
        initLockAuthStickAdapter();
    }

    public String getMac(){
        return lockInfo.getMac();
    }

    private void initLockAuthStickAdapter() {
        lockAuthStickAdapter.setOnNoDataListener(new BaseStickAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isEmpty) {
                ViewGroup.LayoutParams layoutParams = getBind().stickyCard.getLayoutParams();
                // With no user rows and no admin card, the list shrinks to its content so the
                // empty view below is visible. Otherwise it fills the screen and the empty view is
                // hidden.
                if (isEmpty && adminCardItem == null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getBind().stickyCard.setLayoutParams(layoutParams);

                    getBind().emptyLayout.show(EmptyView.LAYOUT_EMPTY);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getBind().stickyCard.setLayoutParams(layoutParams);

                    getBind().emptyLayout.hide();
                }
            }
        });
        lockAuthStickAdapter.setOnItemOwnerNameClickListener(new LockAuthStickAdapter.OnItemOwnerNameClickListener() {
            @Override
            public void onClick(AuthResult item, int position) {
                mItemIndex = position;
                // The mode decides whether the later success callback treats this as the admin
                // card or as a row in section 0.
                if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())){
                    mHeaderIndex = ADMIN_CARD;
                }else {
                    mHeaderIndex = USER_CARD;
                }

                editDialog = MessageDialogUtils.createInputDialog(getContext(), getString(R.string.tips_change_card_name), getString(R.string.tips_input_card_name),
                        new InputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(InputDialog dialog, String name) {
                                // An empty name shows a toast and leaves the dialog open. Nothing
                                // is sent.
                                if (TextUtils.isEmpty(name)){
                                    ToastUtils.showShort(R.string.tips_enter_permission_name);
                                    return;
                                }
                                // Kept in a field because the server reply does not carry the name
                                // back to updateCardSuccess.
                                ownerName = name;
                                AuthUpdateRequest request = new AuthUpdateRequest();
                                request.setAuthId(item.getAuthId());
                                request.setDeviceId(deviceId);
                                request.setOwnerName(ownerName);
                                getModel().updateCard(request);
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
                if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())){
                    mHeaderIndex = ADMIN_CARD;
                }else {
                    mHeaderIndex = USER_CARD;
                }
                showDeleteDialog(item);
            }
        });
    }

    private void showDeleteDialog(AuthResult item) {
        deleteDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_success),
                String.format(Locale.CHINA, getString(R.string.tips_delete_confirm_auth), item.getOwnerName()), new MessageDialog.OnConfirmListener<Void>() {
                    @Override
                    public void onConfirm(MessageDialog<Void> dialog, Void value) {
                        // The confirm dialog closes first. If the lock is not connected, the
                        // delete runs only after the wake-up dialog's confirm.
                        deleteDialog.dismiss();
                        if (Lock.isInitAndConnect(getMac())) {
                            getModel().deleteCardClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                getModel().deleteCardClick(item.getAuthId(), item.getAuthMode(), item.getOwnerId());
                            });
                        }
                    }
                });
        deleteDialog.show();
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_card_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                Lock.dispatch(CardFragment.this, lockInfo.getMac()).cancelOperation();
            }
        });
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        // The full-page loading view stays until hideLayoutLoading is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);
        getBind().emptyLayout.setEmpty(getString(R.string.tips_no_card), R.mipmap.ic_no_card);
        View.OnClickListener onAddClickListener = v -> {
            // A user-role account may hold at most one card; nothing happens until
            // getCardListSuccess has built section 0.
            if (lockInfo.getRole().equals(DeviceRoleEnum.USER.getType())){
                if (list.isEmpty()){
                    return;
                }
                if (list.get(0).getItemCount() == 0){
                    startFragmentWithData(new CardAddFragment(), deviceId, lockInfo, AuthModeEnum.USER);
                }else {
                    ToastUtils.showShort(getString(R.string.tips_user_one_card_add));
                }
            }else {
                // Roles other than USER go to the chooser, which can add either an admin card or a
                // user card.
                startFragmentWithData(new CardCreateFragment(), deviceId, lockInfo);
            }
        };

        // The empty-view button and the add icon share one listener, so the role and one-card
        // rules apply to both.
        getBind().emptyLayout.setOnEmptyClickListener(getString(R.string.btn_to_add), onAddClickListener);
        getBind().ivCardAdd.setOnClickListener(onAddClickListener);

        getBind().stickyCard.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getBind().stickyCard.setLayoutManager(lockAuthStickAdapter.createLayoutManager(getContext()));
        getBind().stickyCard.setAdapter(lockAuthStickAdapter, true);

        // This button sits on the admin-card panel. Setting ADMIN_CARD makes deleteCardSuccess
        // reload the list rather than remove a row from section 0.
        getBind().btnDelete.setOnClickListener(v -> {
            mHeaderIndex = ADMIN_CARD;
            showDeleteDialog(adminCardItem);
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
        // The card list is requested alongside the permission prompt. If the prompt is cancelled,
        // a failure tip is shown and the page closes when that tip is dismissed.
        getModel().getCardList(deviceId);
        DisposableDialog.showPermissions(getActivity(), true, "TAB_HOME_LOCATION_DISPLAYED_TAG_V2",
                R.string.policy_location_permission_content, new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onCancel() {
                        showTipsFail(getString(R.string.policy_location_permission_not_enabled_error), (DialogInterface dialog) -> popBack());
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                },
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Rebuilds the single user-card section from the server list. Admin-mode entries go to the
     * admin panel, and every other entry becomes a row. For example, one admin entry and two user
     * entries show the admin panel and give a header count of 2 with two rows in section 0.
     */
    public void getCardListSuccess(List<AuthResult> apiList) {
        //保存原始折叠状态
        if (list.size()>0){
            cardIsFold = list.get(0).isFold();
            list.clear();
        }else {
            // On the first load the section starts unfolded.
            cardIsFold = false;
        }

        //解析数据
        List<SectionAuthItem> normalCards = new ArrayList<>();
        for (AuthResult item : apiList) {
            //管理门卡权限
            if (item.getAuthMode().equals(AuthModeEnum.ADMIN.getType())){
                // The admin panel is shown and the no-admin-card placeholder is hidden. If several
                // admin entries arrive, the last one is kept.
                getBind().llAdminCard.setVisibility(View.VISIBLE);
                getBind().tvAdminCard.setVisibility(View.GONE);
                adminCardItem = item;
            }
            //普通门卡
            else {
                SectionAuthItem sectionAuthItem = new SectionAuthItem(item);
                sectionAuthItem.setBackground(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));
                sectionAuthItem.setItemImageRes(R.mipmap.icon_card_guanli_menka);
                normalCards.add(sectionAuthItem);
            }
        }

        //用户无门卡权限管理项
        if (lockInfo.getRole().equals(DeviceRoleEnum.USER.getType())) {
            // A user-role account sees neither the admin panel nor its placeholder, even when an
            // admin entry was found above.
            getBind().llAdminCard.setVisibility(View.GONE);
            getBind().tvAdminCard.setVisibility(View.GONE);
        }

        //普通门卡
        SectionHeader.HeaderItem headerItem = new SectionHeader.HeaderItem();
        headerItem.setText(getString(R.string.f_card_user_card_d));
        // The header count covers user cards only. The admin card is not counted.
        headerItem.setNumber(normalCards.size());
        headerItem.setDrawable(ResourceUtils.getDrawable(R.drawable.background_mkey_bg));

        SectionHeader header = new SectionHeader(headerItem);
        QMUISection<SectionHeader, SectionAuthItem> section = new QMUISection<>(header, normalCards, cardIsFold);
        list.add(section);
        // The adapter gets the whole list again on every load. Section 0 is always this user-card
        // section, which is what USER_CARD points to.
        lockAuthStickAdapter.setDataList(list);

    }

    /**
     * Ends the full-page loading state started in initView.
     */
    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Needed for event() below to receive messages.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only messages addressed to this class cause a reload, such as the one CardAddFragment
        // posts after adding a card.
        if (message.getClazz().equals(getClass())) {
            getModel().getCardList(deviceId);
        }
    }

    public void deleteCardSuccess() {
        // Screens showing counts for this device are told to refresh. No message is posted to this
        // class itself, because the list is updated directly below.
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));

        //刷新普通门卡列表
        if (mHeaderIndex == ADMIN_CARD){
            getBind().llAdminCard.setVisibility(View.GONE);
            getBind().tvAdminCard.setVisibility(View.VISIBLE);
            adminCardItem = null;
            getModel().getCardList(deviceId);
        }else {
            lockAuthStickAdapter.deleteItem(mHeaderIndex, mItemIndex);
        }
    }

    public void updateCardSuccess() {
        // The new name is applied locally at the last clicked position, with no reload.
        lockAuthStickAdapter.updateClickItemName(mHeaderIndex,mItemIndex, ownerName);
    }
}
