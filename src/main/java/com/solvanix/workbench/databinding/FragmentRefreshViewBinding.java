/*
 * Wraps the fragment_refresh_view layout, whose only bound view is its TordaTiaSmartRefreshView
 * root. inflate creates the view tree and hands it to bind, which checks for null, casts the root
 * and stores it twice, so list and getRoot() refer to one object.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordatia.baselibrary.widget.TordaTiaSmartRefreshView;
import com.solvanix.workbench.R;

public final class FragmentRefreshViewBinding implements ViewBinding {
  @NonNull
  private final TordaTiaSmartRefreshView rootView;

  @NonNull
  public final TordaTiaSmartRefreshView list;

  private FragmentRefreshViewBinding(@NonNull TordaTiaSmartRefreshView rootView,
      @NonNull TordaTiaSmartRefreshView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public TordaTiaSmartRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToRoot stays false. Attaching is left
    // to the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshViewBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast unchanged and be stored in both fields. With
    // it, the call fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TordaTiaSmartRefreshView throws ClassCastException here.
    TordaTiaSmartRefreshView list = (TordaTiaSmartRefreshView) rootView;

    return new FragmentRefreshViewBinding((TordaTiaSmartRefreshView) rootView, list);
  }
}
