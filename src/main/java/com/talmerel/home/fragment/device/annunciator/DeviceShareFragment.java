/*
 * Shows the users a device is shared with and lets the owner revoke one or start a new share. The
 * device id from the arguments goes into every request: the list load on resume and on
 * pull-to-refresh, the cancel request built after a confirm dialog, the direct-share screen's
 * bundle and the card share request. Results come back through getListSuccess, which replaces the
 * adapter's rows and then refreshes the empty view.
 */
package com.talmerel.home.fragment.device.annunciator;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.annunciator.DeviceShareAdapter;
import com.talmerel.home.databinding.FragmentDeviceShareBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.request.DeviceShareRequest;
import com.talmerel.home.net.entity.request.DeviceShareUser;
import com.talmerel.home.net.entity.request.DeviceShareUserDeleteRequest;
import com.talmerel.home.presenter.device.annunciator.DeviceShareModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talmerel.arch.utils.OnNoDoubleClickListener;


import java.util.List;

/**
 * Users a device is shared with (pull to refresh, cancel per user), and the two ways to share it:
 * directly to an app account (DeviceShareAddFragment) or as a WeChat card.
 */
@FragmentBinder(viewBinding = FragmentDeviceShareBinding.class, presenter = DeviceShareModel.class)
public class DeviceShareFragment extends GFragment<FragmentDeviceShareBinding, DeviceShareModel> {

    private Long deviceId;

    private DeviceShareAdapter deviceShareAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_device_share_title);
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
        // Bundle.getLong gives 0, not null, when the key is missing.
        deviceId = getArguments().getLong("deviceId");

        // The adapter and its cancel listener are built here because initView attaches this
        // instance to the list, so initData must run before initView.
        deviceShareAdapter = new DeviceShareAdapter();
        deviceShareAdapter.setOnDeviceShareItemClickListener(new DeviceShareAdapter.OnDeviceShareItemClickListener() {
            @Override
            public void onCancel(int position, DeviceShareUser deviceShareUser) {
                // Nothing is sent until the user confirms, and the dialog is dismissed before the
                // request is handed to the presenter.
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_cancel_share_or_not, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();
                        DeviceShareUserDeleteRequest request = new DeviceShareUserDeleteRequest();
                        request.setDeviceId(deviceId);
                        // The row's user id, together with this page's device id, names the share
                        // to remove.
                        request.setUserId(deviceShareUser.getId());
                        getPresenter().cancel(request);
                    }
                }).show();
            }
        });
    }

    @Override
    public void initView() {
        getBinder().rvUser.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvUser.setAdapter(deviceShareAdapter);
        // The adapter drives the empty view through updateEmptyState, so it needs the view before
        // the first result arrives.
        deviceShareAdapter.setTransferView(getBinder().empty);

        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and onResume make the same presenter call, so both end in
                // getListSuccess.
                getPresenter().getDeviceShareList(deviceId);
            }
        });
        getBinder().btnAppShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // The add screen reads the id back under the deviceId key, so the two key names
                // must match.
                bundle.putLong("deviceId", deviceId);
                startFragment(new DeviceShareAddFragment(), bundle);
            }
        });
        getBinder().btnWxShare.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                getPresenter().deviceShare(new DeviceShareRequest(deviceId));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a user added in DeviceShareAddFragment shows on return.
        getPresenter().getDeviceShareList(deviceId);
    }

    @Override
    public void loadData() {
        // Only the loading state is shown here; the list itself is requested in onResume.
        getBinder().empty.show(TransferView.TYPE_LOADING);
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getListSuccess(List<DeviceShareUser> list) {
        // The whole list is replaced first, so updateEmptyState sees the new rows.
        deviceShareAdapter.setDataList(list);
        deviceShareAdapter.updateEmptyState();
    }
}
