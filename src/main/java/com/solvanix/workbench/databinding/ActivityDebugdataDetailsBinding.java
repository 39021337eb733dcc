/*
 * Binds the activity_debugdata_details layout to twenty-two typed fields: a button, a status
 * image, four TordaTiaRecyView lists, a title RecyclerView, a scroll view, text views and an
 * included toolbar wrapped in a BaseToolBarBinding. Inflation and binding share one path: both
 * inflate overloads hand the new tree to bind. bind resolves ids in a fixed order and constructs
 * the object only once every lookup has succeeded. Any absent id stops the process with an
 * exception naming it.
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

public final class ActivityDebugdataDetailsBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed through getRoot; all public fields are its
   * descendants.
   */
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

  @NonNull
  public final TordaTiaRecyView recyclerView4;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding over the included toolbar layout rather than a View; the toolbar's own
   * children are reached through it.
   */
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
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvWaterStationName;

  @NonNull
  public final TextView tvXjTime;

  /**
   * Private and reached only from bind once all lookups have succeeded, so each final field
   * receives exactly one non-null view.
   */
  private ActivityDebugdataDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnBj, @NonNull ImageView ivStatus,
      @NonNull TordaTiaRecyView recyclerView1, @NonNull TordaTiaRecyView recyclerView2,
      @NonNull TordaTiaRecyView recyclerView3, @NonNull TordaTiaRecyView recyclerView4,
      @NonNull RecyclerView recyclerViewTitle, @NonNull NestedScrollView scrollView,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvCl, @NonNull TextView tvContent,
      @NonNull TextView tvFbTime, @NonNull TextView tvFbry, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5, @NonNull TextView tvTypeName,
      @NonNull TextView tvWaterStationName, @NonNull TextView tvXjTime) {
    this.rootView = rootView;
    this.btnBj = btnBj;
    this.ivStatus = ivStatus;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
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
    this.tvTitle5 = tvTitle5;
    this.tvTypeName = tvTypeName;
    this.tvWaterStationName = tvWaterStationName;
    this.tvXjTime = tvXjTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no container supplies layout params.
   */
  @NonNull
  public static ActivityDebugdataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugdataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; when attachToParent is true the
    // code adds the root itself, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_debugdata_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugdataDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The first null lookup ends the block at once, so when several ids are missing only the
      // earliest in this order is reported.
      id = R.id.btn_bj;
      Button btnBj = ViewBindings.findChildViewById(rootView, id);
      if (btnBj == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // Declared as ImageView, so any ImageView subclass placed under iv_status also satisfies
      // this lookup.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // These ids must resolve to TordaTiaRecyView instances, or the typed lookup throws
      // ClassCastException.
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

      id = R.id.recyclerView4;
      TordaTiaRecyView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.recyclerView_title;
      // Unlike the four numbered lists, this one only has to be some RecyclerView.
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
      // Found as a plain View and passed to BaseToolBarBinding.bind; any error raised there comes
      // out before tv_cl and later ids are looked up.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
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

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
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

      // The layout's root must be a LinearLayoutCompat for this cast; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDebugdataDetailsBinding((LinearLayoutCompat) rootView, btnBj, ivStatus,
          recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerViewTitle, scrollView,
          binding_tabLayout, tvCl, tvContent, tvFbTime, tvFbry, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTitle5, tvTypeName, tvWaterStationName, tvXjTime);
    }
    // id holds the failed lookup: if everything up to tv_water_station_name is found and
    // tv_xj_time is absent, id is R.id.tv_xj_time and the message ends with its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
