/*
 * Shows a camera's cloud-storage state and lets the user buy, claim or manage a storage package.
 * onResume asks the presenter for the device's storage info and the package catalogue, and
 * getInfoSuccess and getListSuccess fill the screen from the replies. Picking a lifecycle or a
 * package goes through setPayView, which stores the choice in spyholeStorage for the buy button. A
 * purchase runs as a chain: the presenter creates the order, setOrderId and payOrder receive its
 * id and order string, mHandler handles the payment result, and orderStatusSuccess reloads both
 * lists.
 */
package com.talmerel.home.fragment.device.camera;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.LifecycleAdapter;
import com.talmerel.home.adapter.device.SpyholeStorageListAdapter;
import com.talmerel.home.databinding.FragmentSpyholeIcloudBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.event.EventMessage;
import com.talmerel.home.fragment.device.camera.exchange.ICloudManagePopup;
import com.talmerel.home.net.entity.request.CameraCreatePayOrderRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.presenter.device.camera.CameraICloudModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentBinder(presenter = CameraICloudModel.class, viewBinding = FragmentSpyholeIcloudBinding.class)
public class CameraICloudFragment extends GFragment<FragmentSpyholeIcloudBinding, CameraICloudModel> {

    /**
     * Read from the "deviceId" argument in initData and sent with every presenter request and to
     * the order and exchange screens.
     */
    private Long deviceId;

    /**
     * Package currently chosen for purchase; set only by setPayView, and read by the buy button
     * for its package id.
     */
    private AliyunStorage.LifecycleStorage spyholeStorage;
    private ICloudManagePopup iCloudManagePopup;
    private SpyholeStorageListAdapter spyholeStorageListAdapter;
    private LifecycleAdapter lifecycleAdapter;
    /**
     * Right-hand title button; initView uses it as the anchor of the manage popup, so injectTitle
     * must have set it first.
     */
    private TextView manage;

    /**
     * Id of the order being paid, stored by setOrderId and used after a successful payment to
     * query that order's status.
     */
    private String orderId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_spyhole_icloud_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        manage = titleBar.addRightTextButton(R.string.f_spyhole_icloud_manage, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                iCloudManagePopup.show();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        this.deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        showLayoutLoading();

        initRecyclerView();

        // The popup's two entries open the order list and the exchange screen, each with this
        // device's id in the arguments.
        iCloudManagePopup = new ICloudManagePopup(manage);
        iCloudManagePopup.setOnCameraManageClickListener(new ICloudManagePopup.OnCameraManageClickListener() {
            @Override
            public void onMyOrderClick() {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new CameraOrderFragment(), bundle);
            }

            @Override
            public void onExchangeClick() {
                Bundle bundle = new Bundle();
                bundle.putLong("deviceId", deviceId);
                startFragment(new CameraExchangeFragment(), bundle);
            }
        });

