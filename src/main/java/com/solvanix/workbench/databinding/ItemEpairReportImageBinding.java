/*
 * Binds the LinearLayout root of item_epair_report_image and the one ImageView it must contain, so
 * callers set the image through ivImag. inflate creates the view and passes it to bind, which
 * returns an instance or throws if iv_imag is absent.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class ItemEpairReportImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImag;

  @NonNull
  public final LinearLayout lyImage;

  private ItemEpairReportImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImag,
      @NonNull LinearLayout lyImage) {
    this.rootView = rootView;
    this.ivImag = ivImag;
    this.lyImage = lyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpairReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpairReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_epair_report_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpairReportImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_imag;
      ImageView ivImag = ViewBindings.findChildViewById(rootView, id);
      if (ivImag == null) {
        break missingId;
      }

      // No lookup is made for lyImage: it is the root cast to LinearLayout, so lyImage and
      // getRoot() return the same view, and a root of another type throws ClassCastException here.
      LinearLayout lyImage = (LinearLayout) rootView;

      return new ItemEpairReportImageBinding((LinearLayout) rootView, ivImag, lyImage);
    }
    // Only the iv_imag lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
