/*
 * Binds base_item_title, a LinearLayout holding a line view and a title TextView, into typed
 * fields. The root is exposed twice, as getRoot() and as lyBaseTab. Either inflate overload builds
 * it and passes the root to bind. bind looks up the line and then the title, and throws a
 * NullPointerException naming the first one absent.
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

public final class BaseItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyBaseTab;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tabTitle;

  private BaseItemTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyBaseTab,
      @NonNull View tabLine, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.lyBaseTab = lyBaseTab;
    this.tabLine = tabLine;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyBaseTab is the root cast, not a child, so it and getRoot() are the same LinearLayout. A
      // root of any other type throws ClassCastException here.
      LinearLayout lyBaseTab = (LinearLayout) rootView;

      // id tracks each lookup, tab_line then tab_title, so the message names the first view not
      // found.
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

      return new BaseItemTitleBinding((LinearLayout) rootView, lyBaseTab, tabLine, tabTitle);
    }
    // getResourceName turns the failing id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
