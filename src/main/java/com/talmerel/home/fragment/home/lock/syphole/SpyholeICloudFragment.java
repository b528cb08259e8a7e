/*
 * Shows a spyhole's cloud-storage state and sells storage packages through Alipay. Each resume
 * asks the presenter for the spyhole detail and the package list. The detail callback stores
 * spyholeId and then requests the storage info, whose callback fills in the current package, the
 * free months and the remaining days. The package list fills a lifecycle grid and a package grid,
 * and setPayView records the selected package for the buy button. setOrderId keeps the id that
 * mHandler queries once payV2 reports success, and orderStatusSuccess then reloads the info and
 * the list.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.LifecycleAdapter;
import com.talmerel.home.adapter.device.SpyholeStorageListAdapter;
import com.talmerel.home.databinding.FragmentSpyholeIcloudBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.net.entity.request.SpyholeCreatePayOrderRequest;
import com.talmerel.home.net.entity.response.AliyunStorage;
import com.talmerel.home.net.entity.response.AliyunStorageInfoResponse;
import com.talmerel.home.net.entity.response.SpyholeDetailResponse;
import com.talmerel.home.presenter.home.lock.syphole.SpyholeICloudPresenter;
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

/**
 * Cloud storage of a lock's spyhole: current package, purchasable packages, free package and
 * Alipay payment. Reads "deviceId" (the lock); the spyhole id comes from the spyhole detail.
 */
@FragmentBinder(viewBinding = FragmentSpyholeIcloudBinding.class, presenter = SpyholeICloudPresenter.class)
public class SpyholeICloudFragment extends GFragment<FragmentSpyholeIcloudBinding, SpyholeICloudPresenter> {

    /**
     * The lock's id from the arguments; every resume looks up the spyhole detail by it.
     */
    private Long deviceId;
    /**
     * Null until getSpyholeDetailSuccess runs; storage calls and the order page use it.
     */
    private Long spyholeId;
    /**
     * Package shown in the pay bar; only setPayView sets it, and the buy button reads its storage
     * package id.
     */
    private AliyunStorage.LifecycleStorage spyholeStorage;
    /**
     * Last storage-info response; the free-package click reads its free months from here.
     */
    private AliyunStorageInfoResponse aliyunStorageInfoResponse;
    private SpyholeStorageListAdapter spyholeStorageListAdapter;
    private LifecycleAdapter lifecycleAdapter;
    /**
     * Order id used for the status query that mHandler sends after a successful payment.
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
        // Opens the order list for this spyhole, passing spyholeId under the key that
        // SpyholeOrderFragment reads.
        titleBar.addRightTextButton(R.string.f_spyhole_order_title, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("spyholeId", spyholeId);
                startFragment(new SpyholeOrderFragment(), bundle);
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
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public void initView() {
        // The overlay stays in loading until the presenter calls hideLayoutLoading.
        getTransferView().show(TransferView.TYPE_LOADING);

        spyholeStorageListAdapter = new SpyholeStorageListAdapter();
        spyholeStorageListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<AliyunStorage.LifecycleStorage>() {
            @Override
            public void onClick(int position, AliyunStorage.LifecycleStorage data) {
                setPayView(data);
            }
        });
        getBinder().rvSetMeal.setAdapter(spyholeStorageListAdapter);
        // Both grids show three items per row.
        getBinder().rvSetMeal.setLayoutManager(new GridLayoutManager(getContext(), 3));

        lifecycleAdapter = new LifecycleAdapter();
        // Choosing a lifecycle swaps in that lifecycle's packages and preselects the first, so the
        // pay bar matches the highlighted package.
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

        getBinder().btnBuy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // The order is built from the spyhole id and the package picked last in
                // setPayView; payment itself starts only when payOrder receives the order string.
                SpyholeCreatePayOrderRequest request = new SpyholeCreatePayOrderRequest();
                request.setSpyholeId(spyholeId);
                request.setStoragePackageId(spyholeStorage.getId());
                getPresenter().createPayOrder(request);
            }
        });
        getBinder().tvFreeSetMeal.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // getInfoSuccess already hides this button when there are no free months; this
                // check guards a click against the last stored response.
                if (aliyunStorageInfoResponse.getFreeMonths() == 0) {
                    ToastUtils.showShort(R.string.tips_no_free_packages_available);
                    return;
                }
                MessageDialogUtils.createCommonDialog(getContext(), R.string.tips, R.string.tips_free_set_meal, new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog tipsDialog) {
                        tipsDialog.dismiss();
                        // Runs only after the user confirms, and the dialog is dismissed before
                        // the request goes out.
                        getPresenter().getFreeSetMeal(spyholeId);
                    }
                }).show();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail gives the spyhole id, and getSpyholeDetailSuccess then loads the storage info.
        getPresenter().getSpyholeDetail(deviceId);
        // The package list does not depend on the spyhole, so it is requested without waiting for
        // the detail.
        getPresenter().getSpyholeStorageList();
    }

    public void getSpyholeDetailSuccess(SpyholeDetailResponse response) {
        // Kept for the buy, free-package, order-list and status-reload calls.
        spyholeId = response.getId();
        getPresenter().getSpyholeStorageInfo(spyholeId);
    }

    public void hideLayoutLoading() {
        getTransferView().hide();
    }

    public void getInfoSuccess(AliyunStorageInfoResponse response) {
        aliyunStorageInfoResponse = response;
        // The free-package button and the free count are shown or hidden together on the same
        // condition.
        getBinder().tvFreeSetMeal.setVisibility(response.getFreeMonths() > 0 ? View.VISIBLE : View.GONE);
        getBinder().tvFreeCount.setVisibility(response.getFreeMonths() > 0 ? View.VISIBLE : View.GONE);
        getBinder().tvFreeCount.setText(StringUtils.getString(R.string.v_spyhole_icloud_free_count_d, response.getFreeMonths()));
        // Keeps only the text before the first space, e.g. "day time" shows "day"; an empty or
        // null end time shows an empty string.
        getBinder().tvSetMealTime.setText(getString(R.string.v_spyhole_icloud_invalid_s, TextUtils.isEmpty(response.getEndTime()) ? "" : response.getEndTime().split(" ")[0]));
        // Formatted with the device's default locale, so the digits follow the device language.
        getBinder().tvSetMealDays.setText(String.format(Locale.getDefault(), getString(R.string.v_spyhole_icloud_day_d), response.getRestDays()));
        getBinder().tvSetMealName.setText(response.getStorageLifecycleName());
    }

    /**
     * Selects the first lifecycle and its first package.
     */
    public void getListSuccess(List<AliyunStorage> list) {
        // With no packages offered, the pay bar is hidden and the grids keep their earlier
        // contents.
        if (list.isEmpty()) {
            payClose();
            return;
        }
        lifecycleAdapter.setClickPosition(0);
        lifecycleAdapter.setDataList(list);
        spyholeStorageListAdapter.setClickPosition(0);
        spyholeStorageListAdapter.setDataList(list.get(0).getList());
        // The first lifecycle must hold at least one package, since its first entry is read
        // directly.
        setPayView(list.get(0).getList().get(0));
    }

