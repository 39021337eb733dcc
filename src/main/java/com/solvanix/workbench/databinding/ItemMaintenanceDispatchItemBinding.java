/*
 * Gives typed access to four required children of the item_maintenance_dispatch_item layout, an
 * ImageView, a plain View and two TextViews, under a LinearLayout root. inflate always hands the
 * detached root to bind. bind checks the ids in declaration order and either returns a complete
 * instance or throws naming the first id it could not find.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class ItemMaintenanceDispatchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  /**
   * Plain View type: the lookup accepts whatever widget the layout gives this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  private ItemMaintenanceDispatchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg1, @NonNull View line1, @NonNull TextView tvContent,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.line1 = line1;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no LayoutParams are built for the root
   * and nothing is attached.
   */
  @NonNull
  public static ItemMaintenanceDispatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceDispatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maintenance_dispatch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceDispatchItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can name the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_img1;
      // Null when no descendant has the id, which triggers the break; an existing view that is not
      // an ImageView throws ClassCastException here.
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemMaintenanceDispatchItemBinding((LinearLayout) rootView, ivImg1, line1,
          tvContent, tvStatus);
    }
    // getResourceName turns the int id into its readable package:id/entry name; for example, a
    // missing tv_status yields a message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
