/*
 * Wraps a view tree inflated from R.layout.item_alarm_receive_selected: a ConstraintLayout root
 * with two AppCompatEditTexts, two AppCompatImageViews, two TextViews and a plain View. Both
 * inflate overloads pass the inflated root to bind. bind resolves the seven children in order and
 * either returns a binding holding all of them or throws on the first id it cannot find. getRoot
 * hands back the same ConstraintLayout that bind received.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;

public final class ItemAlarmReceiveSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContactMobile;

  @NonNull
  public final AppCompatEditText etContactName;

  @NonNull
  public final AppCompatImageView ivCutContact;

  @NonNull
  public final AppCompatImageView ivSelectContact;

  @NonNull
  public final TextView tvIsMaster;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View vLine;

  private ItemAlarmReceiveSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContactMobile, @NonNull AppCompatEditText etContactName,
      @NonNull AppCompatImageView ivCutContact, @NonNull AppCompatImageView ivSelectContact,
      @NonNull TextView tvIsMaster, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.etContactMobile = etContactMobile;
    this.etContactName = etContactName;
    this.ivCutContact = ivCutContact;
    this.ivSelectContact = ivSelectContact;
    this.tvIsMaster = tvIsMaster;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmReceiveSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are produced for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmReceiveSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only if requested, and calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_alarm_receive_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmReceiveSelectedBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Seven lookups run in declared order; with et_contact_name (second) and v_line (seventh) both
    // missing, the exception names et_contact_name and v_line is never looked up.
    missingId: {
      id = R.id.et_contact_mobile;
      // The lookup's generic result is cast to AppCompatEditText on assignment, so a view with
      // this id of another class throws ClassCastException before the null check.
      AppCompatEditText etContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (etContactMobile == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      AppCompatEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.iv_cut_contact;
      AppCompatImageView ivCutContact = ViewBindings.findChildViewById(rootView, id);
      if (ivCutContact == null) {
        break missingId;
      }

      id = R.id.iv_select_contact;
      AppCompatImageView ivSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectContact == null) {
        break missingId;
      }

      id = R.id.tv_is_master;
      TextView tvIsMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMaster == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; each child reference has passed
      // its null check by this point.
      return new ItemAlarmReceiveSelectedBinding((ConstraintLayout) rootView, etContactMobile,
          etContactName, ivCutContact, ivSelectContact, tvIsMaster, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
