/*
 * Bottom sheet that shows Home entries with the same adapter as FamilyManageDialog, closes on an
 * item tap and forwards that Home, and can report which entry is marked selected. Unlike the
 * manage sheet it wires no exit icon. Its listener field and setter use
 * FamilyManageDialog.OnItemClickListener, so callers pass that type.
 */
package com.talmerel.home.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talmerel.home.adapter.home.family.FamilyManageDialogAdapter;
import com.talmerel.home.databinding.DialogFamilySelectBinding;
import com.talmerel.home.net.entity.response.Home;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;

import java.util.List;

@DialogBinder(viewBinding = DialogFamilySelectBinding.class)
public class FamilySelectDialog extends BottomSheetDialog<DialogFamilySelectBinding> {

    private FamilyManageDialogAdapter adapter;
    private FamilyManageDialog.OnItemClickListener onItemClickListener;

    public FamilySelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        // The adapter must exist before initView attaches it and before setList or getSelectedHome
        // read it.
        adapter = new FamilyManageDialogAdapter();
        adapter.setOnItemClickListener(new FamilyManageDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Home home) {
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
        getBinder().rvFamilyManage.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initListener() {

    }

    public void setOnItemClickListener(FamilyManageDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(Home home);
    }

    public void setList(List<Home> list) {
        adapter.setDataList(list);
    }

    /**
     * Linear scan that returns the first Home whose isSelect flag is true, or null when none is
     * marked or the list is empty; with flags false, true, true it returns the second entry.
     */
    public Home getSelectedHome() {
        for (Home home : adapter.getDataList()) {
            if (home.getIsSelect()) {
                return home;
            }
        }
        return null;
    }
}
