/*
 * Shows the details of one alarm event and lets the user confirm it. initData reads the device and
 * event ids from the arguments. loadDataAfterAnimation asks the presenter for the event.
 * getEventInfoSuccess fills the form and stores the event info and alarm type that the call button
 * and the confirm dialogs read later. Confirming takes two dialogs: the title button opens a
 * confirm-type picker, and the chosen type opens a second dialog. That dialog's request gets the
 * event id and goes to the presenter's confirm.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAlarmConfirmBinding;
import com.talmerel.home.enums.AnnunciatorEnum;
import com.talmerel.home.enums.AnnunciatorEventConfirmTypeEnum;
import com.talmerel.home.enums.AnnunciatorEventEnum;
import com.talmerel.home.net.entity.request.AnnunciatorAlarmConfirmRequest;
import com.talmerel.home.net.entity.request.ContactInfo;
import com.talmerel.home.net.entity.response.AnnunciatorEventInfo;
import com.talmerel.home.presenter.device.annunciator.AlarmConfirmModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.DialogAlarmConfirmSelect;
import com.talmerel.home.view.dialog.DialogConfirmAlarm;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 报警确认 切换到确认类型选择
 */
@FragmentBinder(presenter = AlarmConfirmModel.class, viewBinding = FragmentAlarmConfirmBinding.class)
public class AlarmConfirmFragment extends GFragment<FragmentAlarmConfirmBinding, AlarmConfirmModel> {

    //报警器类型
    private AnnunciatorEnum annunciatorEnum;
    /**
     * Set only in getEventInfoSuccess. The call button reads its contact list, so it is null until
     * the event has loaded.
     */
    private AnnunciatorEventInfo annunciatorEventInfo;
    /**
     * Created on the first tap of the title button and reused after that, so its listener is
     * registered only once.
     */
    private DialogAlarmConfirmSelect dialogAlarmConfirmSelect;
    /**
     * Built lazily by showConfirmDialog and reused, in the same way as the type-select dialog.
     */
    private DialogConfirmAlarm dialogConfirmAlarm;

    /**
     * Both come from the "deviceId" and "eventId" arguments; eventId is sent to getInfo and stamped onto
     * every confirm request.
     */
    private Long deviceId, eventId;

