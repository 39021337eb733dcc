/*
 * Wraps the item_maintenance_dispatch layout. bind finds five required children beneath a given
 * root and packs them with that root into a holder of final fields. Both inflate overloads inflate
 * the layout and then defer to bind. A holder exists only if every lookup succeeded, so its public
 * fields are never null.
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
 * Binds R.layout.item_maintenance_dispatch, whose root must be a LinearLayout. The list field is a
 * TordaTiaRecyView, so the layout must declare that exact type or a subclass of it for list_item.
 */
public final class ItemMaintenanceDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the line1 id passes; only the presence of the id
   * is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TordaTiaRecyView listItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMaintenanceDispatchBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TordaTiaRecyView listItem, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.listItem = listItem;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so bind gets the layout root and not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_maintenance_dispatch, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintenanceDispatchBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here, leaving id set to the id that was missing.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.list_item;
      TordaTiaRecyView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five children exist at this point; the LinearLayout cast still throws
      // ClassCastException if the layout root is another type.
      return new ItemMaintenanceDispatchBinding((LinearLayout) rootView, line1, line2, listItem,
          tvName, tvTime);
    }
    // Example: with no tv_name child, the break after that lookup leaves id equal to R.id.tv_name,
    // so the message names that entry and none of the earlier ones, which were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
