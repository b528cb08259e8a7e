/*
 * Builds a screen that asks for an offline lock password, with the termination type chosen on a
 * wheel and, for type 2 only, a second wheel choosing a pwdNo. initData reads the device id and
 * admin password from the fragment arguments, and initView builds both pickers and wires the
 * buttons. The two WheelData fields hold the current picks: each picker replaces its field on
 * confirm, and the generate button copies them into a GenerateOfflinePasswordRequest for the
 * presenter. uiShowRandomPassword fills the digit boxes, shows the result panel and keeps the
 * string that the copy button puts on the clipboard.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockManagerModeBinding;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.presenter.device.lock.offline.ManagerModePresenter;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.utils.WheelData;
import com.talmerel.home.view.dialog.WheelViewDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;

/**
 * 管理员模式
 */
@FragmentBinder(viewBinding = FragmentOfflineLockManagerModeBinding.class, presenter = ManagerModePresenter.class)
public class ManagerModeFragment extends GFragment<FragmentOfflineLockManagerModeBinding, ManagerModePresenter> {
    private Long mDeviceId;
    // 管理员密码
    private String mStrAdminPwd;
    /**
     * Starts empty, so pressing copy before any password is shown puts an empty string on the
     * clipboard.
     */
    private String mStrRandomPwd = "";
    // 选择删除类型
    private WheelData mWheelDataDeleteType;
    // 选择人员类型
    private WheelData mWheelDataPeopleType;

    @Override
    public void initData() {
        // getArguments() must be non-null here. A missing "deviceId" yields 0 and a missing
        // "password" yields null, and both go into the request unchanged.
        mDeviceId = getArguments().getLong("deviceId");
        mStrAdminPwd = getArguments().getString("password");
    }

    @Override
    public void initView() {
        // These calls set mWheelDataDeleteType and mWheelDataPeopleType, which the generate
        // handler dereferences. Both fields are null until these calls run.
        initManageType();
        initPeopleType();

        getBinder().btnGeneratePassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                GenerateOfflinePasswordRequest request = new GenerateOfflinePasswordRequest();
                // timeType 1 and type 4 are fixed for this screen. Only the termination type and
                // pwdNo come from the pickers.
                request.setTimeType(1);
                request.setDeviceId(mDeviceId);
                request.setAdminPwd(mStrAdminPwd);
                request.setTerminationType(mWheelDataDeleteType.getType());
                // pwdNo is sent only for termination type 2, the only type that reveals the
                // ftvType picker. For types 1 and 3 it stays unset, even though
                // mWheelDataPeopleType still holds a pick. Example: choosing type 2 and never
                // opening the second wheel sends pwdNo 9, the type of its default entry.
                if (mWheelDataDeleteType.getType() == 2) {
                    request.setPwdNo(mWheelDataPeopleType.getType());
                }
                request.setType(4);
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

    private void initPeopleType() {
        // The default pick is also the first list entry, so an untouched picker sends type 9.
        WheelData selectDate = new WheelData(9, 0, "全部");
        getBinder().ftvType.setContent(selectDate.getText());
        mWheelDataPeopleType = selectDate;

        final ArrayList<WheelData> dataList = new ArrayList<>();
        dataList.add(selectDate);
        dataList.add(new WheelData(1, 1, getString(R.string.offline_lock_check_in_people1)));
        dataList.add(new WheelData(2, 2, getString(R.string.offline_lock_check_in_people2)));
        dataList.add(new WheelData(3, 3, getString(R.string.offline_lock_check_in_people3)));


        getBinder().ftvType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The current pick's position is passed as the wheel's starting row, so reopening
                // the dialog shows the last confirmed choice.
                int position = mWheelDataPeopleType.getPosition();

                new WheelViewDialog<>(getContext(), getString(R.string.offline_lock_effect_date_tips), dataList, position, new WheelViewDialog.onConfirmListener<WheelData>() {
                    @Override
                    public void onConfirm(WheelData selectDate) {
                        getBinder().ftvType.setContent(selectDate.getText());
                        mWheelDataPeopleType = selectDate;
                    }
                }).show();
            }
        });
    }

    private void initManageType() {
        // Type 1 is the default, so pressing generate before touching this picker sends
        // terminationType 1.
        WheelData selectDate = new WheelData(1, 0, "删除访客密码(全部)");
        getBinder().ftvManager.setContent(selectDate.getText());
        mWheelDataDeleteType = selectDate;

        final ArrayList<WheelData> dataList = new ArrayList<>();
        dataList.add(selectDate);
        dataList.add(new WheelData(2, 1, "删除短租密码(选择)"));
        dataList.add(new WheelData(3, 2, "删除保洁密码(全部)"));

        getBinder().ftvManager.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                int position = mWheelDataDeleteType.getPosition();

                new WheelViewDialog<>(getContext(), getString(R.string.offline_lock_effect_date_tips), dataList, position, new WheelViewDialog.onConfirmListener<WheelData>() {
                    @Override
                    public void onConfirm(WheelData selectDate) {
                        getBinder().ftvManager.setContent(selectDate.getText());
                        mWheelDataDeleteType = selectDate;

                        // Only type 2 shows the second picker. Picking another type hides it again
                        // but leaves its last pick in mWheelDataPeopleType.
                        if (selectDate.getType() == 2) {
                            getBinder().ftvType.setVisibility(View.VISIBLE);
                        } else {
                            getBinder().ftvType.setVisibility(View.GONE);
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * Puts one character of time into each digit box. time must have at least 8 characters, or
     * charAt throws. Box 9 and box 10 are made visible only when time has more than 8 and more
     * than 9 characters. For example, "123456789" fills boxes 1 to 9. Boxes that time does not
     * reach are hidden, so a later, shorter call clears them.
     */
    public void uiShowRandomPassword(String password, String name, String time) {
        int lenPass = 0;
        getBinder().tvPassword1.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword2.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword3.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword4.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword5.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword6.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword7.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword8.setText(String.valueOf(time.charAt(lenPass++)));
        // lenPass is 8 at this point, so box 9 reads index 8 and box 10 reads index 9. For
        // "1234567890", boxes 9 and 10 show 9 and 0.
        if (time.length() > 8) {
            getBinder().tvPassword9.setText(String.valueOf(time.charAt(lenPass)));
            getBinder().tvPassword9.setVisibility(View.VISIBLE);

            if (time.length() > 9) {
                getBinder().tvPassword10.setText(String.valueOf(time.charAt(lenPass + 1)));
                getBinder().tvPassword10.setVisibility(View.VISIBLE);
            } else {
                getBinder().tvPassword10.setVisibility(View.GONE);
            }
        } else {
            getBinder().tvPassword9.setVisibility(View.GONE);
            getBinder().tvPassword10.setVisibility(View.GONE);
        }

        // The whole time string is kept, so a string longer than 10 characters is copied in full
        // even though only 10 characters are shown.
        mStrRandomPwd = time;
        getBinder().tvRandomPasswordTime.setText(name);
        // The panel is made visible on every call, so the result area appears with the first
        // password shown.
        getBinder().llPwdContent.setVisibility(View.VISIBLE);
    }


    /**
     * Nothing is loaded here. All choices are built locally in initView, and nothing is sent until
     * the generate button is pressed.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
