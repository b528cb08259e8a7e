/*
 * Builds a screen that requests a recurring offline lock password, valid on a chosen day pattern
 * between a start hour and an end hour. initData reads the device id and admin password from the
 * fragment arguments. initView builds three wheel pickers, and each confirmed choice replaces
 * mSelectDate, mSelectStartTime or mSelectEndTime. The generate button copies those picks into a
 * GenerateOfflinePasswordRequest and hands it to the presenter. uiShowRandomPassword fills the
 * digit boxes from its time argument, shows the result panel and stores that string for the copy
 * button.
 */
package com.talmerel.home.fragment.device.lock.offline;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentOfflineLockNannyModeBinding;
import com.talmerel.home.net.entity.request.GenerateOfflinePasswordRequest;
import com.talmerel.home.presenter.device.lock.offline.NannyModePresenter;
import com.talmerel.home.utils.SystemUtils;
import com.talmerel.home.utils.WheelData;
import com.talmerel.home.view.dialog.WheelViewDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@FragmentBinder(viewBinding = FragmentOfflineLockNannyModeBinding.class, presenter = NannyModePresenter.class)
public class NannyModeFragment extends GFragment<FragmentOfflineLockNannyModeBinding, NannyModePresenter> {

    private Long mDeviceId;
    // 选择的日期
    private WheelData mSelectDate;
    // 选择的开始时间
    private WheelData mSelectStartTime;
    // 选择的结束时间
    private WheelData mSelectEndTime;

    // 管理员密码
    private String mStrAdminPwd;
    /**
     * Empty until uiShowRandomPassword runs, so an early copy puts an empty string on the
     * clipboard.
     */
    private String mStrRandomPwd = "";

    @Override
    public void initData() {
        // getArguments() must be non-null. A missing "deviceId" yields 0 and a missing "password"
        // yields null, and both go into the request as they are.
        mDeviceId = getArguments().getLong("deviceId");
        mStrAdminPwd = getArguments().getString("password");
    }


