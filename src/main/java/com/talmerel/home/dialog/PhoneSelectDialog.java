/*
 * Dialog that lists strings in a vertical RecyclerView and reports the tapped row. initData builds
 * the adapter and its click handler, and initView attaches it to rvPhone and wires the exit icon.
 * setList pushes data into the adapter. A row tap forwards position and value to the optional
 * listener, then dismisses; the exit icon only dismisses.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.home.PhoneSelectAdapter;
import com.talmerel.home.databinding.DialogPhoneBinding;
import com.dalbezo.arch.adapter.BaseAdapter;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@DialogBinder(viewBinding = DialogPhoneBinding.class)
public class PhoneSelectDialog extends BaseDialog<DialogPhoneBinding> {

    private PhoneSelectAdapter mAdapter;

    public void setMListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    private ItemClickListener mListener;

    public PhoneSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        // The adapter is assigned only here, so setList and initView depend on initData having run
        // first.
        mAdapter = new PhoneSelectAdapter();
        mAdapter.setOnClickListener(new BaseAdapter.OnClickListener<String>() {
            @Override
            public void onClick(int position, String tab) {
                if (mListener != null) {
                    mListener.onItemClick(position, tab);
                }
                // Dismiss runs whether or not a listener is set, so a tap always closes the
                // dialog.
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        getBinder().rvPhone.setAdapter(mAdapter);
        getBinder().rvPhone.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().ivDialogExit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    public void setList(List<String> list) {
        // Data is handed straight to the adapter; this dialog keeps no copy of the list.
        mAdapter.setDataList(list);
    }

    public interface ItemClickListener {
        void onItemClick(int position, String tab);
    }
}
