/*
 * Binds R.layout.fragment_cabinet_lock_card_detail to a LinearLayout root, one CommonButton and
 * six FormTextViews. inflate parses the layout unattached, adds it to the parent itself when
 * asked, then hands the root to bind. bind resolves all seven children by id and builds the holder
 * only if every lookup succeeds; otherwise it throws with the first missing id's resource name.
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
import com.dalbezo.arch.ui.button.CommonButton;
import com.dalbezo.arch.ui.form.FormTextView;

public final class FragmentCabinetLockCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnDelete;

  @NonNull
  public final FormTextView tvAuthMode;

  @NonNull
  public final FormTextView tvCardId;

  @NonNull
  public final FormTextView tvCreateTime;

  @NonNull
  public final FormTextView tvCreateUser;

  @NonNull
  public final FormTextView tvOperatorRecord;

  @NonNull
  public final FormTextView tvOwnerName;

  private FragmentCabinetLockCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnDelete, @NonNull FormTextView tvAuthMode,
      @NonNull FormTextView tvCardId, @NonNull FormTextView tvCreateTime,
      @NonNull FormTextView tvCreateUser, @NonNull FormTextView tvOperatorRecord,
      @NonNull FormTextView tvOwnerName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvAuthMode = tvAuthMode;
    this.tvCardId = tvCardId;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateUser = tvCreateUser;
    this.tvOperatorRecord = tvOperatorRecord;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetLockCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetLockCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true here would make inflate return the parent, so attaching is done
    // separately and bind always sees the layout root.
    View root = inflater.inflate(R.layout.fragment_cabinet_lock_card_detail, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetLockCardDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is btn_delete first, then the text views. For example, if both tv_card_id and
    // tv_owner_name are missing, id is R.id.tv_card_id at the break because it is searched first,
    // and tv_owner_name is never looked up.
    missingId: {
      id = R.id.btn_delete;
      CommonButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_auth_mode;
      FormTextView tvAuthMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthMode == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      FormTextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      FormTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_user;
      FormTextView tvCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateUser == null) {
        break missingId;
      }

      id = R.id.tv_operator_record;
      FormTextView tvOperatorRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorRecord == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      FormTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast needs a LinearLayout root or
      // throws ClassCastException.
      return new FragmentCabinetLockCardDetailBinding((LinearLayout) rootView, btnDelete,
          tvAuthMode, tvCardId, tvCreateTime, tvCreateUser, tvOperatorRecord, tvOwnerName);
    }
    // The message gives the id's resource name instead of the raw integer, which identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
