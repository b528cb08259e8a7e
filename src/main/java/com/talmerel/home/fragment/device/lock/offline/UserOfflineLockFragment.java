/*
 * Shows one offline lock's details and its admin password, then hands off to a password-generation
 * screen. The device id is read from the arguments in initData and passed to every presenter call
 * and to both follow-on fragments. While no password is set, tapping the password field opens an
 * add dialog. Once one is set, tapping goes straight to generation and the field's right icon
 * opens an update dialog. judgeMode picks the generation screen type from a disk-cached string
 * keyed by the device id.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentUserOfflineLockBinding;
import com.talmerel.home.dialog.CenterTipsDialog;
import com.talmerel.home.dialog.OfflineLockAdminPasswordAddDialog;
import com.talmerel.home.dialog.OfflineLockAdminPasswordUpdateDialog;
import com.talmerel.home.net.entity.response.LockInfoResult;
import com.talmerel.home.presenter.device.lock.offline.UserOfflineLockModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = UserOfflineLockModel.class, viewBinding = FragmentUserOfflineLockBinding.class)
public class UserOfflineLockFragment extends GFragment<FragmentUserOfflineLockBinding, UserOfflineLockModel> {

    private Long deviceId;

    /**
     * Current admin password. Null or empty means none is set, which decides both what a tap on
     * the password field does and whether its right icon is shown.
     */
    private String password;

    /**
     * Created lazily on the first tap with no password and then reused, so its confirm listener is
     * attached only once.
     */
    private OfflineLockAdminPasswordAddDialog addDialog;

    private OfflineLockAdminPasswordUpdateDialog updateDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_user_offline_lock_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.btn_set, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new OfflineLockSetFragment(), bundle);
            }
        });

        TitleBarUtils.commonStyle(titleBar);

        return titleBar;
    }

    @Override
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // The update dialog is built here, before any listener is set, so the right-icon click
        // below always finds it non-null.
        setUpdateDialogListener();
        getBinder().ftvPassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (StringUtils.isEmpty(password)) {
                    if (addDialog == null) {
                        addDialog = new OfflineLockAdminPasswordAddDialog(getContext());
                        addDialog.setOnConfirmListener(new OfflineLockAdminPasswordAddDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(OfflineLockAdminPasswordAddDialog dialog, String str, boolean smartLink) {
                                dialog.dismiss();
                                if (smartLink) { // 设置密码并跳转密码生成
                                    // With smartLink the entered value is kept locally and saved
                                    // through the presenter, and nothing navigates here;
                                    // setPasswordSuccess opens generation when it receives a
                                    // non-empty password.
                                    password = str;
                                    getPresenter().setOfflinePassword(deviceId, str, smartLink);
                                } else {
                                    //直接跳转密码生成
                                    joinGeneratePassword(str);
                                }
                            }
                        });
                    }
                    // Clearing before each show drops text typed the last time the reused dialog
                    // was open.
                    addDialog.clearTextData();
                    addDialog.show();
                } else {
                    joinGeneratePassword(password);
                }
            }
        });

        // The right icon is visible only while a password is set, as setPassword and
        // setPasswordSuccess arrange, so this path edits an existing password.
        getBinder().ftvPassword.setOnRightIconClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                updateDialog.show();
            }
        });
    }

    /**
     * 跳转离线密码生成
     */
    private void joinGeneratePassword(String str) {
        //根据类型跳转不同的密码生成界面
        OfflineLockPasswordFragment.Type type = judgeMode();
        // The screen type comes from judgeMode. str may be a value that was never saved, when the
        // add dialog was confirmed without smartLink.
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putString("password", str);
        bundle.putSerializable("type", type);
        startFragment(new OfflineLockPasswordFragment(), bundle);
    }

    private void setUpdateDialogListener() {
        updateDialog = new OfflineLockAdminPasswordUpdateDialog(getContext());
        updateDialog.setOnConfirmListener(new OfflineLockAdminPasswordUpdateDialog.OnConfirmListener() {
            @Override
            public void onConfirm(OfflineLockAdminPasswordUpdateDialog dialog, String pwd) {
                dialog.dismiss();
                // A changed password is saved with the smartLink flag set to true.
                getPresenter().setOfflinePassword(deviceId, pwd, true);
            }
        });
        updateDialog.setOnCancelListener(new OfflineLockAdminPasswordUpdateDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                CenterTipsDialog tipsDialog = new CenterTipsDialog(getContext());
                tipsDialog.setOnConfirmListener(new CenterTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        tipsDialog.dismiss();
                        // Confirming the tips dialog after cancelling the update clears the
                        // password by saving an empty string with the flag false.
                        getPresenter().setOfflinePassword(deviceId, "", false);
                    }
                });
                tipsDialog.show();
            }
        });
    }

    /**
     * 判断生成哪种密码模式
     */
    private OfflineLockPasswordFragment.Type judgeMode() {
        // CacheDiskUtils.getString returns null when nothing is cached under the key, which falls
        // to FOUR_TYPE like an empty value.
        String passwd = CacheDiskUtils.getInstance().getString(deviceId.toString());
        if (passwd == null || passwd.isEmpty()) {
            return OfflineLockPasswordFragment.Type.FOUR_TYPE;
        }

        int count = com.talmerel.home.utils.StringUtils.countSubstring(passwd, "-");
        // Only a value with two or more hyphens can select FOUR_TYPE by ending in 'f'. For
        // example, "x-y-f" has 2 hyphens and ends in 'f', giving FOUR_TYPE. "x-y-z" gives
        // VISITOR_TYPE, and "x-f" with 1 hyphen also gives VISITOR_TYPE.
        if (count >= 2) {
            if (passwd.charAt(passwd.length() - 1) == 'f') {
                return OfflineLockPasswordFragment.Type.FOUR_TYPE;
            } else {
                return OfflineLockPasswordFragment.Type.VISITOR_TYPE;
            }
        }
        return OfflineLockPasswordFragment.Type.VISITOR_TYPE;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getDeviceInfo(deviceId);
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    public void uiUpdateInfo(LockInfoResult lockInfo) {
        Glide.with(getBinder().ivDevicePic).load(lockInfo.getProductImgUrl()).into(getBinder().ivDevicePic);
        getTitleBar().setTitle(lockInfo.getLockName());
        // With a home name, the location joins home and room with a hyphen, so "Home" and
        // "Kitchen" give "Home-Kitchen". Without one, only the room name is shown.
        if (StringUtils.isEmpty(lockInfo.getHomeName())) {
            getBinder().tvLocation.setText(lockInfo.getRoomName());
        } else {
            getBinder().tvLocation.setText(lockInfo.getHomeName() + "-" + lockInfo.getRoomName());
        }
        // Goes through setPassword so the right icon follows the loaded password without
        // triggering navigation.
        setPassword(lockInfo.getOfflineLockAdminPwd());
    }

    public void setPassword(String password) {
        this.password = password;
        getBinder().ftvPassword.setShowRightIcon(!StringUtils.isEmpty(this.password));
    }

    /**
     * Unlike setPassword, a non-empty value also opens the generation screen at once. An empty
     * value, as after clearing, only hides the right icon.
     */
    public void setPasswordSuccess(String passwords) {
        this.password = passwords;
        if (!StringUtils.isEmpty(passwords)) {
            getBinder().ftvPassword.setShowRightIcon(true);
            joinGeneratePassword(this.password);
        } else {
            getBinder().ftvPassword.setShowRightIcon(false);
        }
    }
}
