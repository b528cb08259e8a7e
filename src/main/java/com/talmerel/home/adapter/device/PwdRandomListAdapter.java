/*
 * Lists random lock passwords with a status label and a masked password. An eye button toggles the
 * password between masked and plain, and a copy button copies it. Status codes 0, 1 and 2 map to
 * the normal, used and unlocked strings, and any other code shows the unknown status. The masked
 * or shown state lives only in the TextView text, so every bind resets it.
 */
package com.talmerel.home.adapter.device;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.iot.response.RandomPassword;
import com.talmerel.home.databinding.ItemRandomPasswordBinding;
import com.talmerel.home.utils.SystemUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

@AdapterBinder(viewBinding = ItemRandomPasswordBinding.class)
public class PwdRandomListAdapter extends CommonAdapter<ItemRandomPasswordBinding, RandomPassword> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemRandomPasswordBinding bind, RandomPassword tempPasswordResult) {
        // Example: a status of 3 or -1 matches none of the three codes and falls to the final
        // else, which shows the unknown status.
        if (tempPasswordResult.getTempPassWordStatus() == 0) {
            bind.tvStatus.setText(R.string.normal);
        } else if (tempPasswordResult.getTempPassWordStatus() == 1) {
            bind.tvStatus.setText(R.string.tips_used);
        } else if (tempPasswordResult.getTempPassWordStatus() == 2) {
            bind.tvStatus.setText(R.string.unlocked);
        } else {
            bind.tvStatus.setText(R.string.device_status_unkonwn);
        }
        // Each bound row starts masked, whatever text the view held before.
        bind.tvPassword.setText("******");
        // The icon is reset together with the text, so a recycled row cannot show an open eye over
        // masked text.
        bind.ivEye.setImageResource(R.mipmap.ic_password_close);
        bind.ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact six-star text counts as hidden, so the first tap reveals the
                // password and the next masks it again.
                if (TextUtils.equals(bind.tvPassword.getText().toString(), "******")) {
                    bind.ivEye.setImageResource(R.mipmap.ic_password_open);
                    bind.tvPassword.setText(tempPasswordResult.getTempPassWordContent());
                } else {
                    bind.ivEye.setImageResource(R.mipmap.ic_password_close);
                    bind.tvPassword.setText("******");
                }
            }
        });
        // The real content is copied even while the row shows stars, and then a short toast
        // confirms the copy.
        bind.ivCopy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View v) {
                SystemUtils.copyContentToClipboard(tempPasswordResult.getTempPassWordContent(), bind.getRoot().getContext());

                ToastUtils.showShort(R.string.tips_repeat_the_password_success);
            }
        });
    }
}
