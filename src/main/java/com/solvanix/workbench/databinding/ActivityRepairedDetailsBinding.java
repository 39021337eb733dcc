/*
 * Binds the views of the activity_repaired_details layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload produces the root view and hands it to
 * bind. bind looks up each required child by id, wraps the view found under tab_layout in a
 * BaseToolBarBinding, and calls the private constructor only after every lookup has succeeded. The
 * first id that finds no view stops the lookups and is reported in a NullPointerException, so no
 * instance ever exists with a child view missing.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityRepairedDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's top element must be a LinearLayout or a ClassCastException
   * follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQr;

  @NonNull
  public final TordaTiaRecyView imageList;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final TordaTiaRecyView listItem;

  /**
   * Holds the binding built from the view found under tab_layout, not that view itself; the
   * toolbar's own children are reached through this binding's fields.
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
   * An ImageView, unlike the TextView fields around it; bind assigns the tv_gz_status lookup to an
   * ImageView, so that layout element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvGzStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerpole;

  @NonNull
  public final TextView tvSbqk;

  @NonNull
  public final TextView tvShPeople;

  @NonNull
  public final TextView tvShTime;

  @NonNull
  public final TextView tvSjTime;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvWxContent;

  @NonNull
  public final TextView tvWxshPeople;

  @NonNull
  public final TextView tvWxshTime;

  @NonNull
  public final TextView tvZhedie;

  private ActivityRepairedDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnQr,
      @NonNull TordaTiaRecyView imageList, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatus1, @NonNull TordaTiaRecyView listItem,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvBxNumber,
      @NonNull TextView tvBxTime, @NonNull TextView tvContent, @NonNull ImageView tvGzStatus,
      @NonNull TextView tvName, @NonNull TextView tvPerpole, @NonNull TextView tvSbqk,
      @NonNull TextView tvShPeople, @NonNull TextView tvShTime, @NonNull TextView tvSjTime,
      @NonNull TextView tvStatusContent, @NonNull TextView tvWxContent,
      @NonNull TextView tvWxshPeople, @NonNull TextView tvWxshTime, @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.imageList = imageList;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.listItem = listItem;
    this.tabLayout = tabLayout;
    this.tvBxNumber = tvBxNumber;
    this.tvBxTime = tvBxTime;
    this.tvContent = tvContent;
    this.tvGzStatus = tvGzStatus;
    this.tvName = tvName;
    this.tvPerpole = tvPerpole;
    this.tvSbqk = tvSbqk;
    this.tvShPeople = tvShPeople;
    this.tvShTime = tvShTime;
    this.tvSjTime = tvSjTime;
    this.tvStatusContent = tvStatusContent;
    this.tvWxContent = tvWxContent;
    this.tvWxshPeople = tvWxshPeople;
    this.tvWxshTime = tvWxshTime;
    this.tvZhedie = tvZhedie;
  }

  /**
   * Returns the same LinearLayout that bind received, so passing it to setContentView shows every
   * bound child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no parent to build layout
   * params from and the root is left detached for the caller to add.
   */
  @NonNull
  public static ActivityRepairedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_repaired_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, including a layout inflated
   * elsewhere, as long as that view is itself a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityRepairedDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step sets id before its lookup, so at a break id names the view that was not found; a
    // new lookup added here must keep that order or the error would name the previous view.
    missingId: {
      id = R.id.btn_qr;
      // findChildViewById searches rootView's descendants for the id; a view that exists but is of
      // another class fails this assignment with ClassCastException instead of breaking out.
      Button btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.image_list;
      TordaTiaRecyView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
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
      // Looked up as a plain View because only the toolbar binding built from it is stored, not
      // the view.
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

      id = R.id.tv_sj_time;
      TextView tvSjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSjTime == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_wx_content;
      TextView tvWxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWxContent == null) {
        break missingId;
      }

      id = R.id.tv_wxsh_people;
      TextView tvWxshPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvWxshPeople == null) {
        break missingId;
      }

      id = R.id.tv_wxsh_time;
      TextView tvWxshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWxshTime == null) {
        break missingId;
      }

      id = R.id.tv_zhedie;
      TextView tvZhedie = ViewBindings.findChildViewById(rootView, id);
      if (tvZhedie == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; arguments must follow the constructor's parameter
      // order, since many neighbours share the TextView type and a swap would still compile.
      return new ActivityRepairedDetailsBinding((LinearLayout) rootView, btnQr, imageList, ivStatus,
          ivStatus1, listItem, binding_tabLayout, tvBxNumber, tvBxTime, tvContent, tvGzStatus,
          tvName, tvPerpole, tvSbqk, tvShPeople, tvShTime, tvSjTime, tvStatusContent, tvWxContent,
          tvWxshPeople, tvWxshTime, tvZhedie);
    }
    // Example: if btn_qr is found but image_list is not, id still holds R.id.image_list here, and
    // getResourceName turns it into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
