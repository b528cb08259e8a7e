/*
 * Edits the time window in which a camera sends notices, either all day or a custom start and end.
 * initData takes the device id and the current section string from the start data, and showUI
 * turns that string into the mode and the two time fields. The mode dialog and the time pickers
 * only change the form. The confirm button builds a CameraConfig from the form and passes it to
 * the presenter.
 */
package com.talmerel.home.fragment.device.camera;

import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentCameraNoticeTimeSectionBinding;
import com.talmerel.home.dialog.BottomListDialog;
import com.talmerel.home.enums.camera.NoticeTimeSectionEnum;
import com.talmerel.home.net.entity.response.CameraConfig;
import com.talmerel.home.presenter.device.camera.CameraNoticeTimeSectionModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogDatetime;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = CameraNoticeTimeSectionModel.class, viewBinding = FragmentCameraNoticeTimeSectionBinding.class)
public class CameraNoticeTimeSectionFragment extends GFragment<FragmentCameraNoticeTimeSectionBinding, CameraNoticeTimeSectionModel> {

    /**
     * Start data slot 0; sent as the device id of the saved config.
     */
    private Long deviceId;
    /**
     * Start data slot 1: the stored section, either the all-day enum value or a "start-end" string
     * such as "08:00-18:30".
     */
    private String mNoticeTimeSection1;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_camera_notice_time_section_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    public void loadDataAfterAnimation() {

    }

    public void loadData() {

    }

    public void initData() {
        this.deviceId = (Long) getStartData(0);
        this.mNoticeTimeSection1 = ((String) getStartData(1));
    }

    public void initView() {

        // These defaults are set before showUI, so they stay in the fields when the stored section
        // is empty or doesn't split into two parts.
        getBinder().formStartTime.setContent("00:00");
        getBinder().formEndTime.setContent("23:59");

        showUI(mNoticeTimeSection1);

        getBinder().formModeSelect.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Entries follow the enum's declaration order, so the tapped position maps back
                // through values()[position].
                List<String> list = new ArrayList<>();
                for (NoticeTimeSectionEnum noticeTimeSectionEnum : NoticeTimeSectionEnum.values()) {
                    list.add(noticeTimeSectionEnum.getValue());
                }
                BottomListDialog dialog = new BottomListDialog(getContext());
                dialog.setContent(getString(R.string.tips_please_select), list);
                dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                    @Override
                    public void onClick(int position, String content) {
                        NoticeTimeSectionEnum timeSectionEnum = NoticeTimeSectionEnum.values()[position];
                        getBinder().formModeSelect.setContent(timeSectionEnum.getValue());
                        // Shows or hides the time fields for the new mode. A value that has no
                        // single "-" leaves the current times as they are.
                        showUI(timeSectionEnum.getValue());
                    }
                });
                dialog.show();
            }
        });

        getBinder().formStartTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                String content = getBinder().formStartTime.getContent();
                // An empty field opens the picker at the start of the day.
                if (StringUtils.isEmpty(content)) {
                    content = "00:00";
                }
                DialogDatetime.showTime(TimeEntity.target(DateUtils.parse(content, "HH:mm")), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        getBinder().formStartTime.setContent(DateUtils.format(date, "HH:mm"));
                    }
                });
            }
        });

        getBinder().formEndTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                String content = getBinder().formEndTime.getContent();
                if (StringUtils.isEmpty(content)) {
                    content = "23:59";
                }

                // The all-day value "00:00-24:00" can put 24:00 in this field through showUI, so
                // it is replaced by 23:59 before the picker is opened with it.
                if (StringUtils.equals(content, "24:00")) {
                    content = "23:59";
                }

                DialogDatetime.showTime(TimeEntity.target(DateUtils.parse(content, "HH:mm")), new DialogDatetime.OnDatetimePickedListener() {
                    @Override
                    public void onDatetimePicked(Date date) {
                        getBinder().formEndTime.setContent(DateUtils.format(date, "HH:mm"));
                    }
                });
            }
        });

        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                CameraConfig config = new CameraConfig();
                config.setDeviceId(deviceId);
                // All day is stored as the fixed range "00:00-24:00". Custom mode needs both
                // fields filled and joins them as "start-end", for example "08:00" and "18:30"
                // give "08:00-18:30".
                if (StringUtils.equals(getBinder().formModeSelect.getContent(), NoticeTimeSectionEnum.ALL_DAY.getValue())) {
                    config.setNoticeTimeSection1("00:00-24:00");
                } else {
                    if (StringUtils.isEmpty(getBinder().formStartTime.getContent()) || StringUtils.isEmpty(getBinder().formEndTime.getContent())) {
                        ToastUtils.showShort(getString(R.string.tips_please_select_time));
                        return;
                    }
                    config.setNoticeTimeSection1(getBinder().formStartTime.getContent() + "-" + getBinder().formEndTime.getContent());
                }
                getPresenter().setCameraConfig(config);
            }
        });
    }

    /**
     * Anything other than the all-day value, including null or empty, selects custom mode and
     * shows the time fields. Only a string that splits into exactly two parts on "-" replaces the
     * times. For example, "08:00-18:30" fills 08:00 and 18:30, while "08:00" leaves the defaults.
     */
    private void showUI(String mode) {
        if (StringUtils.equals(mode, NoticeTimeSectionEnum.ALL_DAY.getValue())) {
            getBinder().formModeSelect.setContent(NoticeTimeSectionEnum.ALL_DAY.getValue());
            getBinder().formStartTime.setVisibility(View.GONE);
            getBinder().formEndTime.setVisibility(View.GONE);
            return;
        }
        getBinder().formModeSelect.setContent(NoticeTimeSectionEnum.CUSTOM.getValue());
        getBinder().formStartTime.setVisibility(View.VISIBLE);
        getBinder().formEndTime.setVisibility(View.VISIBLE);

        if (StringUtils.isEmpty(mode)) {
            return;
        }
        String[] times = mode.split("-");
        if (times.length != 2) {
            return;
        }
        getBinder().formStartTime.setContent(times[0]);
        getBinder().formEndTime.setContent(times[1]);
    }

}
