/*
 * Shows one stored card authorization of a lock and lets the user rename it, delete it, or open
 * CabinetLockEventCloudFragment for the device. loadDataAfterAnimation asks the presenter for the
 * detail, and getAuthInfoSuccess fills the views and keeps the result for the delete step.
 * Renaming sends an AuthUpdateRequest, and the new name is shown when updateAuthSuccess is called.
 * Deleting happens in two stages: the lock is told over Bluetooth to remove the card by owner id,
 * and an AuthDeleteRequest goes to the server only when EVENT_TAG_WLS_DELETE_CARD reports success.
 */
package com.talmerel.home.fragment.home.lock.cabinet;

import android.os.Bundle;
import android.view.View;

import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCabinetLockCardDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.dialog.BtbutlerInputDialog;
import com.talmerel.home.fragment.home.lock.event.CabinetLockEventCloudFragment;
import com.talmerel.home.net.entity.request.AuthDeleteRequest;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.presenter.home.lock.cabinet.CabinetLockCardDetailPresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.bl.blelibrary.WLSAPI;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.Subscriber;

@FragmentBinder(presenter = CabinetLockCardDetailPresenter.class, viewBinding = FragmentCabinetLockCardDetailBinding.class)
public class CabinetLockCardDetailFragment extends GFragment<FragmentCabinetLockCardDetailBinding, CabinetLockCardDetailPresenter> {
    /**
     * Both ids stay null if the fragment has no arguments; a missing key reads as 0.
     */
    private Long deviceId;
    private Long authId;

    /**
     * Holds the detail last loaded; the delete button reads its owner id.
     */
    private AuthResult authResult;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.setTitle(R.string.cabinet_lock_card_detail_title);
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null){
            deviceId = arguments.getLong("deviceId");
            authId = arguments.getLong("authId");
        }
    }

    @Override
    public void initView() {
        getBinder().tvOwnerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getContext().getString(R.string.cabinet_lock_card_owner_name);
                String hint = getContext().getString(R.string.cabinet_lock_card_owner_name_hint);
                // The input dialog is prefilled with the name currently shown.
                MessageDialogUtils.createInputDialog(getContext(), getBinder().tvOwnerName.getContent(), title, hint, new BtbutlerInputDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerInputDialog dialog, String content) {
                                dialog.dismiss();
                                // The view is left unchanged here; the new name appears only when
                                // the presenter calls updateAuthSuccess.
                                AuthUpdateRequest request = new AuthUpdateRequest();
                                request.setDeviceId(deviceId);
                                request.setAuthId(authId);
                                request.setOwnerName(content);;
                                getPresenter().updateAuth(request);
                            }
                        })
                        .show();
            }
        });

        getBinder().btnDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.cabinet_lock_card_delete_confirm, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                dialog.dismiss();
                                // authResult is null until getAuthInfoSuccess runs, so confirming
                                // delete before the detail loads does nothing. Deletion starts on the
                                // lock; the server record is removed only after the lock reports
                                // success.
                                if (authResult != null && authResult.getOwnerId() != null){
                                    WLSAPI.DELETE_CARD_BY_ID(authResult.getOwnerId());
                                }
                            }
                        })
                        .show();
            }
        });

        getBinder().tvOperatorRecord.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // putLong unboxes deviceId, so it must be non-null when this row is tapped.
                bundle.putLong("deviceId", deviceId);
                startFragment(new CabinetLockEventCloudFragment(), bundle);
            }
        });
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadDataAfterAnimation() {
        // Looks up the detail by device and auth id; the answer comes back through
        // getAuthInfoSuccess.
        AuthInfoRequest request = new AuthInfoRequest();
        request.setDeviceId(deviceId);
        request.setAuthId(authId);
        getPresenter().getAuthDetail(request);
    }

    public void getAuthInfoSuccess(AuthResult result){
        authResult = result;
        getBinder().tvCardId.setContent(result.getCardId());
        getBinder().tvOwnerName.setContent(result.getOwnerName());
        // The numeric auth mode is shown through its name from AuthModeEnum.
        getBinder().tvAuthMode.setContent(AuthModeEnum.getModeName(result.getAuthMode()));
        getBinder().tvCreateTime.setContent(result.getCreateTime());
        getBinder().tvCreateUser.setContent(result.getCreateUser());
    }

    /**
     * Called by the presenter after a rename; only the name view changes, and authResult keeps the
     * old name.
     */
    public void updateAuthSuccess(String ownerName){
        getBinder().tvOwnerName.setContent(ownerName);
    }

    /**
     * The event carries only a success flag, so the server request uses this screen's authId and
     * deviceId. The list screen subscribes to the same tag, but it acts only when it started the
     * delete itself.
     */
    @Subscriber(tag = "EVENT_TAG_WLS_DELETE_CARD")
    public void onEventDeleteCard(boolean isSuccess) {
        if (isSuccess) {
            AuthDeleteRequest request = new AuthDeleteRequest();
            request.setAuthId(authId);
            request.setDeviceId(deviceId);
            getPresenter().deleteAuth(request);
        } else {
            // On failure the server record is kept and only a toast is shown.
            ToastUtils.showShort(R.string.tips_delete_fail);
        }
    }
}
