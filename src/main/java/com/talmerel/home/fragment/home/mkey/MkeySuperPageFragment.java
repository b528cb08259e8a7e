/*
 * Shows the list of super keys in a pull-to-refresh list and sends taps either to an unlock screen
 * or to a device management screen. The presenter's getMkeyList is requested on every resume, on
 * pull-to-refresh and through updateDataList. The presenter reports back through
 * getMkeyListSuccess and finishActionRun. The adapter is built in initData and attached in
 * initView, so initData has to run first. The adapter's no-data callback switches the transfer
 * view between the empty state and hidden.
 */
package com.talmerel.home.fragment.home.mkey;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.blelock.lock.enums.OpenLockEnum;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.lock.mkey.LockSuperMkeyAdapter;
import com.talmerel.home.databinding.FragmentMkeySuperPageBinding;
import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyDeviceManageFragment;
import com.talmerel.home.fragment.home.mkey.supermkey.SuperMkeyOpenFragment;
import com.talmerel.home.net.entity.response.SuperMkeyResult;
import com.talmerel.home.presenter.home.mkey.MkeySuperPagePresenter;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.FragmentBinder;
import com.dalbezo.arch.fragment.GFragment;
import com.dalbezo.arch.ui.transfer.TransferView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@FragmentBinder(presenter = MkeySuperPagePresenter.class, viewBinding = FragmentMkeySuperPageBinding.class)
public class MkeySuperPageFragment extends GFragment<FragmentMkeySuperPageBinding, MkeySuperPagePresenter> {

    /**
     * Created once in initData and reused for every reload; each fetched list is handed to it
     * through setDataList.
     */
    private LockSuperMkeyAdapter lockMkeyAdapter;

    @Override
    public int getNormalBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadDataAfterAnimation() {

    }

    @Override
    public boolean injectTransfer() {
        return true;
    }

    @Override
    public void initData() {
        lockMkeyAdapter = new LockSuperMkeyAdapter();
        // The adapter, not the fetch result, decides when the list counts as empty; its callback
        // either shows the empty overlay or hides the transfer view.
        lockMkeyAdapter.setOnNoDataListener(new BaseAdapter.OnNoDataListener() {
            @Override
            public void onNoData(boolean isNoData) {
                if (isNoData){
                    getTransferView().show(TransferView.TYPE_EMPTY);
                }else {
                    getTransferView().hide();
                }
            }
        });
        lockMkeyAdapter.setOnUnlockClickListener(new LockSuperMkeyAdapter.OnUnlockClickListener() {
            @Override
            public void onUnlockClick(SuperMkeyResult superMkey) {
                Bundle bundle = new Bundle();
                bundle.putString("keyId", superMkey.getKeyId());
                // The lock mode is sent as the enum's ordinal, so the receiving screen has to map
                // it back by position; reordering the OpenLockEnum constants would change the
                // value sent here.
                bundle.putInt("openLockEnum", OpenLockEnum.ADMIN_OPEN_LOCK.ordinal());
                bundle.putSerializable("superMkey", superMkey);
                startFragment(new SuperMkeyOpenFragment(), bundle);
            }
        });
    }

    @Override
    public void initView() {
        // Loading shows until the first fetch, which onResume starts, reports back.
        getTransferView().show(TransferView.TYPE_LOADING);
        initSecurityMkeyList();
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from a screen started here shows the
        // current list.
        getPresenter().getMkeyList();
    }


    public void updateDataList() {
        getPresenter().getMkeyList();
    }

    private void initRefresh() {
        getBinder().refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getMkeyList();
            }
        });
    }

    private void initSecurityMkeyList() {
        getBinder().rvMkey.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvMkey.setAdapter(lockMkeyAdapter);
        lockMkeyAdapter.setOnClickListener(new BaseAdapter.OnClickListener<SuperMkeyResult>() {
            @Override
            public void onClick(int position, SuperMkeyResult item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("superMkey", item);
                startFragment(new SuperMkeyDeviceManageFragment(), bundle);
            }
        });
    }

    public void getMkeyListSuccess(List<SuperMkeyResult> superMkeyList) {
        lockMkeyAdapter.setDataList(superMkeyList);
    }

    /**
     * Called when a fetch ends; a null or empty message means success, and anything else brings up
     * the error overlay with that text. In either case refresh is re-enabled and a running
     * pull-to-refresh animation is stopped.
     */
    public void finishActionRun(String message) {
        getTransferView().setMessage(message);
        getBinder().refresh.setEnableRefresh(true);

        if (StringUtils.isNotEmpty(message)) {
            getTransferView().show(TransferView.TYPE_ERROR, message);
        }
        if (getBinder().refresh.isRefreshing()) {
            getBinder().refresh.finishRefresh();
        }
    }
}
