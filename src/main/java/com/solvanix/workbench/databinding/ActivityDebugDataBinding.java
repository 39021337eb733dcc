/*
 * Binds the activity_debug_data layout to typed fields: one button and two included sub-layouts,
 * each wrapped in its own binding object. Both inflate overloads end in bind, which looks up every
 * required child by id and only then calls the private constructor, so a returned instance never
 * holds a null field.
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

public final class ActivityDebugDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final FragmentSmartrefreshLayoutBinding smartrefreshLayout;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  private ActivityDebugDataBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnAdd,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityDebugDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the inflated root as the return value instead
    // of the parent; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_debug_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.smartrefresh_layout;
      // The included layout is found as a plain View and handed to
      // FragmentSmartrefreshLayoutBinding.bind, so any failure inside that bind is thrown before
      // tab_layout is checked.
      View smartrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshLayout == null) {
        break missingId;
      }
      FragmentSmartrefreshLayoutBinding binding_smartrefreshLayout = FragmentSmartrefreshLayoutBinding.bind(smartrefreshLayout);

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDebugDataBinding((LinearLayoutCompat) rootView, btnAdd,
          binding_smartrefreshLayout, binding_tabLayout);
    }
    // id still holds the lookup that broke out: with btn_add and smartrefresh_layout present but
    // tab_layout absent, the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
