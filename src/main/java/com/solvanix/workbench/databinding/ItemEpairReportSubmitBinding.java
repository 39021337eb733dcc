/*
 * Gives typed, final access to the views of the item_epair_report_submit layout: one EditText, the
 * imageList view, two ImageViews and seven TextViews under a LinearLayout root. Both inflate
 * overloads inflate that layout and pass the result to bind. bind can also be called directly on a
 * view already inflated from that layout. bind finds each child by id in a fixed order and builds
 * the binding only when all eleven exist; otherwise it throws, naming the first absent id.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * A view binding class for the layout 'item_epair_report_submit.xml'.
 */
public final class ItemEpairReportSubmitBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the incoming view to LinearLayout, so a
   * view with any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TordaTiaRecyView imageList;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDelet;

  @NonNull
  public final TextView tvDi;

  @NonNull
  public final TextView tvFou;

  @NonNull
  public final TextView tvGao;

  @NonNull
  public final TextView tvShi;

  @NonNull
  public final TextView tvTitile;

  @NonNull
  public final TextView tvZhong;

  private ItemEpairReportSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TordaTiaRecyView imageList, @NonNull ImageView ivAdd, @NonNull ImageView ivImg,
      @NonNull TextView tvDelet, @NonNull TextView tvDi, @NonNull TextView tvFou,
      @NonNull TextView tvGao, @NonNull TextView tvShi, @NonNull TextView tvTitile,
      @NonNull TextView tvZhong) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imageList = imageList;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.tvDelet = tvDelet;
    this.tvDi = tvDi;
    this.tvFou = tvFou;
    this.tvGao = tvGao;
    this.tvShi = tvShi;
    this.tvTitile = tvTitile;
    this.tvZhong = tvZhong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpairReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpairReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching; attachment happens below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_epair_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout that lacks any required id fail here, not at a
    // later field access.
    return bind(root);
  }

  @NonNull
  public static ItemEpairReportSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it holding the missing view's id. If tv_di
    // and tv_zhong are both absent, tv_di is checked first and is the one reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_list;
      TordaTiaRecyView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_delet;
      TextView tvDelet = ViewBindings.findChildViewById(rootView, id);
      if (tvDelet == null) {
        break missingId;
      }

      id = R.id.tv_di;
      TextView tvDi = ViewBindings.findChildViewById(rootView, id);
      if (tvDi == null) {
        break missingId;
      }

      id = R.id.tv_fou;
      TextView tvFou = ViewBindings.findChildViewById(rootView, id);
      if (tvFou == null) {
        break missingId;
      }

      id = R.id.tv_gao;
      TextView tvGao = ViewBindings.findChildViewById(rootView, id);
      if (tvGao == null) {
        break missingId;
      }

      id = R.id.tv_shi;
      TextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      id = R.id.tv_titile;
      TextView tvTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitile == null) {
        break missingId;
      }

      id = R.id.tv_zhong;
      TextView tvZhong = ViewBindings.findChildViewById(rootView, id);
      if (tvZhong == null) {
        break missingId;
      }

      return new ItemEpairReportSubmitBinding((LinearLayout) rootView, etContent, imageList, ivAdd,
          ivImg, tvDelet, tvDi, tvFou, tvGao, tvShi, tvTitile, tvZhong);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