        getBinder().btnBuy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The request needs spyholeStorage, so a package must already have been chosen
                // through setPayView.
                CameraCreatePayOrderRequest request = new CameraCreatePayOrderRequest();
                request.setDeviceId(deviceId);
                request.setStoragePackageId(spyholeStorage.getId());
                getPresenter().createPayOrder(request);
            }
        });

        getBinder().tvFreeSetMeal.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The response comes from getInfoSuccess. With zero free months only a toast
                // appears; otherwise the claim is sent only after the user confirms the dialog.
                if (aliyunStorageInfoResponse.getFreeMonths() == 0) {
                    ToastUtils.showShort(R.string.tips_no_free_packages_available);
                    return;
                }

                MessageDialogUtils.createCommonDialog(getContext(),
                        R.string.tips,
                        R.string.tips_free_set_meal, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog tipsDialog) {
                                tipsDialog.dismiss();
                                getPresenter().getFreeSetMeal(deviceId);
                            }
                        }).show();

            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        if (eventMessage.getClazz() != getClass()) {
            return;
        }
        if (eventMessage.getMessage() instanceof EventMessage.Update) {
            loadDataAfterAnimation();
        }
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    private void initRecyclerView() {
        spyholeStorageListAdapter = new SpyholeStorageListAdapter();
        // Tapping a package in the lower grid only changes the package shown in the pay bar.
        spyholeStorageListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AliyunStorage.LifecycleStorage>() {
            @Override
            public void onClick(int position, AliyunStorage.LifecycleStorage data) {
                setPayView(data);
            }
        });

        getBinder().rvSetMeal.setAdapter(spyholeStorageListAdapter);
        getBinder().rvSetMeal.setLayoutManager(new GridLayoutManager(getContext(), 3));

        lifecycleAdapter = new LifecycleAdapter();
        // Choosing another lifecycle selects its first package, shows it in the pay bar and loads
        // that lifecycle's packages into the lower grid, so the data must contain at least one
        // package.
        lifecycleAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AliyunStorage>() {
            @Override
            public void onClick(int position, AliyunStorage data) {
                spyholeStorageListAdapter.setClickPosition(0);
                setPayView(data.getList().get(0));
                spyholeStorageListAdapter.setDataList(data.getList());
            }
        });

        getBinder().rvLifecycle.setAdapter(lifecycleAdapter);
        getBinder().rvLifecycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the order or exchange screens
        // shows fresh data.
        getPresenter().getStorageInfo(deviceId);
        getPresenter().getStorageList();
    }

    public void showLayoutLoading() {
        getTransferView().show(TransferView.TYPE_LOADING);
    }

    public void hideLayoutLoading() {
        getTransferView().hide();
    }

    private AliyunStorageInfoResponse aliyunStorageInfoResponse;

    /**
     * Keeps the response for the free-package button and fills the summary. The end time keeps
     * only the text before its first space, so a date-time value shows as its date alone, and an
     * empty end time shows as an empty string.
     */
    public void getInfoSuccess(AliyunStorageInfoResponse response) {
        aliyunStorageInfoResponse = response;

        getBinder().tvFreeSetMeal.setVisibility(response.getFreeMonths());
        getBinder().tvFreeCount.setVisibility(response.getFreeMonths());
        getBinder().tvFreeCount.setText(StringUtils.getString(R.string.v_spyhole_icloud_free_count_d, response.getFreeMonths()));
        getBinder().tvSetMealTime.setText(getString(R.string.v_spyhole_icloud_invalid_s, TextUtils.isEmpty(response.getEndTime()) ? "" : response.getEndTime().split(" ")[0]));
        getBinder().tvSetMealDays.setText(String.format(Locale.getDefault(), getString(R.string.v_spyhole_icloud_day_d), response.getRestDays()));
        getBinder().tvSetMealName.setText(response.getStorageLifecycleName());
    }

    /**
     * Selects the first lifecycle and its first package and shows that package in the pay bar.
     * This needs a non-empty list whose first entry has at least one package.
     */
    public void getListSuccess(List<AliyunStorage> list) {
        lifecycleAdapter.setClickPosition(0);
        lifecycleAdapter.setDataList(list);

        spyholeStorageListAdapter.setClickPosition(0);
        spyholeStorageListAdapter.setDataList(list.get(0).getList());

        setPayView(list.get(0).getList().get(0));
    }

    public void payOrder(String orderInfoStr) {
        // payV2 blocks until the payment finishes, so it runs on a new thread. Its result map is
        // sent to mHandler as message 1 so the UI is updated on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfoStr, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void payClose() {
        getBinder().llPay.setVisibility(View.GONE);
    }

    /**
     * Used by both adapters' click handlers and getListSuccess. The pay name joins the lifecycle
     * length and the day label with the package's display name.
     */
    private void setPayView(AliyunStorage.LifecycleStorage storage) {
        spyholeStorage = storage;
        getBinder().tvMoney.setText(String.valueOf(storage.getPrice()));
        getBinder().tvPayName.setText(StringUtils.getString(R.string.v_spyhole_icloud_pay_name_s_s, storage.getLifecycle() + getString(R.string.v_spyhole_icloud_day), storage.getStorageName(getContext())));
    }

    /**
     * Message 1 carries the payment result map. A resultStatus of "9000" shows the success tip
     * and, once it is dismissed, asks for the status of orderId. Any other status shows the
     * failure tip.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                        showTipsSuccess(getString(R.string.tips_pay_success), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getPresenter().getOrderStatus(orderId);
                            }
                        });
                    } else {
                        showTipsFail(getString(R.string.tips_pay_fail), null);
                    }
                    break;
            }
        }
    };

    /**
     * Called once the order status is confirmed, and reloads storage info and the package list in
     * the same way as onResume.
     */
    public void orderStatusSuccess() {
        getPresenter().getStorageInfo(deviceId);
        getPresenter().getStorageList();
    }
}
