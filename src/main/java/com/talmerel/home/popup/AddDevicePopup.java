/*
 * Shows a menu of six device kinds to add and turns each tap into one call on an
 * OnAddDeviceClickListener. initView attaches an OnNoDoubleClickListener to each of the six text
 * views in the bound layout. Each handler first dismisses the popup and then, if a listener has
 * been set, calls the matching interface method. The listener is optional and can be set at any
 * time before a tap, because each handler reads the field when the tap happens, not when it is
 * attached.
 */
package com.talmerel.home.popup;

import android.view.View;

import com.talmerel.home.databinding.PopupAddDeviceBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = PopupAddDeviceBinding.class)
public class AddDevicePopup extends BasePopup<PopupAddDeviceBinding> {
    /**
     * Null until the setter is called; a tap with no listener still closes the popup.
     */
    private OnAddDeviceClickListener onAddDeviceClickListener;

    public void setOnAddDeviceClickListener(OnAddDeviceClickListener onAddDeviceClickListener) {
        this.onAddDeviceClickListener = onAddDeviceClickListener;
    }

    /**
     * The anchor view goes straight to BasePopup; this class keeps no reference to it.
     */
    public AddDevicePopup(View anchor) {
        super(anchor);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Every row follows the same order, dismiss first and then notify, so the popup is already
        // closing when the callback runs.
        getBinder().tvLockAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onLockAdd();
                }
            }
        });
        getBinder().tvCabinetLockAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onCabinetLockAdd();
                }
            }
        });
        getBinder().tvGasAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onGasAdd();
                }
            }
        });
        getBinder().tvSmokeAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onSmokeAdd();
                }
            }
        });
        getBinder().tvCameraAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onCameraAdd();
                }
            }
        });
        getBinder().tvDoorcontactAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onDoorcontactAdd();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Implemented by the caller. Exactly one method fires per tap, chosen by which row was tapped;
     * for example, tvGasAdd leads to onGasAdd.
     */
    public interface OnAddDeviceClickListener {
        void onLockAdd();

        void onCabinetLockAdd();

        void onGasAdd();

        void onSmokeAdd();
        void onCameraAdd();
        void onDoorcontactAdd();
    }
}
