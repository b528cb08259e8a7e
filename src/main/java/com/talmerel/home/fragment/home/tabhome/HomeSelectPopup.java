/*
 * Shows a popup that lists homes through HomeSelectListAdapter, plus a separate manage entry, and
 * reports taps to one optional OnItemClickListener. The constructor sets the binding, wires the
 * manage view, then builds the list. Every tap notifies the listener if one is set and then
 * dismisses the popup. The list contents and the marked row are pushed in from outside through the
 * setter methods.
 */
package com.talmerel.home.fragment.home.tabhome;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalbezo.arch.adapter.BaseAdapter;
import com.talmerel.arch.utils.OnNoDoubleClickListener;
import com.talmerel.arch.view.dialog.BasePopup;
import com.talmerel.home.adapter.home.HomeSelectListAdapter;
import com.talmerel.home.databinding.PopupHomeSelectBinding;
import com.talmerel.home.net.entity.response.Home;

import java.util.List;

public class HomeSelectPopup extends BasePopup<PopupHomeSelectBinding> {

    private HomeSelectListAdapter              homeSelectListAdapter;
    private HomeSelectPopup.OnItemClickListener onItemClickListener;

    /**
     * Both helpers reach views through getBind(), so they are called after the binding class is
     * set.
     */
    public HomeSelectPopup(View anchor) {
        super(anchor);
        setViewBinding(PopupHomeSelectBinding.class);
        initView();
        initAdapter();
    }

    private void initView() {
        getBind().homeManage.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (onItemClickListener != null) {
                    // The manage entry reports a fixed index of 0, while home rows go through
                    // onItemClick with their own position.
                    onItemClickListener.onToolbarClick(0);
                }
                // The popup is dismissed even when no listener has been registered.
                dismiss();
            }
        });
    }

    private void initAdapter() {
        homeSelectListAdapter = new HomeSelectListAdapter();
        getBind().rvHome.setAdapter(homeSelectListAdapter);
        getBind().rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        homeSelectListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Home>() {
            @Override
            public void onClick(int position, Home data) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, data);
                }
                dismiss();
            }
        });
    }

    public List<Home> getHomeList() {
        // Returns whatever the adapter holds. The adapter is created in the constructor, so this
        // getter and the setters below work any time after construction.
        return homeSelectListAdapter.getDataList();
    }

    public void setHomeList(List<Home> homeList) {
        homeSelectListAdapter.setDataList(homeList);
    }

    public void setClickPosition(int position, boolean isClick) {
        homeSelectListAdapter.setClickPosition(position, isClick);
    }

    public void hideToolbar() {
        // Once the manage entry is hidden, only row taps can reach the listener.
        getBind().homeManage.setVisibility(View.GONE);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Home data);
        void onToolbarClick(int position);
    }

    public void setOnItemClickListener(HomeSelectPopup.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
