/*
 * Gives typed access to the activity_repair_review_details layout. inflate builds the tree and
 * hands it to bind, which finds fifteen required children under the root before the private
 * constructor stores them. The children are ten TextViews, two ImageViews, a LinearLayout, a
 * TordaTiaRecyView and a toolbar include. A missing child stops the lookup and throws, so no
 * partly filled binding exists.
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

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

/**
 * Each instance points only at views of the one tree passed to bind, so every inflation of the
 * layout needs its own binding.
 */
public final class ActivityRepairReviewDetailsBinding implements ViewBinding {
  /**
   * The root view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "iv_status" view
   */
  @NonNull
  public final ImageView ivStatus;

  /**
   * The "iv_status1" view
   */
  @NonNull
  public final ImageView ivStatus1;

  /**
   * The "list_item" view
   */
  @NonNull
  public final TordaTiaRecyView listItem;

  /**
   * The "ly_bt_status" view
   */
  @NonNull
  public final LinearLayout lyBtStatus;

  /**
   * The "tab_layout" toolbar binding
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  /**
   * The "tv_bohui" view
   */
  @NonNull
  public final TextView tvBohui;

  /**
   * The "tv_bx_number" view
   */
  @NonNull
  public final TextView tvBxNumber;

  /**
   * The "tv_bx_time" view
   */
  @NonNull
  public final TextView tvBxTime;

  /**
   * The "tv_name" view
   */
  @NonNull
  public final TextView tvName;

  /**
   * The "tv_nopress" view
   */
  @NonNull
  public final TextView tvNopress;

  /**
   * The "tv_perpole" view
   */
  @NonNull
  public final TextView tvPerpole;

  /**
   * The "tv_press" view
   */
  @NonNull
  public final TextView tvPress;

  /**
   * The "tv_sh_people" view
   */
  @NonNull
  public final TextView tvShPeople;

  /**
   * The "tv_sh_time" view
   */
  @NonNull
  public final TextView tvShTime;

  /**
   * The "tv_zhedie" view
   */
  @NonNull
  public final TextView tvZhedie;

  /**
   * Only bind calls this. Order is positional: ten parameters are TextViews, and both rootView and
   * lyBtStatus are LinearLayouts, so a swapped pair compiles silently and links fields to the
   * wrong views.
   */
  private ActivityRepairReviewDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ImageView ivStatus1,
      @NonNull TordaTiaRecyView listItem, @NonNull LinearLayout lyBtStatus,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvBohui,
      @NonNull TextView tvBxNumber, @NonNull TextView tvBxTime, @NonNull TextView tvName,
      @NonNull TextView tvNopress, @NonNull TextView tvPerpole, @NonNull TextView tvPress,
      @NonNull TextView tvShPeople, @NonNull TextView tvShTime, @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.listItem = listItem;
    this.lyBtStatus = lyBtStatus;
    this.tabLayout = tabLayout;
    this.tvBohui = tvBohui;
    this.tvBxNumber = tvBxNumber;
    this.tvBxTime = tvBxTime;
    this.tvName = tvName;
    this.tvNopress = tvNopress;
    this.tvPerpole = tvPerpole;
    this.tvPress = tvPress;
    this.tvShPeople = tvShPeople;
    this.tvShTime = tvShTime;
    this.tvZhedie = tvZhedie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that bind received and cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRepairReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a non-null parent still shapes its
    // layout parameters. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_repair_review_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order written, from iv_status to tv_zhedie, and the first failure
   * decides the message. If both tv_press and tv_sh_time are missing, the break happens at
   * tv_press, and only tv_press is reported.
   */
  @NonNull
  public static ActivityRepairReviewDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status1;
      ImageView ivStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.list_item;
      TordaTiaRecyView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.ly_bt_status;
      // The generic lookup is cast to LinearLayout on assignment. If the layout declares another
      // view type under ly_bt_status, a ClassCastException is thrown here instead of a
      // missing-view error.
      LinearLayout lyBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyBtStatus == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The include is bound before tv_bohui and the later views are looked up, so its own
      // failures come first.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_bohui;
      TextView tvBohui = ViewBindings.findChildViewById(rootView, id);
      if (tvBohui == null) {
        break missingId;
      }

      id = R.id.tv_bx_number;
      TextView tvBxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBxNumber == null) {
        break missingId;
      }

      id = R.id.tv_bx_time;
      TextView tvBxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBxTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nopress;
      TextView tvNopress = ViewBindings.findChildViewById(rootView, id);
      if (tvNopress == null) {
        break missingId;
      }

      id = R.id.tv_perpole;
      TextView tvPerpole = ViewBindings.findChildViewById(rootView, id);
      if (tvPerpole == null) {
        break missingId;
      }

      id = R.id.tv_press;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tv_sh_people;
      TextView tvShPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvShPeople == null) {
        break missingId;
      }

      id = R.id.tv_sh_time;
      TextView tvShTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShTime == null) {
        break missingId;
      }

      id = R.id.tv_zhedie;
      TextView tvZhedie = ViewBindings.findChildViewById(rootView, id);
      if (tvZhedie == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityRepairReviewDetailsBinding((LinearLayout) rootView, ivStatus, ivStatus1,
          listItem, lyBtStatus, binding_tabLayout, tvBohui, tvBxNumber, tvBxTime, tvName, tvNopress,
          tvPerpole, tvPress, tvShPeople, tvShTime, tvZhedie);
    }
    // id keeps the failed ID from the break, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
