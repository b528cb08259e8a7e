/*
 * Builds and submits a form that creates a mobile key of one of three types, each with its own
 * layout; showByAuthTime makes only the layout that matches authTimeEnum visible, and the type
 * dialog can change that field. initData reads the arguments, and initView wires the pickers and
 * checkboxes, optionally prefills from mkeyResult, then shows the matching layout. On confirm,
 * verify checks the times of the active case, mkeyAddRequest reads only that layout, and the
 * presenter's mkeyAdd sends the request. weeklyBottomDialog holds the period list and selected
 * days, which both the summary and the request read, and mkeyAddSuccess moves on to sharing.
 */
package com.talmerel.home.fragment.home.lock.mkey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.WeeklyEntity;
import com.talmerel.home.databinding.FragmentLockMkeyAddBinding;
import com.talmerel.home.dialog.LockMkeyTypeSelectDialog;
import com.talmerel.home.enums.AuthTimeEnum;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.TabDeviceFragment;
import com.talmerel.home.net.entity.request.MkeyAddRequest;
import com.talmerel.home.net.entity.response.MkeyInfoResult;
import com.talmerel.home.net.entity.response.MkeyResult;
import com.talmerel.home.presenter.home.lock.mkey.LockMkeyAddPresenter;
import com.talmerel.home.utils.TitleBarUtils;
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
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.form.FormTextView;
import com.talmerel.arch.utils.DateUtils;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a mobile key (permanent, temporary or one-time) for a lock; expects "deviceId", "authTime"
 * (the preselected type) and an optional Parcelable "mkeyResult" whose settings prefill the form.
 */
@FragmentBinder(presenter = LockMkeyAddPresenter.class, viewBinding = FragmentLockMkeyAddBinding.class)
public class LockMkeyAddFragment extends GFragment<FragmentLockMkeyAddBinding, LockMkeyAddPresenter> {

