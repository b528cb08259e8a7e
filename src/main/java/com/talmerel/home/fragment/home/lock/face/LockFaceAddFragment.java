/*
 * Screen for enrolling a face on a lock, as either a user or an admin credential. initData reads
 * the device id and starting mode from the arguments, loadData asks the presenter for the lock
 * info, and getLockInfoSuccess stores it so getMac can give the lock address. The confirm button
 * checks the owner name, then starts enrollment on the lock at once or after the wake-up dialog.
 * The other public methods are not called here and take results back from outside: addFace
 * supplies the lock parameters, addFaceToDeviceSuccess records the owner id and sends the server
 * request, and addFaceSuccess tells the device tab to refresh before closing.
 */
package com.talmerel.home.fragment.home.lock.face;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.blelock.lock.entity.AddAuthParams;
import com.talmerel.blelock.lock.enums.AuthModeEnum;
import com.talmerel.blelock.lock.enums.AuthTypeEnum;
import com.talmerel.blelock.lock.enums.UnlockTypeEnum;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockFaceAddBinding;
import com.talmerel.home.dialog.LockFaceTypeSelectDialog;
import com.talmerel.home.enums.AddAuthTipsEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.lock.AddAuthHelpFragment;
import com.talmerel.home.net.entity.request.AuthAddRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.home.lock.face.LockFaceAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAddFace;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.fragment.OnTipsDialogOutCancelListener;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 标题：添加人脸
 */
