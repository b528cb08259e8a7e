/*
 * Shows the details of one offline lock and lets the user delete it. The device id comes from the
 * arguments. Each resume asks the presenter for the lock info, which comes back through
 * uiUpdateInfo to fill the form rows. Deletion goes through a verification dialog built on the
 * first tap. Sending a code fills mobile or email on a shared delete request, and confirming adds
 * the code and hands the request to the presenter, whose callbacks then disable the send button,
 * close the dialog, or return to the main screen.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockSetBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.fragment.home.lock.LockInfoFragment;
import com.talmerel.home.net.entity.request.LockDeleteRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.device.lock.offline.OfflineLockSetModel;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogDeleteLock;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(
        viewBinding = FragmentOfflineLockSetBinding.class,
        presenter = OfflineLockSetModel.class
)
public class OfflineLockSetFragment extends GFragment<FragmentOfflineLockSetBinding, OfflineLockSetModel> {

    /**
     * Read once in initData; it is sent to the presenter on every resume, passed on to the info
     * screen, and copied into the delete request.
     */
    private Long deviceId;
    private LockInfoResult lockInfo;
    /**
     * Created together with the dialog and reused for every later showing, so a mobile or email
     * set by an earlier send stays until a new send overwrites it.
     */
    private LockDeleteRequest lockDeleteRequest;
    /**
     * Stays null until the first delete tap; the ui callbacks below dereference it, so the
     * presenter must call them only after the dialog has been built.
     */
    private DialogDeleteLock dialogDeleteLock;

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the key is absent, so a missing id becomes device 0 rather
        // than null.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_offline_lock_set_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public boolean injectTransfer() {
        // Enables the transfer view that initView puts into its loading state.
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void initView() {
        // The loading state is shown before any data arrives; nothing in this class hides it
        // again, so that is left to the presenter side.
        getTransferView().show(TransferView.TYPE_LOADING);
        // Tapping the name row and tapping the position row both open LockInfoFragment with the
        // same device id, so editing happens there and not on this screen.
        getBinder().tvLockName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockInfoFragment(), bundle);
            }
        });
        getBinder().tvLockPosition.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new LockInfoFragment(), bundle);
            }
        });
        getBinder().btnDeleteDevice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The request and the dialog are built only on the first tap; later taps just show
                // the same dialog again, with its listeners already attached.
                if (dialogDeleteLock == null) {
                    lockDeleteRequest = new LockDeleteRequest();
                    lockDeleteRequest.setDeviceId(deviceId);

                    dialogDeleteLock = new DialogDeleteLock(getContext());
                    dialogDeleteLock.setOnSendSmsClickListener(new DialogDeleteLock.OnSendSmsClickListener() {
                        @Override
                        public void onClick(String userIdentity) {
                            // The account type decides which field gets the identity, so only one
                            // of mobile or email is filled on the request.
                            if (AppUserInfo.getInstance().isMobileUser()) {
                                lockDeleteRequest.setMobile(userIdentity);
                            } else {
                                lockDeleteRequest.setEmail(userIdentity);
                            }

                            getPresenter().getCode(userIdentity);
                        }
                    });
                    dialogDeleteLock.setOnNextClickListener(new DialogDeleteLock.OnNextClickListener() {
                        @Override
                        public void onClick(String userIdentity, String code) {
                            // The dialog is closed before the delete is sent; uiDeleteLockSuccess
                            // and uiDeleteLockDialogDismiss dismiss it again when the presenter
                            // reports back.
                            dialogDeleteLock.dismiss();
                            lockDeleteRequest.setVcode(code);
                            getPresenter().deleteLock(lockDeleteRequest);
                        }
                    });
                }

                dialogDeleteLock.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching in onResume rather than loadData means that coming back from LockInfoFragment
        // after an edit reloads the shown values.
        getPresenter().getDeviceInfo(deviceId);
    }

    public void uiUpdateInfo(LockInfoResult lockInfo) {
        this.lockInfo = lockInfo;

        getBinder().tvLockName.setContent(lockInfo.getLockName());
        getBinder().tvLockModel.setContent(lockInfo.getProductName());
        getBinder().tvLockMac.setContent(lockInfo.getMac());
        getBinder().tvLockPosition.setContent(lockInfo.getRoomName());
        getBinder().formActiveCode.setContent(lockInfo.getActiveCode());
        getBinder().formRegTime.setContent(lockInfo.getRegTime());
    }

    public void uiSetSendSmsButtonDisable() {
        dialogDeleteLock.setSendSmsButtonDisable();
    }

    public void uiDeleteLockDialogDismiss() {
        dialogDeleteLock.dismiss();
    }

    public void uiDeleteLockSuccess() {
        dialogDeleteLock.dismiss();

        // 删门锁成功后回到MainFragment
        popBack(MainFragment.class);
    }
}
