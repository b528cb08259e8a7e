/*
 * Bottom sheet showing the lock_wake_up image with a confirm button that reports to
 * OnConfirmWakeUpListener. show() first reads the function flags for deviceId and, for locks
 * supporting the BLE work mode, skips the sheet. myClickCancel tells the cancel listener whether
 * the sheet closed through confirm, so only other cancels, such as outside touch or back, show the
 * tips_operation_cancelled toast.
 */
package com.talmerel.home.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talmerel.blelock.lock.entity.result.LockFunResult;
import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogBottomLockWakeUpBinding;
import com.talmerel.home.net.BthomePretreatment;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;

/**
 * 唤醒弹窗
 */
@DialogBinder(viewBinding = DialogBottomLockWakeUpBinding.class)
public class LockWakeUpBottomDialog extends BottomSheetDialog<DialogBottomLockWakeUpBinding> {
    /**
     * May be null; show() then displays the sheet without checking function flags.
     */
    private final Long deviceId;

    /**
     * 是否是我手动取消的
     */
    private boolean myClickCancel = false;

    private OnConfirmWakeUpListener onConfirmWakeUpListener;

    public void setOnConfirmWakeUpListener(OnConfirmWakeUpListener onConfirmWakeUpListener) {
        this.onConfirmWakeUpListener = onConfirmWakeUpListener;
    }

    public LockWakeUpBottomDialog(Context context, Long deviceId) {
        super(context);
        this.deviceId = deviceId;
    }

    /**
     * Reports the flag as it stands; once the cancel listener has run it reads false again.
     */
    public boolean isMyClickCancel() {
        return myClickCancel;
    }

    @Override
    public void show() {
        if (deviceId == null) {
            super.show();
            return;
        }
        // The flag string is parsed by LockFunResult, which answers getSupportBleWorkMode below.
        String functionFlagByDeviceId = BthomePretreatment.getFunctionFlagByDeviceId(deviceId);
        LockFunResult lockFunResult = new LockFunResult();
        lockFunResult.setFunList(functionFlagByDeviceId);
        // Locks that support the BLE work mode need no wake-up prompt, so the dialog is not shown
        // and confirm is reported next on the main thread, to the listener set by then (most
        // callers set it just after show()).
        if (lockFunResult.getSupportBleWorkMode()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onConfirmWakeUpListener != null) {
                    onConfirmWakeUpListener.onConfirm();
                }
            });
        } else {
            super.show();
        }
    }

    @Override
    public void initView() {
        // Outside touch and back both cancel the sheet, which runs the cancel listener below and
        // shows the toast.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // 加载唤醒图片
        Glide.with(getContext())
                .load(R.drawable.lock_wake_up)
                .into(getBinder().dvWakeUp);

        getBinder().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before cancel() so the cancel listener can tell this close apart from a back
                // press or outside touch.
                myClickCancel = true;
                cancel();
                // Called after cancel(), so the sheet is already closing when the caller starts
                // its work.
                if (onConfirmWakeUpListener != null) {
                    onConfirmWakeUpListener.onConfirm();
                }
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 若是自己点的取消不弹toast
                if (myClickCancel) {
                    // 恢复状态 避免误判
                    myClickCancel = false;
                    return;
                }
                ToastUtils.showShort(R.string.tips_operation_cancelled);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public interface OnConfirmWakeUpListener {
        void onConfirm();
    }
}
