/*
 * Provides the item_polling_repair_recycler layout as a LinearLayout root with an ImageView and
 * two TextViews exposed as public fields. inflate creates the view tree detached, adds it to a
 * parent only on request, then calls bind. bind finds the three ids in order and either constructs
 * the holder or throws for the first id it cannot find.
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

public final class ItemPollingRepairRecyclerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose covariant return type hands callers a LinearLayout
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvNumber;

  private ItemPollingRepairRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenu, @NonNull TextView tvMenuTitle, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvMenuTitle = tvMenuTitle;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollingRepairRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollingRepairRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attaching inflate would return the parent, so attachment is done by hand below and the
    // item root goes to bind.
    View root = inflater.inflate(R.layout.item_polling_repair_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollingRepairRecyclerBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the throw below reports the failing id.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      // A null result, meaning no descendant has tv_number, triggers the break.
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemPollingRepairRecyclerBinding((LinearLayout) rootView, ivMenu, tvMenuTitle,
          tvNumber);
    }
    // For example, when iv_menu is found but tv_menu_title is not, id stays R.id.tv_menu_title and
    // the message ends with id/tv_menu_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
