/*
 * Holds typed references to the views of the activity_normal_repaired_details layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each of the 27 required children by id in a fixed order and passes them all to the
 * private constructor, so an instance exists only when every view was found. The first id that
 * cannot be found makes bind throw a NullPointerException naming it, so no partial binding is ever
 * returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class ActivityNormalRepairedDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TordaTiaRecyView imageList;

  @NonNull
  public final TordaTiaRecyView imageWxList;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final TordaTiaRecyView listItem;

  @NonNull
  public final LinearLayout lyBtStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvBohui;

  @NonNull
  public final TextView tvBxNumber;

  @NonNull
  public final TextView tvBxTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView tvGzStatus;

  @NonNull
  public final EditText tvInputContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNopress;

  @NonNull
  public final TextView tvPerpole;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvSbqk;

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

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private ActivityNormalRepairedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TordaTiaRecyView imageList, @NonNull TordaTiaRecyView imageWxList,
      @NonNull ImageView ivAdd, @NonNull ImageView ivStatus, @NonNull ImageView ivStatus1,
      @NonNull TordaTiaRecyView listItem, @NonNull LinearLayout lyBtStatus,
      @NonNull NestedScrollView scrollView, @NonNull BaseToolBarBinding tabLayout,
      @NonNull TextView tvBohui, @NonNull TextView tvBxNumber, @NonNull TextView tvBxTime,
      @NonNull TextView tvContent, @NonNull ImageView tvGzStatus, @NonNull EditText tvInputContent,
      @NonNull TextView tvName, @NonNull TextView tvNopress, @NonNull TextView tvPerpole,
      @NonNull TextView tvPress, @NonNull TextView tvSbqk, @NonNull TextView tvShPeople,
      @NonNull TextView tvShTime, @NonNull TextView tvShnr, @NonNull TextView tvSjTime,
      @NonNull TextView tvStatusContent, @NonNull TextView tvWxContent,
      @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.imageWxList = imageWxList;
    this.ivAdd = ivAdd;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.listItem = listItem;
    this.lyBtStatus = lyBtStatus;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvBohui = tvBohui;
    this.tvBxNumber = tvBxNumber;
    this.tvBxTime = tvBxTime;
    this.tvContent = tvContent;
    this.tvGzStatus = tvGzStatus;
    this.tvInputContent = tvInputContent;
    this.tvName = tvName;
    this.tvNopress = tvNopress;
    this.tvPerpole = tvPerpole;
    this.tvPress = tvPress;
    this.tvSbqk = tvSbqk;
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
    // Returns the same LinearLayout on every call; this is the view to use as content or to add to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivityNormalRepairedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a parent ViewGroup and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalRepairedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent instead of the
    // layout's root, and bind would then search the wrong view. A non-null parent is still used to
    // build LayoutParams for the root, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_normal_repaired_details, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalRepairedDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // This labeled block returns from inside when every lookup succeeds, and any failed lookup
    // breaks out to the throw after it. Code after the block therefore runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if tv_bohui is absent, every lookup through tab_layout succeeded and id equals
      // R.id.tv_bohui.
      id = R.id.image_list;
      // findChildViewById returns null when no view under rootView has the id. The sequence stops
      // at the first null, so later ids are not checked.
      TordaTiaRecyView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.image_wx_list;
      TordaTiaRecyView imageWxList = ViewBindings.findChildViewById(rootView, id);
      if (imageWxList == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.ly_bt_status;
      LinearLayout lyBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyBtStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The include is looked up as a plain View, and its typed handling is left to
      // BaseToolBarBinding.bind.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before tv_bohui and the remaining ids
      // are checked.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gz_status;
      // tv_gz_status is assigned to ImageView. A different widget class in the layout throws
      // ClassCastException here rather than producing the missing-view error.
      ImageView tvGzStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGzStatus == null) {
        break missingId;
      }

      id = R.id.tv_input_content;
      EditText tvInputContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContent == null) {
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

      // Reached only when all 27 lookups returned non-null. The cast assumes the layout's top
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityNormalRepairedDetailsBinding((LinearLayout) rootView, imageList,
          imageWxList, ivAdd, ivStatus, ivStatus1, listItem, lyBtStatus, scrollView,
          binding_tabLayout, tvBohui, tvBxNumber, tvBxTime, tvContent, tvGzStatus, tvInputContent,
          tvName, tvNopress, tvPerpole, tvPress, tvSbqk, tvShPeople, tvShTime, tvShnr, tvSjTime,
          tvStatusContent, tvWxContent, tvZhedie);
    }
    // getResourceName turns the numeric id into a package:type/entry string, such as one ending in
    // id/tv_bohui, so the message names the view. It throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
