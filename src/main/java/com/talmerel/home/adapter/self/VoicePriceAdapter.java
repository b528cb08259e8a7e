/*
 * Binds each PaymentPrice to a voice price row, drawn as selected when its position equals the
 * adapter's click position and as unselected otherwise. It uses the same string template and the
 * same two background drawables as the SMS price rows, so both lists look alike. This code only
 * reads the selection through getClickPosition() and does not change it.
 */
package com.talmerel.home.adapter.self;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemVoicePriceBinding;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemVoicePriceBinding.class)
public class VoicePriceAdapter extends CommonAdapter<ItemVoicePriceBinding, PaymentPrice> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemVoicePriceBinding binding, PaymentPrice data) {
        Context context = holder.itemView.getContext();
        binding.tvAmount.setText(String.valueOf(data.getAmount()));
        // Two-decimal formatting comes first, so a price of 12.5 becomes 12.50 before it fills the
        // template.
        binding.tvMoney.setText(String.format(context.getString(R.string.v_voice_charge_device_notice_price_d), String.format("%.2f", data.getPrice())));
        // Both branches reset the background and text colors, which a recycled row needs in order
        // to drop a stale highlight.
        if (getClickPosition() == position){
            showSelectUI(binding.getRoot());
        }else{
            showUnSelectUI(binding.getRoot());
        }
    }



    /**
     * Sets the selected background and turns white every TextView one or two levels below the
     * root; deeper TextViews are not reached.
     */
    private void showSelectUI(ViewGroup viewGroup){
        viewGroup.setBackgroundResource(R.drawable.bg_sms_price_selected);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof TextView){
                ((TextView) viewGroup.getChildAt(i)).setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.white));
            }else if (viewGroup.getChildAt(i) instanceof ViewGroup){
                for (int j = 0; j < ((ViewGroup) viewGroup.getChildAt(i)).getChildCount(); j++) {
                    if (((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j) instanceof TextView){
                        ((TextView)((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j)).setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.white));
                    }
                }
            }
        }
    }

    /**
     * Same walk as showSelectUI, but with the unselected background and the main color.
     */
    private void showUnSelectUI(ViewGroup viewGroup){
        viewGroup.setBackgroundResource(R.drawable.bg_sms_price_unselect);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof TextView){
                ((TextView) viewGroup.getChildAt(i)).setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.main));
            }else if (viewGroup.getChildAt(i) instanceof ViewGroup){
                for (int j = 0; j < ((ViewGroup) viewGroup.getChildAt(i)).getChildCount(); j++) {
                    if (((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j) instanceof TextView){
                        ((TextView)((ViewGroup) viewGroup.getChildAt(i)).getChildAt(j)).setTextColor(ContextCompat.getColor(viewGroup.getContext(),R.color.main));
                    }
                }
            }
        }
    }
}
