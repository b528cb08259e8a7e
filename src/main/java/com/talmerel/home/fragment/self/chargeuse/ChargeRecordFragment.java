/*
 * Lists recharge orders for one order type and device as the first tab of ChargeUseFragment. The
 * request goes out after the enter animation, and the rows are handed to the adapter in
 * getLogSuccess.
 */
package com.talmerel.home.fragment.self.chargeuse;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.self.ChargeRecordAdapter;
import com.talmerel.home.databinding.FragmentChargeRecordBinding;
import com.talmerel.home.net.entity.request.OrderListRequest;
import com.talmerel.home.net.entity.response.OrderResponse;
import com.talmerel.home.presenter.self.chargeuse.ChargeRecordModel;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;

import java.util.List;

@FragmentBinder(viewBinding = FragmentChargeRecordBinding.class, presenter = ChargeRecordModel.class)
public class ChargeRecordFragment extends GFragment<FragmentChargeRecordBinding, ChargeRecordModel> {

    private ChargeRecordAdapter chargeRecordAdapter;
    /**
     * Order type from the "orderType" argument, which VoiceChargeFragment fills with the voice
     * notice order type.
     */
    private Integer type;
    private Long deviceId;

    @Override
    public int getNormalBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        // Both values come from the bundle that ChargeUseFragment passes on; getLong gives 0 when
        // no device id was put.
        type = getArguments().getInt("orderType");
        deviceId = getArguments().getLong("deviceId");
        chargeRecordAdapter = new ChargeRecordAdapter();
    }

    @Override
    public void initView() {
        getTransferView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        getTransferView().show(TransferView.TYPE_LOADING);

        // The binding's root view is itself the list, so the adapter and layout manager go
        // straight on it.
        getBinder().getRoot().setAdapter(chargeRecordAdapter);
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        // Sent only after the enter animation; until then the loading state from initView is
        // shown.
        OrderListRequest request = new OrderListRequest();
        request.setType(type);
        // The device id travels as the action object, 0 included.
        request.setActionObj(deviceId);
        getPresenter().getLog(request);
    }

    public void getLogSuccess(List<OrderResponse> list) {
        chargeRecordAdapter.setDataList(list);
    }
}
