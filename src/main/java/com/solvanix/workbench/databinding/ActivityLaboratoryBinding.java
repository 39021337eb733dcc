/*
 * Binds the activity_laboratory layout. inflate builds the tree, and bind finds the add button and
 * two included layouts by id, wrapping each include in its own binding before storing all three in
 * final fields. Lookups run in a fixed order and stop at the first absent id, which is reported
 * through a NullPointerException.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.solvanix.workbench.R;

public final class ActivityLaboratoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final FragmentSmartrefreshLayoutBinding smartrefreshLayout;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  private ActivityLaboratoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnAdd,
      @NonNull FragmentSmartrefreshLayoutBinding smartrefreshLayout,
      @NonNull BaseToolBarBinding tabLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.smartrefreshLayout = smartrefreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.activity_laboratory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaboratoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.smartrefresh_layout;
      View smartrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshLayout == null) {
        break missingId;
      }
      // The include's root view is handed to FragmentSmartrefreshLayoutBinding.bind before
      // tab_layout is looked up, so that nested bind runs even if tab_layout later turns out to be
      // missing.
      FragmentSmartrefreshLayoutBinding binding_smartrefreshLayout = FragmentSmartrefreshLayoutBinding.bind(smartrefreshLayout);

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      // The cast assumes the root passed to bind is a LinearLayoutCompat. A view of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityLaboratoryBinding((LinearLayoutCompat) rootView, btnAdd,
          binding_smartrefreshLayout, binding_tabLayout);
    }
    // This line is reached only through break, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
