/*
 * Connects the select-water-station layout to typed references for a RecyclerView list, a
 * RelativeLayout and three TextViews under a LinearLayout root. Both inflate overloads finish in
 * bind. bind walks five ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find, so only a complete set of views reaches the private constructor. Unlike the
 * select-user layout, nothing here is wrapped as an included binding.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class ActivitySelectWaterStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listWaterSatation;

  @NonNull
  public final RelativeLayout ryTab;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNull;

  private ActivitySelectWaterStationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listWaterSatation, @NonNull RelativeLayout ryTab,
      @NonNull TextView tvCancle, @NonNull TextView tvEmpty, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.listWaterSatation = listWaterSatation;
    this.ryTab = ryTab;
    this.tvCancle = tvCancle;
    this.tvEmpty = tvEmpty;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWaterStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWaterStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the root's layout parameters, and the view
    // stays detached until a caller adds it.
    View root = inflater.inflate(R.layout.activity_select_water_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWaterStationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.list_water_satation;
      // This list is a plain RecyclerView, while the same id in the select-user layout is a
      // TordaTiaRecyView; the declared type must match each layout's actual view or the
      // assignment fails.
      RecyclerView listWaterSatation = ViewBindings.findChildViewById(rootView, id);
      if (listWaterSatation == null) {
        break missingId;
      }

      id = R.id.ry_tab;
      RelativeLayout ryTab = ViewBindings.findChildViewById(rootView, id);
      if (ryTab == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A view tree rooted in another type
      // would fail here with a ClassCastException, after all five lookups have succeeded.
      return new ActivitySelectWaterStationBinding((LinearLayout) rootView, listWaterSatation,
          ryTab, tvCancle, tvEmpty, tvNull);
    }
    // For example, if ry_tab is absent, id still holds R.id.ry_tab, set just before the failed
    // lookup. getResourceName then yields a name ending in id/ry_tab, and the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
