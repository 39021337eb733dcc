/*
 * Binds the views of the activity_ordered_details layout to typed fields. Both inflate methods
 * build the tree from that layout and pass its root to bind. bind looks up sixteen required
 * children in a fixed order, wraps the included tab_layout in a BaseToolBarBinding, and calls the
 * private constructor. The first missing child ends the lookups and raises a NullPointerException
 * naming its id, so any binding returned has every field filled.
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
 * Instances exist only through bind, because the constructor is private.
 */
public final class ActivityOrderedDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot and obtained in bind by casting the root it
   * was handed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatus1;

  /**
   * A TordaTiaRecyView rather than a plain RecyclerView, so code using this field can rely on that
   * subclass.
   */
  @NonNull
  public final TordaTiaRecyView listItem;

  /**
   * The nested binding of the included toolbar; its own views are reached through this object, not
   * through fields here.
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
   * Despite its tv prefix this field holds an ImageView, so TextView methods cannot be called on
   * it.
   */
  @NonNull
  public final ImageView tvGzStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerpole;

  @NonNull
  public final TextView tvShPeople;

  @NonNull
  public final TextView tvShTime;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWxTime;

  @NonNull
  public final TextView tvZhedie;

  /**
   * Assigns the given references without checks; bind has already ensured none is null.
   */
  private ActivityOrderedDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatus1, @NonNull TordaTiaRecyView listItem,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvBxNumber,
      @NonNull TextView tvBxTime, @NonNull TextView tvContent, @NonNull ImageView tvGzStatus,
      @NonNull TextView tvName, @NonNull TextView tvPerpole, @NonNull TextView tvShPeople,
      @NonNull TextView tvShTime, @NonNull TextView tvStatusContent, @NonNull TextView tvUserName,
      @NonNull TextView tvWxTime, @NonNull TextView tvZhedie) {
    this.rootView = rootView;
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
    this.tvShPeople = tvShPeople;
    this.tvShTime = tvShTime;
    this.tvStatusContent = tvStatusContent;
    this.tvUserName = tvUserName;
    this.tvWxTime = tvWxTime;
    this.tvZhedie = tvZhedie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root matching layout parameters; attaching is done
    // separately with addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ordered_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderedDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, leaving id
    // set to the view that was not found.
    missingId: {
      // Order matters for error reporting: if iv_status is present but iv_status1 is not, the
      // break happens with id equal to R.id.iv_status1 and no later view is checked.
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
      // Looked up as a plain View so the null check runs before BaseToolBarBinding.bind is handed
      // the toolbar's root.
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wx_time;
      TextView tvWxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWxTime == null) {
        break missingId;
      }

      id = R.id.tv_zhedie;
      TextView tvZhedie = ViewBindings.findChildViewById(rootView, id);
      if (tvZhedie == null) {
        break missingId;
      }

      // Runs only once all sixteen lookups have succeeded; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException if it is not.
      return new ActivityOrderedDetailsBinding((LinearLayout) rootView, ivStatus, ivStatus1,
          listItem, binding_tabLayout, tvBxNumber, tvBxTime, tvContent, tvGzStatus, tvName,
          tvPerpole, tvShPeople, tvShTime, tvStatusContent, tvUserName, tvWxTime, tvZhedie);
    }
    // Converts the failed id into its package:type/entry resource name, such as one ending in
    // id/tv_zhedie, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
