/*
 * Binds the item_input_data layout, whose root is a LinearLayoutCompat, to five children: a list
 * view field recyclerView, the RelativeLayout ryItem and the TextViews tvAdd, tvDelet and
 * tvItemName. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the children in that order and throws on the first one absent, so a returned binding has every
 * field set.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class ItemInputDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TordaTiaRecyView recyclerView;

  @NonNull
  public final RelativeLayout ryItem;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelet;

  @NonNull
  public final TextView tvItemName;

  private ItemInputDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TordaTiaRecyView recyclerView, @NonNull RelativeLayout ryItem,
      @NonNull TextView tvAdd, @NonNull TextView tvDelet, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.ryItem = ryItem;
    this.tvAdd = tvAdd;
    this.tvDelet = tvDelet;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_data, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id resource keeps the camelCase name recyclerView, unlike the snake_case ids after
      // it, and the lookup uses it exactly as spelled.
      id = R.id.recyclerView;
      TordaTiaRecyView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ry_item;
      RelativeLayout ryItem = ViewBindings.findChildViewById(rootView, id);
      if (ryItem == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delet;
      TextView tvDelet = ViewBindings.findChildViewById(rootView, id);
      if (tvDelet == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ItemInputDataBinding((LinearLayoutCompat) rootView, recyclerView, ryItem, tvAdd,
          tvDelet, tvItemName);
    }
    // Example: if ry_item is absent, id was last set to R.id.ry_item, so the message names ry_item
    // and tv_add onward were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
