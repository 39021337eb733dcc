/*
 * Inflates or binds the item_operation_inspection_details layout and returns a holder whose three
 * public view fields are resolved once in bind. The inflate overloads only create the view tree
 * and then call bind. bind is therefore the single place where ids are checked, types are cast and
 * the instance is built.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

/**
 * Binds R.layout.item_operation_inspection_details, with a LinearLayout root holding a button, a
 * TordaTiaRecyView list and a type title.
 */
public final class ItemOperationInspectionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TordaTiaRecyView listItem;

  @NonNull
  public final TextView tvTypeName;

  private ItemOperationInspectionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull TordaTiaRecyView listItem, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.listItem = listItem;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's LayoutParams here; attaching is left to the
    // check below, so the view passed to bind is the item root.
    View root = inflater.inflate(R.layout.item_operation_inspection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationInspectionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup exits this block to the throw below, so the constructor only ever receives
    // non-null views.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.list_item;
      // Shares the list_item id with ItemMaintenanceDispatchBinding; the search covers only this
      // rootView's descendants, so the two layouts do not interfere.
      TordaTiaRecyView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached once all three lookups have passed; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ItemOperationInspectionDetailsBinding((LinearLayout) rootView, btnAdd, listItem,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tv_type_name breaks after the third lookup, and the message
    // ends with id/tv_type_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
