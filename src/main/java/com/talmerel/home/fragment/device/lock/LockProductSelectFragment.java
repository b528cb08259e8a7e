/*
 * Lets the user choose a product model for a scanned Bluetooth lock before it is activated.
 * initData builds the list adapter and reads the lock passed in as start data 0. initView shows
 * the loading view and attaches the adapter. loadDataAfterAnimation asks the presenter for the
 * lock product list for this lock's product code. setProductList fills the list, and tapping an
 * item stores the chosen model on the lock and replaces this screen with activation.
 */
package com.talmerel.home.fragment.device.lock;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.BleLockInfo;
import com.talmerel.blelock.lock.device.i7.BleI7LockInfo;
import com.talmerel.blelock.lock.enums.I7ProductEnum;
import com.talmerel.home.BleStateReceiver;
import com.talmerel.home.R;
import com.talmerel.home.adapter.device.LockProductSelectAdapter;
import com.talmerel.home.databinding.FragmentLockProductSelectBinding;
import com.talmerel.home.fragment.home.lock.LockActiveFragment;
import com.talmerel.home.net.entity.request.ProductListRequest;
import com.talmerel.home.net.entity.response.ProductResult;
import com.talmerel.home.presenter.device.lock.LockProductSelectModel;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 锁产品型号选择
 */
@FragmentBinder(
        presenter = LockProductSelectModel.class,
        viewBinding = FragmentLockProductSelectBinding.class
)
public class LockProductSelectFragment extends GFragment<FragmentLockProductSelectBinding, LockProductSelectModel> {

    /**
     * List adapter for the product options, created in initData before initView attaches it.
     */
    private LockProductSelectAdapter lockProductSelectAdapter;

    /**
     * Lock handed over by the previous screen; it is read in loadDataAfterAnimation and in the
     * item click handler.
     */
    private BleLockInfo bleLockInfo;

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.f_lock_product_select_title);
        titleBar.setLeftButtonIcon(R.mipmap.ic_back, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });
        TitleBarUtils.commonStyle(titleBar);
        return titleBar;
    }

    @Override
    public void initData() {
        // 初始化产品选型适配器
        lockProductSelectAdapter = new LockProductSelectAdapter();
        // The listener reads bleLockInfo only when an item is tapped, so assigning that field
        // after this call is fine.
        lockProductSelectAdapter.setOnClickListener(new BaseAdapter.OnClickListener<ProductResult>() {
            @Override
            public void onClick(int position, ProductResult result) {
                // Only I7 lock info takes a model; for any other lock type a tap does nothing.
                if (bleLockInfo instanceof BleI7LockInfo) {
                    // 设置产品型号
                    I7ProductEnum i7ProductEnum = I7ProductEnum.parse(result.getProductModel());
                    ((BleI7LockInfo) bleLockInfo).setI7ProductEnum(i7ProductEnum);
                    ((BleI7LockInfo) bleLockInfo).setProductName(result.getProductName());
                    // The chosen model is also recorded in the receiver singleton under the lock's
                    // MAC.
                    BleStateReceiver.getInstance().setI7ProductEnum(bleLockInfo.getMac(), i7ProductEnum);
                    // 跳转到激活锁
                    startAndDestroyFragmentWithData(new LockActiveFragment(), bleLockInfo);
                }
            }
        });
        // 获取蓝牙锁信息
        bleLockInfo = (BleLockInfo) getStartData(0);
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        // The binding's root view is itself the RecyclerView.
        getBinder().getRoot().setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().getRoot().setAdapter(lockProductSelectAdapter);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
        ProductListRequest request = new ProductListRequest();
        request.setIsLock(true);
        // Needs the start data to be a BleLockInfo, since bleLockInfo is dereferenced here.
        request.setProductCode(bleLockInfo.getDeviceEnum().getProductCode());
        getPresenter().getProductList(request);
    }

    /**
     * Keeps only products whose model contains "old". StringUtils.contains gives false for a null
     * model, so such items are dropped. For example, models "A-old" and "A" yield a one-item list,
     * and empty input yields an empty list.
     */
    public void setProductList(List<ProductResult> results) {
        List<ProductResult> showList = new ArrayList<>();
        for (ProductResult result : results) {
            if (StringUtils.contains(result.getProductModel(), "old")) {
                showList.add(result);
            }
        }
        lockProductSelectAdapter.setDataList(showList);
    }

}
