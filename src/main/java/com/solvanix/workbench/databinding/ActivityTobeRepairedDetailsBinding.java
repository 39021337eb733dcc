/*
 * Connects the to-be-repaired-details layout to typed references for twenty-four views under a
 * LinearLayout root. They are fourteen TextViews, five ImageViews, two TordaTiaRecyView lists, an
 * EditText, a LinearLayout and an included toolbar wrapped in BaseToolBarBinding. Both inflate
 * overloads finish in bind, which resolves the ids in a fixed sequence and wraps the toolbar as
 * soon as it is found. bind throws on the first id that is missing. Only when all twenty-four are
 * present does the private constructor run, copying each one into a public final field.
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

public final class ActivityTobeRepairedDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQr;

  /**
   * imageList and listItem are both TordaTiaRecyView instances from the base library, but they are
   * separate views found under separate ids.
   */
  @NonNull
  public final TordaTiaRecyView imageList;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChaoshi;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final TordaTiaRecyView listItem;

  @NonNull
  public final LinearLayout lyShTime;

  /**
   * Holds the nested toolbar binding rather than the included view itself.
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
   * Declared as an ImageView even though its name begins with tv. The layout must hold an
   * ImageView under tv_gz_status, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvGzStatus;

  /**
   * An EditText, the only editable view among the twenty-four, so its text can come from user
   * input rather than only from code.
   */
  @NonNull
  public final EditText tvInputContent;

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
  public final TextView tvWxshPeople;

  @NonNull
  public final TextView tvWxshTime;

  @NonNull
  public final TextView tvZhedie;

  /**
   * The parameter order matches the single call in bind, which passes the wrapped toolbar binding
   * in the slot after lyShTime. Because so many parameters share the TextView type, a swapped
   * argument would still compile, so any edit must keep both lists aligned.
   */
  private ActivityTobeRepairedDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnQr, @NonNull TordaTiaRecyView imageList, @NonNull ImageView ivAdd,
      @NonNull ImageView ivChaoshi, @NonNull ImageView ivStatus, @NonNull ImageView ivStatus1,
      @NonNull TordaTiaRecyView listItem, @NonNull LinearLayout lyShTime,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvBxNumber,
      @NonNull TextView tvBxTime, @NonNull TextView tvContent, @NonNull ImageView tvGzStatus,
      @NonNull EditText tvInputContent, @NonNull TextView tvName, @NonNull TextView tvPerpole,
      @NonNull TextView tvSbqk, @NonNull TextView tvShPeople, @NonNull TextView tvShTime,
      @NonNull TextView tvSjTime, @NonNull TextView tvStatusContent,
      @NonNull TextView tvWxshPeople, @NonNull TextView tvWxshTime, @NonNull TextView tvZhedie) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.imageList = imageList;
    this.ivAdd = ivAdd;
    this.ivChaoshi = ivChaoshi;
    this.ivStatus = ivStatus;
    this.ivStatus1 = ivStatus1;
    this.listItem = listItem;
    this.lyShTime = lyShTime;
    this.tabLayout = tabLayout;
    this.tvBxNumber = tvBxNumber;
    this.tvBxTime = tvBxTime;
    this.tvContent = tvContent;
    this.tvGzStatus = tvGzStatus;
    this.tvInputContent = tvInputContent;
    this.tvName = tvName;
    this.tvPerpole = tvPerpole;
    this.tvSbqk = tvSbqk;
    this.tvShPeople = tvShPeople;
    this.tvShTime = tvShTime;
    this.tvSjTime = tvSjTime;
    this.tvStatusContent = tvStatusContent;
    this.tvWxshPeople = tvWxshPeople;
    this.tvWxshTime = tvWxshTime;
    this.tvZhedie = tvZhedie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTobeRepairedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTobeRepairedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView attaches it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tobe_repaired_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTobeRepairedDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and the first failed one ends the block. When
      // several views are absent, the message names only the earliest one in this sequence.
      id = R.id.btn_qr;
      TextView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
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
      TordaTiaRecyView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.ly_sh_time;
      LinearLayout lyShTime = ViewBindings.findChildViewById(rootView, id);
      if (lyShTime == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Looked up as a plain View because the next step hands it to BaseToolBarBinding.bind as the
      // root of the included toolbar.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Happens mid-sequence, so the toolbar binding is built before tv_bx_number and the later
      // ids are checked. If one of those turns out to be missing, this nested binding is discarded
      // along with everything else.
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

      // The root is cast to LinearLayout only after all lookups pass; a root of any other type
      // fails here with a ClassCastException.
      return new ActivityTobeRepairedDetailsBinding((LinearLayout) rootView, btnQr, imageList,
          ivAdd, ivChaoshi, ivStatus, ivStatus1, listItem, lyShTime, binding_tabLayout, tvBxNumber,
          tvBxTime, tvContent, tvGzStatus, tvInputContent, tvName, tvPerpole, tvSbqk, tvShPeople,
          tvShTime, tvSjTime, tvStatusContent, tvWxshPeople, tvWxshTime, tvZhedie);
    }
    // For example, if tv_sh_time were absent while every earlier id resolved, id would still hold
    // R.id.tv_sh_time. getResourceName would then give a name ending in id/tv_sh_time, and the
    // exception text would be the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
