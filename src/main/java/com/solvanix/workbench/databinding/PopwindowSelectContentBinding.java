/*
 * Binds the popwindow_select_content layout: a FlowViewGroup listContent, the TextViews tvClean
 * and tvType, and lyClose, which is the LinearLayout root itself rather than a child. bind looks
 * up the three children by id and reuses the root for lyClose. It reports the first missing id
 * through a NullPointerException.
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
import com.solvanix.workbench.home.widget.FlowViewGroup;

public final class PopwindowSelectContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowViewGroup listContent;

  /**
   * Refers to the same object as rootView, so anything set on lyClose acts on the root of the
   * inflated tree.
   */
  @NonNull
  public final LinearLayout lyClose;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvType;

  private PopwindowSelectContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowViewGroup listContent, @NonNull LinearLayout lyClose, @NonNull TextView tvClean,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.lyClose = lyClose;
    this.tvClean = tvClean;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSelectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSelectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView below keeps the returned view as this
    // layout's root.
    View root = inflater.inflate(R.layout.popwindow_select_content, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSelectContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a break exits, id holds the id of the latest lookup.
    missingId: {
      id = R.id.list_content;
      FlowViewGroup listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // lyClose needs no lookup. findChildViewById searches only below rootView, so the root is
      // cast directly and ends up as the same object as rootView.
      LinearLayout lyClose = (LinearLayout) rootView;

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new PopwindowSelectContentBinding((LinearLayout) rootView, listContent, lyClose,
          tvClean, tvType);
    }
    // Example: if list_content is found but tv_clean is absent, id is R.id.tv_clean and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
