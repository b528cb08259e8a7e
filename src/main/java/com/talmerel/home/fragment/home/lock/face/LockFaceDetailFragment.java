/*
 * Shows one face credential and lets the user rename or delete it. initData takes the credential,
 * the device id and, if present, the lock info from the arguments; initView fills the fields and
 * decides whether editing is allowed. Renaming sends an update request with the trimmed name;
 * deleting needs the lock address from the lock info and goes through the wake-up dialog when the
 * lock is not connected. After the entry animation the detail is fetched again, and only the
 * creator name is refreshed from it.
 */
package com.talmerel.home.fragment.home.lock.face;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockFaceDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.net.entity.request.AuthInfoRequest;
import com.talmerel.home.net.entity.request.AuthUpdateRequest;
import com.talmerel.home.net.entity.response.AuthResult;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.face.LockFaceDetailPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

/**
 * 智能锁人脸详情
 *
 */
@FragmentBinder(presenter = LockFaceDetailPresenter.class, viewBinding = FragmentLockFaceDetailBinding.class)
public class LockFaceDetailFragment extends GFragment<FragmentLockFaceDetailBinding, LockFaceDetailPresenter> {
    /**
     * Credential passed from the list; its auth id, mode and owner id are what deletion and the
     * detail request use.
     */
    private AuthResult mAuthResult;
    private Long mDeviceId;
    /**
     * Lock info from the list; holds the lock address and the account's role.
     */
    private LockInfoResult mLockInfo;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    /**
     * Returns the same device id as getDeviceId.
     */
    public Long getMDeviceId() {
        return mDeviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_face_detail_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BtbutlerBottomTipsDialog deleteTipsDialog = new BtbutlerBottomTipsDialog(getContext());
                deleteTipsDialog.setTitle(R.string.tips);
                // The confirm text uses the card-delete tips string.
                deleteTipsDialog.setTips(getString(R.string.lock_card_delete_tips));
                deleteTipsDialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog confirmDialog) {
                        // The tips dialog closes first, so it is gone whether the delete runs now,
                        // waits for wake-up or is skipped.
                        confirmDialog.dismiss();
                        // Without the lock info the lock cannot be reached, so nothing is deleted.
                        if (mLockInfo == null) {
                            return;
                        }
                        // A connected lock deletes at once; otherwise the delete runs only after
                        // the user confirms the wake-up dialog, with the same id, mode and owner
                        // id.
                        if (Lock.isInitAndConnect(getMac())) {
                            getPresenter().deleteFaceClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId());
                        } else {
                            lockWakeUpBottomDialog.show();
                            lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> getPresenter().deleteFaceClick(mAuthResult.getAuthId(), mAuthResult.getAuthMode(), mAuthResult.getOwnerId()));
                        }
                    }
                });
                deleteTipsDialog.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        mDeviceId = getArguments().getLong("deviceId");
        // The list passes "authResult" and "lockInfo"; initView dereferences "authResult", so it
        // may not be null. "lockInfo" is null when the list had not loaded it yet.
        mAuthResult = getArguments().getParcelable("authResult");
        mLockInfo = (LockInfoResult) getArguments().getSerializable("lockInfo");
    }

    @Override
    public void initView() {
        // Built before any delete tap so the title bar handler can show it.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), mDeviceId);
        getBinder().etFaceName.setContent(mAuthResult.getOwnerName());
        getBinder().tvCreatePersonName.setContent(mAuthResult.getCreateUser());
        getBinder().tvCreateTime.setContent(mAuthResult.getCreateTime());
        // 管理员人脸不可编辑
        if (Objects.equals(mAuthResult.getAuthMode(), Integer.valueOf(1))) {
            // Auth mode 1 counts as an admin face: the save button is hidden, the type label reads
            // admin and the name field is locked.
            getBinder().btnSave.setVisibility(View.GONE);
            getBinder().tvUserType.setText(R.string.f_face_add_admin);
            getBinder().etFaceName.setContentEnabled(false);
        }
        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                AuthUpdateRequest authUpdateRequest = new AuthUpdateRequest();
                authUpdateRequest.setDeviceId(mDeviceId);
                authUpdateRequest.setAuthId(mAuthResult.getAuthId());
                // The typed name is trimmed before sending; the request carries only the device
                // id, auth id and name.
                authUpdateRequest.setOwnerName(getBinder().etFaceName.getContent().trim());
                getPresenter().updateFace(authUpdateRequest);
            }
        });
        // A user-role account, or one whose role is unknown, cannot edit, whatever the face type;
        // this check runs after the save listener is set, so it hides the button as well.
        if (mLockInfo == null || DeviceRoleEnum.USER.getType().equals(mLockInfo.getRole())) {
            getBinder().btnSave.setVisibility(View.GONE);
            getBinder().etFaceName.setContentEnabled(false);
        }
    }

    @Override
    public void loadDataAfterAnimation() {
        // Runs after the entry animation rather than in loadData; the reply only replaces the
        // creator name shown.
        AuthInfoRequest authInfoRequest = new AuthInfoRequest();
        authInfoRequest.setAuthId(mAuthResult.getAuthId());
        authInfoRequest.setDeviceId(mDeviceId);
        getPresenter().getAuthDetail(authInfoRequest);
    }

    @Override
    public void loadData() {

    }

    public String getMac() {
        return mLockInfo.getMac();
    }

    public Long getDeviceId() {
        return mDeviceId;
    }

    public void deleteFaceSuccess() {
        // Leaves the screen after deletion; the list screen fetches its entries again when it
        // resumes.
        popBack();
    }

    public void getAuthInfoSuccess(AuthResult authResult) {
        getBinder().tvCreatePersonName.setContent(authResult.getCreateUser());
    }
}
