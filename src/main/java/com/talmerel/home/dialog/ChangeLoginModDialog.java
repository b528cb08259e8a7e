/*
 * Bottom sheet that switches the login method to fingerprint or face. Rows are hidden according to
 * LoginStatusInfo when the view is built. Each visible option starts the matching helper and
 * closes the sheet at once. A successful check opens MainFragment through startFragmentAndPopAll,
 * a failed one shows a toast, and a cancelled one does nothing.
 */
package com.talmerel.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talmerel.home.R;
import com.talmerel.home.databinding.DialogChangeLoginModBinding;
import com.talmerel.home.fragment.MainFragment;
import com.talmerel.home.utils.FaceHelper;
import com.talmerel.home.utils.FingerHelper;
import com.talmerel.home.utils.LoginStatusInfo;
import com.talmerel.home.utils.SystemUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.annotation.DialogBinder;
import com.dalbezo.arch.ui.dialog.BottomSheetDialog;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import org.jetbrains.annotations.NotNull;

@DialogBinder(viewBinding = DialogChangeLoginModBinding.class)
public class ChangeLoginModDialog extends BottomSheetDialog<DialogChangeLoginModBinding> {
    public ChangeLoginModDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Visibility is only decided in initView, and nothing in this class makes a hidden row
        // visible again.
        if (!LoginStatusInfo.getInstance().isFinger()) {
            getBinder().llFinger.setVisibility(View.GONE);
        }
        if (!LoginStatusInfo.getInstance().isFace()) {
            getBinder().llFace.setVisibility(View.GONE);
        }
        getBinder().tvFinger.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // The helper gets the dialog's context and the activity from SystemUtils; dismiss
                // is called right after initFingerprint without waiting for any callback, so the
                // result is handled after this sheet is closing.
                new FingerHelper(getContext(), SystemUtils.getActivity(), new FingerHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        SystemUtils.startFragmentAndPopAll(MainFragment.class);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showShort(R.string.tips_fingerprint_fail);
                    }

                    // Cancelling the fingerprint prompt produces neither a toast nor navigation.
                    @Override
                    public void onCancel() {

                    }
                }).initFingerprint();
                dismiss();
            }
        });
        getBinder().tvFace.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Same flow as the fingerprint option, but FaceHelper takes only the activity and
                // is started with start() instead of initFingerprint().
                new FaceHelper(SystemUtils.getActivity(), new FaceHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        SystemUtils.startFragmentAndPopAll(MainFragment.class);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showShort(R.string.tips_face_fail);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).start();
                dismiss();
            }
        });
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
}
