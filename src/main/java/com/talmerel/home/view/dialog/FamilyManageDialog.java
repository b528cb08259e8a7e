/*
 * Bottom sheet listing Home entries through FamilyManageDialogAdapter; tapping a row closes the
 * sheet and forwards that Home to the OnItemClickListener, and the exit icon just closes it.
 * initData creates the adapter that initView attaches and setList fills, so both depend on
 * initData having run first.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.home.family.FamilyManageDialogAdapter;
import com.talmerel.home.databinding.DialogFamilyManageBinding;
import com.talmerel.home.net.entity.response.Home;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.List;

@DialogBinder(viewBinding = DialogFamilyManageBinding.class)
public class FamilyManageDialog extends BottomSheetDialog<DialogFamilyManageBinding> {
    private FamilyManageDialogAdapter adapter;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FamilyManageDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        adapter = new FamilyManageDialogAdapter();
        adapter.setOnItemClickListener(new FamilyManageDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Home home) {
                // Dismisses before the callback, so the sheet closes even when no listener is set.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(home);
                }
            }
        });
    }

    @Override
    protected void initView() {
        getBinder().rvFamilyManage.setAdapter(adapter);
        // LinearLayoutManager defaults to a vertical list.
        getBinder().rvFamilyManage.setLayoutManager(new LinearLayoutManager(getContext()));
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

    /**
     * Replaces the adapter's data; requires the adapter created in initData.
     */
    public void setList(List<Home> list) {
        adapter.setDataList(list);
    }

    public interface OnItemClickListener {
        void onItemClick(Home home);
    }
}
