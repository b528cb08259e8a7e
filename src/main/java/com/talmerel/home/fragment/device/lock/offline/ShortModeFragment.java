/*
 * Creates short-term offline passwords for a lock. The device id and admin password come from the
 * arguments. The form starts with default validity times, date pickers change either time, and a
 * wheel picks one of three user entries. Generate sends these values to the presenter, whose
 * result list comes back through uiShowRandomPassword, which fills the panel matching each
 * result's number. Each of the three panels has a show/hide toggle and a copy button that read the
 * password stored for that panel.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockShortModeBinding;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.net.entity.response.GenerateOfflinePasswordResult;
import com.talmerel.home.presenter.device.lock.offline.ShortModePresenter;
import com.talmerel.home.utils.CalendarUtils;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.utils.WheelData;
import com.talmerel.home.view.dialog.DialogDatetime;
import com.talmerel.home.view.dialog.WheelViewDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.form.FormTextView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @ClassName ShortModeFragment
 * @Description 短效密码模式界面
 */
@FragmentBinder(
        viewBinding = FragmentOfflineLockShortModeBinding.class,
        presenter = ShortModePresenter.class
)
public class ShortModeFragment extends GFragment<FragmentOfflineLockShortModeBinding, ShortModePresenter> {
    private Long mDeviceId; //设备id
    private String mStrAdminPwd;
    /**
     * mPwdOne, mPwdTwo and mPwdThree hold the last password received for panels 1, 2 and 3; each
     * stays null until a result with that number arrives, and the copy buttons read these fields.
     */
    private String mPwdOne;
    private String mPwdTwo;
    private String mPwdThree;
    /**
     * The currently chosen wheel entry: its type is sent as pwdNo when generating, and its
     * position preselects the wheel when it is reopened.
     */
    private WheelData mWheelDataPeopleType; //使用人员类型

    @Override
    public void initData() {
        mDeviceId = getArguments().getLong("deviceId");
        // Bundle.getString gives null when the key is absent, and the value is forwarded unchanged
        // as the admin password of every generate request.
        mStrAdminPwd = getArguments().getString("password");
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
    }

