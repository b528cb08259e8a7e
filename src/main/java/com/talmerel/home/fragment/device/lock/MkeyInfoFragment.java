/*
 * Shows one lock key's details, lets the user edit its name and recurring schedule, and lets them
 * delete it, share it or cancel its share. initData reads the device and key ids and builds the
 * weekday dialog. initView wires the controls. loadDataAfterAnimation asks MkeyInfoModel for the
 * key, and getMkeyInfoSuccess renders the result and fills the shared update request. Save
 * validates the cycle times before getMkeyUpdateRequest copies the form into that request. The
 * success callbacks post EventBus updates so the related fragments reload.
 */
package com.talmerel.home.fragment.device.lock;

import android.text.TextUtils;
import android.view.View;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.FormRepetitionPeriodBinding;
import com.talmerel.home.databinding.FragmentMkeyInfoBinding;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.model.device.lock.MkeyInfoModel;
import com.talmerel.home.net.entity.request.MkeyDeleteRequest;
import com.talmerel.home.net.entity.request.MkeyInfoRequest;
import com.talmerel.home.net.entity.request.MkeyUpdateRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.view.dialog.DialogDatetime;
import com.talmerel.home.view.dialog.WeeklyBottomDialog;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.talmerel.arch.view.custom.EmptyView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentMkeyInfoBinding.class)
@ViewModel(MkeyInfoModel.class)
public class MkeyInfoFragment extends GFragment<FragmentMkeyInfoBinding, MkeyInfoModel> {

    /**
     * Device the key belongs to, taken from start data index 0; it is sent with every info, update
     * and delete request.
     */
    private Long deviceId;
    private String mkeyId;
    /**
     * One request object reused for every save; deviceId and keyId on it are set only in
     * getMkeyInfoSuccess, and later saves overwrite the form fields in place.
     */
    private MkeyUpdateRequest mkeyUpdateRequest;
    /**
     * Last loaded key, passed to the share screen and used for cancel-share; it is null until the
     * first load completes.
     */
    private MkeyInfoResult mkeyInfo;
    /**
     * Last validity start picked in the dialog; the same text goes into tvStartTime, which is what
     * getMkeyUpdateRequest actually sends.
     */
    private String startTime;
    private String endTime;
    /**
     * Custom view placed inside formRepeatContent with the weekly/monthly checkboxes and the
     * selected-days summary.
     */
    private FormRepetitionPeriodBinding repeatContent;
    private WeeklyBottomDialog weeklyBottomDialog;

