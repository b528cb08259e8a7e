/*
 * Shows and edits one lock key. initData reads the device id and the key from the arguments.
 * initView picks one of three form layouts (permanent, temp or once) from the key's authTime and
 * isCircle, fills it and wires its pickers. Both save buttons go through updateJudge, which either
 * offers to delete a used one-time key or checks the visible form in updateInfo and sends an
 * update through the presenter. The presenter reports back through getMkeyInfoSuccess,
 * cancelShareKeySuccess and deleteUsedSuccess. deviceId and mkeyResult are read by nearly every
 * handler, so they must be set before initView runs.
 */
package com.talmerel.home.fragment.home.lock.mkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.FragmentLockMkeyDetailBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.net.entity.request.MkeyDeleteRequest;
import com.talmerel.home.net.entity.request.MkeyUpdateRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.presenter.home.lock.mkey.LockMkeyDetailPresenter;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogDatetime;
import com.talmerel.home.view.dialog.WeeklyBottomDialog;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormTextView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@FragmentBinder(presenter = LockMkeyDetailPresenter.class, viewBinding = FragmentLockMkeyDetailBinding.class)
public class LockMkeyDetailFragment extends GFragment<FragmentLockMkeyDetailBinding, LockMkeyDetailPresenter> {

    /**
     * Read from the "deviceId" argument; Bundle.getLong gives 0 when the key is absent. Sent with
     * every delete, update, info and share request.
     */
    private Long deviceId;

    /**
     * The key passed in under "mkeyResult". Its authTime, isCircle, isValid, isUsed and timeLimit
     * drive the layout choice, the share rules and the used-key check. getMkeyInfoSuccess does not
     * replace it, so those rules use the values passed in.
     */
    private MkeyResult mkeyResult;

