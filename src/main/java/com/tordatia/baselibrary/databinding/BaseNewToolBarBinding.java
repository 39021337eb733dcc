/*
 * Binds base_new_tool_bar, a RelativeLayout bar with left and right ImageViews and a title
 * TextView, into typed fields. Either inflate overload builds the bar and passes its root to bind.
 * bind finds the three children in a fixed order and throws a NullPointerException naming the
 * first one missing. Callers then set the title and icons and attach click listeners through the
 * public fields.
 */
package com.tordatia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.R;

public final class BaseNewToolBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBaseLeft;

  @NonNull
  public final ImageView ivBaseRigth;

  @NonNull
  public final TextView tvBaseTitle;

  private BaseNewToolBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBaseLeft,
      @NonNull ImageView ivBaseRigth, @NonNull TextView tvBaseTitle) {
    this.rootView = rootView;
    this.ivBaseLeft = ivBaseLeft;
    this.ivBaseRigth = ivBaseRigth;
    this.tvBaseTitle = tvBaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNewToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_new_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNewToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_base_left, then iv_base_rigth, then tv_base_title, and id holds the current
    // one. If both images are missing, the message names only iv_base_left.
    missingId: {
      id = R.id.iv_base_left;
      ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLeft == null) {
        break missingId;
      }

      id = R.id.iv_base_rigth;
      ImageView ivBaseRigth = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseRigth == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bar's root is not a RelativeLayout.
      return new BaseNewToolBarBinding((RelativeLayout) rootView, ivBaseLeft, ivBaseRigth,
          tvBaseTitle);
    }
    // getResourceName turns the failing id into a package:id/name string, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
