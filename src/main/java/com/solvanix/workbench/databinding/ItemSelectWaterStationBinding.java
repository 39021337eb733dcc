/*
 * Binds the item_select_water_station layout, whose root is itself a TextView. The binding's root
 * and tvWaterStationName are therefore the same view, and bind does no id lookup.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvanix.workbench.R;

public final class ItemSelectWaterStationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting text through either reference changes the one view.
   */
  @NonNull
  public final TextView tvWaterStationName;

  private ItemSelectWaterStationBinding(@NonNull TextView rootView,
      @NonNull TextView tvWaterStationName) {
    this.rootView = rootView;
    this.tvWaterStationName = tvWaterStationName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectWaterStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectWaterStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_water_station, parent, false);
    // Precondition: a non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectWaterStationBinding bind(@NonNull View rootView) {
    // With no lookup to fail first, this check gives a null root a named error. A root that is not
    // a TextView fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvWaterStationName = (TextView) rootView;

    return new ItemSelectWaterStationBinding((TextView) rootView, tvWaterStationName);
  }
}
