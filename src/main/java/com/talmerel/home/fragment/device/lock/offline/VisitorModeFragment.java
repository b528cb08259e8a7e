/*
 * Lets the user generate a visitor offline password for a lock and copy it. The device id and
 * admin password come from the arguments. Two check boxes act as a single choice between a
 * one-time and an unlimited password. The generate button builds a request from that choice and
 * hands it to the presenter. uiShowRandomPassword lays out a returned password digit by digit and
 * keeps it for the copy button.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockVisitorModeBinding;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.presenter.device.lock.offline.VisitorModePresenter;
import com.talmerel.home.utils.SystemUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@FragmentBinder(presenter = VisitorModePresenter.class, viewBinding = FragmentOfflineLockVisitorModeBinding.class)
public class VisitorModeFragment extends GFragment<FragmentOfflineLockVisitorModeBinding, VisitorModePresenter> {

    private Long mDeviceId;
    private String mStrAdminPwd;
    /**
     * Starts as an empty string so the copy button has a non-null value before any password has
     * been shown.
     */
    private String mStrRandomPwd = "";

    @Override
    public void initData() {
        mDeviceId = getArguments().getLong("deviceId");
        mStrAdminPwd = getArguments().getString("password");
    }

    @Override
    public void initView() {
        // One-time is the selection when the screen opens.
        getBinder().cbDisposablePwd.setChecked(true);
        getBinder().cbDisposablePwd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Both boxes are cleared before the tapped one is checked, so exactly one stays
                // selected even when the tapped box was already on.
                clearPasswordTypeAllCheck();
                getBinder().cbDisposablePwd.setChecked(true);
            }
        });
        getBinder().cbInfinitePwd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                clearPasswordTypeAllCheck();
                getBinder().cbInfinitePwd.setChecked(true);
            }
        });


        getBinder().btnGeneratePassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                GenerateOfflinePasswordRequest request = new GenerateOfflinePasswordRequest();
                if (getBinder().cbDisposablePwd.isChecked()) {
                    // authCount is 1 when one-time is selected and 0 for unlimited. timeType and
                    // type are always 1, and the admin password is passed on as received.
                    request.setAuthCount(1);
                } else {
                    request.setAuthCount(0);
                }
                request.setTimeType(1);
                request.setDeviceId(mDeviceId);
                request.setAdminPwd(mStrAdminPwd);
                request.setType(1);
                getPresenter().generateOfflinePassword(request);
            }
        });
        getBinder().btnCopyPassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Copies the password last shown by uiShowRandomPassword.
                SystemUtils.copyContentToClipboard(mStrRandomPwd, getContext());
                ToastUtils.showShort(R.string.tips_repeat_the_password_success);
            }
        });
    }



    private void clearPasswordTypeAllCheck() {
        getBinder().cbDisposablePwd.setChecked(false);
        getBinder().cbInfinitePwd.setChecked(false);
    }



    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void uiShowRandomPassword(String type, String sTime, String pwd){
        // pwd must have at least eight characters. A shorter one throws
        // StringIndexOutOfBoundsException here, before mStrRandomPwd is updated and while the
        // earlier digits are still shown.
        getBinder().tvPassword1.setText(String.valueOf(pwd.charAt(0)));
        getBinder().tvPassword2.setText(String.valueOf(pwd.charAt(1)));
        getBinder().tvPassword3.setText(String.valueOf(pwd.charAt(2)));
        getBinder().tvPassword4.setText(String.valueOf(pwd.charAt(3)));
        getBinder().tvPassword5.setText(String.valueOf(pwd.charAt(4)));
        getBinder().tvPassword6.setText(String.valueOf(pwd.charAt(5)));
        getBinder().tvPassword7.setText(String.valueOf(pwd.charAt(6)));
        getBinder().tvPassword8.setText(String.valueOf(pwd.charAt(7)));
        mStrRandomPwd = pwd;
        // Digit views 9 and 10 are shown only when the password has those digits.
        if (pwd.length() > 8) {
            getBinder().tvPassword9.setText(String.valueOf(pwd.charAt(8)));
            getBinder().tvPassword9.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvPassword9.setVisibility(View.GONE);
        }
        // A 9-character password shows view 9 and hides view 10, a 10-character one shows both,
        // and characters past the tenth are not displayed.
        if (pwd.length() > 9) {
            getBinder().tvPassword10.setText(String.valueOf(pwd.charAt(9)));
            getBinder().tvPassword10.setVisibility(View.VISIBLE);
        } else {
            getBinder().tvPassword10.setVisibility(View.GONE);
        }
        // The time text and the password block become visible only here, once a password has
        // arrived.
        getBinder().tvRandomPasswordTime.setText(sTime);
        getBinder().llPwdContent.setVisibility(View.VISIBLE);
    }
}
