/*
 * Turns each PaymentPrice into a list row and highlights only the row at the adapter's click
 * position. onBindViewHolder writes the amount and price text. It then compares getClickPosition()
 * with the bound position to choose showSelectUI or showUnSelectUI. Both helpers set the row
 * background and recolor the text views found under the row's root view.
 */
package com.talmerel.home.adapter.self;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemSmsPriceBinding;
import com.talmerel.home.net.entity.request.PaymentPrice;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;

@AdapterBinder(viewBinding = ItemSmsPriceBinding.class)
public class SmsPriceAdapter extends CommonAdapter<ItemSmsPriceBinding, PaymentPrice> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, ItemSmsPriceBinding binding, PaymentPrice data) {
        Context context = holder.itemView.getContext();
        binding.tvAmount.setText(String.valueOf(data.getAmount()));
        // The price is formatted to two decimals first and then placed into the string resource
        // template, so a price of 5 shows as 5.00.
        binding.tvMoney.setText(String.format(context.getString(R.string.v_voice_charge_device_notice_price_d), String.format("%.2f", data.getPrice())));
        // Every bind applies one of the two looks, so a recycled row never keeps the highlight of
        // a row it showed before.
        if (getClickPosition() == position){
            showSelectUI(binding.getRoot());
        }else{
            showUnSelectUI(binding.getRoot());
        }
    }



    /**
     * Only TextViews that are direct children of the root, or children of a direct child
     * ViewGroup, turn white. Text nested any deeper keeps its color.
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
     * Mirror of showSelectUI that uses the unselected background and the main color, reaching the
     * same two levels of children.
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