@FragmentBinder(presenter = LockFaceAddPresenter.class, viewBinding = FragmentLockFaceAddBinding.class)
public class LockFaceAddFragment extends GFragment<FragmentLockFaceAddBinding, LockFaceAddPresenter> {
    /**
     * Current face type; set from the arguments, then by the type dialog, and read when building
     * both the lock parameters and the server request.
     */
    private AuthModeEnum selectedAuthModeEnum;
    private LockFaceTypeSelectDialog lockFaceTypeSelectDialog;
    private DialogAddFace dialogAddFace;
    private Long deviceId;
    /**
     * Lock info from getLockInfoSuccess; null until that result arrives, and getMac reads its
     * address.
     */
    private LockInfoResult data;
    /**
     * Created once in initData and reused, so the owner id set in addFaceToDeviceSuccess is still
     * there when authAddRequest refills the other fields.
     */
    private AuthAddRequest authAddRequest;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_face_add_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.add_auth_help_fg_help, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The help button opens the shared help screen with the face-specific tips.
                startFragmentWithData(new AddAuthHelpFragment(), AddAuthTipsEnum.ADD_FACE);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle getters return 0 when a key is missing, so an absent authMode is looked up as
        // mode 0.
        deviceId = getArguments().getLong("deviceId");
        selectedAuthModeEnum = AuthModeEnum.getAuthMode(getArguments().getInt("authMode"));
        authAddRequest = new AuthAddRequest();
    }

    @Override
    public void initView() {
        dialogAddFace = new DialogAddFace(getContext());
        getBinder().ftvFaceType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog is built once with the mode at first tap; later picks update
                // selectedAuthModeEnum and the layout through the listener.
                if (lockFaceTypeSelectDialog == null) {
                    lockFaceTypeSelectDialog = new LockFaceTypeSelectDialog(getContext(), selectedAuthModeEnum);
                    lockFaceTypeSelectDialog.setOnItemClickListener(new LockFaceTypeSelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(AuthModeEnum authModeEnum, String name) {
                            selectedAuthModeEnum = authModeEnum;
                            showByAuthMode();
                        }
                    });
                }
                lockFaceTypeSelectDialog.show();
            }
        });
        // Applies the starting mode before any pick, so the name field shows only for user faces.
        showByAuthMode();

        setOnTipsDialogOutCancelListener(new OnTipsDialogOutCancelListener() {
            @Override
            public void onCancel() {
                // Dismissing a tips dialog by tapping outside aborts the pending operation on this
                // lock.
                Lock.dispatch(LockFaceAddFragment.this, getMac()).cancelOperation();
            }
        });

        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnConfirmAndSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ownerName = null;
                // Admin faces get the fixed name "Admin" and user faces need the typed name; any
                // other mode leaves ownerName null and stops at the toast.
                if (selectedAuthModeEnum == AuthModeEnum.USER) {
                    ownerName = getBinder().layoutUser.etAuthName.getContent();
                } else if (selectedAuthModeEnum == AuthModeEnum.ADMIN) {
                    ownerName = "Admin";
                }

                if (StringUtils.isEmpty(ownerName)) {
                    ToastUtils.showShort(R.string.lock_face_input_tips);
                    return;
                }
                // getMac() reads data filled by getLockInfoSuccess; a tap before the lock info
                // arrives asks for it again.
                if (data == null) {
                    getPresenter().getLockInfo(deviceId);
                    return;
                }
                // A lock that is not ready shows the wake-up dialog, and enrollment starts only
                // when the user confirms there; each tap installs a fresh confirm listener.
                if (Lock.isInitAndConnect(getMac())) {
                    getPresenter().addFaceDevice(getMac());
                } else {
                    lockWakeUpBottomDialog.show();
                    lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                        getPresenter().addFaceDevice(getMac());
                    });
                }
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().getLockInfo(deviceId);
    }

    /**
     * Parameters for the lock itself: the chosen mode, with face as the unlock type.
     */
    public AddAuthParams addFace() {
        AddAuthParams addAuthInfo = new AddAuthParams();
        addAuthInfo.setAuthMode(selectedAuthModeEnum);
        addAuthInfo.setUnlockType(UnlockTypeEnum.FACE);
        return addAuthInfo;
    }

    /**
     * Repeats the owner name rule of the confirm button and fills the shared request; the owner id
     * is left as already set.
     */
    public AuthAddRequest authAddRequest() {
        String ownerName = null;
        if (selectedAuthModeEnum == AuthModeEnum.USER) {
            ownerName = getBinder().layoutUser.etAuthName.getContent();
        } else if (selectedAuthModeEnum == AuthModeEnum.ADMIN) {
            ownerName = "Admin";
        }
        authAddRequest.setDeviceId(deviceId);
        authAddRequest.setOwnerName(ownerName);
        authAddRequest.setAuthType(AuthTypeEnum.Face.getTypeId());
        authAddRequest.setAuthMode(selectedAuthModeEnum.getType());
        return authAddRequest;
    }

    public void addFaceToDeviceSuccess(Integer ownerId) {
        // Stores the owner id, widened from Integer to long, then sends the filled request to the
        // server.
        authAddRequest.setOwnerId(ownerId.longValue());
        getPresenter().addFace(authAddRequest());
    }

    public void addFaceSuccess() {
        // Posts an update addressed to TabDeviceFragment so the device tab can reload before this
        // screen closes.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    /**
     * Show and hide the enrollment dialog created in initView.
     */
    public void showDialog() {
        dialogAddFace.show();
    }

    public void dismissDialog() {
        dialogAddFace.dismiss();
    }

    public String getMac() {
        return data.getMac();
    }

    // 根据类型进行数据的显示和隐藏
    private void showByAuthMode() {
        // Only USER and ADMIN change the screen; any other mode leaves the title and the name
        // field as they were.
        switch (selectedAuthModeEnum) {
            case USER:
                getBinder().ftvFaceType.setTitle(getString(R.string.lock_face_type_select_user_face));
                getBinder().layoutUser.getRoot().setVisibility(View.VISIBLE);
                break;
            case ADMIN:
                getBinder().ftvFaceType.setTitle(getString(R.string.lock_face_type_select_admin_face));
                getBinder().layoutUser.getRoot().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getLockInfoSuccess(LockInfoResult lockInfo) {
        data = lockInfo;
    }
}
