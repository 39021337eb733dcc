/*
 * Wraps fragment_smiall_empty, a LinearLayout root that is also exposed as lyEmpty, with a single
 * required TextView, tv_empty. bind casts the root first and then looks up tv_empty, returning the
 * binding or throwing with the missing id's name.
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

public final class FragmentSmiallEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSmiallEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyEmpty, @NonNull TextView tvEmpty) {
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
  public static FragmentSmiallEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmiallEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_smiall_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmiallEmptyBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when tv_empty is present. lyEmpty and getRoot() end up as the same object.
    LinearLayout lyEmpty = (LinearLayout) rootView;

    int id;
    // tv_empty is the only id that can be reported, so a failing lookup here always names it.
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentSmiallEmptyBinding((LinearLayout) rootView, lyEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
