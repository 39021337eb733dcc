/*
 * Ties the item_repair_review_details layout to a binding object. inflate creates the view tree,
 * bind looks up nine required descendants in a fixed order, and the private constructor stores
 * them with the root. The same bind path serves roots inflated by this class and roots inflated
 * elsewhere. A lookup that finds nothing stops binding with an exception naming the id, so callers
 * never get a partly filled binding.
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

import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

/**
 * Holds the views of the item_repair_review_details layout, including a TordaTiaRecyView list.
 * Every field is non-null once construction succeeds.
 */
public final class ItemRepairReviewDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(). bind casts to it only after every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as the library list view, so code using it can call that type's own methods without a
   * cast.
   */
  @NonNull
  public final TordaTiaRecyView listImage;

  @NonNull
  public final LinearLayout lyBtStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvReportStatus;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusContent;

  /**
   * Private, so bind is the only caller, and it runs only after each of the nine lookups returned
   * a view.
   */
  private ItemRepairReviewDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TordaTiaRecyView listImage,
      @NonNull LinearLayout lyBtStatus, @NonNull TextView tvContent, @NonNull TextView tvNormal,
      @NonNull TextView tvPress, @NonNull TextView tvReportStatus, @NonNull TextView tvResult,
      @NonNull TextView tvStatusContent) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.listImage = listImage;
    this.lyBtStatus = lyBtStatus;
    this.tvContent = tvContent;
    this.tvNormal = tvNormal;
    this.tvPress = tvPress;
    this.tvReportStatus = tvReportStatus;
    this.tvResult = tvResult;
    this.tvStatusContent = tvStatusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container params and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build matching layout params; attaching is done by hand below so
    // that the returned root is the item view, not the parent.
    View root = inflater.inflate(R.layout.item_repair_review_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairReviewDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after any break it still names the view that was not
    // found.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.list_image;
      // The lookup is typed by the variable it is assigned to. If the view with list_image is not
      // a TordaTiaRecyView, this throws ClassCastException rather than returning null.
      TordaTiaRecyView listImage = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant has list_image at all; a view of another type fails
      // earlier and never reaches this check.
      if (listImage == null) {
        break missingId;
      }

      id = R.id.ly_bt_status;
      LinearLayout lyBtStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyBtStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_press;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tv_report_status;
      TextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatus == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast comes last, so a wrong root
      // type throws ClassCastException here.
      return new ItemRepairReviewDetailsBinding((LinearLayout) rootView, ivStatus, listImage,
          lyBtStatus, tvContent, tvNormal, tvPress, tvReportStatus, tvResult, tvStatusContent);
    }
    // Example: if the first five lookups succeed but tv_press is absent, id is R.id.tv_press and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
