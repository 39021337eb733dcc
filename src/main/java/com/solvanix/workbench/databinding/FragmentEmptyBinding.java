/*
 * Binds the fragment_empty layout, whose LinearLayout root is exposed both through getRoot and as
 * lyEmpty, plus a required tv_empty text view. inflate ends in bind, which throws, naming
 * tv_empty, if that child is absent.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final TextView tvEmpty;

  private FragmentEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.lyEmpty = lyEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // The root layout doubles as lyEmpty; only tv_empty has to be found.
    int id;
    missingId: {
      // The root itself is cast and used as ly_empty, so no lookup can fail for it; a root that is
      // not a LinearLayout throws ClassCastException here, before tv_empty is checked.
      LinearLayout ly_empty = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView and lyEmpty end up as the same object, so changes through either field act on the
      // same view.
      return new FragmentEmptyBinding((LinearLayout) rootView, ly_empty, tvEmpty);
    }
    // Only the tv_empty lookup can cause a break, so this message always names tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
