/*
 * Binds the item_fragment_home layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, an ImageView, a plain View and four TextViews. inflate builds the tree and
 * optionally attaches it before calling bind. bind finds the seven children by id in a fixed order
 * and returns a binding only when each is found, so callers can use every field without null
 * checks. A missing child stops binding with a NullPointerException naming its id.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

/**
 * A view binding class for the layout 'item_fragment_home.xml'.
 */
public final class ItemFragmentHomeBinding implements ViewBinding {
  /**
   * Distinct from itemLy: this is the view bind was given, cast to ConstraintLayout, and it is
   * what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLy;

  @NonNull
  public final ImageView ivGo;

  /**
   * Typed only as View, so bind accepts any view class under the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLy, @NonNull ImageView ivGo, @NonNull View line,
      @NonNull TextView tvAddress, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.ivGo = ivGo;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item view rather than parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.item_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when item_ly and any later id are missing together, item_ly is the one
      // reported.
      id = R.id.item_ly;
      ConstraintLayout itemLy = ViewBindings.findChildViewById(rootView, id);
      if (itemLy == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemFragmentHomeBinding((ConstraintLayout) rootView, itemLy, ivGo, line,
          tvAddress, tvMore, tvName, tvNumber);
    }
    // Only a break reaches here; the name comes from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
