/*
 * Shows a fingerprint dialog that touching outside cannot close; it runs one scan through
 * FingerprintManager and reports the outcome to an OnDialogResultListener. The cipher must be set
 * with setCipher before the view is built, because initView starts the scan with whatever mCipher
 * holds at that moment. Success, lockout, the cancel button and dismiss all end the scan through
 * stopListening. That method cancels the shared CancellationSignal and sets isSelfCancelled, so
 * the error raised by that cancellation is not treated as a real failure.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.talmerel.home.databinding.DialogFingerLoginBinding;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BaseDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import javax.crypto.Cipher;

/**
 * 指纹弹窗
 */
@DialogBinder(viewBinding = DialogFingerLoginBinding.class)
public class FingerLoginDialog extends BaseDialog<DialogFingerLoginBinding> {

    private final FragmentActivity mActivity;
    private Cipher mCipher;
    private CancellationSignal mCancellationSignal;
    private FingerprintManager fingerprintManager;
    private OnDialogResultListener mOnDialogResultListener;
    /**
     * Set only by stopListening and cleared when each new scan starts; onAuthenticationError
     * checks it to ignore the cancellation error the dialog causes itself.
     */
    private boolean isSelfCancelled;

    public FingerLoginDialog(Context context, FragmentActivity mActivity) {
        super(context);
        this.mActivity = mActivity;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        fingerprintManager = getContext().getSystemService(FingerprintManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // mCipher is read here, so a cipher passed to setCipher after the view is built does
            // not reach this scan.
            startListener(mCipher);
        }

        getBinder().tvCancel.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                if (mOnDialogResultListener != null)
                    mOnDialogResultListener.cancel();
                // Cancels the scan before closing; dismiss then calls stopListening again, which
                // does nothing because the signal is already null.
                stopListening();
                FingerLoginDialog.this.dismiss();
            }
        });
    }

    public void setCipher(Cipher cipher) {
        mCipher = cipher;
    }

    @Override
    public void dismiss() {
        // Closing through dismiss always cancels a running scan first, so each exit path stops the
        // sensor.
        stopListening();
        super.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startListener(Cipher cipher) {
        isSelfCancelled = false;
        mCancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0 /* flags */, new FingerprintManager.AuthenticationCallback() {

            public void onAuthenticationError(int errMsgId,
                                              CharSequence errString) {

                // Errors that follow a self-cancel are dropped. Only the lockout error closes the
                // dialog; any other error is just logged and the dialog stays open.
                if (!isSelfCancelled) {
                    LogUtils.d(errString.toString());
                    if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        LogUtils.d("不可再验");
                        FingerLoginDialog.this.dismiss();
                    }
                }
            }

            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                LogUtils.d(helpString.toString());
            }

            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (mOnDialogResultListener != null)
                    mOnDialogResultListener.success();
                stopListening();
                FingerLoginDialog.this.dismiss();
            }

            // A finger that does not match leaves the dialog open so the user can try again, and
            // the listener gets fail once for each miss.
            public void onAuthenticationFailed() {
                ToastUtils.showShort("指纹认证失败，请再试一次");
                if (mOnDialogResultListener != null)
                    mOnDialogResultListener.fail();
            }
        }, null);
    }

    private void stopListening() {
        // The null check makes repeated calls a no-op, and clearing the field ensures each signal
        // is cancelled at most once.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            isSelfCancelled = true;
        }
    }

    public void setOnClickListener(OnDialogResultListener onDialogResultListener) {
        this.mOnDialogResultListener = onDialogResultListener;
    }

    public interface OnDialogResultListener {
        void success();

        void fail();

        void cancel();
    }
}