    @Override
    public void initView() {
        //设置默认生效时间和失效时间
        getBinder().ftvValidTime.setContent(CalendarUtils.getCurrentDate("yyyy-MM-dd HH:mm:00"));
        // Both default patterns fix the seconds at 00, so the text has minute precision and
        // matches the minute-level picker used below.
        getBinder().ftvInvalidTime.setContent(CalendarUtils.getNextDate("yyyy-MM-dd HH:mm:00"));

        getBinder().ftvValidTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The picker always opens at the current time, not at the field's existing value;
                // the chosen time replaces the text of the clicked view, which is cast back to
                // FormTextView.
                DialogDatetime.showToMinutes(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date time) {
                        ((FormTextView) v).setContent(DateUtils.format(time));
                    }
                });
            }
        });

        getBinder().ftvInvalidTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Works the same as the start-time picker, but writes to the end-time field.
                DialogDatetime.showToMinutes(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date time) {
                        ((FormTextView) v).setContent(DateUtils.format(time));
                    }
                });
            }
        });

        initPeopleType();

        //点击生成密码
        getBinder().btnGeneratePassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A new request is built from the form as it stands at each tap, so edits made
                // after an earlier generate apply to the next one.
                GenerateOfflinePasswordRequest params = new GenerateOfflinePasswordRequest();
                params.setTimeType(1); //时效类型
                params.setDeviceId(mDeviceId);
                params.setAdminPwd(mStrAdminPwd);
                params.setStartTime(getBinder().ftvValidTime.getContent());
                params.setEndTime(getBinder().ftvInvalidTime.getContent());
                // The type of the selected entry is the pwdNo that uiShowRandomPassword later
                // switches on to choose a panel.
                params.setPwdNo(mWheelDataPeopleType.getType());
                params.setPwdTitle(getBinder().etPeopleInfo.getContent());//使用人信息
                params.setType(2);
                getPresenter().generateOfflinePassword(params);
            }
        });

        //设置密码明文或暗文显示
        initPwdOneListener();
        initPwdTwoListener();
        initPwdThreeListener();
    }

    private void initPeopleType() {
        // The default is built the same way as the first list item, so the label and the wheel's
        // preselected position agree before the user picks anything.
        mWheelDataPeopleType = new WheelData(1, 0, getString(R.string.offline_lock_check_in_people1));
        getBinder().ftvSelectPeople.setContent(mWheelDataPeopleType.getText());

        // A raw ArrayList holding three entries, one for each panel handled in
        // uiShowRandomPassword.
        ArrayList mDateTypeList = new ArrayList<>();
        mDateTypeList.add(new WheelData(1, 0, getString(R.string.offline_lock_check_in_people1)));
        mDateTypeList.add(new WheelData(2, 1, getString(R.string.offline_lock_check_in_people2)));
        mDateTypeList.add(new WheelData(3, 2, getString(R.string.offline_lock_check_in_people3)));

        getBinder().ftvSelectPeople.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Reopening the wheel at the saved position keeps the current choice highlighted.
                int effectDateSelectedPos = mWheelDataPeopleType.getPosition();
                new WheelViewDialog<WheelData>(getContext(), getString(R.string.offline_lock_effect_date_tips),
                        mDateTypeList, effectDateSelectedPos, new WheelViewDialog.onConfirmListener<WheelData>() {
                    @Override
                    public void onConfirm(WheelData wheelData) {
                        getBinder().ftvSelectPeople.setContent(wheelData.getText());
                        // Replacing the field, not just the label, is what makes the next generate
                        // use the new entry.
                        mWheelDataPeopleType = wheelData;
                    }
                }).show();
            }
        }); //弹框选择使用人员类型
    }

    //生成并显示随机密码
    public void uiShowRandomPassword(List<GenerateOfflinePasswordResult> resultList) {
        // Each result is routed by pwdNo: for example a result with pwdNo 2 stores its password in
        // mPwdTwo and fills layoutPeopleTwo. Numbers outside 1 to 3 match no case and are skipped,
        // and panels with no result in this list keep whatever they showed before.
        for (GenerateOfflinePasswordResult result : resultList) {
            switch (result.getPwdNo()) {
                case 1:
                    mPwdOne = result.getPwd();
                    getBinder().layoutPeopleOne.tvPeopleStatus.setText(getString(R.string.offline_lock_add));

                    // An empty title leaves the panel's existing people-info text in place instead
                    // of blanking it.
                    if (!result.getPwdTitle().isEmpty()) {
                        getBinder().layoutPeopleOne.tvPeopleInfo.setText(result.getPwdTitle());
                    }

                    // The password rows are revealed only once a password exists for this panel.
                    getBinder().layoutPeopleOne.tvOpenLockPasswordTip.setVisibility(View.VISIBLE);
                    getBinder().layoutPeopleOne.llOpenLockPassword.setVisibility(View.VISIBLE);
                    getBinder().layoutPeopleOne.tvOpenLockPassword.setText(mPwdOne);

                    // Start and end times are shown on two lines of the same view, start first.
                    String valiTime = String.format("%s\n%s", result.getStartTime(), result.getEndTime());
                    getBinder().layoutPeopleOne.tvValidTime.setText(valiTime);
                    break;

                case 2:
                    mPwdTwo = result.getPwd();
                    getBinder().layoutPeopleTwo.tvPeopleStatus.setText(getString(R.string.offline_lock_add));

                    if (!result.getPwdTitle().isEmpty()) {
                        getBinder().layoutPeopleTwo.tvPeopleInfo.setText(result.getPwdTitle());
                    }

                    getBinder().layoutPeopleTwo.tvOpenLockPasswordTip.setVisibility(View.VISIBLE);
                    getBinder().layoutPeopleTwo.llOpenLockPassword.setVisibility(View.VISIBLE);
                    getBinder().layoutPeopleTwo.tvOpenLockPassword.setText(mPwdTwo);

                    String valiTime2 = String.format("%s\n%s", result.getStartTime(), result.getEndTime());
                    getBinder().layoutPeopleTwo.tvValidTime.setText(valiTime2);
                    break;

                case 3:
                    mPwdThree = result.getPwd();
                    getBinder().layoutPeopleThree.tvPeopleStatus.setText(getString(R.string.offline_lock_add));

                    if (!result.getPwdTitle().isEmpty()) {
                        getBinder().layoutPeopleThree.tvPeopleInfo.setText(result.getPwdTitle());
                    }

                    getBinder().layoutPeopleThree.tvOpenLockPasswordTip.setVisibility(View.VISIBLE);
                    getBinder().layoutPeopleThree.llOpenLockPassword.setVisibility(View.VISIBLE);
                    getBinder().layoutPeopleThree.tvOpenLockPassword.setText(mPwdThree);

                    String valiTime3 = String.format("%s\n%s", result.getStartTime(), result.getEndTime());
                    getBinder().layoutPeopleThree.tvValidTime.setText(valiTime3);
                    break;
            }
        }
    }

    //密码一明文或暗文显示
    private void initPwdOneListener() {
        getBinder().layoutPeopleOne.ivOpenLockPwdSwitch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The check compares against the shared HideReturnsTransformationMethod instance,
                // which is how the plain state is set: a match means the password is visible and
                // is masked next, and any other method leads to showing it with the open icon.
                if (getBinder().layoutPeopleOne.tvOpenLockPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().layoutPeopleOne.ivOpenLockPwdSwitch.setImageResource(R.mipmap.ic_password_close);
                    getBinder().layoutPeopleOne.tvOpenLockPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().layoutPeopleOne.ivOpenLockPwdSwitch.setImageResource(R.mipmap.ic_password_open);
                    getBinder().layoutPeopleOne.tvOpenLockPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        //点击复制密码一
        getBinder().layoutPeopleOne.ivOpenLockPwdCopy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Copies the stored password, not the view text, so the result is the same whether
                // the password is masked or shown; before generation this passes null, and the
                // toast is shown either way.
                SystemUtils.copyContentToClipboard(mPwdOne, getContext());
                ToastUtils.showShort(R.string.tips_repeat_the_password_success);
            }
        });
    }

    //密码二明文或暗文显示
    private void initPwdTwoListener() {
        getBinder().layoutPeopleTwo.ivOpenLockPwdSwitch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Same toggle as panel one, applied to panel two's views.
                if (getBinder().layoutPeopleTwo.tvOpenLockPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().layoutPeopleTwo.ivOpenLockPwdSwitch.setImageResource(R.mipmap.ic_password_close);
                    getBinder().layoutPeopleTwo.tvOpenLockPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().layoutPeopleTwo.ivOpenLockPwdSwitch.setImageResource(R.mipmap.ic_password_open);
                    getBinder().layoutPeopleTwo.tvOpenLockPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        //点击复制密码二
        getBinder().layoutPeopleTwo.ivOpenLockPwdCopy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Reads mPwdTwo, which is null until a result with pwdNo 2 has arrived.
                SystemUtils.copyContentToClipboard(mPwdTwo, getContext());
                ToastUtils.showShort(R.string.tips_repeat_the_password_success);
            }
        });
    }

    //密码三明文或暗文显示
    private void initPwdThreeListener() {
        getBinder().layoutPeopleThree.ivOpenLockPwdSwitch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Same toggle as panel one, applied to panel three's views.
                if (getBinder().layoutPeopleThree.tvOpenLockPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    getBinder().layoutPeopleThree.ivOpenLockPwdSwitch.setImageResource(R.mipmap.ic_password_close);
                    getBinder().layoutPeopleThree.tvOpenLockPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    getBinder().layoutPeopleThree.ivOpenLockPwdSwitch.setImageResource(R.mipmap.ic_password_open);
                    getBinder().layoutPeopleThree.tvOpenLockPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        //点击复制密码三
        getBinder().layoutPeopleThree.ivOpenLockPwdCopy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Reads mPwdThree, which is null until a result with pwdNo 3 has arrived.
                SystemUtils.copyContentToClipboard(mPwdThree, getContext());
                ToastUtils.showShort(R.string.tips_repeat_the_password_success);
            }
        });
    }
}