    /**
     * Kept from injectTitle so getEventInfoSuccess can hide it for an event that is already
     * confirmed. The title therefore has to be built before the event info arrives.
     */
    private TextView btnConfirm;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_alarm_confirm_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        // Opens the confirm-type picker. The type picked there is passed to showConfirmDialog.
        btnConfirm = titleBar.addRightTextButton(R.string.btn_alarm_confirm, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (dialogAlarmConfirmSelect == null) {
                    dialogAlarmConfirmSelect = new DialogAlarmConfirmSelect(getContext());
                    dialogAlarmConfirmSelect.setOnConfirmClickListener(new DialogAlarmConfirmSelect.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(AnnunciatorEventConfirmTypeEnum typeEnum) {
                            showConfirmDialog(typeEnum);
                        }
                    });
                }
                // Set again on every open, because annunciatorEnum is replaced each time
                // getEventInfoSuccess runs.
                dialogAlarmConfirmSelect.setAnnunciator(annunciatorEnum);
                dialogAlarmConfirmSelect.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when a key is absent, so a missing id is sent to the presenter
        // as 0, not null.
        deviceId = getArguments().getLong("deviceId");
        eventId = getArguments().getLong("eventId");
    }

    @Override
    public void initView() {
        // Loading state is shown at once, because the event is only requested later, in
        // loadDataAfterAnimation.
        getTransferView().show(TransferView.TYPE_LOADING);
        //查看报警设备详情
        getBinder().formImei.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle data = new Bundle();
                data.putLong("deviceId", deviceId);
                startFragment(new AnnunciatorSetFragment(), data);
            }
        });

        getBinder().btnCall.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // An empty or null contact list shows a toast instead of dialing. Otherwise the
                // first contact in the list is dialed, whether or not it is the primary one.
                if (CollectionUtils.isEmpty(annunciatorEventInfo.getContactInfo())) {
                    ToastUtils.showShort(R.string.tips_dispatcher_empty);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + annunciatorEventInfo.getContactInfo().get(0).getContactPhone()));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // The event is fetched only after the enter animation has finished.
        getPresenter().getInfo(eventId);
    }

    private void showConfirmDialog(AnnunciatorEventConfirmTypeEnum typeEnum) {
        if (dialogConfirmAlarm == null) {
            dialogConfirmAlarm = new DialogConfirmAlarm(getContext());
            dialogConfirmAlarm.setOnConfirmClickListener(new DialogConfirmAlarm.OnConfirmClickListener() {
                @Override
                public void onConfirm(AnnunciatorAlarmConfirmRequest request) {
                    // The dialog builds the request itself; this fragment fills in the event id
                    // before handing it to the presenter.
                    request.setEventId(eventId);
                    getPresenter().confirm(request);
                }
            });
        }
        dialogConfirmAlarm.setTypeEnum(typeEnum);
        dialogConfirmAlarm.show();
    }

    public void getEventInfoSuccess(AnnunciatorEventInfo eventInfo) {
        this.annunciatorEventInfo = eventInfo;

        // A confirmStatus of 1 counts as confirmed: the stored confirm type is shown and the title
        // button is hidden. Objects.equals sends a null status to the unconfirmed branch.
        if (Objects.equals(eventInfo.getConfirmStatus(), 1)) {
            //已确认
            getBinder().formConfirmType.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);
            getBinder().formConfirmType.setContent(AnnunciatorEventConfirmTypeEnum.parse(eventInfo.getConfirmType()).getMessage());
        } else {
            btnConfirm.setVisibility(View.VISIBLE);
            getBinder().formConfirmType.setVisibility(View.GONE);
        }

        getBinder().formDeviceName.setText(eventInfo.getDeviceName());
        getBinder().formRoomName.setText(eventInfo.getRoomName());
        if (CollectionUtils.isNotEmpty(eventInfo.getContactInfo())) {
            String primary = "";
            String sub = "";
            // The primary line and the standby line each keep only the last matching contact. For
            // example, [A primary, B standby] gives "A line\nB line".
            for (ContactInfo contactInfo : eventInfo.getContactInfo()) {
                if (Objects.equals(contactInfo.getIsPrimary(), true)) {
                    primary = String.format(getString(R.string.tips_primary_contact_s_s), contactInfo.getContactUser(), contactInfo.getContactPhone());
                } else {
                    sub = String.format(getString(R.string.tips_sub_contact_s_s), contactInfo.getContactUser(), contactInfo.getContactPhone());
                }
            }

            // When only one kind of contact exists, trim drops the extra newline, so "A line\n"
            // becomes "A line".
            String tips = primary + "\n" + sub;
            getBinder().formContact.setContent(tips.trim());
        }
        getBinder().formAlarmTime.setContent(eventInfo.getAlarmTime());
        getBinder().formEventTypeName.setContent(AnnunciatorEventEnum.parse(eventInfo.getEventType()).getMessage());

        //设备信息
        getBinder().formImei.setText(eventInfo.getImei() + getString(R.string.f_alarm_confirm_device_detail));
        getBinder().formConfirmRemark.setContent(eventInfo.getConfirmRemark());
        getBinder().formProductCode.setText(eventInfo.getProductCode());
        getBinder().formGas.setText(eventInfo.getGas() + "%LEL");
        // Voltage is stored in tenths of a volt: 36 → 36 / 10.0 → "3.6v".
        getBinder().formVoltage.setText(eventInfo.getVoltage().intValue() / 10.0 + "v");
        getBinder().formBattery.setText(eventInfo.getBattery() + "%");
        // Signal is a fraction turned into a whole percent and truncated: 0.756 → 75.6 → "75%".
        getBinder().formSignal.setText((int) (eventInfo.getSignal().doubleValue() * 100) + "%");
        // 电话通知
        getBinder().tvPhoneNotice.setText(eventInfo.getPhoneNotice());
        // 短信通知
        getBinder().tvSmsNotice.setText(eventInfo.getSmsNotice());

        // The alarm type comes from the product code. Gas alarms show the gas reading and hide the
        // voltage; every other type does the opposite.
        annunciatorEnum = AnnunciatorEnum.parse(eventInfo.getProductCode());
        if (annunciatorEnum.isGas()) {
            getBinder().formGas.setVisibility(View.VISIBLE);
            getBinder().formVoltage.setVisibility(View.GONE);
        } else {
            getBinder().formGas.setVisibility(View.GONE);
            getBinder().formVoltage.setVisibility(View.VISIBLE);
        }
    }
}
