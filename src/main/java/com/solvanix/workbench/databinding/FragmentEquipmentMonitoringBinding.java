/*
 * Gives typed access to the equipment monitoring layout's scroll container and its two sections,
 * each section wrapped in its own binding. Both inflate overloads end in bind, which looks up the
 * required descendants in turn, binds each section as soon as it is found, and builds the instance
 * only when all three exist.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class FragmentEquipmentMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentEquipmentMonitoringDataBinding eqData;

  @NonNull
  public final FragmentEmptyBinding eqEmpty;

  @NonNull
  public final NestedScrollView lyEq;

  private FragmentEquipmentMonitoringBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentEquipmentMonitoringDataBinding eqData, @NonNull FragmentEmptyBinding eqEmpty,
      @NonNull NestedScrollView lyEq) {
    this.rootView = rootView;
    this.eqData = eqData;
    this.eqEmpty = eqEmpty;
    this.lyEq = lyEq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; attaching happens on the
    // next line, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_equipment_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentMonitoringBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.eq_data;
      View eqData = ViewBindings.findChildViewById(rootView, id);
      if (eqData == null) {
        break missingId;
      }
      // The section binding does its own lookups and can throw its own missing-view exception,
      // naming an id inside that section rather than eq_data.
      FragmentEquipmentMonitoringDataBinding binding_eqData = FragmentEquipmentMonitoringDataBinding.bind(eqData);

      id = R.id.eq_empty;
      View eqEmpty = ViewBindings.findChildViewById(rootView, id);
      if (eqEmpty == null) {
        break missingId;
      }
      FragmentEmptyBinding binding_eqEmpty = FragmentEmptyBinding.bind(eqEmpty);

      id = R.id.ly_eq;
      NestedScrollView lyEq = ViewBindings.findChildViewById(rootView, id);
      if (lyEq == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentEquipmentMonitoringBinding((LinearLayout) rootView, binding_eqData,
          binding_eqEmpty, lyEq);
    }
    // id still holds the last id assigned, the one whose lookup returned null, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
