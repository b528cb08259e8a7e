/*
 * Shows a spyhole's storage orders in a vertical list. initData reads the spyhole id and creates
 * the adapter, tying the transfer overlay to the adapter's no-data callback: an empty message when
 * there is no data, hidden otherwise. initView shows loading and attaches the adapter. The list is
 * requested only after the entry animation, and getOrderListSuccess passes the result to the
 * adapter.
 */
package com.talmerel.home.fragment.home.lock.syphole;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.device.SpyholeOrderAdapter;
import com.talmerel.home.databinding.FragmentSpyholeOrderBinding;
import com.talmerel.home.net.entity.response.StorageOrderResponse;
import com.talmerel.home.presenter.home.lock.syphole.SpyholeOrderPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

/**
 * Lists the storage orders of one spyhole ("spyholeId" argument); the root of the binding is the
 * RecyclerView itself.
 */
@FragmentBinder(presenter = SpyholeOrderPresenter.class, viewBinding = FragmentSpyholeOrderBinding.class)
public class SpyholeOrderFragment extends GFragment<FragmentSpyholeOrderBinding, SpyholeOrderPresenter> {

    /**
     * Read once from the arguments; the order-list request uses it.
     */
    private Long spyholeId;
    private SpyholeOrderAdapter spyholeOrderAdapter;

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_spyhole_order_title);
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
    public void loadDataAfterAnimation() {
        // loadData is empty, so the request is sent only here, after the entry animation.
        getPresenter().getOrderList(spyholeId);
    }

    public void loadData() {

    }

    @Override
    public void initData() {
        // Defaults to 0 when the bundle holds no "spyholeId" entry.
        this.spyholeId = getArguments().getLong("spyholeId");

        // Created in initData so it already exists when initView attaches it to the list.
        spyholeOrderAdapter = new SpyholeOrderAdapter();
        spyholeOrderAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean noData) {
                if (noData) {
                    // No orders replaces the loading overlay with the empty message; otherwise the
                    // overlay is hidden to reveal the rows.
                    getTransferView().show(TransferView.TYPE_EMPTY, R.string.tips_no_orders_available);
                } else {
                    getTransferView().hide();
                }
            }
        });
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().getRoot().setAdapter(spyholeOrderAdapter);
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    public void getOrderListSuccess(List<StorageOrderResponse> storageOrderResponses) {
        spyholeOrderAdapter.setDataList(storageOrderResponses);
    }

    /**
     * Hides the overlay without touching the adapter's data.
     */
    public void hideLayoutEmptyView() {
        getTransferView().hide();
    }
}
