/*
 * Shows and edits one lock user's details and lets that user be removed from the lock. initData
 * takes the device id and the ManagerResult row from the fragment arguments. Each onResume asks
 * the presenter for the lock info, whose MAC is kept in deviceMac, and for the staff detail, which
 * fills the account, name, creator and creation time fields. Saving sends a StaffUpdateRequest
 * with the edited name. Deleting goes through a confirmation dialog, and a wake-up dialog when the
 * lock is not connected, before the presenter deletes the authorisation; a successful delete
 * closes the page.
 */
package com.talmerel.home.fragment.home.lock.user;

import android.view.View;

import com.talmerel.blelock.lock.Lock;
import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentLockUserDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.request.StaffUpdateRequest;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.net.entity.response.ManagerResult;
import com.talmerel.home.net.entity.response.StaffInfoResult;
import com.talmerel.home.presenter.home.lock.user.LockUserDetailPresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.LockWakeUpBottomDialog;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = LockUserDetailPresenter.class, viewBinding = FragmentLockUserDetailBinding.class)
public class LockUserDetailFragment extends GFragment<FragmentLockUserDetailBinding, LockUserDetailPresenter> {

    /**
     * Read from the "deviceId" argument; Bundle.getLong yields 0 when the key is absent, and that
     * 0 is then boxed into this Long.
     */
    private Long deviceId;
    /**
     * Stays null until getLockInfoSuccess stores the MAC returned for the request made in
     * onResume.
     */
    private String deviceMac;
    /**
     * The user being shown; it must be present in the arguments, because onResume, getUserId, save
     * and delete all call methods on it.
     */
    private ManagerResult managerResult;
    /**
     * Created on the first delete tap and reused afterwards; its message keeps the user name from
     * that moment, which matches because managerResult is set only once, in initData.
     */
    private BtbutlerBottomTipsDialog commonDialog;
    private LockWakeUpBottomDialog lockWakeUpBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    /**
     * 注册
     *
     * @return
     */
    @Override
    public boolean injectTransfer() {
        return true;
    }

    /**
     * 设置标题
     *
     * @return
     */
    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_user_detail_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (commonDialog == null) {
                    commonDialog = MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips_delete_confirm),
                            String.format(getString(R.string.tips_delete_confirm_or_not), managerResult.getUserName()),
                            new BtbutlerBottomTipsDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(BtbutlerBottomTipsDialog btbutlerBottomTipsDialog) {
                                    commonDialog.dismiss();
                                    // A connected lock deletes at once; otherwise the wake-up
                                    // dialog is shown and the delete runs only from its wake-up
                                    // confirm callback.
                                    if (Lock.isInitAndConnect(getDeviceMac())) {
                                        getPresenter().deleteLockUserAuth();
                                    } else {
                                        lockWakeUpBottomDialog.show();
                                        lockWakeUpBottomDialog.setOnConfirmWakeUpListener(() -> {
                                            getPresenter().deleteLockUserAuth();
                                        });
                                    }
                                }
                            });
                }
                commonDialog.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // Needs deviceId, so it relies on initData having already run.
        lockWakeUpBottomDialog = new LockWakeUpBottomDialog(getContext(), deviceId);
        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The request carries the device id, the user id and the edited name only; the
                // account and creator fields are display-only.
                StaffUpdateRequest request = new StaffUpdateRequest();
                request.setDeviceId(deviceId);
                request.setUserId(managerResult.getUserId());
                request.setName(getBinder().etName.getContent());
                getPresenter().updateStaff(request);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        managerResult = (ManagerResult) getArguments().getSerializable("managerResult");
    }

    /**
     * 加载数据, 页面跳转完成之后加载数据
     */
    @Override
    public void loadData() {

    }

    /**
     * 加载数据,  数据加载需要被页面跳转影响的数据
     */
    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //相关数据
        getPresenter().getLockInfo(deviceId);
        // Both requests repeat on every resume, so the fields refresh after returning from another
        // page.
        getPresenter().getStaffDetail(deviceId, managerResult.getUserId());
    }

    public Integer getUserId() {
        return managerResult.getUserId();
    }

    public void getStaffDetailSuccess(StaffInfoResult staffInfoResult) {
        // isNotEmpty treats null and "" alike, so the account shows the email whenever the mobile
        // is null or empty.
        if (StringUtils.isNotEmpty(staffInfoResult.getMobile())) {
            getBinder().tvAccount.setContent(staffInfoResult.getMobile());
        } else {
            getBinder().tvAccount.setContent(staffInfoResult.getEmail());
        }
        getBinder().etName.setContent(staffInfoResult.getUserName());
        getBinder().tvCreateUser.setContent(staffInfoResult.getCreateUser());
        getBinder().tvCreateTime.setContent(staffInfoResult.getCreateTime());
    }

    public void getLockInfoSuccess(LockInfoResult lockInfoResult) {
        deviceMac = lockInfoResult.getMac();
    }

    public void deleteUserSuccess() {
        // Leaves the page once the presenter reports the deletion.
        popBack();
    }
}
