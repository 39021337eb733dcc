/*
 * Binds the views of the item_polling_repair_task layout to typed public fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind can also take a root inflated elsewhere; it finds eleven required descendants by id
 * and passes them with the root to the private constructor. A binding exists only when every
 * lookup succeeded, so each field is non-null and lies inside getRoot()'s tree.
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

import com.solvanix.workbench.R;

public final class ItemPollingRepairTaskBinding implements ViewBinding {
  /**
   * The inflated layout's root, which fixes getRoot()'s return type. bind casts to LinearLayout,
   * so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout lyItme;

  @NonNull
  public final LinearLayout lySbStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSbStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way in, and bind calls it only after each of the eleven lookups
   * returned a view.
   */
  private ItemPollingRepairTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivImg4,
      @NonNull View line1, @NonNull LinearLayout lyItme, @NonNull LinearLayout lySbStatus,
      @NonNull TextView tvName, @NonNull TextView tvSbStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.line1 = line1;
    this.lyItme = lyItme;
    this.lySbStatus = lySbStatus;
    this.tvName = tvName;
    this.tvSbStatus = tvSbStatus;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollingRepairTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no params from a container
    // and the view stays detached until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollingRepairTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root.
    // Attaching is left false so that the returned view is the item root, not the parent; the
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_polling_repair_task, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollingRepairTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the latest lookup, and a break leaves the block with it still set,
    // so the code after the block can name exactly the missing view. Lookups run in a fixed order
    // and stop at the first absent one.
    missingId: {
      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ly_itme;
      LinearLayout lyItme = ViewBindings.findChildViewById(rootView, id);
      if (lyItme == null) {
        break missingId;
      }

      id = R.id.ly_sb_status;
      LinearLayout lySbStatus = ViewBindings.findChildViewById(rootView, id);
      if (lySbStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sb_status;
      TextView tvSbStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSbStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast comes last, so a
      // wrong root type shows as ClassCastException, not as the missing-view message.
      return new ItemPollingRepairTaskBinding((LinearLayout) rootView, ivImg1, ivImg2, ivImg3,
          ivImg4, line1, lyItme, lySbStatus, tvName, tvSbStatus, tvStatus, tvTime);
    }
    // Example: if the first seven views exist but tv_name does not, id equals R.id.tv_name and the
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
