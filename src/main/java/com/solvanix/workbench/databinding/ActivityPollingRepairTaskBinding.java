/*
 * Holds typed references to the views of the activity_polling_repair_task layout. inflate builds
 * the view tree and passes its root to bind, which looks up the toolbar include, the ViewPager2
 * and the TabLayout before calling the private constructor. Each field is final and set once, so
 * callers read views from the binding instead of searching the tree again.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.solvanix.workbench.R;

public final class ActivityPollingRepairTaskBinding implements ViewBinding {
  /**
   * The root view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "base_status" toolbar binding
   */
  @NonNull
  public final BaseToolBarBinding baseStatus;

  /**
   * The "pager" ViewPager2 view
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * The tab layout view
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivityPollingRepairTaskBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBarBinding baseStatus, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.baseStatus = baseStatus;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollingRepairTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot apply the layout_* attributes of the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollingRepairTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters, while attachment is
    // left to the explicit addView below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_polling_repair_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollingRepairTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.base_status;
      View baseStatus = ViewBindings.findChildViewById(rootView, id);
      if (baseStatus == null) {
        break missingId;
      }
      // The include is bound at once, so a failure inside it surfaces before pager and tab_layout
      // are checked.
      BaseToolBarBinding binding_baseStatus = BaseToolBarBinding.bind(baseStatus);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPollingRepairTaskBinding((LinearLayout) rootView, binding_baseStatus,
          pager, tabLayout);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
