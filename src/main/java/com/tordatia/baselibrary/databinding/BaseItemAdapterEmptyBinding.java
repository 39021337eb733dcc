/*
 * Binds base_item_adapter_empty, whose root ConstraintLayout is the only bound view. bind looks up
 * no children, so it cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.tordatia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatia.baselibrary.R;

public final class BaseItemAdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout tvEmpty;

  private BaseItemAdapterEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_item_adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemAdapterEmptyBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvEmpty is the root itself, so tvEmpty and getRoot() return the same object. A root of any
    // other type throws ClassCastException here.
    ConstraintLayout tvEmpty = (ConstraintLayout) rootView;

    return new BaseItemAdapterEmptyBinding((ConstraintLayout) rootView, tvEmpty);
  }
}
