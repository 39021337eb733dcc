/*
 * Binds base_tool_bar, a RelativeLayout bar with a left ImageView and a title TextView, into typed
 * fields. Either inflate overload builds the bar and passes its root to bind. bind looks up both
 * children and throws a NullPointerException naming the first one absent. Callers then set the
 * title and the left icon's listener through the public fields.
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

public final class BaseToolBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBaseLeft;

  @NonNull
  public final TextView tvBaseTitle;

  private BaseToolBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBaseLeft,
      @NonNull TextView tvBaseTitle) {
    this.rootView = rootView;
    this.ivBaseLeft = ivBaseLeft;
    this.tvBaseTitle = tvBaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The bar is added manually, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_base_left, then tv_base_title. id holds the current one, so the exception
    // names the first view not found.
    missingId: {
      id = R.id.iv_base_left;
      ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseLeft == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bar's root is not a RelativeLayout.
      return new BaseToolBarBinding((RelativeLayout) rootView, ivBaseLeft, tvBaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
