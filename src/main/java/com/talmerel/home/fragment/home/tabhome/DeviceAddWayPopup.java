/*
 * A popup that offers the kinds of device the user can add, and passes each choice to a listener.
 * The gas, smoke and door contact rows are shown only for mobile users. Each row dismisses the
 * popup first and then calls its matching callback, if a listener has been set.
 */
package com.talmerel.home.fragment.home.tabhome;

import android.view.View;

import com.talmerel.home.databinding.PopupDeviceAddWayBinding;
import com.talmerel.home.utils.AppUserInfo;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = PopupDeviceAddWayBinding.class)
public class DeviceAddWayPopup extends BasePopup<PopupDeviceAddWayBinding> {

    /**
     * May stay null; a tap then only dismisses the popup.
     */
    private OnDeviceAddWayClickListener onDeviceAddWayClickListener;



    public void setOnDeviceAddWayClickListener(OnDeviceAddWayClickListener onDeviceAddWayClickListener) {
        this.onDeviceAddWayClickListener = onDeviceAddWayClickListener;
    }

    public DeviceAddWayPopup(View relay) {
        super(relay);
    }

    @Override
    protected void initView() {
        // The lock and camera rows are not toggled here, so they keep the visibility set in the
        // layout.
        if( AppUserInfo.getInstance().isMobileUser()) {
            getBinder().tvAddWayGas.setVisibility(View.VISIBLE);
            getBinder().tvAddWaySmoke.setVisibility(View.VISIBLE);
            getBinder().tvAddWayDoorContact.setVisibility(View.VISIBLE);
        }else{
            getBinder().tvAddWayGas.setVisibility(View.GONE);
            getBinder().tvAddWaySmoke.setVisibility(View.GONE);
            getBinder().tvAddWayDoorContact.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        getBinder().tvAddWayLock.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Dismissing before the null check means the popup closes on a tap whether or not
                // a listener is registered; the other rows follow the same order.
                dismiss();
                if (onDeviceAddWayClickListener != null) {
                    onDeviceAddWayClickListener.onLockClick();
                }
            }
        });
        getBinder().tvAddWayGas.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onDeviceAddWayClickListener != null) {
                    onDeviceAddWayClickListener.onGasClick();
                }
            }
        });
        getBinder().tvAddWaySmoke.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onDeviceAddWayClickListener != null) {
                    onDeviceAddWayClickListener.onSmokeClick();
                }
            }
        });
        getBinder().tvAddWayDoorContact.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onDeviceAddWayClickListener != null) {
                    onDeviceAddWayClickListener.onDoorcontactClick();
                }
            }
        });
        getBinder().tvAddWayCamera.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onDeviceAddWayClickListener != null) {
                    onDeviceAddWayClickListener.onCameraClick();
                }
            }
        });
    }

    /**
     * Has one callback per row, and each is called only after the popup has been dismissed.
     */
    public interface OnDeviceAddWayClickListener {
        void onLockClick();

        void onGasClick();

        void onSmokeClick();

        void onCameraClick();

        void onDoorcontactClick();
    }
}
