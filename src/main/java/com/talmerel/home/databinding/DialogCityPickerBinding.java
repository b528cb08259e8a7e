/*
 * Binds the views of the city picker dialog layout, namely the three level labels, the tab row, a
 * list view, a selection line and the close and confirm texts, to typed fields under a
 * LinearLayout root. The inflate methods inflate the layout without attaching it, add it to a
 * parent on request, and then call bind. bind checks eight ids in alphabetical order and
 * constructs the binding only when all are present. The first missing id stops the search and is
 * reported through an exception carrying its resource name.
 */
package com.talmerel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmerel.home.R;
import com.talmerel.home.dialog.citypicker.CityPickerRecyclerView;

public final class DialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView areaTv;

  @NonNull
  public final LinearLayout chooseTab;

  @NonNull
  public final AppCompatTextView cityTv;

  /**
   * Typed as the project's CityPickerRecyclerView, so the layout must declare that class under
   * lv_city_list or bind fails with ClassCastException.
   */
  @NonNull
  public final CityPickerRecyclerView lvCityList;

  @NonNull
  public final AppCompatTextView provinceTv;

  /**
   * Typed as plain View, so any view class under selected_line is accepted; this is the one lookup
   * that cannot fail on type.
   */
  @NonNull
  public final View selectedLine;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private, so only bind creates instances, and only after all eight lookups have succeeded.
   */
  private DialogCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView areaTv, @NonNull LinearLayout chooseTab,
      @NonNull AppCompatTextView cityTv, @NonNull CityPickerRecyclerView lvCityList,
      @NonNull AppCompatTextView provinceTv, @NonNull View selectedLine,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.chooseTab = chooseTab;
    this.cityTv = cityTv;
    this.lvCityList = lvCityList;
    this.provinceTv = provinceTv;
    this.selectedLine = selectedLine;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so bind gets the layout root; attaching is done by hand
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is area_tv, choose_tab, city_tv, lv_city_list, province_tv, selected_line, tv_close,
      // tv_confirm; for example a missing city_tv leaves id at city_tv, and the last five are
      // never searched.
      id = R.id.area_tv;
      AppCompatTextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.choose_tab;
      LinearLayout chooseTab = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab == null) {
        break missingId;
      }

      id = R.id.city_tv;
      AppCompatTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.lv_city_list;
      CityPickerRecyclerView lvCityList = ViewBindings.findChildViewById(rootView, id);
      if (lvCityList == null) {
        break missingId;
      }

      id = R.id.province_tv;
      AppCompatTextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      id = R.id.selected_line;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogCityPickerBinding((LinearLayout) rootView, areaTv, chooseTab, cityTv,
          lvCityList, provinceTv, selectedLine, tvClose, tvConfirm);
    }
    // id still holds the failed lookup, and getResourceName gives its full name so the message
    // points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
