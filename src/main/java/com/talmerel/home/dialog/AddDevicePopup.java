/*
 * Popup anchored to a view that offers four device types to add: lock, gas, smoke and camera. Each
 * entry closes the popup first and then calls the matching method of the listener set through
 * setOnAddDeviceClickListener. With no listener set, a tap just closes the popup. The click
 * handlers are wired in initView, leaving initListener and initData empty.
 */
package com.talmerel.home.dialog;

import android.view.View;

import com.talmerel.home.databinding.PopupAddDeviceBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = PopupAddDeviceBinding.class)
public class AddDevicePopup extends BasePopup<PopupAddDeviceBinding> {

    /**
     * Callback with one method per entry; the caller decides what adding each device type means.
     */
    public interface OnAddDeviceClickListener {
        void onLockAdd();

        void onGasAdd();

        void onSmokeAdd();

        void onCameraAdd();
    }

    /**
     * Null until set; every handler checks it before calling.
     */
    private OnAddDeviceClickListener onAddDeviceClickListener;

    public void setOnAddDeviceClickListener(OnAddDeviceClickListener onAddDeviceClickListener) {
        this.onAddDeviceClickListener = onAddDeviceClickListener;
    }

    public AddDevicePopup(View anchor) {
        super(anchor);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        //锁添加
        getBinder().tvLockAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Dismissing before the callback means the popup is already gone if the callback
                // opens another screen or dialog.
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onLockAdd();
                }
            }
        });
        //燃气添加
        getBinder().tvGasAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onGasAdd();
                }
            }
        });
        //烟感添加
        getBinder().tvSmokeAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onSmokeAdd();
                }
            }
        });
        //摄像头添加
        getBinder().tvCameraAdd.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onAddDeviceClickListener != null) {
                    onAddDeviceClickListener.onCameraAdd();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }
}
