/*
 * Gives typed access to the list, two containers and four text views of the equipment monitoring
 * data layout. An instance comes either from inflating that layout or from bind on a view already
 * found elsewhere, as the equipment monitoring binding does with its eq_data child. bind checks
 * the seven required descendants in field order and stops at the first absent one, so a returned
 * instance never holds a null view.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class FragmentEquipmentMonitoringDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TordaTiaRecyView list;

  @NonNull
  public final LinearLayout lyDtms;

  @NonNull
  public final LinearLayout lyYjqd;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvTz;

  @NonNull
  public final TextView tvZd;

  private FragmentEquipmentMonitoringDataBinding(@NonNull LinearLayout rootView,
      @NonNull TordaTiaRecyView list, @NonNull LinearLayout lyDtms, @NonNull LinearLayout lyYjqd,
      @NonNull TextView tvQd, @NonNull TextView tvSd, @NonNull TextView tvTz,
      @NonNull TextView tvZd) {
    this.rootView = rootView;
    this.list = list;
    this.lyDtms = lyDtms;
    this.lyYjqd = lyYjqd;
    this.tvQd = tvQd;
    this.tvSd = tvSd;
    this.tvTz = tvTz;
    this.tvZd = tvZd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentMonitoringDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentMonitoringDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_equipment_monitoring_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentMonitoringDataBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.list;
      // The lookup is generic and cast on assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-view exception.
      TordaTiaRecyView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ly_dtms;
      LinearLayout lyDtms = ViewBindings.findChildViewById(rootView, id);
      if (lyDtms == null) {
        break missingId;
      }

      id = R.id.ly_yjqd;
      LinearLayout lyYjqd = ViewBindings.findChildViewById(rootView, id);
      if (lyYjqd == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_tz;
      TextView tvTz = ViewBindings.findChildViewById(rootView, id);
      if (tvTz == null) {
        break missingId;
      }

      id = R.id.tv_zd;
      TextView tvZd = ViewBindings.findChildViewById(rootView, id);
      if (tvZd == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, including when it is a view handed over by an
      // enclosing binding.
      return new FragmentEquipmentMonitoringDataBinding((LinearLayout) rootView, list, lyDtms,
          lyYjqd, tvQd, tvSd, tvTz, tvZd);
    }
    // For example, if tv_tz were absent, id would still be R.id.tv_tz here, so the message names
    // tv_tz even though tv_zd was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
