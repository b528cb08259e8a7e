/*
 * Shows one palm-vein credential, lets permitted users rename it and lets the user delete it from
 * the lock. The arguments supply the device id, the AuthResult as a Parcelable and the
 * LockInfoResult as a Serializable. initView fills the fields and decides whether renaming is
 * allowed. loadDataAfterAnimation requests the credential detail, which comes back through
 * getAuthInfoSuccess and refreshes the creator name. Deletion is confirmed in a bottom dialog and
 * runs deletePalmClick at once if the lock is connected, or after the wake-up dialog;
 * deleteFaceSuccess closes the screen.
 */
package com.talmerel.home.fragment.home.lock.palm;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockPalmDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.palm.LockPalmDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

@FragmentBinder(viewBinding = FragmentLockPalmDetailBinding.class,
        presenter = LockPalmDetailPresenter.class)
public class LockPalmDetailFragment extends GFragment<FragmentLockPalmDetailBinding,
        LockPalmDetailPresenter> {

    private Long mDeviceId;
    /**
     * Taken from the "authResult" argument; the rename, delete and detail requests all read its
     * auth id from here.
     */
    private AuthResult mAuthResult;
    /**
     * May be null. getMac dereferences it, so each caller that may run without it checks for null
     * first.
     */
    private LockInfoResult mLockInfo;

    public String getMac() {
        return mLockInfo.getMac();
    }

    /**
     * Both getters return the same id.
     */
    public Long getMDeviceId() {
        return mDeviceId;
    }

    public Long getDeviceId() {
        return mDeviceId;
    }

    /**
     * Created in initView and used only by the delete flow, which the user can reach only once the
     * view exists.
     */
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_palm_detail_title);
        // 标题栏
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BtbutlerBottomTipsDialog dialog = new BtbutlerBottomTipsDialog(getContext());
                dialog.setTitle(R.string.tips);
                dialog.setTips(getString(R.string.lock_card_delete_tips));
                dialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        // The confirmation dialog closes first, whether or not the deletion then
                        // proceeds.
                        dialog.dismiss();
                        // Without the lock info the lock cannot be reached, so nothing is deleted.
                        if (mLockInfo == null) {
                            return;
                        }
                        if (Lock.isInitAndConnect(getMac())) {
                            // The auth id, mode and owner id all come from the credential passed
                            // in the arguments, not from the refreshed detail.
                            getPresenter().deletePalmClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId());
                        } else {
                            // 提示唤醒
                            lockWakeUpBottomDialog.show();
                            // The listener is attached after show(), and the deletion runs only
                            // once the user confirms that the lock is awake.
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                getPresenter().deletePalmClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId());
                            });
                        }
                    }
                });
                dialog.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Read with Bundle.getLong, so a missing "deviceId" argument becomes 0.
        mDeviceId = getArguments().getLong("deviceId");
        mAuthResult = getArguments().getParcelable("authResult");
        mLockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
    }

    @Override
    public void initView() {
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), mDeviceId);
        getBinder().etFaceName.setContent(mAuthResult.getOwnerName());
        getBinder().tvCreatePersonName.setContent(mAuthResult.getCreateUser());
        getBinder().tvCreateTime.setContent(mAuthResult.getCreateTime());

        // Users with the USER role, or an unknown role, may look at the credential but not rename
        // it.
        if (mLockInfo == null || DeviceRoleEnum.USER.getType().equals(mLockInfo.getRole())) {
            // Hiding the save button is what blocks renaming; the name field is also disabled so
            // it cannot be edited.
            getBinder().btnSave.setVisibility(View.GONE);
            getBinder().etFaceName.setContentEnabled(false);
        }

        // 管理员模式
        if (Objects.equals(mAuthResult.getAuthMode(), Integer.valueOf(1))) {
            // Objects.equals keeps a null auth mode from throwing. Mode 1 also labels the user
            // type as admin, and it blocks renaming whatever the role is.
            getBinder().btnSave.setVisibility(View.GONE);
            getBinder().tvUserType.setText(R.string.f_face_add_admin);
            getBinder().etFaceName.setContentEnabled(false);
        }

        // The listener is attached even when the button is hidden; it only fires while the button
        // is visible.
        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                AuthUpdateRequest authUpdateRequest = new AuthUpdateRequest();
                authUpdateRequest.setDeviceId(mDeviceId);
                authUpdateRequest.setAuthId(mAuthResult.getAuthId());
                // Surrounding whitespace is trimmed, and an empty name is not rejected here.
                authUpdateRequest.setOwnerName(getBinder().etFaceName.getContent().trim());
                getPresenter().updatePalm(authUpdateRequest);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Deferred until after the enter animation; the response only updates the creator name.
        AuthInfoRequest request = new AuthInfoRequest();
        request.setAuthId(mAuthResult.getAuthId());
        request.setDeviceId(mDeviceId);
        getPresenter().getAuthDetail(request);
    }

    /**
     * The confirmation and lock operation have already run, so the screen just closes.
     */
    public void deleteFaceSuccess() {
        popBack();
    }

    public void getAuthInfoSuccess(AuthResult data) {
        // Only the creator name is refreshed; the other fields keep the values from the arguments.
        getBinder().tvCreatePersonName.setContent(data.getCreateUser());
    }
}
