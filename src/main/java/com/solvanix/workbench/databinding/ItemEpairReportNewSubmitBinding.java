/*
 * Binds item_epair_report_new_submit, whose root is a SwipeMenuLayout, exposing an EditText, a
 * TordaTiaRecyView, two ImageViews and eight TextViews as final fields. inflate builds the tree
 * and bind looks up each child in a fixed order, returning an instance only when all twelve
 * lookups succeed. The root is also exposed as lySimpeMenu, so swipe-menu calls can go through
 * either that field or getRoot().
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.SwipeMenuLayout;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class ItemEpairReportNewSubmitBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TordaTiaRecyView imageList;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final SwipeMenuLayout lySimpeMenu;

  @NonNull
  public final TextView tvDelet;

  @NonNull
  public final TextView tvDi;

  @NonNull
  public final TextView tvFou;

  @NonNull
  public final TextView tvGao;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvShi;

  @NonNull
  public final TextView tvTitile;

  @NonNull
  public final TextView tvZhong;

  private ItemEpairReportNewSubmitBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull EditText etContent, @NonNull TordaTiaRecyView imageList, @NonNull ImageView ivAdd,
      @NonNull ImageView ivImg, @NonNull SwipeMenuLayout lySimpeMenu, @NonNull TextView tvDelet,
      @NonNull TextView tvDi, @NonNull TextView tvFou, @NonNull TextView tvGao,
      @NonNull TextView tvMenu2, @NonNull TextView tvShi, @NonNull TextView tvTitile,
      @NonNull TextView tvZhong) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imageList = imageList;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.lySimpeMenu = lySimpeMenu;
    this.tvDelet = tvDelet;
    this.tvDi = tvDi;
    this.tvFou = tvFou;
    this.tvGao = tvGao;
    this.tvMenu2 = tvMenu2;
    this.tvShi = tvShi;
    this.tvTitile = tvTitile;
    this.tvZhong = tvZhong;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpairReportNewSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the SwipeMenuLayout root without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpairReportNewSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the SwipeMenuLayout itself; parent, if any, only
    // supplies LayoutParams, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_epair_report_new_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpairReportNewSubmitBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.image_list;
      // The view with this id must be a TordaTiaRecyView, or the assignment throws
      // ClassCastException.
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

      // The root is reused as lySimpeMenu rather than searched for, and this cast throws
      // ClassCastException if rootView is not a SwipeMenuLayout, after the first four children
      // were already found.
      SwipeMenuLayout lySimpeMenu = (SwipeMenuLayout) rootView;

      // Lookups go on in order from here; if tv_di and tv_shi are both absent, the block is left
      // at tv_di and the message names only tv_di.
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

      id = R.id.tv_menu2;
      TextView tvMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu2 == null) {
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

      // This cast matches the one made for lySimpeMenu, so both arguments are the same
      // SwipeMenuLayout instance.
      return new ItemEpairReportNewSubmitBinding((SwipeMenuLayout) rootView, etContent, imageList,
          ivAdd, ivImg, lySimpeMenu, tvDelet, tvDi, tvFou, tvGao, tvMenu2, tvShi, tvTitile,
          tvZhong);
    }
    // id still holds the last id assigned before the break, and getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
