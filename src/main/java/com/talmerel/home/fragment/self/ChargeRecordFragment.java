/*
 * Lists order records for one type and one device, both taken from start data. The view opens in
 * the loading state, the request is sent after the enter animation, and getLogSuccess hands the
 * returned list to the adapter. The binding root itself is the RecyclerView.
 */
package com.talmerel.home.fragment.self;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.talmerel.home.adapter.self.ChargeRecordAdapter;
import com.talmerel.home.databinding.FragmentChargeRecordBinding;
import com.talmerel.home.model.self.ChargeRecordModel;
import com.talmerel.home.net.entity.request.OrderListRequest;
import com.talmerel.home.net.entity.response.OrderResponse;

import java.util.List;

/**
 * 我的--下单记录
 */
@ViewBind(FragmentChargeRecordBinding.class)
@ViewModel(ChargeRecordModel.class)
public class ChargeRecordFragment extends GFragment<FragmentChargeRecordBinding, ChargeRecordModel> {

    private Integer type;
    private Long deviceId;

    private ChargeRecordAdapter chargeRecordAdapter;

    @Override
    public void setTitle(TitleHelper titleHelper) {
        titleHelper.setTitle(R.string.v_voice_charge_recharge_record, R.color.white)
                .setBackgroundColor(R.color.main, false)
                .setBack(R.color.white, new OnNoDoubleClickListener() {
                    @Override
                    public void onClickEvent(View v) {
                        popBack();
                    }
                })
                .release();
    }

    @Override
    public void initData() {
        // Start data index 0 is the type and index 1 the device id. Boxed types keep a null as
        // null here and pass it into the request.
        type = (Integer) getStartData(0);
        deviceId = (Long) getStartData(1);

        chargeRecordAdapter = new ChargeRecordAdapter();
    }

    @Override
    public void initView() {
        getTransfer().show(EmptyView.LAYOUT_LOADING);

        // The root view of the binding receives the adapter and layout manager directly, so the
        // layout's root must be a RecyclerView.
        getBind().getRoot().setAdapter(chargeRecordAdapter);
        getBind().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {
        OrderListRequest request = new OrderListRequest();
        request.setType(type);
        request.setActionObj(deviceId);
        // Results come back through getLogSuccess; no other path in this file fills the list.
        getModel().getLog(request);
    }

    public void getLogSuccess(List<OrderResponse> chargeRecords) {
        // Replaces the adapter's whole list with the response rather than appending to it.
        chargeRecordAdapter.setDataList(chargeRecords);
    }

    @Override
    public boolean injectTitle() {
        return true;
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

}
