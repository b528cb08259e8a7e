/*
 * Popup anchored to a given view that offers two camera cloud actions, my orders and exchange, and
 * reports the chosen one through OnCameraManageClickListener.
 */
package com.talmerel.home.fragment.device.camera.exchange;

import android.view.View;

import com.talmerel.home.databinding.PopupCameraManageBinding;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BasePopup;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@DialogBinder(viewBinding = PopupCameraManageBinding.class)
public class ICloudManagePopup extends BasePopup<PopupCameraManageBinding> {

    /**
     * Callers implement this to act on the menu rows; each row invokes exactly one of the two
     * methods.
     */
    public interface OnCameraManageClickListener {

        void onMyOrderClick();

        void onExchangeClick();
    }

    /**
     * Optional; when it is unset, tapping either row only dismisses the popup.
     */
    private OnCameraManageClickListener onCameraManageClickListener;

    public void setOnCameraManageClickListener(OnCameraManageClickListener onCameraManageClickListener) {
        this.onCameraManageClickListener = onCameraManageClickListener;
    }

    public ICloudManagePopup(View anchorView) {
        super(anchorView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        getBinder().tvMyOrder.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                // Dismissal happens first and does not depend on a listener being set; the
                // callback runs afterwards.
                dismiss();
                if (onCameraManageClickListener != null) {
                    onCameraManageClickListener.onMyOrderClick();
                }
            }
        });
        getBinder().tvExchange.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                dismiss();
                if (onCameraManageClickListener != null) {
                    onCameraManageClickListener.onExchangeClick();
                }
            }
        });
    }
}
