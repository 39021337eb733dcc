/*
 * Gives typed access to the image pager layout, a FrameLayout root holding a PhotoView. Both
 * inflate overloads end in bind, which takes the root itself as frameLayout and looks up only the
 * image.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class FragmentImagepagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PhotoView image;

  private FragmentImagepagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagepagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagepagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_imagepager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagepagerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The root doubles as frameLayout, so no lookup is made and the cast requires the root to be
      // a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Only this lookup can fail, so any missing-view exception from this class names image.
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView and frameLayout are the same object here.
      return new FragmentImagepagerBinding((FrameLayout) rootView, frameLayout, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
