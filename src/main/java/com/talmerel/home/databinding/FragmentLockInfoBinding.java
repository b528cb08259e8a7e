/*
 * Binds R.layout.fragment_lock_info, a LinearLayout root holding six FormTextViews, to final
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind finds each text
 * view once by id, in declaration order, and throws a NullPointerException naming the first id it
 * cannot find. The root is a LinearLayout, not a scroll view, so the cast in bind needs exactly
 * that type.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FormTextView tvLockActiveTime;

    @NonNull
    public final FormTextView tvLockLocation;

    @NonNull
    public final FormTextView tvLockMac;

    @NonNull
    public final FormTextView tvLockName;

    /**
     * tvLockSecondMac and tvLockMac are separate views with separate ids; both are FormTextView,
     * like every field here.
     */
    @NonNull
    public final FormTextView tvLockSecondMac;

    @NonNull
    public final FormTextView tvLockType;

    /**
     * All six view parameters share the FormTextView type, so the compiler cannot catch two
     * swapped arguments; bind must keep passing them in this order.
     */
    private FragmentLockInfoBinding(@NonNull LinearLayout rootView,
            @NonNull FormTextView tvLockActiveTime, @NonNull FormTextView tvLockLocation,
            @NonNull FormTextView tvLockMac, @NonNull FormTextView tvLockName,
            @NonNull FormTextView tvLockSecondMac, @NonNull FormTextView tvLockType) {
        this.rootView = rootView;
        this.tvLockActiveTime = tvLockActiveTime;
        this.tvLockLocation = tvLockLocation;
        this.tvLockMac = tvLockMac;
        this.tvLockName = tvLockName;
        this.tvLockSecondMac = tvLockSecondMac;
        this.tvLockType = tvLockType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only shapes the layout params; addView then does the
        // attaching, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_lock_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockInfoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_lock_active_time;
            FormTextView tvLockActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLockActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_lock_location;
            FormTextView tvLockLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLockLocation == null) {
                break missingId;
            }

            id = R.id.tv_lock_mac;
            FormTextView tvLockMac = ViewBindings.findChildViewById(rootView, id);
            if (tvLockMac == null) {
                break missingId;
            }

            id = R.id.tv_lock_name;
            FormTextView tvLockName = ViewBindings.findChildViewById(rootView, id);
            if (tvLockName == null) {
                break missingId;
            }

            id = R.id.tv_lock_second_mac;
            FormTextView tvLockSecondMac = ViewBindings.findChildViewById(rootView, id);
            if (tvLockSecondMac == null) {
                break missingId;
            }

            id = R.id.tv_lock_type;
            FormTextView tvLockType = ViewBindings.findChildViewById(rootView, id);
            if (tvLockType == null) {
                break missingId;
            }

            // Reached once all six lookups succeed; casting to LinearLayout throws
            // ClassCastException for any other root type.
            return new FragmentLockInfoBinding((LinearLayout) rootView, tvLockActiveTime,
                    tvLockLocation, tvLockMac, tvLockName, tvLockSecondMac, tvLockType);
        }
        // id is the last one tried: if tv_lock_name resolves but tv_lock_second_mac does not, the
        // message names tv_lock_second_mac.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
