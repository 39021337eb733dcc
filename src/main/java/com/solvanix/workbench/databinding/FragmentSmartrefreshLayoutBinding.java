/*
 * Wraps fragment_smartrefresh_layout: a VpSwipeRefreshLayout root containing a RecyclerView and an
 * empty-state TextView. inflate builds the tree and passes it to bind, which finds
 * recyclerView_list and then tv_empty. bind either returns a binding with the root stored as both
 * rootView and smartrefreshList, or throws naming the first missing id.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.VpSwipeRefreshLayout;
import com.solvanix.workbench.R;

public final class FragmentSmartrefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final VpSwipeRefreshLayout smartrefreshList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSmartrefreshLayoutBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewList, @NonNull VpSwipeRefreshLayout smartrefreshList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recyclerViewList = recyclerViewList;
    this.smartrefreshList = smartrefreshList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartrefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartrefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. When attachToParent is true it must be non-null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_smartrefresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartrefreshLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.recyclerView_list;
      // The found view is cast to RecyclerView on assignment. A view of another type under this id
      // therefore throws ClassCastException instead of reporting a missing id.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      VpSwipeRefreshLayout smartrefreshList = (VpSwipeRefreshLayout) rootView;

      // Reached only after the root cast succeeds. If recyclerView_list and tv_empty are both
      // absent, the error names recyclerView_list, since the first break wins.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentSmartrefreshLayoutBinding((VpSwipeRefreshLayout) rootView,
          recyclerViewList, smartrefreshList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