    public void payClose() {
        getBinder().llPay.setVisibility(View.GONE);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Alipay's payV2 blocks, so it runs on a worker thread and hands the result to the main
     * looper.
     */
    public void payOrder(String orderInfoStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(getActivity()).payV2(orderInfoStr, true);
                Message msg = new Message();
                // A what of 1 is the only message mHandler acts on.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    public void orderStatusSuccess() {
        // Refreshes both the current package and the list once the presenter confirms the order
        // status.
        getPresenter().getSpyholeStorageInfo(spyholeId);
        getPresenter().getSpyholeStorageList();
    }

    private void setPayView(AliyunStorage.LifecycleStorage storage) {
        spyholeStorage = storage;
        // The price is shown as its plain string value, with no currency formatting.
        getBinder().tvMoney.setText(String.valueOf(storage.getPrice()));
        // The first argument joins the lifecycle number and the day text, e.g. 30 becomes "30"
        // plus that text; the second is the storage name.
        getBinder().tvPayName.setText(StringUtils.getString(R.string.v_spyhole_icloud_pay_name_s_s, storage.getLifecycle() + getString(R.string.v_spyhole_icloud_day), storage.getStorageName(getContext())));
    }

    /**
     * Bound to the main looper so that the payment result, which arrives from the worker thread,
     * updates views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }
            Map<String, String> result = (Map<String, String>) msg.obj;
            // Only resultStatus "9000" counts as paid.
            if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                showTipsSuccess(getString(R.string.tips_pay_success), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The order status is queried only after the success dialog closes, using
                        // the id from setOrderId.
                        getPresenter().getOrderStatus(orderId);
                    }
                });
            } else {
                // Any other status shows the failure tip and sends no status query.
                showTipsFail(getString(R.string.tips_pay_fail), null);
            }
        }
    };
}
