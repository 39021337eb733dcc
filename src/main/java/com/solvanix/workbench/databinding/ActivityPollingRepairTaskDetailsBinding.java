/*
 * Binds the activity_polling_repair_task_details layout to one object. The object holds the root
 * LinearLayout, a toolbar include binding and twenty-one further views: sixteen TextViews, one
 * EditText, three ImageViews and one TordaTiaRecyView. inflate creates the tree and hands the root
 * to bind, which resolves every ID in a fixed order and only then calls the private constructor. A
 * binding therefore either has all fields set or is never created, and callers reach the views
 * through its public final fields.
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

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

/**
 * The fields mirror the IDs that bind requires. A view added to the layout without a matching
 * field and lookup cannot be reached through this class. Removing from the layout a view that bind
 * still looks up makes every bind call throw.
 */
public final class ActivityPollingRepairTaskDetailsBinding implements ViewBinding {
  /**
   * The root view
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "btn_qr" view
   */
  @NonNull
  public final TextView btnQr;

  /**
   * The "et_other" view
   */
  @NonNull
  public final EditText etOther;

  /**
   * The "iv_chaoshi" view
   */
  @NonNull
  public final ImageView ivChaoshi;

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
   * The "tab_layout" toolbar binding
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  /**
   * The "tv_name" view
   */
  @NonNull
  public final TextView tvName;

  /**
   * The "tv_other_stauts" view
   */
  @NonNull
  public final TextView tvOtherStauts;

  /**
   * The "tv_other_yc" view
   */
  @NonNull
  public final TextView tvOtherYc;

  /**
   * The "tv_other_zc" view
   */
  @NonNull
  public final TextView tvOtherZc;

  /**
   * The "tv_perpole" view
   */
  @NonNull
  public final TextView tvPerpole;

  /**
   * The "tv_qtqk" view
   */
  @NonNull
  public final TextView tvQtqk;

  /**
   * The "tv_sbqk" view
   */
  @NonNull
  public final TextView tvSbqk;

  /**
   * The "tv_sj_time" view
   */
  @NonNull
  public final TextView tvSjTime;

  /**
   * The "tv_sz_stauts" view
   */
  @NonNull
  public final TextView tvSzStauts;

  /**
   * The "tv_sz_yc" view
   */
  @NonNull
  public final TextView tvSzYc;

  /**
   * The "tv_sz_zc" view
   */
  @NonNull
  public final TextView tvSzZc;

  /**
   * The "tv_szqk" view
   */
  @NonNull
  public final TextView tvSzqk;

  /**
   * The "tv_xj_number" view
   */
  @NonNull
  public final TextView tvXjNumber;

  /**
   * The "tv_xj_time" view
   */
  @NonNull
  public final TextView tvXjTime;

  /**
   * The "tv_zhedie" view
   */
  @NonNull
  public final TextView tvZhedie;