    @Override
    public void initData() {
        // The loading overlay stays up until hideLayoutLoading is called.
        getBind().emptyMainLayout.show(EmptyView.LAYOUT_LOADING);
        // Start data must arrive as a Long device id at index 0 and a String key id at index 1, or
        // these casts throw ClassCastException.
        deviceId = (Long) getStartData(0);
        mkeyId = (String) getStartData(1);
        mkeyUpdateRequest = new MkeyUpdateRequest();
        // The dialog is created here because initView calls setData on it straight away, so
        // initData must run before initView.
        weeklyBottomDialog = new WeeklyBottomDialog(getContext());
        // Confirming the dialog only redraws the summary; the selection itself stays in the
        // dialog's list until getSelectIndexList reads it on save.
        weeklyBottomDialog.setOnConfirmClickListener(new WeeklyBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<WeeklyEntity> list) {
                setSelectedWeeklyView(list);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, getString(R.string.f_mkey_info_title));
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        // Delete sends the ids received at start, so it works before the details have loaded.
        TitleHelper.showRightText(getBind().toolbar, getString(R.string.btn_delete), R.color.white, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                MkeyDeleteRequest request = new MkeyDeleteRequest();
                request.setDeviceId(deviceId);
                request.setKeyId(mkeyId);
                getModel().deleteMkey(request);
            }
        });
        // The repeat switch is read-only; its checked state comes only from the loaded key data.
        getBind().formRepeat.getSwitchButton().setEnabled(false);
        getBind().rlWxShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentWithData(new MkeyShareFragment(), new Object[]{mkeyInfo});
            }
        });
        getBind().btnCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getModel().mkeyShareCancel(mkeyInfo.getKeyId());
            }
        });
        getBind().btnSave.setChangeAlphaWhenPress(true);
        getBind().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (getBind().formRepeat.isChecked()) {
                    // These locals shadow the startTime/endTime fields and hold the daily cycle
                    // times, not the validity period.
                    String startTime = getBind().llCycleStartTime.getText();
                    String endTime = getBind().llCycleEndTime.getText();

                    if (TextUtils.isEmpty(startTime)) {
                        ToastUtils.showShort(getString(R.string.tips_input_start_time));
                        return;
                    }

                    if (TextUtils.isEmpty(endTime)) {
                        ToastUtils.showShort(getString(R.string.tips_input_end_time));
                        return;
                    }

                    // Both times are parsed as HH:mm on the same base day, so only clock order
                    // counts. For example, start 08:30 and end 07:00 gives a negative difference
                    // and is rejected, while equal times give 0 and pass.
                    Date endTimeStamp = TimeUtils.string2Date(endTime, "HH:mm");
                    Date startTimeStamp = TimeUtils.string2Date(startTime, "HH:mm");
                    if (endTimeStamp.getTime() - startTimeStamp.getTime() < 0) {
                        ToastUtils.showShort(getString(R.string.tips_end_time_bigger_start_time_must));
                        return;
                    }
                }
                // Validation is skipped entirely when repeat is off, and the request is built from
                // the current form.
                getModel().editMkeyInfo(getMkeyUpdateRequest());
            }
        });
        getBind().tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens at the current moment, not at the value already shown.
                DialogDatetime.show(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date time) {
                        startTime = DateUtils.format(time);
                        getBind().tvStartTime.setText(startTime);
                    }
                });
            }
        });
        getBind().tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDatetime.show(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date time) {
                        endTime = DateUtils.format(time);
                        getBind().tvEndTime.setText(endTime);
                    }
                });
            }
        });
        repeatContent = FormRepetitionPeriodBinding.inflate(getLayoutInflater());
        getBind().formRepeatContent.setOnCreateCustomView(repeatContent.getRoot());
        // Weekly is the default mode before data arrives; getMkeyInfoSuccess sets the mode again
        // for looping keys.
        repeatContent.cbWeekly.setChecked(true);
        weeklyBottomDialog.setData(repeatContent.cbWeekly.isChecked());
        // The two checkboxes act as one exclusive choice. Each click checks its own box, clears
        // the other, reloads the dialog with the list for the chosen mode and redraws the summary
        // from that list.
        repeatContent.cbWeekly.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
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
        getBind().llCycleStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Cycle times use a time-only picker and are stored as HH:mm text, the format the
                // save check parses.
                DialogDatetime.showTime(TimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date time) {
                        getBind().llCycleStartTime.setText(DateUtils.format(time, "HH:mm"));
                    }
                });
            }
        });
        getBind().llCycleEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                DialogDatetime.showTime(TimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date time) {
                        getBind().llCycleEndTime.setText(DateUtils.format(time, "HH:mm"));
                    }
                });
            }
        });
    }

    /**
     * Shows the first selected entry's text plus a count of the rest. For example, three selected
     * entries whose first reads Mon gives Mon and +2, one entry hides the count, and none shows
     * the hint-coloured please-select text.
     */
    private void setSelectedWeeklyView(List<WeeklyEntity> list) {
        List<WeeklyEntity> selectList = new ArrayList<>();
        for (WeeklyEntity item : list) {
            if (item.getSelected()) {
                selectList.add(item);
            }
        }
        if (selectList.size() > 0) {
            repeatContent.tvContent.setTextColor(ColorUtils.getColor(R.color.content));
            repeatContent.tvContent.setText(selectList.get(0).getContent());
            if (selectList.size() == 1) {
                repeatContent.tvCount.setVisibility(View.GONE);
            } else {
                repeatContent.tvCount.setText("+" + (selectList.size() - 1));
                repeatContent.tvCount.setVisibility(View.VISIBLE);
            }
        } else {
            repeatContent.tvContent.setTextColor(ColorUtils.getColor(R.color.hint));
            repeatContent.tvContent.setText(R.string.tips_please_select);
            repeatContent.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataAfterAnimation() {
        // The fetch is delayed until the entrance animation ends; getMkeyInfoSuccess is where the
        // returned result is rendered.
        getModel().getMkeyInfo(getMkeyInfoRequest());
    }

    private MkeyInfoRequest getMkeyInfoRequest() {
        MkeyInfoRequest request = new MkeyInfoRequest();
        request.setKeyId(mkeyId);
        request.setDeviceId(deviceId);
        return request;
    }

    /**
     * Fills the update request's ids first, so that a later save targets this key, and then
     * updates the views by authTime, status and isCircle.
     */
    public void getMkeyInfoSuccess(MkeyInfoResult data) {
        mkeyUpdateRequest.setDeviceId(deviceId);
        mkeyUpdateRequest.setKeyId(data.getKeyId());
        mkeyInfo = data;
        getBind().tvMkeyName.setText(data.getMkeyName());
        // AuthTimeEnum.parse turns the numeric authTime into the label shown for the key type.
        getBind().tvAuthTime.setText(AuthTimeEnum.parse(data.getAuthTime()).getMessage(getContext()));
        // The validity row is shown only when the key has a start time; its end time is shown
        // without being checked.
        if (!StringUtils.isEmpty(data.getStartTime())) {
            getBind().llTime.setVisibility(View.VISIBLE);
            getBind().tvStartTime.setText(data.getStartTime());
            getBind().tvEndTime.setText(data.getEndTime());
        }
        getBind().tvCreateUser.setText(data.getCreateUser().getNickName());
        getBind().tvCreateTime.setText(data.getCreateTime());
        // Status 1 means the key has been shared. The share entry is swapped for the receiver
        // section, and the name row is hidden when there is no receiving user.
        if (data.getStatus() == 1) {
            getBind().rlWxShare.setVisibility(View.GONE);
            getBind().llShareTitle.setVisibility(View.VISIBLE);
            if (data.getReceiveUser() != null) {
                // An avatar is loaded only when a URL is present, and it falls back to the default
                // icon if loading fails.
                if (data.getReceiveUser().getAvatarUrl() != null) {
                    Glide.with(getContext()).load(data.getReceiveUser().getAvatarUrl())
                            .error(R.mipmap.icon_defaul_avatar)
                            .into(getBind().ivHead);
                }

                getBind().tvReceiveName.setText(data.getReceiveUser().getNickName());
            } else {
                getBind().llName.setVisibility(View.GONE);
            }
        }

        // A once-only key that has already been used can no longer be saved or have its share
        // cancelled, so both buttons are hidden.
        if (data.getIsUsed() == 1 && data.getAuthTime().equals(AuthTimeEnum.ONCE.getStatus())) {
            getBind().btnSave.setVisibility(View.GONE);
            getBind().btnCancelShare.setVisibility(View.GONE);
        }

        if (Objects.equals(data.getAuthTime(), AuthTimeEnum.TEMP.getStatus())) {
            getBind().formRepeat.setVisibility(View.VISIBLE);
        }

        // Forever keys with isCircle 1 are shown as looping. The auth label is replaced, the
        // validity row gives way to the cycle times, and circleType 1 picks weekly while 2 picks
        // monthly.
        if (Objects.equals(data.getAuthTime(), AuthTimeEnum.FOREVER.getStatus())) {
            getBind().formRepeat.setChecked(data.getIsCircle() == 1);
            if (data.getIsCircle() == 1) {
                getBind().formRepeat.setVisibility(View.VISIBLE);
                getBind().formRepeat.setChecked(true);
                getBind().tvAuthTime.setText(getString(R.string.tips_loop));
                getBind().formRepeatContent.setVisibility(View.VISIBLE);
                getBind().llTime.setVisibility(View.GONE);
                getBind().llCycleMkeyTime.setVisibility(View.VISIBLE);
                getBind().llCycleStartTime.setText(data.getCircleStartTime());
                getBind().llCycleEndTime.setText(data.getCircleEndTime());
                repeatContent.cbWeekly.setChecked(data.getCircleType() == 1);
                repeatContent.cbMonthly.setChecked(data.getCircleType() == 2);
                weeklyBottomDialog.setData(data.getCircleType() == 1);
                // Marks each dialog entry whose index appears in circleDays. For example, weekly
                // with circleDays [1, 3] selects entries 1 and 3, and the summary shows the first
                // of them with +1. Duplicate days just mark the same entry twice.
                for (WeeklyEntity item : weeklyBottomDialog.getList()) {
                    for (Integer selectItem : data.getCircleDays()) {
                        if (Objects.equals(item.getIndex(), selectItem)) {
                            item.setSelected(true);
                        }
                    }
                }
                setSelectedWeeklyView(weeklyBottomDialog.getList());
            }
        }
    }

    public void hideLayoutLoading() {
        getBind().emptyMainLayout.hide();
    }

    public void editMkeySuccess() {
        EventBus.getDefault().post(EventMessage.create(MkeyFragment.class, new EventMessage.Update()));
    }

    /**
     * After a delete, the key list, the user device screen and the device tab are all told to
     * refresh before this screen closes.
     */
    public void deleteMkeySuccess() {
        EventBus.getDefault().post(EventMessage.create(MkeyFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(UserDeviceFragment.class, new EventMessage.Update()));
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        popBack();
    }

    /**
     * Copies the current form into the shared request and returns it. Cycle fields are written
     * only while repeat is checked, otherwise they keep what they held before. circleType is 1 for
     * weekly and 2 for monthly.
     */
    public MkeyUpdateRequest getMkeyUpdateRequest() {
        mkeyUpdateRequest.setStartTime(getBind().tvStartTime.getText());
        mkeyUpdateRequest.setEndTime(getBind().tvEndTime.getText());
        mkeyUpdateRequest.setMkeyName(getBind().tvMkeyName.getText());
        if (getBind().formRepeat.isChecked()) {
            mkeyUpdateRequest.setCircleStartTime(getBind().llCycleStartTime.getText());
            mkeyUpdateRequest.setCircleEndTime(getBind().llCycleEndTime.getText());
            mkeyUpdateRequest.setCircleType(repeatContent.cbWeekly.isChecked() ? 1 : 2);
            mkeyUpdateRequest.setCircleDays(weeklyBottomDialog.getSelectIndexList());
        }
        return mkeyUpdateRequest;
    }

    public void shareCancelSuccess() {
        popBack();
    }

    /**
     * Reloads the details when an Update message addressed to this class arrives, for example
     * after the share screen changes the key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        if (message.getClazz().equals(getClass()) && message.getMessage() instanceof EventMessage.Update) {
            getModel().getMkeyInfo(getMkeyInfoRequest());
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
