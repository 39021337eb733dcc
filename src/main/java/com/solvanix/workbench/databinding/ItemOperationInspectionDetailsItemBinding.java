/*
 * Holds the LinearLayout root of item_operation_inspection_details_item and three required
 * children found beneath it: a nested LinearLayout and two TextViews. bind checks the ids in the
 * order ly_content, tv_content, tv_content1 and throws on the first missing one. Both inflate
 * overloads end in that same bind call.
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

import com.solvanix.workbench.R;

public final class ItemOperationInspectionDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root; the lookup searches below each child of the root, so it
   * need not be a direct child.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  private ItemOperationInspectionDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull TextView tvContent, @NonNull TextView tvContent1) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationInspectionDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is then called on
   * it.
   */
  @NonNull
  public static ItemOperationInspectionDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_operation_inspection_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationInspectionDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of here skips the return and reaches the resource-name lookup, with id holding
    // the last id tried.
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      // A view with id tv_content1 that is not a TextView throws ClassCastException on this
      // assignment rather than the missing-view error.
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      return new ItemOperationInspectionDetailsItemBinding((LinearLayout) rootView, lyContent,
          tvContent, tvContent1);
    }
    // Example: if ly_content is present but tv_content is absent, id is R.id.tv_content when the
    // block is left, so that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
