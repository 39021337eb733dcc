/*
 * Binds base_item_bottom_dialog, a LinearLayout row holding a line1 view and a title TextView,
 * into typed fields. Either inflate overload builds the row and passes its root to bind. bind
 * finds both children in order and throws a NullPointerException naming the first one missing.
 * Callers then fill tvTitle and show or hide line1 through the fields.
 */
package com.tordatia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.R;

public final class BaseItemBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvTitle;

  private BaseItemBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The row is added manually, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_item_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is line1, then tv_title. id tracks the current one, so the exception's message
    // names the first view not found.
    missingId: {
      id = R.id.line1;
      // line1 is kept as a plain View, so only View methods apply to it without a cast.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new BaseItemBottomDialogBinding((LinearLayout) rootView, line1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
