/*
 * Lets the user choose which devices a super key covers and saves that choice. initData reads the
 * key id and its current device ids from the arguments. loadData asks the presenter for all
 * devices, and getSuperMkeyListSuccess pre-checks the current ones before handing the list to the
 * adapter. The confirm button sends the adapter's selected ids in an update request. On success
 * the same ids are posted on the event bus under update_super_mkey_success for
 * SuperMkeyDeviceManageFragment, and then the screen closes.
 */
package com.talmerel.home.fragment.home.mkey.supermkey;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.mkey.supermkey.SuperMkeyDeviceSelectAdapter;
import com.talmerel.home.databinding.FragmentSuperMkeyDeviceSelectBinding;
import com.talmerel.home.net.entity.request.SuperMkeyUpdateRequest;
import com.talmerel.home.net.entity.response.SuperMkeyDeviceResult;
import com.talmerel.home.presenter.home.mkey.supermkey.SuperMkeyDeviceSelectPresenter;
import com.talmerel.home.utils.TitleBarUtils;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.TitleBar;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.dalbezo.eventbus.EventBus;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

@FragmentBinder(presenter = SuperMkeyDeviceSelectPresenter.class, viewBinding = FragmentSuperMkeyDeviceSelectBinding.class)
public class SuperMkeyDeviceSelectFragment extends GFragment<FragmentSuperMkeyDeviceSelectBinding, SuperMkeyDeviceSelectPresenter> {
    private String keyId;
    /**
     * A null or empty list only means that nothing is pre-selected.
     */
    private List<Long> deviceIdList;

    private SuperMkeyDeviceSelectAdapter superMkeyDeviceSelectAdapter;

    @Override
    public void loadData() {
        getPresenter().getSuperMkeyList();
    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public TitleBar injectTitle() {
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(R.string.super_mkey_select_title);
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
        keyId = getArguments().getString("keyId");
        deviceIdList = (List<Long>) getArguments().getSerializable("deviceIdList");

        superMkeyDeviceSelectAdapter = new SuperMkeyDeviceSelectAdapter();
        // The adapter's no-data callback switches between the empty overlay and a hidden transfer
        // view.
        superMkeyDeviceSelectAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                if (isNoData) {
                    getTransferView().show(TransferView.TYPE_EMPTY);
                } else {
                    getTransferView().hide();
                }
            }
        });
    }

    @Override
    public void initView() {
        getTransferView().show(TransferView.TYPE_LOADING);
        getBinder().rvSuperMkeySelect.setAdapter(superMkeyDeviceSelectAdapter);
        getBinder().rvSuperMkeySelect.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request takes the selection as it stands when confirm is tapped; nothing is
                // saved before then.
                SuperMkeyUpdateRequest request = new SuperMkeyUpdateRequest();
                request.setKeyId(keyId);
                request.setDeviceIdList(superMkeyDeviceSelectAdapter.getSelectedIdList());
                getPresenter().updateSuperMkey(request);
            }
        });
    }

    /**
     * Marks are set before setDataList so the adapter starts with them. With deviceIdList [4] and
     * devices 3 and 4, only device 4 is marked selected.
     */
    public void getSuperMkeyListSuccess(List<SuperMkeyDeviceResult> superMkeyList) {

        // pre-select the devices already bound to the key
        if (CollectionUtils.isNotEmpty(deviceIdList)){
            for (SuperMkeyDeviceResult result:superMkeyList){
                if (deviceIdList.contains(result.getId())){
                    result.setSelect(true);
                }
            }
        }

        superMkeyDeviceSelectAdapter.setDataList(superMkeyList);
    }

    public void getSuperMkeyListFail(String message) {
        getTransferView().show(TransferView.TYPE_ERROR, message);
    }


    public void updateSuperMkeySuccess() {
        // The tag must match the @Subscriber tag in SuperMkeyDeviceManageFragment; posting before
        // popBack hands over the new ids before this screen is removed.
        EventBus.getDefault().post("update_super_mkey_success", superMkeyDeviceSelectAdapter.getSelectedIdList());
        popBack();
    }
}
