/*
 * Turns an inflated item_polling_repair view into a holder of its root and two required children,
 * or inflates the layout first and then does the same. The inflate path and the direct bind path
 * meet in bind. bind builds the instance only once both lookups succeed.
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

/**
 * Binds R.layout.item_polling_repair: a LinearLayout root holding a title and a nested
 * TordaTiaRecyView under the id recyclerView_item.
 */
public final class ItemPollingRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TordaTiaRecyView recyclerViewItem;

  @NonNull
  public final TextView tvTitle;

  private ItemPollingRepairBinding(@NonNull LinearLayout rootView,
      @NonNull TordaTiaRecyView recyclerViewItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollingRepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which skips the attach branch and leaves the root without
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollingRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout's own LinearLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_polling_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollingRepairBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order; if either fails, the block is left with id naming the one that
    // failed.
    missingId: {
      id = R.id.recyclerView_item;
      TordaTiaRecyView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemPollingRepairBinding((LinearLayout) rootView, recyclerViewItem, tvTitle);
    }
    // For example, with recyclerView_item missing, the break happens before tv_title is checked,
    // so only recyclerView_item is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
