/*
 * Wraps the activity_webview layout, giving typed access to a progress bar, an included toolbar
 * and a LollipopFixedWebView. bind finds each view in turn. For the toolbar, it hands the found
 * view to BaseToolBarBinding.bind, so callers get a nested binding rather than a bare view.
 */
package com.solvanix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.solvanix.android.R;
import com.solvanix.android.widget.LollipopFixedWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a view: its root is the included view found under tab_layout.
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull BaseToolBarBinding tabLayout, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. A true attachToParent adds the view
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      View tabLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout_ == null) {
        break missingId;
      }
      // id is not updated for this call, so any failure inside BaseToolBarBinding.bind comes from
      // that call rather than through the missing-id message below.
      BaseToolBarBinding tabLayout = BaseToolBarBinding.bind(tabLayout_);
      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed. The root must be a LinearLayout for the cast.
      return new ActivityWebviewBinding((LinearLayout) rootView, progressBar, tabLayout, webView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