  /**
   * The argument order must match the call at the end of bind. Most parameters share the TextView
   * type, so a swapped pair would still compile but would wire fields to the wrong views.
   */
  private ActivityPollingRepairTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnQr, @NonNull EditText etOther, @NonNull ImageView ivChaoshi,
      @NonNull ImageView ivStatus, @NonNull ImageView ivStatus1,
      @NonNull TordaTiaRecyView listItem, @NonNull BaseToolBarBinding tabLayout,
      @NonNull TextView tvName, @NonNull TextView tvOtherStauts, @NonNull TextView tvOtherYc,
      @NonNull TextView tvOtherZc, @NonNull TextView tvPerpole, @NonNull TextView tvQtqk,
      @NonNull TextView tvSbqk, @NonNull TextView tvSjTime, @NonNull TextView tvSzStauts,
      @NonNull TextView tvSzYc, @NonNull TextView tvSzZc, @NonNull TextView tvSzqk,
      @NonNull TextView tvXjNumber, @NonNull TextView tvXjTime, @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.etOther = etOther;
    this.ivChaoshi = ivChaoshi;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.listItem = listItem;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvOtherStauts = tvOtherStauts;
    this.tvOtherYc = tvOtherYc;
    this.tvOtherZc = tvOtherZc;
    this.tvPerpole = tvPerpole;
    this.tvQtqk = tvQtqk;
    this.tvSbqk = tvSbqk;
    this.tvSjTime = tvSjTime;
    this.tvSzStauts = tvSzStauts;
    this.tvSzYc = tvSzYc;
    this.tvSzZc = tvSzZc;
    this.tvSzqk = tvSzqk;
    this.tvXjNumber = tvXjNumber;
    this.tvXjTime = tvXjTime;
    this.tvZhedie = tvZhedie;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollingRepairTaskDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout_* attributes of the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollingRepairTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, while a non-null parent still provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_polling_repair_task_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_qr to tv_zhedie, and a failure leaves the block with id set to the failed
   * ID. For example, if every view up to tv_perpole is found but tv_qtqk is absent, the break
   * happens with id equal to R.id.tv_qtqk. The exception then names tv_qtqk, even if later views
   * are also missing.
   */
  @NonNull
  public static ActivityPollingRepairTaskDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.btn_qr;
      TextView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.iv_chaoshi;
      ImageView ivChaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivChaoshi == null) {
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
      // findChildViewById is generic, so a view of another type under this ID throws
      // ClassCastException at this assignment rather than being reported as missing.
      TordaTiaRecyView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Here tab_layout is an include, found as a plain View and wrapped by
      // BaseToolBarBinding.bind. In the task binding above, the same ID name is a TabLayout, so
      // each binding matches only its own layout.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Bound immediately, so a failure inside the include is raised before tv_name and the later
      // views are checked.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_stauts;
      TextView tvOtherStauts = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherStauts == null) {
        break missingId;
      }

      id = R.id.tv_other_yc;
      TextView tvOtherYc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherYc == null) {
        break missingId;
      }

      id = R.id.tv_other_zc;
      TextView tvOtherZc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherZc == null) {
        break missingId;
      }

      id = R.id.tv_perpole;
      TextView tvPerpole = ViewBindings.findChildViewById(rootView, id);
      if (tvPerpole == null) {
        break missingId;
      }

      id = R.id.tv_qtqk;
      TextView tvQtqk = ViewBindings.findChildViewById(rootView, id);
      if (tvQtqk == null) {
        break missingId;
      }

      id = R.id.tv_sbqk;
      TextView tvSbqk = ViewBindings.findChildViewById(rootView, id);
      if (tvSbqk == null) {
        break missingId;
      }

      id = R.id.tv_sj_time;
      TextView tvSjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSjTime == null) {
        break missingId;
      }

      id = R.id.tv_sz_stauts;
      TextView tvSzStauts = ViewBindings.findChildViewById(rootView, id);
      if (tvSzStauts == null) {
        break missingId;
      }

      id = R.id.tv_sz_yc;
      TextView tvSzYc = ViewBindings.findChildViewById(rootView, id);
      if (tvSzYc == null) {
        break missingId;
      }

      id = R.id.tv_sz_zc;
      TextView tvSzZc = ViewBindings.findChildViewById(rootView, id);
      if (tvSzZc == null) {
        break missingId;
      }

      id = R.id.tv_szqk;
      TextView tvSzqk = ViewBindings.findChildViewById(rootView, id);
      if (tvSzqk == null) {
        break missingId;
      }

      id = R.id.tv_xj_number;
      TextView tvXjNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvXjNumber == null) {
        break missingId;
      }

      id = R.id.tv_xj_time;
      TextView tvXjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXjTime == null) {
        break missingId;
      }

      id = R.id.tv_zhedie;
      TextView tvZhedie = ViewBindings.findChildViewById(rootView, id);
      if (tvZhedie == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityPollingRepairTaskDetailsBinding((LinearLayout) rootView, btnQr, etOther,
          ivChaoshi, ivStatus, ivStatus1, listItem, binding_tabLayout, tvName, tvOtherStauts,
          tvOtherYc, tvOtherZc, tvPerpole, tvQtqk, tvSbqk, tvSjTime, tvSzStauts, tvSzYc, tvSzZc,
          tvSzqk, tvXjNumber, tvXjTime, tvZhedie);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // ":id/tv_qtqk" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
