/*
 * Binds base_layout_item_default_adapter, whose root is a single TextView with no children looked
 * up. getRoot returns that TextView typed as a TextView, so callers can set its text directly.
 */
package com.tordatia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordatia.baselibrary.R;

public final class BaseLayoutItemDefaultAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BaseLayoutItemDefaultAdapterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutItemDefaultAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutItemDefaultAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added manually, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_layout_item_default_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutItemDefaultAdapterBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView. A root that is not a
    // TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseLayoutItemDefaultAdapterBinding((TextView) rootView);
  }
}
