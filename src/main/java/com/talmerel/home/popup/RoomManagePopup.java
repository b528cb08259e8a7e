/*
 * Two-item room menu: tapping tvRoomAdd or tvRoomEdit dismisses the popup and then reports the
 * choice through an optional OnItemClickListener as onAdd or onEdit. The handlers are attached in
 * initView and look up the listener at tap time.
 */
package com.talmerel.home.popup;

import android.view.View;

import com.talmerel.home.databinding.PopupRoomManageBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = PopupRoomManageBinding.class)
public class RoomManagePopup extends BasePopup<PopupRoomManageBinding> {
    /**
     * May stay null; taps then only close the popup.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RoomManagePopup(View anchor) {
        super(anchor);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // In both handlers dismiss() comes before the callback.
        getBinder().tvRoomAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onAdd();
                }
            }
        });
        getBinder().tvRoomEdit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onEdit();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * One method per row: tvRoomAdd maps to onAdd and tvRoomEdit to onEdit.
     */
    public interface OnItemClickListener {
        void onAdd();

        void onEdit();
    }
}
