/*
 * Runs the voice-notice recharge screen. loadData asks the presenter for the user info and the
 * price packages. getUserInfoSuccess shows the remaining voice balance, and getPriceListSuccess
 * fills a three-column grid and preselects its first package. Confirm shows a purchase dialog,
 * then a pay-source dialog whose choice goes to the presenter as a create-order request. payOrder
 * runs the payment, and on success the order status is queried and the balance reloaded through
 * orderStatusSuccess. The title bar's record button opens ChargeUseFragment for the voice notice
 * order type.
 */
package com.talmerel.home.fragment.self;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.self.VoicePriceAdapter;
import com.talmerel.home.databinding.FragmentVoiceChargeBinding;
import com.talmerel.home.dialog.BtbutlerBottomTipsDialog;
import com.talmerel.home.enums.OrderTypeEnum;
import com.talmerel.home.fragment.self.chargeuse.ChargeUseFragment;
import com.talmerel.home.net.entity.request.CreatePayOrderRequest;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.talmerel.home.net.entity.response.CreatePayOrderResponse;
import com.talmerel.home.net.entity.response.UserInfoResult;
import com.talmerel.home.presenter.self.VoiceChargeModel;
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

@FragmentBinder(viewBinding = FragmentVoiceChargeBinding.class, presenter = VoiceChargeModel.class)
public class VoiceChargeFragment extends GFragment<FragmentVoiceChargeBinding, VoiceChargeModel> {

    /**
     * Holds the price packages; its click listener, set in initData, keeps selectedPrice in step
     * with the tapped cell.
     */
    private VoicePriceAdapter voicePriceAdapter;
    /**
     * The package that the confirm and pay steps read; set to the first entry when the price list
     * arrives and replaced on each tap.
     */
    private PaymentPrice selectedPrice;
    /**
     * Built on the first confirm and reused afterwards, so its pay listener is registered once.
     */
    private BottomDialogChoosePay bottomDialogChoosePay;
    /**
     * Order id given through setOrderId; after a successful payment it is passed to getOrderStatus
     * once the success tip is dismissed.
     */
    private String orderId;
    /**
     * Bundle.getLong returns 0 when the key is absent, so this stays null only when the fragment
     * has no arguments at all.
     */
    private Long deviceId;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_voice_charge_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                popBack();
            }
        });
        titleBar.addRightTextButton(R.string.f_sms_charge_record, R.color.main, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                Bundle bundle = new Bundle();
                // ChargeUseFragment hands this same bundle to both of its tabs: the usage tab
                // reads "type", where 1 selects the voice balance text, and the record tab reads
                // "orderType" and "deviceId".
                bundle.putInt("type", 1);
                if (deviceId != null) {
                    bundle.putLong("deviceId", deviceId);
                }
                bundle.putInt("orderType", OrderTypeEnum.EVENT_NOTICE_VOICE.getType());
                startFragment(new ChargeUseFragment(), bundle);
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            deviceId = getArguments().getLong("deviceId");
        }

        voicePriceAdapter = new VoicePriceAdapter();
        voicePriceAdapter.setOnClickListener(new BaseAdapter.OnClickListener<PaymentPrice>() {
            @Override
            public void onClick(int position, PaymentPrice item) {
                selectedPrice = item;
            }
        });
    }

    @Override
    public void initView() {
        // Three packages per row.
        getBinder().rvPrice.setLayoutManager(new GridLayoutManager(getContext(), 3));
        getBinder().rvPrice.setAdapter(voicePriceAdapter);

        getBinder().btnConfirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // selectedPrice stays null until the price list arrives with at least one entry or
                // the user taps a cell. Pressing confirm before that does nothing.
                if (selectedPrice == null) return;
                MessageDialogUtils.createCommonDialog(getContext(), getString(R.string.tips), String.format(getString(R.string.f_voice_charge_confirm_purchase_voice_minutes_d), selectedPrice.getAmount()), new BtbutlerBottomTipsDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(BtbutlerBottomTipsDialog dialog) {
                        dialog.dismiss();

                        if (bottomDialogChoosePay == null) {
                            bottomDialogChoosePay = new BottomDialogChoosePay(getContext());
                            // The listener reads selectedPrice when pay is pressed, not when the
                            // dialog was built, so a package chosen later is the one ordered.
                            bottomDialogChoosePay.setOnPayClickListener(new BottomDialogChoosePay.OnPayClickListener() {
                                @Override
                                public void onPay(int source) {
                                    CreatePayOrderRequest request = new CreatePayOrderRequest();
                                    request.setType(OrderTypeEnum.EVENT_NOTICE_VOICE.getType());
                                    request.setPackageId(selectedPrice.getId());
                                    request.setSource(source);
                                    getPresenter().createPay(request);
                                }
                            });
                        }

                        // Title and price are set before every show because the reused dialog may
                        // last have shown a different package.
                        bottomDialogChoosePay.setPayContent(getString(R.string.f_voice_charge_title), selectedPrice.getPrice());
                        bottomDialogChoosePay.show();
                    }
                }).show();
            }
        });
    }

    @Override
    public void loadData() {
        getPresenter().getUserInfo();
        getPresenter().getPriceList();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    public void getUserInfoSuccess(UserInfoResult result) {
        getBinder().tvRest.setText(String.valueOf(result.getVoiceNoticeRest()));
    }

    public void getPriceListSuccess(List<PaymentPrice> list) {
        // With an empty list nothing is preselected; the adapter still receives the empty list.
        if (list.size() > 0) {
            selectedPrice = list.get(0);
            voicePriceAdapter.setClickPosition(0);
        }
        voicePriceAdapter.setDataList(list);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void payOrder(CreatePayOrderRequest request, CreatePayOrderResponse response) {
        // PayUtils reports the outcome as a boolean; the status query waits for the success tip to
        // close and uses the orderId stored earlier.
        PayUtils.getInstance().pay(request, response, new PayUtils.OnPayResultListener() {
            @Override
            public void onResult(boolean status) {
                if (status) {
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
     * Re-fetches the user info so tvRest shows the balance after the purchase.
     */
    public void orderStatusSuccess() {
        getPresenter().getUserInfo();
    }
}
