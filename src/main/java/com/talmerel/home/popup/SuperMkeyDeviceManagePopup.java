/*
 * Three-action menu for a device entry. initView wires tvRename, tvChange and tvDelete so that
 * each tap dismisses the popup and then, when a listener is set, calls onRename, onChange or
 * onDelete respectively. The listener field is read on each tap, so setting it after initView
 * still takes effect.
 */
package com.talmerel.home.popup;

import android.view.View;

import com.talmerel.home.databinding.PopupMkeyDeviceManageBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = PopupMkeyDeviceManageBinding.class)
public class SuperMkeyDeviceManagePopup extends BasePopup<PopupMkeyDeviceManageBinding> {
    /**
     * Optional; without it every row just dismisses the popup.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SuperMkeyDeviceManagePopup(View anchor) {
        super(anchor);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getBinder().tvRename.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onRename();
                }
            }
        });
        getBinder().tvChange.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onChange();
                }
            }
        });
        // onDelete is sent only after dismiss(), as with the other two rows; the popup itself asks
        // for no confirmation.
        getBinder().tvDelete.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onDelete();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Exactly one of these is called per tap, matching the tapped row.
     */
    public interface OnItemClickListener {
        void onRename();

        void onChange();

        void onDelete();
    }
}
