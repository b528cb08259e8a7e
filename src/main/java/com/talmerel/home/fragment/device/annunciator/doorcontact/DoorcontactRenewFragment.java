/*
 * Runs the renewal screen for a door-contact device, showing the renewal price, its past charge
 * orders and a payment flow. loadData asks the presenter for the price and loadDataAfterAnimation
 * asks for the order log. The pay button opens a confirmation, then a payment-method chooser whose
 * choice builds a CreatePayOrderRequest from selectedPrice and deviceId. payOrder passes the
 * created order to PayUtils. On success, once the tip is dismissed, it queries the order status
 * using orderId, and orderStatusSuccess then reloads the log.
 */
package com.talmerel.home.fragment.device.annunciator.doorcontact;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.self.ChargeRecordAdapter;
import com.talmerel.home.databinding.FragmentDoorcontactRenewBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.OrderTypeEnum;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.OrderResponse;
import com.talmerel.home.presenter.device.annunciator.doorcontact.DoorcontactRenewModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.PayUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.BottomDialogChoosePay;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(presenter = DoorcontactRenewModel.class,
    viewBinding = FragmentDoorcontactRenewBinding.class)
public class DoorcontactRenewFragment extends GFragment<FragmentDoorcontactRenewBinding, DoorcontactRenewModel> {

    private Long deviceId;
    private ChargeRecordAdapter chargeRecordAdapter;
    /**
     * Filled only by getPriceSuccess; the pay confirmation is skipped and the price requested again
     * while it is still unset.
     */
    private PaymentPrice selectedPrice;
    private BottomDialogChoosePay bottomDialogChoosePay;
    /**
     * Set only through setOrderId and read when the payment-success tip is dismissed, so it must
     * be set before that point or a null id is queried.
     */
    private String orderId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_doorcontact_renew_title);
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

        chargeRecordAdapter = new ChargeRecordAdapter();
    }

    @Override
    public void initView() {
        getBinder().emptyView.show(TransferView.TYPE_LOADING);

        getBinder().rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvOrder.setAdapter(chargeRecordAdapter);

        getBinder().btnPay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                MessageDialogUtils.createCommonDialog(
                    getContext(), getString(R.string.tips),
                    getString(R.string.tips_confirm_renewal),
                    new BtbutlerBottomTipsDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                            dialog.dismiss();

                            // After the price arrives nothing reopens the flow, because
                            // getPriceSuccess only stores and shows the price, so the user has to
                            // press pay again.
                            if (selectedPrice == null) {
                                getPresenter().getPrice();
                                return;
                            }

                            // The chooser is built once and reused. Its listener reads
                            // selectedPrice when pay is tapped, so a later getPriceSuccess changes
                            // the package id that is sent.
                            if (bottomDialogChoosePay == null) {
                                bottomDialogChoosePay = new BottomDialogChoosePay(getContext());
                                bottomDialogChoosePay.setOnPayClickListener(new BottomDialogChoosePay.OnPayClickListener() {
                                    @Override
                                    public void onPay(int paymentMethod) {
                                        CreatePayOrderRequest request = new CreatePayOrderRequest();
                                        request.setType(OrderTypeEnum.DOORCONTACT_RENEW.getType());
                                        request.setPackageId(selectedPrice.getId());
                                        request.setSource(paymentMethod);
                                        request.setActionObjId(deviceId);
                                        getPresenter().createPay(request);
                                    }
                                });
                            }
                            // The content is set on every show, so the displayed price follows the
                            // current selectedPrice even though the dialog is reused.
                            bottomDialogChoosePay.setPayContent(getString(R.string.f_doorcontact_renew_door_sensor_recharge), selectedPrice.getPrice());
                            bottomDialogChoosePay.show();
                        }
                    }).show();
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().getPrice();
    }

    @Override
    public void loadDataAfterAnimation() {
        getPresenter().getLog(deviceId);
    }

    public void getPriceSuccess(PaymentPrice price) {
        selectedPrice = price;
        // The price is displayed as String.valueOf of whatever getPrice returns, with no currency
        // formatting.
        getBinder().tvPrice.setText(String.valueOf(price.getPrice()));
    }

    public void getLogSuccess(List<OrderResponse> list) {
        // An empty result returns before touching the adapter and shows the no-orders message over
        // the list.
        if (CollectionUtils.isEmpty(list)) {
            getBinder().emptyView.show(TransferView.TYPE_EMPTY,
                getString(R.string.tips_no_orders_available));
            return;
        }

        chargeRecordAdapter.setDataList(list);

        getBinder().emptyView.hide();
    }

    /**
     * Any failure shows the message in the empty view, whether or not earlier rows are loaded.
     */
    public void getLogFail(String message) {
        getBinder().emptyView.show(TransferView.TYPE_EMPTY, message);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The success path queries the order status only from the tip's dismiss callback. The failure
     * tip has no dismiss action, so a failed payment neither checks status nor reloads the log.
     */
    public void payOrder(CreatePayOrderRequest request, CreatePayOrderResponse result) {
        PayUtils.getInstance().pay(request, result, new PayUtils.OnPayResultListener() {
            @Override
            public void onResult(boolean isPaySuccess) {
                if (isPaySuccess) {
                    showTipsSuccess(getString(R.string.tips_pay_success), new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getPresenter().getOrderStatus(orderId);
                        }
                    });
                } else {
                    showTipsFail(getString(R.string.tips_pay_fail), null);
                }
            }
        });
    }

    /**
     * Reloads the order list so that the order just paid for appears in it.
     */
    public void orderStatusSuccess() {
        getPresenter().getLog(deviceId);
    }
}
