/*
 * Bottom sheet that lists Home entries in a vertical RecyclerView through
 * FamilyManageDialogAdapter. A tapped item closes the sheet and is then forwarded to an optional
 * OnItemClickListener, and the exit icon only closes it. The adapter is created in initData and
 * attached in initView, and setList hands new data to that same adapter.
 */
package com.talmerel.home.dialog;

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

    public FamilyManageDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        // The adapter is created here, so initView and setList depend on initData having run
        // first; with a null adapter, setList would throw.
        adapter = new FamilyManageDialogAdapter();
        adapter.setOnItemClickListener(new FamilyManageDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Home home) {
                // The sheet is closed before the listener is told, and nothing is forwarded when
                // no listener is set.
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

        getBinder().ivDialogExit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected void initListener() {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(Home home);
    }

    /**
     * Replaces the adapter's list; valid only after initData has created the adapter.
     */
    public void setList(List<Home> list) {
        adapter.setDataList(list);
    }
}