    @Override
    public void initView() {
        // These calls set the three selection fields that the generate handler dereferences. The
        // fields are null before this runs.
        initSelectDate();
        initStartTimeAndEndTime();

        getBinder().btnGeneratePassword.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                GenerateOfflinePasswordRequest request = new GenerateOfflinePasswordRequest();
                request.setTimeType(1);
                request.setDeviceId(mDeviceId);
                request.setAdminPwd(mStrAdminPwd);
                // Hours are sent as the wheel label text, such as "08:00". The day choice is sent
                // as its numeric type, 0 through 9.
                request.setStartHours(mSelectStartTime.getText());
                request.setEndHours(mSelectEndTime.getText());
                request.setRecycleType(mSelectDate.getType());
                // timeType 1 and type 3 are fixed for this screen. The manager screen sends type 4
                // with the same request class.
                request.setType(3);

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

    /**
     * Nothing is loaded here. The pickers come from fixed lists, and the only request is sent by
     * the generate button.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    private void initStartTimeAndEndTime() {
        // The defaults span the whole day. Start is "00:00" at position 0, and end is "24:00" at
        // position 24, the last of the 25 entries below.
        mSelectStartTime = new WheelData(0, 0, "00:00");
        mSelectEndTime = new WheelData(24, 24, "24:00");
        getBinder().ftvValidTime.setContent(mSelectStartTime.getText());
        getBinder().ftvInvalidTime.setContent(mSelectEndTime.getText());


        // One list serves both the start picker and the end picker. It holds hourly labels from
        // "00:00" to "24:00", and its last entry matches the end default.
        final ArrayList<WheelData> dataList = new ArrayList<>();
        dataList.add(new WheelData(0, "00:00"));
        dataList.add(new WheelData(1, "01:00"));
        dataList.add(new WheelData(2, "02:00"));
        dataList.add(new WheelData(3, "03:00"));
        dataList.add(new WheelData(4, "04:00"));
        dataList.add(new WheelData(5, "05:00"));
        dataList.add(new WheelData(6, "06:00"));
        dataList.add(new WheelData(7, "07:00"));
        dataList.add(new WheelData(8, "08:00"));
        dataList.add(new WheelData(9, "09:00"));
        dataList.add(new WheelData(10, "10:00"));
        dataList.add(new WheelData(11, "11:00"));
        dataList.add(new WheelData(12, "12:00"));
        dataList.add(new WheelData(13, "13:00"));
        dataList.add(new WheelData(14, "14:00"));
        dataList.add(new WheelData(15, "15:00"));
        dataList.add(new WheelData(16, "16:00"));
        dataList.add(new WheelData(17, "17:00"));
        dataList.add(new WheelData(18, "18:00"));
        dataList.add(new WheelData(19, "19:00"));
        dataList.add(new WheelData(20, "20:00"));
        dataList.add(new WheelData(21, "21:00"));
        dataList.add(new WheelData(22, "22:00"));
        dataList.add(new WheelData(23, "23:00"));
        dataList.add(new WheelData(24, "24:00"));

        getBinder().ftvValidTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The wheel opens at the position of the current start pick, so a reopened dialog
                // shows the last confirmed hour.
                int position = mSelectStartTime.getPosition();

                new WheelViewDialog<>(getContext(),
                        getString(R.string.offline_lock_effect_time_tips),
                        dataList,
                        position,
                        new WheelViewDialog.onConfirmListener<WheelData>() {
                            @Override
                            public void onConfirm(WheelData selectDate) {
                                getBinder().ftvValidTime.setContent(selectDate.getText());
                                // The confirmed entry replaces the field, so the next generate
                                // press sends its text as startHours.
                                mSelectStartTime = selectDate;
                            }
                        }).show();
            }
        });


        getBinder().ftvInvalidTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The wheel opens at the current end pick. That pick is position 24 until the user
                // confirms another hour.
                int position = mSelectEndTime.getPosition();

                new WheelViewDialog<>(getContext(),
                        getString(R.string.offline_lock_failure_time_tips),
                        dataList,
                        position,
                        new WheelViewDialog.onConfirmListener<WheelData>() {
                            @Override
                            public void onConfirm(WheelData selectDate) {
                                getBinder().ftvInvalidTime.setContent(selectDate.getText());
                                // The confirmed entry replaces the field, so the next generate
                                // press sends its text as endHours.
                                mSelectEndTime = selectDate;
                            }
                        }).show();
            }
        });
    }

    private void initSelectDate() {
        // The default has type 0, so recycleType is 0 if this picker is never opened.
        mSelectDate = new WheelData(0, 0, "每天");
        getBinder().ftvValidDate.setContent(mSelectDate.getText());


        final ArrayList<WheelData> dataList = new ArrayList<>();
        // Each entry's two numbers are equal and match its index in the list, so the type sent
        // equals the row picked. Example: the fourth row sends recycleType 3.
        dataList.add(new WheelData(0,0, "每天"));
        dataList.add(new WheelData(1, 1, "周一"));
        dataList.add(new WheelData(2, 2, "周二"));
        dataList.add(new WheelData(3, 3, "周三"));
        dataList.add(new WheelData(4, 4, "周四"));
        dataList.add(new WheelData(5, 5, "周五"));
        dataList.add(new WheelData(6, 6, "周六"));
        dataList.add(new WheelData(7, 7, "周日"));
        dataList.add(new WheelData(8, 8, "工作日"));
        dataList.add(new WheelData(9, 9, "周六和周日"));

        getBinder().ftvValidDate.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The wheel opens on the last confirmed day entry.
                int position = mSelectDate.getPosition();

                new WheelViewDialog<>(getContext(),
                        getString(R.string.offline_lock_effect_date_tips),
                        dataList,
                        position,
                        new WheelViewDialog.onConfirmListener<WheelData>() {
                            @Override
                            public void onConfirm(WheelData selectDate) {
                                getBinder().ftvValidDate.setContent(selectDate.getText());
                                mSelectDate = selectDate;
                            }
                        }).show();
            }
        });


    }


    @Data
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    static class SelectDate {
        private int type;
        private String text;

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * This works the same way as in the manager screen. time needs at least 8 characters. Boxes 9
     * and 10 appear for longer strings and are hidden for shorter ones.
     */
    public void uiShowRandomPassword(String password, String name, String time) {
        // For "12345678", only boxes 1 to 8 are filled and boxes 9 and 10 are hidden. For
        // "123456789", box 9 shows 9 and box 10 stays hidden.
        int lenPass = 0;
        getBinder().tvPassword1.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword2.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword3.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword4.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword5.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword6.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword7.setText(String.valueOf(time.charAt(lenPass++)));
        getBinder().tvPassword8.setText(String.valueOf(time.charAt(lenPass++)));
        // After eight increments lenPass is 8, so box 9 reads index 8 and box 10 reads index
        // lenPass + 1, which is 9.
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

        // The full string is stored, not just the characters shown, and the copy button reads this
        // field.
        mStrRandomPwd = time;
        getBinder().tvRandomPasswordTime.setText(name);
        // The result panel is shown on every call, so it appears once the first password is
        // displayed.
        getBinder().llPwdContent.setVisibility(View.VISIBLE);
    }
}
