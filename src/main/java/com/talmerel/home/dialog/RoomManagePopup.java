/*
 * Popup anchored to a view that offers two actions, add and edit, and reports the choice through
 * one listener. initView wires both text items. Each calls dismiss first and then onAdd or onEdit,
 * so the callback runs after the popup has been asked to close.
 */
package com.talmerel.home.dialog;

import android.view.View;

import com.talmerel.home.databinding.PopupRoomManageBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = PopupRoomManageBinding.class)
public class RoomManagePopup extends BasePopup<PopupRoomManageBinding> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RoomManagePopup(View anchorView) {
        super(anchorView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getBinder().tvRoomAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // If no listener is set, the tap just closes the popup.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onAdd();
                }
            }
        });

        getBinder().tvRoomEdit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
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
     * Callers must implement both methods; each matches one of the two text items.
     */
    public interface OnItemClickListener {
        void onAdd();

        void onEdit();
    }
}
