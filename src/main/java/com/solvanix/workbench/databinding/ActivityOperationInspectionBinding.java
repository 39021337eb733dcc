/*
 * Binds the activity_operation_inspection layout, whose LinearLayoutCompat root holds one button
 * and two included layouts. inflate builds the view tree and passes its root to bind. bind looks
 * up btn_add, smartrefresh_layout and tab_layout in that order and wraps each include with its own
 * binding class. It throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityOperationInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * This is the binding of an included layout rather than a view; its children are reached through
   * FragmentSmartrefreshLayoutBinding's own fields.
   */
  @NonNull
  public final FragmentSmartrefreshLayoutBinding smartrefreshLayout;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  private ActivityOperationInspectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnAdd, @NonNull FragmentSmartrefreshLayoutBinding smartrefreshLayout,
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
  public static ActivityOperationInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, not parent. A given
    // parent only supplies LayoutParams, and addView below does the attaching, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_operation_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationInspectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Success returns from inside this block; a failed lookup breaks out to the throw below.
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
      // The include is wrapped right after its lookup, so this nested bind runs before tab_layout
      // is looked up.
      FragmentSmartrefreshLayoutBinding binding_smartrefreshLayout = FragmentSmartrefreshLayoutBinding.bind(smartrefreshLayout);

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      // Reached only with all three lookups non-null. rootView must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      return new ActivityOperationInspectionBinding((LinearLayoutCompat) rootView, btnAdd,
          binding_smartrefreshLayout, binding_tabLayout);
    }
    // id still holds the id whose lookup failed, for example R.id.smartrefresh_layout when that
    // include is missing, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
