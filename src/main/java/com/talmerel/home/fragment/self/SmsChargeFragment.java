/*
 * Sells SMS-notice packages. loadData asks the presenter for the user info, whose remaining SMS
 * count fills tvRest, and for the price list, which fills a three-column grid with the first
 * package preselected. Confirm opens a confirmation dialog, then a reused payment-method dialog
 * whose choice becomes a pay order request for the presenter. payOrder hands the request and
 * response to PayUtils. On success, the order given through setOrderId is checked, and
 * orderStatusSuccess reloads the user info so the remaining count updates.
 */
package com.talmerel.home.fragment.self;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.self.SmsPriceAdapter;
import com.talmerel.home.databinding.FragmentSmsChargeBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.OrderTypeEnum;
import com.talmerel.home.fragment.self.chargeuse.ChargeUseFragment;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.presenter.self.SmsChargeModel;
import com.talmerel.home.utils.MessageDialogUtils;
import com.talmerel.home.utils.PayUtils;
import com.talmerel.home.utils.TitleBarUtils;
import com.talmerel.home.view.dialog.BottomDialogChoosePay;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@FragmentBinder(viewBinding = FragmentSmsChargeBinding.class, presenter = SmsChargeModel.class)
public class SmsChargeFragment extends GFragment<FragmentSmsChargeBinding, SmsChargeModel> {
    /**
     * Built on the first confirmation and reused afterwards; its pay listener reads selectedPrice
     * at click time, so the current selection is always used.
     */
    private BottomDialogChoosePay bottomDialogChoosePay;
    /**
     * Filled only through setOrderId and read when a successful payment's tip closes; it stays
     * null if setOrderId was never called.
     */
    private String orderId;
    /**
     * Stays null when there are no arguments. If arguments exist without the key, Bundle.getLong
     * yields 0, not null.
     */
    private Long deviceId;
    /**
     * The package being bought; it is null until a price-list response has at least one entry or
     * the user taps a price.
     */
    private PaymentPrice selectedPrice;
    private SmsPriceAdapter smsPriceAdapter;

    @Override
    public void initData() {
        if (getArguments() != null) {
            deviceId = getArguments().getLong("deviceId");
        }
        smsPriceAdapter = new SmsPriceAdapter();
        smsPriceAdapter.setOnClickListener(new BaseAdapter.OnClickListener<PaymentPrice>() {
            @Override
            public void onClick(int position, PaymentPrice data) {
                // A tap on a grid item replaces the selection used by both dialogs.
                selectedPrice = data;
            }
        });
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_sms_charge_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.f_sms_charge_record, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                // The device id is added only when known, so the record screen can receive no
                // deviceId at all.
                if (deviceId != null) {
                    bundle.putLong("deviceId", deviceId);
                }
                //读取短信服务记录
                bundle.putInt("orderType", OrderTypeEnum.EVENT_NOTICE_SMS.getType());
                startFragment(new ChargeUseFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initView() {
        // Prices are shown three per row.
        getBinder().rvPrice.setLayoutManager(new GridLayoutManager(getContext(), 3));
        getBinder().rvPrice.setAdapter(smsPriceAdapter);
        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // selectedPrice is null until the price list returns at least one entry; confirm
                // does nothing until then.
                if (selectedPrice == null) {
                    return;
                }
                // The confirmation text takes the selected package's amount as its format
                // argument.
                MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips),
                        String.format(getString(R.string.f_sms_charge_confirm_purchase_sms_count_d), selectedPrice.getAmount()),
                        new BtbutlerBottomTipsDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                                dialog.dismiss();
                                if (bottomDialogChoosePay == null) {
                                    bottomDialogChoosePay = new BottomDialogChoosePay(getContext());
                                    bottomDialogChoosePay.setOnPayClickListener(new BottomDialogChoosePay.OnPayClickListener() {
                                        @Override
                                        public void onPay(int source) {
                                            // The request is built when a payment method is
                                            // chosen, combining the SMS-notice order type, the
                                            // selected package id and the chosen payment source.
                                            CreatePayOrderRequest createPayOrderRequest = new CreatePayOrderRequest();
                                            createPayOrderRequest.setType(OrderTypeEnum.EVENT_NOTICE_SMS.getType());
                                            createPayOrderRequest.setPackageId(selectedPrice.getId());
                                            createPayOrderRequest.setSource(source);
                                            getPresenter().createPay(createPayOrderRequest);
                                        }
                                    });
                                }
                                // The content is reset on every confirmation, so the reused dialog
                                // shows the price of the current selection.
                                bottomDialogChoosePay.setPayContent(getString(R.string.v_sms_charge_sms_recharge), selectedPrice.getPrice());
                                bottomDialogChoosePay.show();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void loadData() {
        // Both requests are issued together; the presenter's responses arrive through
        // getUserInfoSuccess and getPriceListSuccess.
        getPresenter().getUserInfo();
        /**
         * 获取短信套餐价格
         */
        getPresenter().getPriceList();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getUserInfoSuccess(UserInfoResult userInfoResult) {
        // The remaining SMS-notice count is shown as plain text.
        getBinder().tvRest.setText(String.valueOf(userInfoResult.getSmsNoticeRest()));
    }

    public void getPriceListSuccess(List<PaymentPrice> paymentPriceList) {
        // An empty list leaves selectedPrice unchanged, so on first load it stays null and the
        // confirm button stays inert.
        if (paymentPriceList.size() > 0) {
            selectedPrice = paymentPriceList.get(0);
            smsPriceAdapter.setClickPosition(0);
        }
        smsPriceAdapter.setDataList(paymentPriceList);
    }

    /**
     * Must be called before a payment result arrives, because the success path queries the status
     * of this id.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * PayUtils reports a single boolean. A true result shows a success tip, and the order status
     * is queried only after the user dismisses it. A false result only shows a failure tip.
     */
    public void payOrder(CreatePayOrderRequest createPayOrderRequest, CreatePayOrderResponse createPayOrderResponse) {
        PayUtils.getInstance().pay(createPayOrderRequest, createPayOrderResponse, new PayUtils.OnPayResultListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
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
     * Reloading the user info refreshes tvRest with the count after purchase.
     */
    public void orderStatusSuccess() {
        getPresenter().getUserInfo();
    }
}
