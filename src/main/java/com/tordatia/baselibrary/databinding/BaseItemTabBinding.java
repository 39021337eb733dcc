/*
 * Binds base_item_tab, a RelativeLayout tab with a line view and a title TextView, into typed
 * fields. The root is exposed twice, as getRoot() and as lyBaseTab. Either inflate overload builds
 * the tab and passes its root to bind. bind looks up the line and the title and throws a
 * NullPointerException naming the first one missing.
 */
package com.tordatia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.R;

public final class BaseItemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyBaseTab;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tabTitle;

  private BaseItemTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyBaseTab,
      @NonNull View tabLine, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.lyBaseTab = lyBaseTab;
    this.tabLine = tabLine;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyBaseTab is the root cast, not a looked-up child, so it and getRoot() are the same
      // RelativeLayout. A root of any other type throws ClassCastException here.
      RelativeLayout lyBaseTab = (RelativeLayout) rootView;

      // From here id tracks each lookup, tab_line then tab_title, so the exception names the first
      // missing view.
      id = R.id.tab_line;
      View tabLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new BaseItemTabBinding((RelativeLayout) rootView, lyBaseTab, tabLine, tabTitle);
    }
    // getResourceName turns the failing id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
