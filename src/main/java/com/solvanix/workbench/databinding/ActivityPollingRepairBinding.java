/*
 * Binds the activity_polling_repair layout's list, refresh layout, included toolbar and
 * empty-state text to typed fields. Both inflate methods build the tree and pass its root to bind.
 * bind looks up the four children in order, wraps tab_layout in a BaseToolBarBinding, and calls
 * the private constructor. It throws a NullPointerException naming the first id it cannot find, so
 * any binding returned has every field set.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.solvanix.workbench.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPollingRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain RecyclerView, looked up by the id recyclerView_item.
   */
  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final SmartRefreshLayout smartrefreshList;

  /**
   * The included toolbar's own binding rather than a view; its children are reached through this
   * object.
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the references unchecked, relying on bind to have rejected nulls first.
   */
  private ActivityPollingRepairBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewItem, @NonNull SmartRefreshLayout smartrefreshList,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.smartrefreshList = smartrefreshList;
    this.tabLayout = tabLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollingRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollingRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters suited to that parent;
    // addView below attaches it only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_polling_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollingRepairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the error path with id holding the id that failed.
    missingId: {
      // Checked in this order, so when both recyclerView_item and tv_empty are missing, only
      // recyclerView_item is reported.
      id = R.id.recyclerView_item;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.smartrefresh_list;
      SmartRefreshLayout smartrefreshList = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Fetched as a plain View and null-checked before BaseToolBarBinding.bind wraps the
      // toolbar's root.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException unless
      // rootView is a LinearLayout.
      return new ActivityPollingRepairBinding((LinearLayout) rootView, recyclerViewItem,
          smartrefreshList, binding_tabLayout, tvEmpty);
    }
    // The failed id is turned into its package:type/entry name, for example one ending in
    // id/tv_empty, so the message reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
