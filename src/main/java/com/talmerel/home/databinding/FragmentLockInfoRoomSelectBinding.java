/*
 * Binds R.layout.fragment_lock_info_room_select, a LinearLayout root, to four children: a confirm
 * button, a FloatLayout, a form text view and an image view. Both inflate overloads end in bind,
 * which resolves each child once by id and throws a NullPointerException naming the first one
 * missing.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.dalbezo.arch.ui.FloatLayout;
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentLockInfoRoomSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonButton btnConfirmAndSave;

    /**
     * The FloatLayout is held as found; this class adds no children to it.
     */
    @NonNull
    public final FloatLayout flRoomList;

    @NonNull
    public final FormTextView ftvFamily;

    /**
     * The only image view in this binding; bind assigns the lookup to AppCompatImageView, so
     * another view class under iv_add_room throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivAddRoom;

    private FragmentLockInfoRoomSelectBinding(@NonNull LinearLayout rootView,
            @NonNull CommonButton btnConfirmAndSave, @NonNull FloatLayout flRoomList,
            @NonNull FormTextView ftvFamily, @NonNull AppCompatImageView ivAddRoom) {
        this.rootView = rootView;
        this.btnConfirmAndSave = btnConfirmAndSave;
        this.flRoomList = flRoomList;
        this.ftvFamily = ftvFamily;
        this.ivAddRoom = ivAddRoom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockInfoRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockInfoRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; addView attaches the root, so
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_lock_info_room_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockInfoRoomSelectBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_confirm_and_save;
            CommonButton btnConfirmAndSave = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmAndSave == null) {
                break missingId;
            }

            id = R.id.fl_room_list;
            FloatLayout flRoomList = ViewBindings.findChildViewById(rootView, id);
            if (flRoomList == null) {
                break missingId;
            }

            id = R.id.ftv_family;
            FormTextView ftvFamily = ViewBindings.findChildViewById(rootView, id);
            if (ftvFamily == null) {
                break missingId;
            }

            // Looked up last, so if iv_add_room and an earlier id are both missing, the earlier
            // one is reported.
            id = R.id.iv_add_room;
            AppCompatImageView ivAddRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivAddRoom == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a layout whose root is another type throws
            // ClassCastException.
            return new FragmentLockInfoRoomSelectBinding((LinearLayout) rootView, btnConfirmAndSave,
                    flRoomList, ftvFamily, ivAddRoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
