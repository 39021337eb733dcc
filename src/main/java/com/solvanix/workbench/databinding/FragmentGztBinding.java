/*
 * Gives typed access to the gzt layout: a toolbar wrapped in a shared toolbar binding, a tools
 * list and a refresh container. Both inflate overloads end in bind, which finds the three required
 * descendants in order and throws naming the first missing id.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseNewToolBarBinding;
import com.solvanix.workbench.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGztBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseNewToolBarBinding baseToolsBar;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final SmartRefreshLayout smartrefreshList;

  private FragmentGztBinding(@NonNull LinearLayout rootView,
      @NonNull BaseNewToolBarBinding baseToolsBar, @NonNull RecyclerView rvTools,
      @NonNull SmartRefreshLayout smartrefreshList) {
    this.rootView = rootView;
    this.baseToolsBar = baseToolsBar;
    this.rvTools = rvTools;
    this.smartrefreshList = smartrefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent must be non-null when attachToParent is true for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_gzt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGztBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.base_tools_bar;
      View baseToolsBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolsBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in the library's toolbar binding as soon as it is found,
      // before the remaining lookups run.
      BaseNewToolBarBinding binding_baseToolsBar = BaseNewToolBarBinding.bind(baseToolsBar);

      id = R.id.rvTools;
      // The generic lookup casts on assignment, so a view with this id but another class throws
      // ClassCastException instead.
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.smartrefresh_list;
      SmartRefreshLayout smartrefreshList = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentGztBinding((LinearLayout) rootView, binding_baseToolsBar, rvTools,
          smartrefreshList);
    }
    // If only smartrefresh_list is missing, id is R.id.smartrefresh_list here and the message
    // names it, after the toolbar and list were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
