/*
 * Shows one card authorization and lets the user rename it on the server or delete it through the
 * lock. initData reads the device id, the AuthResult and the lock info from the keys
 * LockCardListFragment fills. initView prefills the name and creation time and hides renaming for
 * the USER role or unknown lock info, and after the enter animation loadDataAfterAnimation fetches
 * details to fill the creator name. A rename posts the card-update tag and closes the screen; a
 * delete goes to the lock by MAC, waking it first if needed, and closes on success.
 */
package com.talmerel.home.fragment.home.lock.card;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockCardDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.card.LockCardDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;

@FragmentBinder(viewBinding = FragmentLockCardDetailBinding.class, presenter = LockCardDetailPresenter.class)
public class LockCardDetailFragment extends GFragment<FragmentLockCardDetailBinding, LockCardDetailPresenter> {
    private Long mDeviceId;
    /**
     * Card passed in by the list screen; its auth id, mode and owner id drive both the update and
     * the delete.
     */
    private AuthResult mAuthResult;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;
    /**
     * May be null when the list screen had not yet received lock info; rename and delete both
     * check for that.
     */
    private LockInfoResult mLockInfo;

    public Long getMDeviceId() {
        return mDeviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_card_detail);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A fresh confirmation dialog is built on every tap of the delete button.
                BtbutlerBottomTipsDialog btbutlerBottomTipsDialog = new BtbutlerBottomTipsDialog(getContext());
                btbutlerBottomTipsDialog.setTitle(R.string.tips);
                btbutlerBottomTipsDialog.setTips(getString(R.string.lock_card_delete_tips));
                btbutlerBottomTipsDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();

                        // Uses the lock info passed in the arguments; without it the lock
                        // cannot be reached, so nothing is deleted.
                        if (mLockInfo == null) {
                            return;
                        }
                        // Both paths send the same auth id, mode and owner id; the second waits
                        // for the user to confirm the wake-up dialog.
                        if (Lock.isInitAndConnect(getMac())) {
                            getPresenter().deleteCardClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId());
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                getPresenter().deleteCardClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId());
                            });
                        }
                    }
                });
                btbutlerBottomTipsDialog.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Keys match the Bundle that LockCardListFragment builds when a row is tapped.
        mDeviceId = getArguments().getLong("deviceId");
        mAuthResult = getArguments().getParcelable("authResult");
        mLockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
    }

    @Override
    public void initView() {
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), mDeviceId);
        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                AuthUpdateRequest authUpdateRequest = new AuthUpdateRequest();
                authUpdateRequest.setDeviceId(mDeviceId);
                authUpdateRequest.setAuthId(mAuthResult.getAuthId());
                // The name is trimmed, but an empty result is still sent.
                authUpdateRequest.setOwnerName(getBinder().etCardName.getContent().trim());

                getPresenter().updateCard(authUpdateRequest);
            }
        });
        // Prefilled from the arguments, not from the details request.
        getBinder().etCardName.setContent(mAuthResult.getOwnerName());
        getBinder().tvCreateTime.setContent(mAuthResult.getCreateTime());
        // The USER role, or an unknown role, hides saving and locks the name field; every other
        // role may rename.
        if (mLockInfo == null || DeviceRoleEnum.USER.getType().equals(mLockInfo.getRole())) {
            getBinder().btnSave.setVisibility(View.GONE);
            getBinder().etCardName.setContentEnabled(false);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Runs after the enter animation; only the creator name is taken from the reply.
     */
    @Override
    public void loadDataAfterAnimation() {
        AuthInfoRequest authInfoRequest = new AuthInfoRequest();
        authInfoRequest.setAuthId(mAuthResult.getAuthId());
        authInfoRequest.setDeviceId(mDeviceId);
        getPresenter().getAuthDetail(authInfoRequest);
    }

    public String getMac() {
        // Requires mLockInfo; the delete path checks it for null before calling this.
        return mLockInfo.getMac();
    }

    public void deleteCardSuccess() {
        popBack();
    }

    /**
     * The posted tag is the one LockCardListFragment subscribes to; the success tip is shown
     * before the screen closes.
     */
    public void updateCardSuccess(String ownerName) {
        showTipsSuccess(R.string.tips_change_success, null);
        EventBus.getDefault().post("EVENT_TAG_LOCK_CARD_UPDATE");
        popBack();
    }

    public void getAuthInfoSuccess(AuthResult authResult) {
        getBinder().tvCreatePersonName.setContent(authResult.getCreateUser());
    }
}
