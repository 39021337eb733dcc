/*
 * Binds the popwindow_select_time layout, which has a LinearLayout root and one FlowViewGroup
 * child, listContent. lyClose is the root itself, so the binding holds two references to one view.
 * Only listContent is looked up by id, and its absence is the one case that raises the
 * missing-view exception.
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

import com.solvanix.workbench.R;
import com.solvanix.workbench.home.widget.FlowViewGroup;

public final class PopwindowSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowViewGroup listContent;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout lyClose;

  private PopwindowSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FlowViewGroup listContent, @NonNull LinearLayout lyClose) {
    this.rootView = rootView;
    this.listContent = listContent;
    this.lyClose = lyClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params; attaching is done by the addView below so the
    // returned view stays this layout's root.
    View root = inflater.inflate(R.layout.popwindow_select_time, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSelectTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup runs, so a break here always reports list_content.
    missingId: {
      id = R.id.list_content;
      FlowViewGroup listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // Cast from the root with no id lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout lyClose = (LinearLayout) rootView;

      return new PopwindowSelectTimeBinding((LinearLayout) rootView, listContent, lyClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
