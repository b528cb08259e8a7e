/*
 * Bottom sheet that lists strings in a vertical list under a title. The adapter is created in
 * initData and attached in initView, and setContent fills the title and the items afterwards.
 * Tapping a row closes the sheet and passes the row's position and text to the listener set
 * through setOnItemClickListener.
 */
package com.talmerel.home.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.dialog.BottomListAdapter;
import com.talmerel.home.databinding.DialogBottomListBinding;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;

import java.util.List;

/**
 * 底部展示列表弹窗
 */
@DialogBinder(viewBinding = DialogBottomListBinding.class)
public class BottomListDialog extends BottomSheetDialog<DialogBottomListBinding> {

    public interface OnItemClickListener {
        void onClick(int position, String item);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private BottomListAdapter bottomListAdapter;

    public BottomListDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        // initView attaches this adapter, so it relies on initData having run first; setContent
        // also needs the adapter to exist.
        bottomListAdapter = new BottomListAdapter();
        bottomListAdapter.setOnClickListener(new BaseAdapter.OnClickListener<String>() {
            @Override
            public void onClick(int position, String item) {
                // Closes before forwarding, so a listener that opens another dialog does so after
                // this one is gone.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position,item);
                }
            }
        });
    }

    @Override
    protected void initView() {
        getBinder().rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().rvItem.setAdapter(bottomListAdapter);
    }

    @Override
    protected void initListener() {

    }

    public void setContent(String title,List<String> contentList){
        getBinder().tvTitle.setText(title);
        bottomListAdapter.setDataList(contentList);
    }

    /**
     * Same as the string overload, but takes a string resource id for the title.
     */
    public void setContent(int title,List<String> contentList){
        getBinder().tvTitle.setText(title);
        bottomListAdapter.setDataList(contentList);
    }
}