    /**
     * Read from the "deviceId" argument and exposed through getDeviceId.
     */
    private Long deviceId;
    /**
     * The selected key type; after initData it is never null or MY, and the type dialog can
     * replace it later.
     */
    private AuthTimeEnum authTimeEnum;
    /**
     * Optional key from the "mkeyResult" argument whose values prefill the form; it stays null
     * when absent.
     */
    private MkeyResult mkeyResult;
    /**
     * Holds the weekly or monthly day list and its selection; the summary and the request's circle
     * days both read from it.
     */
    private WeeklyBottomDialog weeklyBottomDialog;

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.lock_mkey_add_title);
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
    public void initData() {
        deviceId = getArguments().getLong("deviceId");
        // A missing "authTime" defaults to FOREVER's status; a null from parse is handled on the
        // next line.
        authTimeEnum = AuthTimeEnum.parse(getArguments().getInt("authTime", AuthTimeEnum.FOREVER.getStatus()));
        // MY is the user's own key and cannot be created here.
        if (authTimeEnum == null || authTimeEnum == AuthTimeEnum.MY) {
            authTimeEnum = AuthTimeEnum.FOREVER;
        }
        mkeyResult = getArguments().getParcelable("mkeyResult");
    }

    @Override
    public void initView() {
        // Created before the period checkboxes are set up, since they call setData on it.
        weeklyBottomDialog = new WeeklyBottomDialog(getContext());
        weeklyBottomDialog.setOnConfirmClickListener(new WeeklyBottomDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(List<WeeklyEntity> list) {
                setSelectedWeeklyView(list);
            }
        });

        getBinder().ftvMkeyType.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The dialog opens with the current type marked; a pick updates the field and
                // switches the visible layout.
                LockMkeyTypeSelectDialog dialog = new LockMkeyTypeSelectDialog(getContext(), authTimeEnum);
                dialog.setOnItemClickListener(new LockMkeyTypeSelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(AuthTimeEnum selected, String name) {
                        authTimeEnum = selected;
                        showByAuthTime();
                    }
                });
                dialog.show();
            }
        });

        // Repeat on swaps the date range for a daily time window on chosen days.
        getBinder().layoutTempKey.formRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning repeat off restores the date range and hides both the day picker and the
                // cycle times.
                getBinder().layoutTempKey.formRepeatContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                getBinder().layoutTempKey.llMkeyTime.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                getBinder().layoutTempKey.llCycleMkeyTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // The initial state matches repeat off: cycle fields and day picker hidden, date range
        // showing.
        getBinder().layoutTempKey.formRepeatContent.setVisibility(View.GONE);
        getBinder().layoutTempKey.llCycleMkeyTime.setVisibility(View.GONE);

        // Weekly is the default period.
        getBinder().layoutTempKey.cbWeekly.setChecked(true);
        // setData(true) loads the weekly list to match the checked box; setData(false) is used for
        // monthly.
        weeklyBottomDialog.setData(true);
        getBinder().layoutTempKey.cbWeekly.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Weekly and monthly act as a radio pair: checking one unchecks the other, reloads
                // the dialog's list and refreshes the summary from that list.
                getBinder().layoutTempKey.cbWeekly.setChecked(true, true);
                getBinder().layoutTempKey.cbMonthly.setChecked(false, false);
                weeklyBottomDialog.setData(true);
                setSelectedWeeklyView(weeklyBottomDialog.getList());
            }
        });
        getBinder().layoutTempKey.cbMonthly.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getBinder().layoutTempKey.cbMonthly.setChecked(true, true);
                getBinder().layoutTempKey.cbWeekly.setChecked(false, false);
                weeklyBottomDialog.setData(false);
                setSelectedWeeklyView(weeklyBottomDialog.getList());
            }
        });
        getBinder().layoutTempKey.formRepeatName.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Opens the day picker; a confirm updates the summary through
                // setSelectedWeeklyView.
                weeklyBottomDialog.show();
            }
        });

        // One listener serves every date field; the picked date goes into the tapped one.
        OnNoDoubleClickListener dateClick = new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // v is the tapped view, so the cast requires each of the four date fields to be a
                // FormTextView.
                DialogDatetime.show(DatimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        ((FormTextView) v).setContent(DateUtils.format(date));
                    }
                });
            }
        };
        getBinder().layoutTempKey.tvStartTime.setOnClickListener(dateClick);
        getBinder().layoutTempKey.tvEndTime.setOnClickListener(dateClick);
        getBinder().layoutOnceKey.tvStartTime.setOnClickListener(dateClick);
        getBinder().layoutOnceKey.tvEndTime.setOnClickListener(dateClick);

        // Cycle times keep only hours and minutes.
        OnNoDoubleClickListener timeClick = new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Stored as "HH:mm", the same pattern verify uses to parse the cycle times when
                // repeat is on.
                DialogDatetime.showTime(TimeEntity.now(), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        ((FormTextView) v).setContent(DateUtils.format(date, "HH:mm"));
                    }
                });
            }
        };
        getBinder().layoutTempKey.llCycleStartTime.setOnClickListener(timeClick);
        getBinder().layoutTempKey.llCycleEndTime.setOnClickListener(timeClick);

        // A one-time key is limited to a time range by default.
        getBinder().layoutOnceKey.cbLimited.setChecked(true);
        getBinder().layoutOnceKey.cbLimited.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Both boxes go through setOnceLimited, so exactly one of them stays checked.
                setOnceLimited(true);
            }
        });
        getBinder().layoutOnceKey.cbUnlimited.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                setOnceLimited(false);
            }
        });

        getBinder().btnConfirmAndSave.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // A request is built and sent only after verify passes.
                if (verify()) {
                    getPresenter().mkeyAdd(mkeyAddRequest());
                }
            }
        });

        // Prefill runs before showByAuthTime, and fillFrom picks its layout from the preselected
        // type.
        if (mkeyResult != null) {
            fillFrom(mkeyResult);
        }
        // Makes the type field and the visible layout agree with authTimeEnum, for both the
        // default and the prefilled case.
        showByAuthTime();
    }

    private void setOnceLimited(boolean limited) {
        // Keeps the two boxes exclusive and shows the time range only for a limited key.
        getBinder().layoutOnceKey.cbLimited.setChecked(limited, true);
        getBinder().layoutOnceKey.cbUnlimited.setChecked(!limited, true);
        getBinder().layoutOnceKey.llMkeyTime.setVisibility(limited ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the one layout that matches the selected key type.
     */
    private void showByAuthTime() {
        getBinder().ftvMkeyType.setContent(authTimeEnum.getMessage(getContext()));
        // For a type other than FOREVER, TEMP or ONCE, all three layouts stay hidden.
        getBinder().layoutPermanentKey.getRoot().setVisibility(authTimeEnum == AuthTimeEnum.FOREVER ? View.VISIBLE : View.GONE);
        getBinder().layoutTempKey.getRoot().setVisibility(authTimeEnum == AuthTimeEnum.TEMP ? View.VISIBLE : View.GONE);
        getBinder().layoutOnceKey.getRoot().setVisibility(authTimeEnum == AuthTimeEnum.ONCE ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies a previous key's name and times into the form of its type.
     */
    private void fillFrom(MkeyResult key) {
        if (authTimeEnum == AuthTimeEnum.ONCE) {
            getBinder().layoutOnceKey.etMkeyName.setContent(key.getMkeyName());
            getBinder().layoutOnceKey.tvStartTime.setContent(key.getStartTime());
            getBinder().layoutOnceKey.tvEndTime.setContent(key.getEndTime());
            // A timeLimit of exactly 0 means unlimited; any other value, null included, counts as
            // limited, because Integer.valueOf(0).equals(null) is false.
            setOnceLimited(!Integer.valueOf(0).equals(key.getTimeLimit()));
        } else if (authTimeEnum == AuthTimeEnum.TEMP) {
            // Only the name and date range are copied; repeat settings are not prefilled.
            getBinder().layoutTempKey.etMkeyName.setContent(key.getMkeyName());
            getBinder().layoutTempKey.tvStartTime.setContent(key.getStartTime());
            getBinder().layoutTempKey.tvEndTime.setContent(key.getEndTime());
        } else {
            // A permanent key has only a name to copy.
            getBinder().layoutPermanentKey.etMkeyName.setContent(key.getMkeyName());
        }
    }

    private boolean verify() {
        // The branch order decides which pair of fields is checked; permanent keys and unlimited
        // one-time keys reach the final else and pass without a time check.
        boolean repeat = authTimeEnum == AuthTimeEnum.TEMP && getBinder().layoutTempKey.formRepeat.isChecked();
        String startTime = null, endTime = null;
        if (authTimeEnum == AuthTimeEnum.TEMP && !repeat) {
            startTime = getBinder().layoutTempKey.tvStartTime.getContent();
            endTime = getBinder().layoutTempKey.tvEndTime.getContent();
        } else if (authTimeEnum == AuthTimeEnum.ONCE && getBinder().layoutOnceKey.cbLimited.isChecked()) {
            startTime = getBinder().layoutOnceKey.tvStartTime.getContent();
            endTime = getBinder().layoutOnceKey.tvEndTime.getContent();
        } else if (repeat) {
            startTime = getBinder().layoutTempKey.llCycleStartTime.getContent();
            endTime = getBinder().layoutTempKey.llCycleEndTime.getContent();
        } else {
            return true;
        }
        // Start is checked before end, so only one toast appears at a time.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showShort(getString(R.string.tips_input_start_time));
            return false;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShort(getString(R.string.tips_input_end_time));
            return false;
        }
        // Equal times pass; a repeat window cannot cross midnight since both are read as "HH:mm".
        long diff = repeat
                ? TimeUtils.string2Date(endTime, "HH:mm").getTime() - TimeUtils.string2Date(startTime, "HH:mm").getTime()
                : TimeUtils.string2Date(endTime).getTime() - TimeUtils.string2Date(startTime).getTime();
        // A negative difference is rejected. For example, a cycle window of 09:00 to 17:30 passes,
        // but 22:00 to 06:00 gives a negative difference and fails.
        if (diff < 0) {
            ToastUtils.showShort(getString(R.string.tips_end_time_bigger_start_time_must));
            return false;
        }
        return true;
    }

    private MkeyAddRequest mkeyAddRequest() {
        // The base request holds the chosen type's status and isCircle 0; each branch then adds
        // the name and times from its own layout only.
        MkeyAddRequest request = new MkeyAddRequest();
        request.setDeviceId(deviceId);
        request.setAuthTime(authTimeEnum.getStatus());
        request.setIsCircle(0);
        if (authTimeEnum == AuthTimeEnum.TEMP) {
            request.setMkeyName(getBinder().layoutTempKey.etMkeyName.getContent());
            // A non-repeating temporary key is time-limited by its date range.
            request.setTimeLimit(1);
            request.setStartTime(getBinder().layoutTempKey.tvStartTime.getContent());
            request.setEndTime(getBinder().layoutTempKey.tvEndTime.getContent());
            // A repeating key is sent as a permanent key without time limit; only the daily window
            // on the chosen days limits it. Circle type 1 is weekly, 2 monthly.
            if (getBinder().layoutTempKey.formRepeat.isChecked()) {
                request.setAuthTime(AuthTimeEnum.FOREVER.getStatus());
                request.setTimeLimit(0);
                request.setStartTime(null);
                request.setEndTime(null);
                request.setIsCircle(1);
                request.setCircleStartTime(getBinder().layoutTempKey.llCycleStartTime.getContent());
                request.setCircleEndTime(getBinder().layoutTempKey.llCycleEndTime.getContent());
                request.setCircleType(getBinder().layoutTempKey.cbWeekly.isChecked() ? 1 : 2);
                // The indexes come from the dialog's current selection in whichever list the last
                // setData loaded.
                request.setCircleDays(weeklyBottomDialog.getSelectIndexList());
            }
        } else if (authTimeEnum == AuthTimeEnum.ONCE) {
            request.setMkeyName(getBinder().layoutOnceKey.etMkeyName.getContent());
            boolean limited = getBinder().layoutOnceKey.cbLimited.isChecked();
            // An unlimited one-time key is sent with timeLimit 0 and no times, the same value
            // fillFrom reads back as unlimited.
            request.setTimeLimit(limited ? 1 : 0);
            if (limited) {
                request.setStartTime(getBinder().layoutOnceKey.tvStartTime.getContent());
                request.setEndTime(getBinder().layoutOnceKey.tvEndTime.getContent());
            }
        } else {
            request.setMkeyName(getBinder().layoutPermanentKey.etMkeyName.getContent());
            // A permanent key has no time limit and no times.
            request.setTimeLimit(0);
        }
        return request;
    }

    /**
     * Summary of the chosen days: the first one plus a count of the rest.
     */
    private void setSelectedWeeklyView(List<WeeklyEntity> list) {
        // Collects the selected entries in list order. With three selected, the summary shows the
        // first entry's content and "+2"; with one, the count is hidden; with none, it shows the
        // hint in the lighter color.
        List<WeeklyEntity> selected = new ArrayList<>();
        for (WeeklyEntity entity : list) {
            if (entity.getSelected()) {
                selected.add(entity);
            }
        }
        if (selected.size() > 0) {
            getBinder().layoutTempKey.tvContent.setTextColor(ColorUtils.getColor(R.color.second_black));
            getBinder().layoutTempKey.tvContent.setText(selected.get(0).getContent());
            getBinder().layoutTempKey.tvCount.setText("+" + (selected.size() - 1));
            getBinder().layoutTempKey.tvCount.setVisibility(selected.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            getBinder().layoutTempKey.tvContent.setTextColor(ColorUtils.getColor(R.color.third_black));
            getBinder().layoutTempKey.tvContent.setText(R.string.tips_please_select);
            getBinder().layoutTempKey.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * Refreshes the device tab, then offers to share the new key in place of this screen.
     */
    public void mkeyAddSuccess(MkeyInfoResult data) {
        // The update event is addressed to TabDeviceFragment so the device tab reloads.
        EventBus.getDefault().post(EventMessage.create(TabDeviceFragment.class, new EventMessage.Update()));
        KeyboardUtils.hideSoftInput(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("keyId", data.getKeyId());
        bundle.putLong("deviceId", deviceId);
        // This screen is replaced, so Back does not return to the filled-in form; the share screen
        // gets the new keyId and the deviceId.
        startFragmentAndDestroyCurrent(new LockMkeyShareFragment(), bundle);
    }
}
