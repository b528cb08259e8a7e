/*
 * Lists homes in a RecyclerView, reports which one the user picks and offers a separate manage
 * entry. initData creates the TabHomeSelectPopupAdapter and routes its item clicks to the
 * OnHomeSelectClickListener. initView then attaches that adapter with a vertical
 * LinearLayoutManager and wires tvManageCurrentHome. The adapter field is assigned only in
 * initData and is used by initView, setHomeList and setClickPosition, so those depend on initData
 * having run first.
 */
package com.talmerel.home.popup;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.home.TabHomeSelectPopupAdapter;
import com.talmerel.home.databinding.PopupTabHomeManageBinding;
import com.talmerel.home.net.entity.response.Home;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@DialogBinder(viewBinding = PopupTabHomeManageBinding.class)
public class TabHomeSelectPopup extends BasePopup<PopupTabHomeManageBinding> {
    private TabHomeSelectPopupAdapter tabHomeSelectPopupAdapter;
    private OnHomeSelectClickListener onHomeSelectClickListener;

    public void setOnHomeSelectClickListener(OnHomeSelectClickListener onHomeSelectClickListener) {
        this.onHomeSelectClickListener = onHomeSelectClickListener;
    }

    public TabHomeSelectPopup(View anchor) {
        super(anchor);
    }

    @Override
    protected void initData() {
        tabHomeSelectPopupAdapter = new TabHomeSelectPopupAdapter();
        // Unlike the manage entry, an item tap notifies the listener before dismiss() is called.
        tabHomeSelectPopupAdapter.setOnClickListener(new BaseAdapter.OnClickListener<Home>() {
            @Override
            public void onClick(int position, Home item) {
                if (onHomeSelectClickListener != null) {
                    onHomeSelectClickListener.onItemSelectClick(position, item);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        getBinder().rvHomeManage.setAdapter(tabHomeSelectPopupAdapter);
        getBinder().rvHomeManage.setLayoutManager(new LinearLayoutManager(getContext()));

        // The manage entry dismisses first and only then calls onManageClick.
        getBinder().tvManageCurrentHome.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // 关闭本弹窗
                dismiss();
                if (onHomeSelectClickListener != null) {
                    onHomeSelectClickListener.onManageClick();
                }
            }
        });
    }

    /**
     * Uses View.GONE, so the manage row takes no space in the layout; nothing in this class shows
     * it again.
     */
    public void hideHomeManage() {
        getBinder().tvManageCurrentHome.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Hands the list to the adapter as is; the positions later reported in onItemSelectClick come
     * from that adapter's click callback.
     */
    public void setHomeList(List<Home> homeList) {
        tabHomeSelectPopupAdapter.setDataList(homeList);
    }

    /**
     * Forwards the selected position and header flag to the adapter; how the row is marked is left
     * to the adapter.
     */
    public void setClickPosition(int position, boolean header) {
        tabHomeSelectPopupAdapter.setClickPosition(position, header);
    }

    public interface OnHomeSelectClickListener {
        void onItemSelectClick(int position, Home home);

        void onManageClick();
    }
}
