/*
 * Binds the activity_operation_inspection_details layout, whose root is a LinearLayoutCompat, to
 * typed fields. The fields cover a button, a status image, four lists, a scroll container, an
 * included toolbar and eleven text views. inflate inflates the layout and hands its root to bind.
 * bind looks up each of the nineteen required ids in a fixed order, wraps the toolbar include with
 * BaseToolBarBinding, and calls the private constructor only when every id was found. The first
 * missing id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class ActivityOperationInspectionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnBj;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TordaTiaRecyView recyclerView1;

  @NonNull
  public final TordaTiaRecyView recyclerView2;

  @NonNull
  public final TordaTiaRecyView recyclerView3;

  /**
   * Declared as a plain RecyclerView while the other three lists are TordaTiaRecyView. Each
   * field's type must match the widget class used in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvCl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFbTime;

  @NonNull
  public final TextView tvFbry;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvWaterStationName;

  @NonNull
  public final TextView tvXjTime;

  private ActivityOperationInspectionDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBj, @NonNull ImageView ivStatus,
      @NonNull TordaTiaRecyView recyclerView1, @NonNull TordaTiaRecyView recyclerView2,
      @NonNull TordaTiaRecyView recyclerView3, @NonNull RecyclerView recyclerViewTitle,
      @NonNull NestedScrollView scrollView, @NonNull BaseToolBarBinding tabLayout,
      @NonNull TextView tvCl, @NonNull TextView tvContent, @NonNull TextView tvFbTime,
      @NonNull TextView tvFbry, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTypeName,
      @NonNull TextView tvWaterStationName, @NonNull TextView tvXjTime) {
    this.rootView = rootView;
    this.btnBj = btnBj;
    this.ivStatus = ivStatus;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerViewTitle = recyclerViewTitle;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvCl = tvCl;
    this.tvContent = tvContent;
    this.tvFbTime = tvFbTime;
    this.tvFbry = tvFbry;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTypeName = tvTypeName;
    this.tvWaterStationName = tvWaterStationName;
    this.tvXjTime = tvXjTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root on every call; this is the view to use as content or to add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityOperationInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationInspectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which bind needs. A given
    // parent only supplies LayoutParams, and addView below attaches the root, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_operation_inspection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationInspectionDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this labeled block. Each failed lookup breaks out
    // to the throw that follows it.
    missingId: {
      id = R.id.btn_bj;
      Button btnBj = ViewBindings.findChildViewById(rootView, id);
      if (btnBj == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several are missing: only the first one
      // in this sequence is named.
      id = R.id.recyclerView1;
      TordaTiaRecyView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      TordaTiaRecyView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      TordaTiaRecyView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView_title;
      // This lookup is cast to RecyclerView, unlike the TordaTiaRecyView lookups before it.
      RecyclerView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The include is looked up as a plain View; its typed handling is left to
      // BaseToolBarBinding.bind.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Built immediately after its lookup, so this nested bind runs before tv_cl and the
      // remaining text views are checked.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_cl;
      TextView tvCl = ViewBindings.findChildViewById(rootView, id);
      if (tvCl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fb_time;
      TextView tvFbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFbTime == null) {
        break missingId;
      }

      id = R.id.tv_fbry;
      TextView tvFbry = ViewBindings.findChildViewById(rootView, id);
      if (tvFbry == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_water_station_name;
      TextView tvWaterStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterStationName == null) {
        break missingId;
      }

      id = R.id.tv_xj_time;
      TextView tvXjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXjTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayoutCompat.
      return new ActivityOperationInspectionDetailsBinding((LinearLayoutCompat) rootView, btnBj,
          ivStatus, recyclerView1, recyclerView2, recyclerView3, recyclerViewTitle, scrollView,
          binding_tabLayout, tvCl, tvContent, tvFbTime, tvFbry, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTypeName, tvWaterStationName, tvXjTime);
    }
    // id holds the failed lookup's id. For example, if only tv_xj_time is missing, all eighteen
    // earlier lookups succeed and the name ends in id/tv_xj_time. getResourceName throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so no partly filled
    // binding reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
