/*
 * Binds the activity_epair_report_details layout, whose thirteen required children (nine text
 * views, two image views, a list view and a toolbar include) become public final fields. inflate
 * creates the tree and always defers to bind. bind looks each child up by id in a fixed order,
 * stops at the first one missing and throws, and otherwise passes all of them to the private
 * constructor. The toolbar include is wrapped in its own binding before construction, so callers
 * get that binding rather than the raw view.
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

public final class ActivityEpairReportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout's btn_bx element must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnBx;

  @NonNull
  public final TextView btnQr;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final TordaTiaRecyView listItem;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvBxNumber;

  @NonNull
  public final TextView tvBxTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerpole;

  @NonNull
  public final TextView tvShPeople;

  @NonNull
  public final TextView tvShTime;

  @NonNull
  public final TextView tvZhedie;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null; the fields are therefore never null.
   */
  private ActivityEpairReportDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBx, @NonNull TextView btnQr, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatus1, @NonNull TordaTiaRecyView listItem,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvBxNumber,
      @NonNull TextView tvBxTime, @NonNull TextView tvName, @NonNull TextView tvPerpole,
      @NonNull TextView tvShPeople, @NonNull TextView tvShTime, @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.btnBx = btnBx;
    this.btnQr = btnQr;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.listItem = listItem;
    this.tabLayout = tabLayout;
    this.tvBxNumber = tvBxNumber;
    this.tvBxTime = tvBxTime;
    this.tvName = tvName;
    this.tvPerpole = tvPerpole;
    this.tvShPeople = tvShPeople;
    this.tvShTime = tvShTime;
    this.tvZhedie = tvZhedie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityEpairReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpairReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done below with addView. If the inflater
    // attached, it would return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_epair_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpairReportDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order, which is alphabetical by id name, and the first null ends
    // the block with id still set to that view. E.g. if btn_bx is present but btn_qr is absent,
    // the eleven later lookups never run and the message names btn_qr.
    missingId: {
      id = R.id.btn_bx;
      TextView btnBx = ViewBindings.findChildViewById(rootView, id);
      if (btnBx == null) {
        break missingId;
      }

      id = R.id.btn_qr;
      TextView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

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

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before the remaining text views
      // are checked, so a later missing view simply discards it.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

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

      id = R.id.tv_perpole;
      TextView tvPerpole = ViewBindings.findChildViewById(rootView, id);
      if (tvPerpole == null) {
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

      return new ActivityEpairReportDetailsBinding((LinearLayout) rootView, btnBx, btnQr, ivStatus,
          ivStatus1, listItem, binding_tabLayout, tvBxNumber, tvBxTime, tvName, tvPerpole,
          tvShPeople, tvShTime, tvZhedie);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