    /**
     * Day picker shared by the weekly/monthly options, the repeat row and setTemp. Its selected
     * entries become circleDays on save, so it must exist before setTemp runs.
     */
    private WeeklyBottomDialog weeklyBottomDialog;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_mkey_detail_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // Delete asks for confirmation first. Only a confirm builds the request from the key id
        // and device id.
        titleBar.addRightTextButton(R.string.btn_delete, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                BtbutlerBottomTipsDialog dialog = new BtbutlerBottomTipsDialog(getContext());
                dialog.setOnConfirmListener(new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        // The dialog is dismissed before the request is sent; the outcome is
                        // handled by the presenter.
                        dialog.dismiss();

                        MkeyDeleteRequest request = new MkeyDeleteRequest();
                        request.setKeyId(mkeyResult.getKeyId());
                        request.setDeviceId(deviceId);
                        getPresenter().delete(request);
                    }
                });
                dialog.show(R.string.tips_delete_mkey_or_not);
            }
        });

        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here. The caller has to supply both keys.
        deviceId = getArguments().getLong("deviceId");
        mkeyResult = getArguments().getParcelable("mkeyResult");
    }

    @Override
    public void initView() {
        // Cancelling a share also asks for confirmation. On success cancelShareKeySuccess closes
        // this screen.
        getBinder().tvCancelShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                MessageDialogUtils.createCommonDialog(
                        getContext(),
                        getString(R.string.tips),
                        getString(R.string.cancel_share_key),
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                getPresenter().cancelShareKey(mkeyResult.getKeyId());
                                dialog.dismiss();
                            }
                        }
                ).show();
            }
        });

        //每周弹窗
        weeklyBottomDialog = new WeeklyBottomDialog(getContext());
        // Confirming only refreshes the summary text. The selection itself stays in the dialog's
        // list and is read again at save time.
        weeklyBottomDialog.setOnConfirmClickListener(new WeeklyBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<WeeklyEntity> list) {
                setSelectedWeeklyView(list);
            }
        });

        // FOREVER or MY with isCircle 1 use the temp layout with repeat on; other FOREVER or MY
        // keys use the permanent layout; TEMP uses temp; ONCE uses once. Any other authTime picks
        // no layout, so the views keep their layout-file visibility. Example: MY with isCircle 1
        // goes to setTemp, which checks the repeat switch.
        if (Objects.equals(mkeyResult.getAuthTime(), AuthTimeEnum.FOREVER.getStatus()) || Objects.equals(mkeyResult.getAuthTime(), AuthTimeEnum.MY.getStatus())) {
            if (Objects.equals(mkeyResult.getIsCircle(), 1)) {
                //循环钥匙
                setTemp();
            } else {
                setForever();
            }
        } else if (Objects.equals(mkeyResult.getAuthTime(), AuthTimeEnum.TEMP.getStatus())) {
            setTemp();
        } else if (Objects.equals(mkeyResult.getAuthTime(), AuthTimeEnum.ONCE.getStatus())) {
            setOnce();
        }

        // getCreateUser() must not be null here.
        getBinder().tvCreateUser.setContent(mkeyResult.getCreateUser().getNickName());
        getBinder().tvCreateTime.setContent(mkeyResult.getCreateTime());

        // Turning repeat on swaps the date-range row for the daily time row and shows the repeat
        // options. The listener is attached after setTemp, so the setChecked call there does not
        // fire it; setTemp therefore sets these visibilities itself.
        getBinder().layoutTemp.formRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getBinder().layoutTemp.formRepeatContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                getBinder().layoutTemp.llMkeyTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                getBinder().layoutTemp.llCycleMkeyTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        getBinder().layoutTemp.cbWeekly.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Weekly and monthly behave as exclusive options. The dialog is rebuilt in weekly
                // mode, and the summary is redrawn at once so it matches the new list.
                getBinder().layoutTemp.cbWeekly.setChecked(true, true);
                getBinder().layoutTemp.cbMonthly.setChecked(false, false);
                weeklyBottomDialog.setData(true);
                setSelectedWeeklyView(weeklyBottomDialog.getList());
            }
        });

        getBinder().layoutTemp.cbMonthly.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Monthly mode mirrors weekly. At save, a checked cbWeekly maps to circleType 1
                // and anything else to 2.
                getBinder().layoutTemp.cbMonthly.setChecked(true, true);
                getBinder().layoutTemp.cbWeekly.setChecked(false, false);
                weeklyBottomDialog.setData(false);
                setSelectedWeeklyView(weeklyBottomDialog.getList());
            }
        });

        getBinder().layoutTemp.formRepeatName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                weeklyBottomDialog.show();
            }
        });

        // A single listener serves both the temp and once start fields. It casts the clicked view
        // to FormTextView and writes the picked date with DateUtils.format, which updateInfo later
        // parses with TimeUtils.string2Date. The picker always opens at the current time, not at
        // the field's value.
        OnNoDoubleClickListener startDateClick = new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                DialogDatetime.show(
                        DatimeEntity.now(),
                        new DialogDatetime.OnDatetimePickedListener() {
                            @Override
                            public void onDatetimePicked(Date date) {
                                ((FormTextView) v).setContent(DateUtils.format(date));
                            }
                        }
                );
            }
        };
        getBinder().layoutTemp.tvStartTime.setOnClickListener(startDateClick);
        getBinder().layoutOnce.tvStartTime.setOnClickListener(startDateClick);

        // Same code as the start listener; it differs only in which views it is attached to.
        OnNoDoubleClickListener endDateClick = new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                DialogDatetime.show(
                        DatimeEntity.now(),
                        new DialogDatetime.OnDatetimePickedListener() {
                            @Override
                            public void onDatetimePicked(Date date) {
                                ((FormTextView) v).setContent(DateUtils.format(date));
                            }
                        }
                );
            }
        };
        getBinder().layoutTemp.tvEndTime.setOnClickListener(endDateClick);
        getBinder().layoutOnce.tvEndTime.setOnClickListener(endDateClick);

        // The daily window start is stored as "HH:mm", for example 08:30. updateInfo parses it
        // with the same pattern.
        getBinder().layoutTemp.llCycleStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                DialogDatetime.showTime(
                        TimeEntity.now(),
                        new DialogDatetime.OnDatetimePickedListener() {
                            @Override
                            public void onDatetimePicked(Date date) {
                                getBinder().layoutTemp.llCycleStartTime.setContent(
                                        DateUtils.format(date, "HH:mm")
                                );
                            }
                        }
                );
            }
        });

        // The daily window end uses the same "HH:mm" form, so the two strings can be compared
        // after parsing.
        getBinder().layoutTemp.llCycleEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                DialogDatetime.showTime(
                        TimeEntity.now(),
                        new DialogDatetime.OnDatetimePickedListener() {
                            @Override
                            public void onDatetimePicked(Date date) {
                                getBinder().layoutTemp.llCycleEndTime.setContent(
                                        DateUtils.format(date, "HH:mm")
                                );
                            }
                        }
                );
            }
        });

        // The once layout's limited and unlimited options are shown but locked. setOnce sets their
        // selected state from timeLimit, and updateInfo reads it.
        getBinder().layoutOnce.cbLimited.setEnabled(false);
        getBinder().layoutOnce.cbUnlimited.setEnabled(false);

        // The two save buttons show in different states (see getMkeyInfoSuccess) but share one
        // path.
        getBinder().btnSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                updateJudge();
            }
        });

        getBinder().btnBottomSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                updateJudge();
            }
        });

        getBinder().btnShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {

                // FOREVER always shares. TEMP shares only when isValid is 1. ONCE shares only when
                // isValid is 1 and isUsed is 0. MY matches no case, so nothing happens. Example: a
                // ONCE key with isValid 1 and isUsed 1 shows the invalid-time tip.
                AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(mkeyResult.getAuthTime());
                switch (authTimeEnum) {
                    case FOREVER:
                        //永久钥匙直接分享
                        startShareFragment();
                        break;
                    case TEMP:
                        //有效
                        if (Objects.equals(mkeyResult.getIsValid(), 1)) {
                            startShareFragment();
                        } else {
                            ToastUtils.showShort(R.string.once_key_time_invalid_tips);
                        }
                        break;
                    case ONCE:
                        //有效 并 未使用
                        if (Objects.equals(mkeyResult.getIsValid(), 1) && Objects.equals(mkeyResult.getIsUsed(), 0)) {
                            startShareFragment();
                        } else {
                            ToastUtils.showShort(R.string.once_key_time_invalid_tips);
                        }
                        break;
                }

            }
        });
    }

    /**
     * The share screen gets only the key id and the device id.
     */
    private void startShareFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("keyId", mkeyResult.getKeyId());
        bundle.putLong("deviceId", deviceId);

        startFragment(new LockMkeyShareFragment(), bundle);
    }

    /**
     * A used ONCE key is not edited. The user is offered its deletion through deleteUsedKey, and
     * deleteUsedSuccess then moves on to the add screen. Every other key goes straight to
     * updateInfo.
     */
    private void updateJudge() {
        //删除已使用的一次性钥匙
        AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(mkeyResult.getAuthTime());
        if (authTimeEnum == AuthTimeEnum.ONCE
                && Objects.equals(mkeyResult.getIsUsed(), 1)) {
            MessageDialogUtils.createCommonDialog(
                    getContext(),
                    getString(R.string.tips),
                    getString(R.string.once_key_used_tips),
                    new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            dialog.dismiss();

                            MkeyDeleteRequest request = new MkeyDeleteRequest();
                            request.setKeyId(mkeyResult.getKeyId());
                            request.setDeviceId(deviceId);
                            getPresenter().deleteUsedKey(request);
                        }
                    }
            ).show();
        } else {
            updateInfo();
        }
    }

    private void updateInfo() {
        // The once layout supplies the dates for ONCE keys and the temp layout for all others. For
        // FOREVER and MY the date check below is skipped.
        String startTime = "", endTime = "";
        AuthTimeEnum authTimeEnum = AuthTimeEnum.parse(mkeyResult.getAuthTime());
        if (authTimeEnum == AuthTimeEnum.ONCE) {
            startTime = getBinder().layoutOnce.tvStartTime.getContent();
            endTime = getBinder().layoutOnce.tvEndTime.getContent();
        } else {
            startTime = getBinder().layoutTemp.tvStartTime.getContent();
            endTime = getBinder().layoutTemp.tvEndTime.getContent();
        }
        // The date range is checked only for TEMP and ONCE keys, only when the once layout's
        // unlimited option is not selected, and only when repeat is off. Both fields must be
        // filled and the end must not be earlier than the start; equal times give 0 and pass.
        if (!authTimeEnum.equals(AuthTimeEnum.FOREVER) && authTimeEnum != AuthTimeEnum.MY) {
            if (!getBinder().layoutOnce.cbUnlimited.isSelected()) {
                if (!getBinder().layoutTemp.formRepeat.isChecked()) {
                    if (TextUtils.isEmpty(startTime)) {
                        ToastUtils.showShort(getString(R.string.tips_input_start_time));
                        return;
                    }
                    if (TextUtils.isEmpty(endTime)) {
                        ToastUtils.showShort(getString(R.string.tips_input_end_time));
                        return;
                    }
                    // Both strings are parsed with TimeUtils' default pattern, and the millisecond
                    // difference is compared with zero. Example: an end one minute before the
                    // start gives -60000 and is rejected.
                    long time1 = TimeUtils.string2Date(endTime).getTime() - TimeUtils.string2Date(startTime).getTime();
                    if (time1 < 0) {
                        ToastUtils.showShort(getString(R.string.tips_end_time_bigger_start_time_must));
                        return;
                    }
                }
            }
        }

        // The daily window is checked whenever the repeat switch is on, whatever the authTime.
        // Example: 18:00 to 09:00 gives a negative difference and is rejected, so a window cannot
        // cross midnight; 09:00 to 09:00 passes.
        if (getBinder().layoutTemp.formRepeat.isChecked()) {
            String repeatStartTime = getBinder().layoutTemp.llCycleStartTime.getContent();
            String repeatEndTime = getBinder().layoutTemp.llCycleEndTime.getContent();

            if (TextUtils.isEmpty(repeatStartTime)) {
                ToastUtils.showShort(getString(R.string.tips_input_start_time));
                return;
            }
            if (TextUtils.isEmpty(repeatEndTime)) {
                ToastUtils.showShort(getString(R.string.tips_input_end_time));
                return;
            }
            long time1 = TimeUtils.string2Date(repeatEndTime, "HH:mm").getTime() - TimeUtils.string2Date(repeatStartTime, "HH:mm").getTime();
            if (time1 < 0) {
                ToastUtils.showShort(getString(R.string.tips_end_time_bigger_start_time_must));
                return;
            }
        }

        MkeyUpdateRequest request = new MkeyUpdateRequest();
        request.setDeviceId(deviceId);
        request.setKeyId(mkeyResult.getKeyId());
        // The name is read from the layout that initView made visible. FOREVER and MY keys with
        // isCircle 1 were shown in the temp layout, so their name comes from there and not from
        // layoutPermanent.
        request.setMkeyName(authTimeEnum == AuthTimeEnum.FOREVER || authTimeEnum == AuthTimeEnum.MY ?
                (
                        mkeyResult.getIsCircle() == 1 ? getBinder().layoutTemp.etMkeyName.getContent() : getBinder().layoutPermanent.etMkeyName.getContent()
                ) :
                (authTimeEnum == AuthTimeEnum.TEMP ? getBinder().layoutTemp.etMkeyName.getContent() : getBinder().layoutOnce.etMkeyName.getContent()));
        // TEMP sends the temp date range even when repeat is on. ONCE sends its range only when
        // limited is selected. FOREVER and MY send no range.
        if (authTimeEnum == AuthTimeEnum.TEMP) {
            request.setStartTime(getBinder().layoutTemp.tvStartTime.getContent());
            request.setEndTime(getBinder().layoutTemp.tvEndTime.getContent());
        } else if (authTimeEnum == AuthTimeEnum.ONCE) {
            if (getBinder().layoutOnce.cbLimited.isSelected()) {
                request.setStartTime(getBinder().layoutOnce.tvStartTime.getContent());
                request.setEndTime(getBinder().layoutOnce.tvEndTime.getContent());
            }
        }
        // The switch is read even when the temp layout is hidden, so its state decides isCircle
        // for every key type.
        request.setIsCircle(getBinder().layoutTemp.formRepeat.isChecked() ? 1 : 0);
        if (getBinder().layoutTemp.formRepeat.isChecked()) {
            request.setCircleStartTime(getBinder().layoutTemp.llCycleStartTime.getContent());
            request.setCircleEndTime(getBinder().layoutTemp.llCycleEndTime.getContent());
            // circleType uses the same 1/2 coding that setTemp reads from getCircleType.
            // circleDays are the dialog's selected indexes, the same index values setTemp matches
            // against getCircleDays.
            request.setCircleType(getBinder().layoutTemp.cbWeekly.isChecked() ? 1 : 2);
            request.setCircleDays(weeklyBottomDialog.getSelectIndexList());
        }
        getPresenter().update(request);
    }

    /**
     * Shows only the permanent layout and fills in the name; no times are shown for these keys.
     */
    private void setForever() {
        getBinder().layoutPermanent.getRoot().setVisibility(View.VISIBLE);
        getBinder().layoutTemp.getRoot().setVisibility(View.GONE);
        getBinder().layoutOnce.getRoot().setVisibility(View.GONE);
        getBinder().layoutPermanent.etMkeyName.setContent(mkeyResult.getMkeyName());
    }

    /**
     * Shows only the temp layout. It fills either the repeat fields or the plain date range,
     * depending on isCircle.
     */
    private void setTemp() {
        getBinder().layoutPermanent.getRoot().setVisibility(View.GONE);
        getBinder().layoutTemp.getRoot().setVisibility(View.VISIBLE);
        getBinder().layoutOnce.getRoot().setVisibility(View.GONE);

        getBinder().layoutTemp.etMkeyName.setContent(mkeyResult.getMkeyName());

        // The switch and the visibilities below stay in step because the change listener is not
        // yet attached.
        getBinder().layoutTemp.formRepeat.setChecked(mkeyResult.getIsCircle() == 1);

        if (mkeyResult.getIsCircle() == 1) {
            //循环钥匙
            getBinder().layoutTemp.llMkeyTime.setVisibility(View.GONE);
            getBinder().layoutTemp.llCycleMkeyTime.setVisibility(View.VISIBLE);

            getBinder().layoutTemp.formRepeatContent.setVisibility(View.VISIBLE);

            //开始结束时间
            getBinder().layoutTemp.llCycleStartTime.setContent(mkeyResult.getCircleStartTime());
            getBinder().layoutTemp.llCycleEndTime.setContent(mkeyResult.getCircleEndTime());

            //重复
            getBinder().layoutTemp.cbWeekly.setChecked(mkeyResult.getCircleType() == 1);
            getBinder().layoutTemp.cbMonthly.setChecked(mkeyResult.getCircleType() == 2);
            // setData must run before getList so the entries match the mode. Each entry whose
            // index appears in circleDays is then marked selected. Example: circleType 1 with
            // circleDays [1, 3] selects the weekly entries with index 1 and 3.
            weeklyBottomDialog.setData(mkeyResult.getCircleType() == 1);

            List<WeeklyEntity> list = weeklyBottomDialog.getList();
            for (WeeklyEntity weeklyEntity : list) {
                List<Integer> integerList = mkeyResult.getCircleDays();
                for (Integer integer : integerList) {
                    if (Objects.equals(weeklyEntity.getIndex(), integer)) {
                        weeklyEntity.setSelected(true);
                    }
                }
            }
            setSelectedWeeklyView(weeklyBottomDialog.getList());
        } else {
            // Without repeat, the plain start and end row is shown and the repeat options are
            // hidden.
            getBinder().layoutTemp.llMkeyTime.setVisibility(View.VISIBLE);
            getBinder().layoutTemp.llCycleMkeyTime.setVisibility(View.GONE);

            getBinder().layoutTemp.formRepeatContent.setVisibility(View.GONE);

            //开始结束时间
            getBinder().layoutTemp.tvStartTime.setContent(mkeyResult.getStartTime());
            getBinder().layoutTemp.tvEndTime.setContent(mkeyResult.getEndTime());
        }
    }

    /**
     * timeLimit 1 shows the date row and selects limited; 0 hides the row and selects unlimited.
     * The start and end are written into the fields in both cases.
     */
    public void setOnce() {
        getBinder().layoutPermanent.getRoot().setVisibility(View.GONE);
        getBinder().layoutTemp.getRoot().setVisibility(View.GONE);
        getBinder().layoutOnce.getRoot().setVisibility(View.VISIBLE);

        getBinder().layoutOnce.etMkeyName.setContent(mkeyResult.getMkeyName());

        getBinder().layoutOnce.cbLimited.setSelected(mkeyResult.getTimeLimit() == 1);
        getBinder().layoutOnce.cbUnlimited.setSelected(mkeyResult.getTimeLimit() == 0);

        if (mkeyResult.getTimeLimit() == 1) {
            getBinder().layoutOnce.llMkeyTime.setVisibility(View.VISIBLE);
            getBinder().layoutOnce.tvStartTime.setContent(mkeyResult.getStartTime());
            getBinder().layoutOnce.tvEndTime.setContent(mkeyResult.getEndTime());
        } else {
            getBinder().layoutOnce.llMkeyTime.setVisibility(View.GONE);
        }

        // The fields therefore hold the key's dates even while the row is hidden, and updateInfo
        // reads these values.
        getBinder().layoutOnce.tvStartTime.setContent(mkeyResult.getStartTime());
        getBinder().layoutOnce.tvEndTime.setContent(mkeyResult.getEndTime());
    }

    @Override
    public void loadData() {

    }

    /**
     * Asks for the key's details only after the transition; the reply arrives in
     * getMkeyInfoSuccess.
     */
    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getMkeyInfo(mkeyResult.getKeyId(), deviceId);
    }

    /**
     * Collects the selected entries and joins their text with "、". The separator is one character,
     * so a single deleteCharAt drops the trailing one. Example: selected contents A and B give
     * "A、B". With nothing selected, a lighter placeholder is shown and tvCount is hidden.
     */
    private void setSelectedWeeklyView(List<WeeklyEntity> list) {
        List<WeeklyEntity> temp = new ArrayList<>();
        for (WeeklyEntity entity : list) {
            if (entity.getSelected()) {
                temp.add(entity);
            }
        }
        if (temp.size() > 0) {
            getBinder().layoutTemp.tvContent.setTextColor(ColorUtils.getColor(R.color.second_black));
            StringBuilder stringBuilder = new StringBuilder();
            for (WeeklyEntity entity : temp) {
                stringBuilder.append(entity.getContent());
                stringBuilder.append("、");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            getBinder().layoutTemp.tvContent.setText(stringBuilder);
        } else {
            getBinder().layoutTemp.tvContent.setTextColor(ColorUtils.getColor(R.color.third_black));
            getBinder().layoutTemp.tvContent.setText(R.string.tips_please_select);
            getBinder().layoutTemp.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Only status 1 changes the screen. It shows the share section with the receiving user's
     * avatar (loaded through Glide) and nickname, and swaps the save-and-share row for the single
     * bottom save button. Any other status leaves the views as they are.
     */
    public void getMkeyInfoSuccess(MkeyInfoResult result) {
        if (result.getStatus() == 1) {
            getBinder().llShare.setVisibility(View.VISIBLE);
            getBinder().btnBottomSave.setVisibility(View.VISIBLE);
            getBinder().llSaveAndShare.setVisibility(View.GONE);

            Glide.with(getBinder().ivShareAvatar)
                    .load(result.getReceiveUser().getAvatarUrl())
                    .into(getBinder().ivShareAvatar);
            getBinder().tvShareName.setText(result.getReceiveUser().getNickName());
        }
    }

    /**
     * After the share is cancelled, this screen closes.
     */
    public void cancelShareKeySuccess() {
        popBack();
    }

    /**
     * After the used key is deleted, the add screen opens with the device id, the key's authTime
     * and the key itself. It replaces this screen, so going back does not return to the deleted
     * key.
     */
    public void deleteUsedSuccess() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("authTime", mkeyResult.getAuthTime());
        bundle.putParcelable("mkeyResult", mkeyResult);

        startFragmentAndDestroyCurrent(new LockMkeyAddFragment(), bundle);
    }
}
