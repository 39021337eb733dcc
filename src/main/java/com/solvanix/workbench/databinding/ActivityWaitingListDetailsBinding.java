/*
 * Binds the views of the activity_waiting_list_details layout to typed fields, so callers can
 * reach them without repeated lookups. Callers either use one of the inflate overloads, which
 * always end in bind, or call bind on a view they already inflated. bind resolves twenty-two child
 * views in a fixed order. It wraps the toolbar view in its own binding and builds a holder whose
 * fields are all final. If any child is missing it throws instead of returning a partial binding.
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
 * Instances come only from bind, because the constructor is private; every field is set once and
 * points into the tree returned by getRoot.
 */
public final class ActivityWaitingListDetailsBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQr;

  @NonNull
  public final ImageView ivSelectUser;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final TordaTiaRecyView listItem;

  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final LinearLayout lySelectUser;

  /**
   * Holds the nested BaseToolBarBinding built from the view with id tab_layout, not that view
   * itself, so the toolbar's parts are reached through this object.
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvBxNumber;

  @NonNull
  public final TextView tvBxTime;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as ImageView even though its name starts with tv, because bind looks up tv_gz_status as
   * an ImageView.
   */
  @NonNull
  public final ImageView tvGzStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerpole;

  @NonNull
  public final TextView tvQyDate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSbqk;

  @NonNull
  public final TextView tvShPeople;

  @NonNull
  public final TextView tvShTime;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvZhedie;

  /**
   * Only stores references; every null check happens in bind before this runs, which is why each
   * parameter can be marked NonNull.
   */
  private ActivityWaitingListDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnQr, @NonNull ImageView ivSelectUser, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatus1, @NonNull TordaTiaRecyView listItem,
      @NonNull LinearLayout lyData, @NonNull LinearLayout lySelectUser,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvBxNumber,
      @NonNull TextView tvBxTime, @NonNull TextView tvContent, @NonNull ImageView tvGzStatus,
      @NonNull TextView tvName, @NonNull TextView tvPerpole, @NonNull TextView tvQyDate,
      @NonNull TextView tvResult, @NonNull TextView tvSbqk, @NonNull TextView tvShPeople,
      @NonNull TextView tvShTime, @NonNull TextView tvStatusContent, @NonNull TextView tvUser,
      @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.ivSelectUser = ivSelectUser;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.listItem = listItem;
    this.lyData = lyData;
    this.lySelectUser = lySelectUser;
    this.tabLayout = tabLayout;
    this.tvBxNumber = tvBxNumber;
    this.tvBxTime = tvBxTime;
    this.tvContent = tvContent;
    this.tvGzStatus = tvGzStatus;
    this.tvName = tvName;
    this.tvPerpole = tvPerpole;
    this.tvQyDate = tvQyDate;
    this.tvResult = tvResult;
    this.tvSbqk = tvSbqk;
    this.tvShPeople = tvShPeople;
    this.tvShTime = tvShTime;
    this.tvStatusContent = tvStatusContent;
    this.tvUser = tvUser;
    this.tvZhedie = tvZhedie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static ActivityWaitingListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitingListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand below, so the inflater returns this layout's
    // own root rather than the parent, which is what bind needs; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_waiting_list_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitingListDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed check breaks out of this labeled block with id still set to the view being
    // sought, so the code after the block knows which one was missing; reaching the return means
    // all were found. For example, if iv_status is absent, btn_qr and iv_select_user are found
    // first, then the break leaves id equal to R.id.iv_status and the message names iv_status.
    missingId: {
      id = R.id.btn_qr;
      TextView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.iv_select_user;
      ImageView ivSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectUser == null) {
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

      id = R.id.ly_data;
      LinearLayout lyData = ViewBindings.findChildViewById(rootView, id);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.ly_select_user;
      LinearLayout lySelectUser = ViewBindings.findChildViewById(rootView, id);
      if (lySelectUser == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Looked up as a plain View and then passed to BaseToolBarBinding.bind, whose result is what
      // the tabLayout field stores.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gz_status;
      ImageView tvGzStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGzStatus == null) {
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

      id = R.id.tv_qy_date;
      TextView tvQyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQyDate == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_sbqk;
      TextView tvSbqk = ViewBindings.findChildViewById(rootView, id);
      if (tvSbqk == null) {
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

      id = R.id.tv_status_content;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_zhedie;
      TextView tvZhedie = ViewBindings.findChildViewById(rootView, id);
      if (tvZhedie == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other view type fails
      // here with ClassCastException, after all children were already found.
      return new ActivityWaitingListDetailsBinding((LinearLayout) rootView, btnQr, ivSelectUser,
          ivStatus, ivStatus1, listItem, lyData, lySelectUser, binding_tabLayout, tvBxNumber,
          tvBxTime, tvContent, tvGzStatus, tvName, tvPerpole, tvQyDate, tvResult, tvSbqk,
          tvShPeople, tvShTime, tvStatusContent, tvUser, tvZhedie);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable resource
    // name, such as one ending in id/tv_zhedie, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the exception carries only the first missing id in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
