/*
 * Exposes the LinearLayout root of item_epair_report_details together with an ImageView, the
 * TordaTiaRecyView held in listImage and three TextViews. inflate produces the view tree and
 * passes it to bind, which resolves the children in declaration order and is the only caller of
 * the private constructor. Callers that reuse an existing row view can skip inflation and call
 * bind directly.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

/**
 * Binds item_epair_report_details, including a TordaTiaRecyView list, and requires every child
 * view to exist.
 */
public final class ItemEpairReportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TordaTiaRecyView listImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusContent;

  private ItemEpairReportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TordaTiaRecyView listImage,
      @NonNull TextView tvContent, @NonNull TextView tvResult,
      @NonNull TextView tvStatusContent) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.listImage = listImage;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
    this.tvStatusContent = tvStatusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpairReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpairReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; parent still supplies LayoutParams,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_epair_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpairReportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.list_image;
      // The view with this id must be a TordaTiaRecyView, or the assignment throws
      // ClassCastException.
      TordaTiaRecyView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      // The remaining lookups run only after ivStatus and listImage are found, so a layout missing
      // both iv_status and tv_content reports iv_status.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new ItemEpairReportDetailsBinding((LinearLayout) rootView, ivStatus, listImage,
          tvContent, tvResult, tvStatusContent);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
