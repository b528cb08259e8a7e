/*
 * Collects the settings for a new key on one device and submits them through the presenter. The
 * opening screen supplies the device id and an AuthTimeEnum. FOREVER hides both the scope and
 * fixed-time sections, TEMP hides the scope and shows the repeat switch, and ONCE changes neither.
 * Fixed start and end times are kept in fields, while repeat-cycle times live only in their views
 * and are read back at submit. Submit checks the visible choices and builds the request from the
 * same widgets; on success the device tab is notified and the share screen opens with the new key
 * id.
 */
package com.talmerel.home.fragment.device.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.FormRepetitionPeriodBinding;
import com.talmerel.home.databinding.FragmentMkeyAddBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.fragment.home.lock.mkey.LockMkeyShareFragment;
import com.talmerel.home.net.entity.request.MkeyAddRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.presenter.device.lock.MkeyAddModel;
import com.talmerel.home.utils.TitleHelper;
import com.talmerel.home.view.dialog.DialogDatetime;
import com.talmerel.home.view.dialog.WeeklyBottomDialog;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@FragmentBinder(
        presenter = {MkeyAddModel.class},
        viewBinding = {FragmentMkeyAddBinding.class})
public class MkeyAddFragment extends GFragment<FragmentMkeyAddBinding, MkeyAddModel> {

