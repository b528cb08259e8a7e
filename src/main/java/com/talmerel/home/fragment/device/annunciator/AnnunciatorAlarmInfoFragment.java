/*
 * Shows the emergency contacts and the last alarm time for one device and links to the alarm
 * record list and the contact editor. The device info is fetched on every resume, and
 * getDeviceInfoSuccess stores it in annunciatorInfo and fills the views. Opening the contact
 * editor and showing its arrow both depend on the stored info having the ADMIN role.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAnnunciatorAlarmInfoBinding;
import com.talmerel.home.enums.DeviceRoleEnum;
import com.talmerel.home.net.entity.request.ContactInfo;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.talmerel.home.presenter.device.annunciator.AnnunciatorAlarmInfoModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(viewBinding = FragmentAnnunciatorAlarmInfoBinding.class, presenter = AnnunciatorAlarmInfoModel.class)
public class AnnunciatorAlarmInfoFragment extends GFragment<FragmentAnnunciatorAlarmInfoBinding, AnnunciatorAlarmInfoModel> {

    private Long deviceId;

    /**
     * Holds the latest info from getDeviceInfoSuccess; the admin check in the contact-row click
     * reads it.
     */
    private AnnunciatorInfo annunciatorInfo;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle("紧急联系信息");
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
    }

    @Override
    public void initView() {
        // injectTransfer returns true, which turns on this transfer view; it shows the loading
        // state here.
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().formAlarmReceive.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Users who are not admins can tap the contact row, but nothing happens.
                if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("deviceId", deviceId);
                    bundle.putSerializable("annunciatorInfo", annunciatorInfo);
                    startFragment(new AlarmReceiveListEditFragment(), bundle);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches on every resume, so contacts edited in AlarmReceiveListEditFragment appear when
        // the user returns.
        getPresenter().getDeviceInfo(deviceId);
    }


    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void loadData() {

    }

    public void getDeviceInfoSuccess(AnnunciatorInfo annunciatorInfo) {
        this.annunciatorInfo = annunciatorInfo;

        // With an empty contact list, both contact text views keep their previous text.
        if (CollectionUtils.isNotEmpty(annunciatorInfo.getContactInfo())) {
            String primaryInfo = "";
            String subInfo = "";
            for (ContactInfo contactInfo : annunciatorInfo.getContactInfo()) {
                // A null isPrimary counts as not primary. When several contacts share a kind, the
                // last one wins: for A primary, then B, then C, the primary line shows A and the
                // secondary line shows C.
                if (Objects.equals(contactInfo.getIsPrimary(), true)) {
                    primaryInfo = String.format(getString(R.string.tips_primary_contact_s_s), contactInfo.getContactUser(), contactInfo.getContactPhone());
                } else {
                    subInfo = String.format(getString(R.string.tips_sub_contact_s_s), contactInfo.getContactUser(), contactInfo.getContactPhone());
                }
            }

            getBinder().tvAlarmReceive.setText(primaryInfo);
            getBinder().tvAlarmReceive2.setText(subInfo);
        }

        getBinder().tvAlarmTime.setText(annunciatorInfo.getLastAlarmTime());
        // The alarm-time row only becomes tappable after the first successful load, and it is set
        // again on each later load.
        getBinder().formAlarmTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new AlarmRecordFragment(), bundle);
            }
        });

        // The arrow shows only for the role that the contact-row click lets through.
        if (StringUtils.equals(annunciatorInfo.getRole(), DeviceRoleEnum.ADMIN.getType())) {
            getBinder().ivAlarmReceive.setVisibility(View.VISIBLE);
        } else {
            getBinder().ivAlarmReceive.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataAfterAnimation() {

    }
}
