/*
 * Binds the views of the fragment_register_area layout into typed fields. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each required child by ID and builds
 * the immutable holder. Callers get the RelativeLayout root from getRoot and reach the list, the
 * letter bar and the tips text through the public final fields. bind either returns a complete
 * binding or throws, so a returned binding never has a null field.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.view.area.view.SideLetterBar;

public final class FragmentRegisterAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvContact;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final TextView tipsSelectCountry;

  private FragmentRegisterAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvContact, @NonNull SideLetterBar sideLetterBar,
      @NonNull TextView tipsSelectCountry) {
    this.rootView = rootView;
    this.lvContact = lvContact;
    this.sideLetterBar = sideLetterBar;
    this.tipsSelectCountry = tipsSelectCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached, so the inflater can use the parent's layout
    // parameters and still return the layout's own root rather than the parent. Attaching is then
    // done by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_register_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAreaBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried. A break out of this block therefore leaves it naming the first
    // view, in lookup order, that was not found.
    missingId: {
      id = R.id.lv_contact;
      ListView lvContact = ViewBindings.findChildViewById(rootView, id);
      if (lvContact == null) {
        break missingId;
      }

      id = R.id.sideLetterBar;
      SideLetterBar sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.tips_select_country;
      TextView tipsSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tipsSelectCountry == null) {
        break missingId;
      }

      return new FragmentRegisterAreaBinding((RelativeLayout) rootView, lvContact, sideLetterBar,
          tipsSelectCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
