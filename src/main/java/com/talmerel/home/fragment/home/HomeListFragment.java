/*
 * Lists homes in a RecyclerView, opening the manage screen for a tapped home and the edit screen
 * in add mode from the add row. The list starts hidden behind the loading view and is fetched once
 * the entry animation ends. getHomeListSuccess and showRvEmpty then switch between the list and
 * the empty view. An Update event addressed to this class triggers a fresh fetch, which is how
 * HomeEditFragment and HomeManageFragment get it refreshed after a change.
 */
package com.talmerel.home.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbezo.arch.adapter.BaseAdapter;
import com.talmerel.arch.annotation.ViewBind;
import com.talmerel.arch.annotation.ViewModel;
import com.talmerel.arch.event.EventMessage;
import com.talmerel.arch.fragment.GFragment;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.utils.TitleHelper;
import com.talmerel.arch.view.custom.EmptyView;
import com.talmerel.home.R;
import com.talmerel.home.adapter.home.HomeListAdapter;
import com.talmerel.home.databinding.FragmentHomeListBinding;
import com.talmerel.home.model.home.HomeListModel;
import com.talmerel.home.net.entity.response.Home;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewBind(FragmentHomeListBinding.class)
@ViewModel(HomeListModel.class)
public class HomeListFragment extends GFragment<FragmentHomeListBinding, HomeListModel> {

    private HomeListAdapter homeListAdapter;

    @Override
    public void initData() {
        homeListAdapter = new HomeListAdapter();
    }

    @Override
    public void initView() {
        TitleHelper.setTitle(getBind().toolbar, R.string.f_home_list_title);
        TitleHelper.showWhiteBack(getBind().toolbar, new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                popBack();
            }
        });

        initHomeListAdapter();

        getBind().llHomeAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // No start data is passed, so HomeEditFragment sees null at index 0 and opens in
                // add mode.
                startFragment(new HomeEditFragment());
            }
        });
    }

    private void initHomeListAdapter() {
        // Shows the loading view before the adapter holds any data, so the empty RecyclerView
        // stays hidden while the first fetch runs.
        showRvLoading();
        homeListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Home>() {
            @Override
            public void onClick(int i, Home home) {
                // Passes only the home id; HomeManageFragment reads it as start data index 0 and
                // loads the detail itself.
                startFragmentWithData(new HomeManageFragment(), home.getId());
            }
        });
        getBind().rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        getBind().rvHome.setAdapter(homeListAdapter);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadDataAfterAnimation() {
        getModel().getHomeList();
    }

    public void getHomeListSuccess(List<Home> list) {
        getBind().rvHome.setVisibility(View.VISIBLE);
        // Shows the list and hides the empty view whatever the list's size; the empty state
        // appears only when showRvEmpty is called.
        homeListAdapter.setDataList(list);
        getBind().emptyView.hide();
    }

    public void showRvLoading() {
        getBind().rvHome.setVisibility(View.GONE);
        // 1: loading state
        getBind().emptyView.show(EmptyView.LAYOUT_LOADING);
    }

    public void showRvEmpty() {
        getBind().rvHome.setVisibility(View.GONE);
        // 2: empty state
        getBind().emptyView.show(EmptyView.LAYOUT_EMPTY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        // Messages for other classes or of other types are ignored; a matching Update refetches
        // without first switching the view back to loading.
        if (eventMessage.getClazz() == getClass() && eventMessage.getMessage() instanceof EventMessage.Update) {
            getModel().getHomeList();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