    private Long deviceId;
    // Duration type chosen by the opening screen; it decides which sections initView shows, which
    // checks submit runs, and the request's auth time and time limit.
    private AuthTimeEnum authTimeEnum;
    // Inflated in initView; setSelectedWeeklyView writes into it, so that method cannot run before
    // initView.
    private FormRepetitionPeriodBinding repeatContent;
    // Holds the weekly/monthly mode and day selection that both the summary text and the request's
    // circle days read.
    private WeeklyBottomDialog weeklyBottomDialog;
    // Formatted picker results for the fixed window; both stay null until picked, which the
    // TextUtils.isEmpty checks at submit rely on.
    private String startTime, endTime;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public void initData() {
        // Indexes 0 and 1 follow the order callers pass start data, as MkeyCreateFragment does
        // with device id then duration type.
        deviceId = (Long) getStartData(0);
        authTimeEnum = (AuthTimeEnum) getStartData(1);
        getPresenter().setDeviceId(deviceId);
        // Built here because initView configures the dialog and wires its show call; on confirm
        // the chosen days are summarised in the repeat form.
        weeklyBottomDialog = new WeeklyBottomDialog(getContext());
        weeklyBottomDialog.setOnConfirmClickListener(new WeeklyBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<WeeklyEntity> list) {
                setSelectedWeeklyView(list);
            }
        });
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBinder().toolbar, getString(R.string.f_mkey_add_title));
        TitleHelper.showWhiteBack(getBinder().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        // 默认选中指定时间
        getBinder().cbLimited.setChecked(true, false);

        // 长期
        if (authTimeEnum.equals(AuthTimeEnum.FOREVER)) {
            // For FOREVER neither the scope choice nor the fixed window is shown; ONCE matches
            // neither branch, so its sections keep their layout visibility.
            getBinder().llMkeyScope.setVisibility(View.GONE);
            getBinder().llMkeyTime.setVisibility(View.GONE);
        } else if (authTimeEnum.equals(AuthTimeEnum.TEMP)) {
            // TEMP hides the limited/unlimited choice, so cbLimited keeps the default set above.
            getBinder().llMkeyScope.setVisibility(View.GONE);
            getBinder().formRepeat.setVisibility(View.VISIBLE);
        }

        // Turning repeat on swaps the fixed date-time window for the repeat form and daily cycle
        // times; submit and mkeyAddRequest both branch on this checked state.
        getBinder().formRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getBinder().formRepeatContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                getBinder().llMkeyTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                getBinder().llCycleMkeyTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        repeatContent = FormRepetitionPeriodBinding.inflate(getLayoutInflater());
        getBinder().formRepeatContent.setOnCreateCustomView(repeatContent.getRoot());

        // Weekly is the starting mode; setData always receives the weekly box's state, so true
        // here and false after picking monthly.
        repeatContent.cbWeekly.setChecked(true);
        weeklyBottomDialog.setData(repeatContent.cbWeekly.isChecked());

        repeatContent.cbWeekly.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The two boxes are kept as a radio pair by hand; after switching, the dialog is
                // reset for the new mode and the summary is redrawn from its current list.
                repeatContent.cbWeekly.setChecked(true, true);
                repeatContent.cbMonthly.setChecked(false, false);

                weeklyBottomDialog.setData(repeatContent.cbWeekly.isChecked());
                setSelectedWeeklyView(weeklyBottomDialog.getList());
            }
        });

        repeatContent.cbMonthly.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                repeatContent.cbMonthly.setChecked(true, true);
                repeatContent.cbWeekly.setChecked(false, false);

                weeklyBottomDialog.setData(repeatContent.cbWeekly.isChecked());
                setSelectedWeeklyView(weeklyBottomDialog.getList());
            }
        });

        repeatContent.formRepeatName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                weeklyBottomDialog.show();
            }
        });

        // 限定
        getBinder().cbLimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limited and unlimited are likewise exclusive by hand; only limited shows the
                // fixed window that submit validates.
                getBinder().cbLimited.setChecked(true, true);
                getBinder().cbUnlimited.setChecked(false, true);
                getBinder().llMkeyTime.setVisibility(View.VISIBLE);
            }
        });

        // 不限定
        getBinder().cbUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinder().cbUnlimited.setChecked(true, true);
                getBinder().cbLimited.setChecked(false, true);
                // With unlimited checked, submit skips the fixed-window checks and a ONCE key is
                // sent with time limit 0.
                getBinder().llMkeyTime.setVisibility(View.GONE);
            }
        });

        getBinder().llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current moment each time rather than at the last pick;
                // the formatted result is both stored for submit and shown.
                DatimeEntity now = DatimeEntity.now();
                DialogDatetime.show(now, new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        startTime = DateUtils.format(date);
                        getBinder().llStartTime.setText(startTime);
                    }
                });
            }
        });

        getBinder().tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatimeEntity now = DatimeEntity.now();
                DialogDatetime.show(now, new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        endTime = DateUtils.format(date);
                        getBinder().tvEndTime.setText(endTime);
                    }
                });
            }
        });

        getBinder().llCycleStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Cycle times are picked as hours and minutes and kept only as view text in HH:mm,
                // the same pattern submit parses them with.
                DialogDatetime.showTime(TimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        getBinder().llCycleStartTime.setText(DateUtils.format(date, "HH:mm"));
                    }
                });
            }
        });

        getBinder().llCycleEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                DialogDatetime.showTime(TimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        getBinder().llCycleEndTime.setText(DateUtils.format(date, "HH:mm"));
                    }
                });
            }
        });

        getBinder().btConfirmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed-window checks run only when such a window is in use: not FOREVER, not
                // unlimited and not repeating. Equal start and end pass, because only a negative
                // difference is rejected.
                if (!authTimeEnum.equals(AuthTimeEnum.FOREVER)
                        && !getBinder().cbUnlimited.isChecked()) {
                    if (!getBinder().formRepeat.isChecked()) {
                        if (TextUtils.isEmpty(startTime)) {
                            ToastUtils.showShort(getString(R.string.tips_input_start_time));
                            return;
                        }

                        if (TextUtils.isEmpty(endTime)) {
                            ToastUtils.showShort(getString(R.string.tips_input_end_time));
                            return;
                        }

                        if (TimeUtils.string2Date(endTime).getTime() - TimeUtils.string2Date(startTime).getTime() < 0) {
                            ToastUtils.showShort(getString(R.string.tips_end_time_bigger_start_time_must));
                            return;
                        }
                    }
                }

                // Cycle times are compared within one day: 22:00 to 06:00 gives a negative
                // difference and is rejected, while 08:00 to 08:00 passes.
                if (getBinder().formRepeat.isChecked()) {
                    String cycleStartTime = getBinder().llCycleStartTime.getText();
                    String cycleEndTime = getBinder().llCycleEndTime.getText();
                    if (TextUtils.isEmpty(cycleStartTime)) {
                        ToastUtils.showShort(getString(R.string.tips_input_start_time));
                        return;
                    }

                    if (TextUtils.isEmpty(cycleEndTime)) {
                        ToastUtils.showShort(getString(R.string.tips_input_end_time));
                        return;
                    }

                    if (TimeUtils.string2Date(cycleEndTime, "HH:mm").getTime() - TimeUtils.string2Date(cycleStartTime, "HH:mm").getTime() < 0) {
                        ToastUtils.showShort(getString(R.string.tips_end_time_bigger_start_time_must));
                        return;
                    }
                }

                getPresenter().mkeyAdd(mkeyAddRequest());
            }
        });
    }

    // Shows the first selected entry plus a "+N" badge for the rest: with three days selected, the
    // first day's content appears and the badge reads +2. With none selected, the hint colour and
    // placeholder return and the badge is hidden.
    private void setSelectedWeeklyView(List<WeeklyEntity> list) {
        List<WeeklyEntity> selected = new ArrayList<WeeklyEntity>();
        for (WeeklyEntity entity : list) {
            if (entity.getSelected()) {
                selected.add(entity);
            }
        }

        if (selected.size() > 0) {
            repeatContent.tvContent.setTextColor(ColorUtils.getColor(R.color.content));
            repeatContent.tvContent.setText(selected.get(0).getContent());
            if (selected.size() == 1) {
                repeatContent.tvCount.setVisibility(View.GONE);
            } else {
                repeatContent.tvCount.setText("+" + (selected.size() - 1));
                repeatContent.tvCount.setVisibility(View.VISIBLE);

            }
        } else {
            repeatContent.tvContent.setTextColor(ColorUtils.getColor(R.color.hint));
            repeatContent.tvContent.setText(R.string.tips_please_select);
            repeatContent.tvCount.setVisibility(View.GONE);
        }
    }

    // Builds the request in two passes. First, auth time and time limit come from the duration
    // type and scope. Then, if repeat is on, those two are overwritten with FOREVER's status and
    // 0, and the cycle fields are added; any startTime and endTime set in the first pass stay on
    // the request.
    private MkeyAddRequest mkeyAddRequest() {
        MkeyAddRequest request = new MkeyAddRequest();
        request.setDeviceId(deviceId);
        request.setMkeyName(getBinder().tvMemberName.getText());

        request.setAuthTime(authTimeEnum.getStatus());

        // TEMP sends the window whatever the scope boxes hold, since its scope section is hidden.
        if (authTimeEnum == AuthTimeEnum.TEMP) {
            request.setTimeLimit(1);
            request.setStartTime(startTime);
            request.setEndTime(endTime);
        } else if (authTimeEnum == AuthTimeEnum.ONCE && getBinder().cbLimited.isChecked()) {
            request.setTimeLimit(1);
            request.setStartTime(startTime);
            request.setEndTime(endTime);
        } else {
            // 不限
            request.setTimeLimit(0);
        }

        // 重复
        request.setIsCircle(getBinder().formRepeat.isChecked() ? 1 : 0);
        if (getBinder().formRepeat.isChecked()) {
            request.setAuthTime(AuthTimeEnum.FOREVER.getStatus());
            request.setTimeLimit(0);

            String cycleStartTime = getBinder().llCycleStartTime.getText();
            String cycleEndTime = getBinder().llCycleEndTime.getText();
            request.setCircleStartTime(cycleStartTime);
            request.setCircleEndTime(cycleEndTime);
            // Weekly is sent as circle type 1 and monthly as 2; the day indexes come from the
            // dialog's current selection.
            request.setCircleType(repeatContent.cbWeekly.isChecked() ? 1 : 2);
            request.setCircleDays(weeklyBottomDialog.getSelectIndexList());
        }

        return request;
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void loadData() {

    }

    // Posts an Update to the device tab, dismisses the keyboard, and opens the share screen with
    // the returned key id and this device id under the extras "keyId" and "deviceId".
    public void mkeyAddSuccess(MkeyInfoResult data) {
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));

        KeyboardUtils.hideSoftInput(getActivity());

        Bundle extras = new Bundle();
        extras.putString("keyId", data.getKeyId());
        extras.putLong("deviceId", deviceId);
        startFragment(new LockMkeyShareFragment(), extras);
    }
}
