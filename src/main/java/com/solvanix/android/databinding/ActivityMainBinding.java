/*
 * Wraps the activity_main layout so callers reach its bottom navigation bar and content frame
 * through typed fields instead of id lookups. The inflate overloads build the view tree and hand
 * it to bind, which resolves each required child once. bind also works alone on a tree inflated
 * elsewhere. A missing child makes bind throw rather than return a partial binding.
 */
package com.solvanix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.MainBottomNavigation;
import com.solvanix.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainBottomNavigation bottomNav;

  @NonNull
  public final FrameLayout llContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MainBottomNavigation bottomNav,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true the view is
    // added next, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomNav;
      MainBottomNavigation bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }
      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNav, llContent);
    }
    // The id left by the break is turned into its resource name, so a missing content frame is
    // reported under ll_content.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
