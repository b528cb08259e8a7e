/*
 * Drives a fixed two-row account cancellation flow: row 0 collects an emailed verification code
 * and row 1 shows the outcome. getItemViewType returns the position, so ITEM_TYPE ordinals pick
 * each row's layout. Binding the code row loads the account from AppUserInfo, shows it masked, and
 * starts a 60-step countdown on the resend label. A six-character code from either the pin field
 * or the next button goes to OnButtonClickListener.onVerify. The result row shows whatever
 * setResultItem stored, which appears only once that row is bound again.
 */
package com.talmerel.home.adapter.self;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemCancelAccountResultBinding;
import com.talmerel.home.databinding.ItemForgetPassword2Binding;
import com.talmerel.home.utils.AppUserInfo;
import com.talmerel.home.utils.CountdownUtils;
import com.talmerel.home.utils.StarStringUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.ViewHolder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

public class CancelAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the code row has been bound; getEmail returns null before then.
     */
    private String email;

    /**
     * Holds the last six-character code passed to onVerify.
     */
    private String vcode;
    private String cancelAccountResult;
    private String cancelAccountMessage;
    /**
     * Null until setResultItem runs; initResult uses it as the signal that a result exists.
     */
    private Drawable cancelAccountDrawable;

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public String getEmail() {
        return email;
    }

    public String getVcode() {
        return vcode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type equals the position, so view type 0 gets the code layout and anything else
        // gets the result layout.
        if (Objects.equals(viewType, ITEM_TYPE.GET_CODE.ordinal())) {
            return new ViewHolder(ItemForgetPassword2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new ViewHolder(ItemCancelAccountResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Compares the position rather than the view type; the two match because getItemViewType
        // returns the position.
        if (Objects.equals(position, ITEM_TYPE.GET_CODE.ordinal())) {

            initGetCodeItem(ItemForgetPassword2Binding.bind(holder.itemView));

        } else {

            initResult(ItemCancelAccountResultBinding.bind(holder.itemView));
        }
    }

    private void initResult(ItemCancelAccountResultBinding binding) {

        // Until setResultItem is called, the result row keeps its layout defaults.
        if (cancelAccountDrawable != null) {

            binding.ivResult.setImageDrawable(cancelAccountDrawable);
            binding.tvResult.setText(cancelAccountResult);
            binding.tvMessage.setText(cancelAccountMessage);
        }
    }

    private void initGetCodeItem(ItemForgetPassword2Binding binding) {

        // The account is re-read every time this row is bound.
        email = AppUserInfo.getInstance().getAccount();

        String emailStar = StarStringUtils.mobile(email);
        String emailTips = StringUtils.getString(R.string.f_offline_lock_set_send_sms, emailStar);
        binding.tvEmailTips.setText(emailTips);

        // The countdown restarts on every bind of this row.
        getCodeCountdown(binding.tipTime);

        binding.etVcode.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {

                // Only a code of exactly six characters triggers verification.
                if (str.length() == 6) {

                    vcode = str.toString();
                    // Setting the label to the restart text lets the resend handler accept the
                    // next tap.
                    binding.tipTime.setText(StringUtils.getString(R.string.btn_restart_get));
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onVerify(email, vcode);
                    }
                }
            }
        });

        binding.tipTime.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // During the countdown the label holds the retransmission text, so taps are
                // ignored; resend works only after the countdown ends or a code is submitted.
                if (TextUtils.equals(binding.tipTime.getText(), StringUtils.getString(R.string.btn_restart_get))
                        && onButtonClickListener != null) {

                    onButtonClickListener.onGetCodeClick(email);
                    // A fresh countdown starts right after the resend request is reported.
                    getCodeCountdown(binding.tipTime);
                }
            }
        });

        binding.btnNext.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {

                // For example, "12345" shows the correct-code toast, an empty field shows the
                // not-null toast, and "123456" goes to onVerify.
                String vcodeInput = binding.etVcode.getText().toString();
                if (vcodeInput.length() == 6) {

                    vcode = vcodeInput;
                    binding.tipTime.setText(StringUtils.getString(R.string.btn_restart_get));
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onVerify(email, vcode);
                    }

                } else if (vcodeInput.length() == 0) {
                    ToastUtils.showShort(R.string.valid_vcode_not_null);
                } else {
                    ToastUtils.showShort(R.string.tips_enter_correct_vcode);
                }
            }
        });
    }

    /**
     * Nothing is notified here; the caller must refresh position 1 for the new result to appear.
     */
    public void setResultItem(boolean isSuccess, String message) {
        if (isSuccess) {
            cancelAccountDrawable = ResourceUtils.getDrawable(R.mipmap.ic_cancel_account_success);
            cancelAccountResult = StringUtils.getString(R.string.v_cancel_account_tips_cancel_account_success);
        } else {
            cancelAccountDrawable = ResourceUtils.getDrawable(R.mipmap.ic_cancel_account_fail);
            cancelAccountResult = StringUtils.getString(R.string.v_cancel_account_tips_cancel_account_fail);
        }
        // The message is stored as given and shown unchanged, even when null.
        cancelAccountMessage = message;
    }

    private void getCodeCountdown(TextView view) {
        // Each tick writes t into the retransmission text, and onFinish restores the restart label
        // that enables resending.
        CountdownUtils.countdown(60, view, new CountdownUtils.OnCountdownListener() {
            @Override
            public void onNext(long t) {
                view.setText(StringUtils.getString(R.string.v_cancel_account_tips_retransmission_sent, String.valueOf(t)));
            }

            @Override
            public void onFinish() {
                view.setText(StringUtils.getString(R.string.btn_restart_get));
            }

            @Override
            public void onError(Throwable e) {
                // Countdown errors are only shown as a toast; the label keeps its last text.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always two rows, one per ITEM_TYPE value.
        return ITEM_TYPE.values().length;
    }

    public enum ITEM_TYPE {
        GET_CODE,
        CANCEL_RESULT
    }

    public interface OnButtonClickListener {
        void onGetCodeClick(String account);

        void onVerify(String account, String code);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes position 0 GET_CODE and position 1 CANCEL_RESULT.
        return position;
    }
}
