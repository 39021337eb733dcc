/*
 * Binds the base_water_dialog_bottom layout: a RecyclerView, a tab container and two text views,
 * all required. inflate always routes through bind, which finds the four children in order and
 * throws, naming the first one absent. A returned instance therefore never holds a null field.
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

/**
 * Built only by bind; getRoot returns the same LinearLayout that bind received.
 */
public final class BaseWaterDialogBottomBinding implements ViewBinding {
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

  private BaseWaterDialogBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listWaterSatation, @NonNull RelativeLayout ryTab,
      @NonNull TextView tvCancle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.listWaterSatation = listWaterSatation;
    this.ryTab = ryTab;
    this.tvCancle = tvCancle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWaterDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWaterDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root rather than the parent;
    // attaching, when asked for, is done by addView next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_water_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWaterDialogBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order is list_water_satation, ry_tab, tv_cancle, tv_empty; if both ry_tab and
    // tv_empty were missing, id would hold ry_tab at the break and only that id is reported.
    missingId: {
      id = R.id.list_water_satation;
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

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for this
      // cast to succeed.
      return new BaseWaterDialogBottomBinding((LinearLayout) rootView, listWaterSatation, ryTab,
          tvCancle, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
