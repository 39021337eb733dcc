/*
 * Binds the item_polling_repair_task_details layout. inflate builds the views, and bind collects
 * the LinearLayout root and five required descendants, tvName, tvStauts, tvYc, tvZc and viewLine,
 * into one object with final fields. Any absent id aborts binding with a NullPointerException
 * naming it, so a returned binding has every field set.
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

public final class ItemPollingRepairTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStauts;

  @NonNull
  public final TextView tvYc;

  @NonNull
  public final TextView tvZc;

  @NonNull
  public final View viewLine;

  /**
   * Only bind reaches this constructor, and only after all five lookups found their views.
   */
  private ItemPollingRepairTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvStauts, @NonNull TextView tvYc,
      @NonNull TextView tvZc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStauts = tvStauts;
    this.tvYc = tvYc;
    this.tvZc = tvZc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollingRepairTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollingRepairTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching waits for the addView below,
    // so the returned root is the item view itself and not the parent.
    View root = inflater.inflate(R.layout.item_polling_repair_task_details, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollingRepairTaskDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor with id still holding the failed lookup's id. Example: if
    // tv_name and tv_stauts are found but tv_yc is not, the exception reports tv_yc.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_stauts;
      TextView tvStauts = ViewBindings.findChildViewById(rootView, id);
      if (tvStauts == null) {
        break missingId;
      }

      id = R.id.tv_yc;
      TextView tvYc = ViewBindings.findChildViewById(rootView, id);
      if (tvYc == null) {
        break missingId;
      }

      id = R.id.tv_zc;
      TextView tvZc = ViewBindings.findChildViewById(rootView, id);
      if (tvZc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only after all five views are found, so a non-LinearLayout root
      // throws ClassCastException here instead of the missing-view message.
      return new ItemPollingRepairTaskDetailsBinding((LinearLayout) rootView, tvName, tvStauts,
          tvYc, tvZc, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
