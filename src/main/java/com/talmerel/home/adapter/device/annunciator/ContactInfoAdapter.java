/*
 * Lets the user edit a list of alarm contacts in place. Each row has name and phone fields whose
 * text watchers write every change straight back to the bound ContactInfo. Each row also has a
 * button to pick a person and a button to cut the row. A row is treated as the primary contact
 * only when it is at position 0 and its isPrimary flag is true; that row hides the cut button.
 * Each field keeps its current watcher as a tag under its own view id. This lets a recycled row
 * detach the watcher tied to its earlier contact.
 */
package com.talmerel.home.adapter.device.annunciator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmerel.home.R;
import com.talmerel.home.databinding.ItemAlarmReceiveSelectedBinding;
import com.talmerel.home.net.entity.request.ContactInfo;
import com.dalbezo.arch.adapter.CommonAdapter;
import com.dalbezo.arch.annotation.AdapterBinder;
import com.talmerel.arch.utils.OnNoDoubleClickListener;

import java.util.Objects;

@AdapterBinder(viewBinding = ItemAlarmReceiveSelectedBinding.class)
public class ContactInfoAdapter extends CommonAdapter<ItemAlarmReceiveSelectedBinding, ContactInfo> {

    private OnContactInfoItemClickListener onContactInfoItemClickListener;

    public void setOnContactInfoItemClickListener(OnContactInfoItemClickListener onContactInfoItemClickListener) {
        this.onContactInfoItemClickListener = onContactInfoItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, ItemAlarmReceiveSelectedBinding itemBinding, ContactInfo contactInfo) {
        // A primary flag on any row other than the first is ignored, and that row is shown as a
        // secondary contact.
        if (position == 0 && Objects.equals(contactInfo.getIsPrimary(), true)) {
            itemBinding.tvIsMaster.setVisibility(View.VISIBLE);
            itemBinding.tvTitle.setText(R.string.v_alarm_receive_list_edit_primary_contact);
            itemBinding.ivCutContact.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the badge's space, so secondary rows line up with the primary row.
            itemBinding.tvIsMaster.setVisibility(View.INVISIBLE);
            itemBinding.tvTitle.setText(R.string.v_alarm_receive_list_edit_secondary_contact);
            itemBinding.ivCutContact.setVisibility(View.VISIBLE);
        }

        // Watchers from an earlier bind of this view are removed before the text is loaded.
        removeWatcher(itemBinding.etContactName);
        removeWatcher(itemBinding.etContactMobile);

        // setText fires every attached watcher, so the removal must come first. Otherwise the
        // contact bound earlier would be overwritten with this contact's name and phone.
        itemBinding.etContactName.setText(contactInfo.getContactUser());
        itemBinding.etContactMobile.setText(contactInfo.getContactPhone());

        // A new watcher is added on every bind and is removed on the next bind of this view.
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contactInfo.setContactUser(s.toString());
            }
        };
        itemBinding.etContactName.addTextChangedListener(nameWatcher);
        // The key must be a resource id, and the view's layout id is one. removeWatcher reads the
        // watcher back under this same key on the next bind.
        itemBinding.etContactName.setTag(itemBinding.etContactName.getId(), nameWatcher);

        TextWatcher mobileWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contactInfo.setContactPhone(s.toString());
            }
        };
        itemBinding.etContactMobile.addTextChangedListener(mobileWatcher);
        itemBinding.etContactMobile.setTag(itemBinding.etContactMobile.getId(), mobileWatcher);

        itemBinding.ivSelectContact.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                if (onContactInfoItemClickListener != null) {
                    // Passes the position captured at bind time. With no listener set, the tap
                    // does nothing.
                    onContactInfoItemClickListener.onHomePersonSelect(position);
                }
            }
        });

        itemBinding.ivCutContact.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClickEvent(View view) {
                // Calls the base adapter's remove with this row's bind-time position.
                remove(position);
            }
        });
    }

    /**
     * Does nothing when the tag is missing or holds something other than a TextWatcher, as on a
     * view's first bind.
     */
    private static void removeWatcher(TextView textView) {
        Object watcher = textView.getTag(textView.getId());
        if (watcher instanceof TextWatcher) {
            textView.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * Callback for choosing a person for the contact row at the given position.
     */
    public interface OnContactInfoItemClickListener {

        void onHomePersonSelect(int position);
    }
}
