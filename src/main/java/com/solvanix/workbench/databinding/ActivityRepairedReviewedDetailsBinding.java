/*
 * Binds the views of the activity_repaired_reviewed_details layout to typed final fields for the
 * screen that uses this layout. Both inflate overloads end in bind, which resolves each required
 * child id in a fixed order, turns the tab_layout view into a BaseToolBarBinding, and only then
 * builds the instance. A lookup that returns null leaves the labelled block early, and the id it
 * was looking for is turned into a resource name and thrown in a NullPointerException. An instance
 * therefore exists only when every required child was present.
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

public final class ActivityRepairedReviewedDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot; bind's final cast requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TordaTiaRecyView imageList;

  /**
   * A second TordaTiaRecyView alongside imageList; bind requires both ids, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final TordaTiaRecyView imageShList;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final TordaTiaRecyView listItem;

  /**
   * Stores the toolbar binding created from the tab_layout view rather than the view, so code
   * reaches the toolbar's children through it.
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
   * Typed ImageView although its neighbours are TextViews; the element with id tv_gz_status must
   * therefore be an ImageView or a subclass.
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
  public final TextView tvShContent;

  @NonNull
  public final TextView tvShPeople;

  @NonNull
  public final TextView tvShTime;

  @NonNull
  public final TextView tvShnr;

  @NonNull
  public final TextView tvSjTime;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvWxContent;

  @NonNull
  public final TextView tvZhedie;

  private ActivityRepairedReviewedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TordaTiaRecyView imageList, @NonNull TordaTiaRecyView imageShList,
      @NonNull ImageView ivStatus, @NonNull ImageView ivStatus1,
      @NonNull TordaTiaRecyView listItem, @NonNull BaseToolBarBinding tabLayout,
      @NonNull TextView tvBxNumber, @NonNull TextView tvBxTime, @NonNull TextView tvContent,
      @NonNull ImageView tvGzStatus, @NonNull TextView tvName, @NonNull TextView tvPerpole,
      @NonNull TextView tvSbqk, @NonNull TextView tvShContent, @NonNull TextView tvShPeople,
      @NonNull TextView tvShTime, @NonNull TextView tvShnr, @NonNull TextView tvSjTime,
      @NonNull TextView tvStatusContent, @NonNull TextView tvWxContent,
      @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.imageShList = imageShList;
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
    this.tvShContent = tvShContent;
    this.tvShPeople = tvShPeople;
    this.tvShTime = tvShTime;
    this.tvShnr = tvShnr;
    this.tvSjTime = tvSjTime;
    this.tvStatusContent = tvStatusContent;
    this.tvWxContent = tvWxContent;
    this.tvZhedie = tvZhedie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairedReviewedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent; the caller is expected to
    // attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairedReviewedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_repaired_reviewed_details, parent, false);
    // attachToParent true with a null parent reaches addView on null, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairedReviewedDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Assigning id before each lookup is what lets the code after this block report the missing
    // view; moving a lookup without its id assignment would misreport.
    missingId: {
      id = R.id.image_list;
      // findChildViewById returns null when no descendant has the id, which triggers the break; a
      // found view of the wrong class throws ClassCastException on assignment instead.
      TordaTiaRecyView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.image_sh_list;
      TordaTiaRecyView imageShList = ViewBindings.findChildViewById(rootView, id);
      if (imageShList == null) {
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
      // Kept as View because it is passed straight to BaseToolBarBinding.bind and only that result
      // is stored.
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

      id = R.id.tv_sh_content;
      TextView tvShContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShContent == null) {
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

      id = R.id.tv_shnr;
      TextView tvShnr = ViewBindings.findChildViewById(rootView, id);
      if (tvShnr == null) {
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

      id = R.id.tv_zhedie;
      TextView tvZhedie = ViewBindings.findChildViewById(rootView, id);
      if (tvZhedie == null) {
        break missingId;
      }

      // Runs only after all lookups succeeded; argument order must match the constructor, since
      // most parameters are TextViews and a swap would compile silently.
      return new ActivityRepairedReviewedDetailsBinding((LinearLayout) rootView, imageList,
          imageShList, ivStatus, ivStatus1, listItem, binding_tabLayout, tvBxNumber, tvBxTime,
          tvContent, tvGzStatus, tvName, tvPerpole, tvSbqk, tvShContent, tvShPeople, tvShTime,
          tvShnr, tvSjTime, tvStatusContent, tvWxContent, tvZhedie);
    }
    // Example: with image_list and image_sh_list present but iv_status absent, id holds
    // R.id.iv_status, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
