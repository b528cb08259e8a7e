/*
 * Shows one sensor's settings page and routes to its detail pages. initData reads deviceId from
 * the fragment arguments; initView shows the loading state, wires each row to open a child page
 * with a fresh bundle holding that same deviceId, and wires the delete button to a confirm dialog.
 * Each onResume asks the presenter for the device's info, and getDeviceInfoSuccess writes the
 * returned AnnunciatorInfo into the card and form rows. deviceId is the only state the handlers
 * share, so initData must run before any click or resume uses it.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.os.Bundle;
import android.view.View;

import com.talmerel.home.R;
import com.talmerel.home.databinding.FragmentAnnunciatorSetBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.response.AnnunciatorInfo;
import com.talmerel.home.presenter.device.annunciator.AnnunciatorSetModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.apache.commons.lang3.StringUtils;

/**
 * Settings hub of a gas, smoke or door-contact sensor: device card (opens the info page), alarm
 * contacts, status, service time and unbinding.
 */
@FragmentBinder(viewBinding = FragmentAnnunciatorSetBinding.class, presenter = AnnunciatorSetModel.class)
public class AnnunciatorSetFragment extends GFragment<FragmentAnnunciatorSetBinding, AnnunciatorSetModel> {

    /**
     * Boxed id read once in initData; deviceBundle unboxes it, so it must be set before any row is
     * tapped.
     */
    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_annunciator_set_title);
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
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        // Bundle.getLong returns 0 when the key is absent, so a caller that omits deviceId leads
        // to requests for id 0; the arguments bundle itself must be present.
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);

        getBinder().clDevice.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new AnnunciatorInfoFragment(), deviceBundle());
            }
        });
        getBinder().formAlarm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new AnnunciatorAlarmInfoFragment(), deviceBundle());
            }
        });
        getBinder().formStatus.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                startFragment(new AnnunciatorStatusFragment(), deviceBundle());
            }
        });
        getBinder().btnDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Nothing is deleted until the user confirms; the dialog is dismissed before the
                // presenter call, and what follows the deletion is left to the presenter.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_delete_confirm, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        getPresenter().deleteDevice(deviceId);
                    }
                }).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a rename, room change or contact edit shows on return.
        getPresenter().getDeviceInfo(deviceId);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    /**
     * A new bundle per tap gives each child page its own arguments under the "deviceId" key, the
     * same key AnnunciatorStatusFragment.initData reads.
     */
    private Bundle deviceBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        return bundle;
    }

    public void getDeviceInfoSuccess(AnnunciatorInfo annunciatorInfo) {
        // The product image URL comes from the response; Glide is started from the image view
        // itself, so the load is tied to that view.
        Glide.with(getBinder().ivDevice).load(annunciatorInfo.getProductImgUrl()).into(getBinder().ivDevice);
        getBinder().formDeviceName.setText(annunciatorInfo.getDeviceName());
        // Location reads home then room joined by a hyphen, for example Home-Kitchen.
        getBinder().formDeviceLocation.setText(annunciatorInfo.getHomeName() + "-" + annunciatorInfo.getRoomName());
        getBinder().formDeviceStatus.setText(annunciatorInfo.getDeviceStatusContent(getContext(), true));
        getBinder().formDeviceStatus.setTextColor(annunciatorInfo.getDeviceStatusColor(getContext()));
        // Only devices with a paid service period (door contact) report a valid time.
        getBinder().formValidTime.setVisibility(StringUtils.isEmpty(annunciatorInfo.getVaildTime()) ? View.GONE : View.VISIBLE);
        getBinder().formValidTime.setContent(annunciatorInfo.getVaildTime());
    }
}
