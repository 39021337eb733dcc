/*
 * Binds the views of the activity_operation_inspection_input layout to typed fields. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id, wraps the included tab_layout view in its own BaseToolBarBinding, and
 * hands everything to the private constructor. bind stops at the first lookup that fails and
 * throws a NullPointerException naming that id, so a returned binding has a non-null value in
 * every one of its twenty-one public fields. All fields are final and set once, so the binding
 * reflects the tree as it was when bound.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * The constructor is private, so instances come only from bind, which both inflate methods also
 * end in.
 */
public final class ActivityOperationInspectionInputBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot; bind fills it by casting the root it
   * was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnQr;

  @NonNull
  public final Button btnYy;

  @NonNull
  public final EditText etCl;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final LinearLayout lySelectWaterstation;

  /**
   * The three numbered lists are TordaTiaRecyView, unlike recyclerViewTitle, which is a plain
   * RecyclerView, so code that needs the subclass works only with these three.
   */
  @NonNull
  public final TordaTiaRecyView recyclerView1;

  @NonNull
  public final TordaTiaRecyView recyclerView2;

  @NonNull
  public final TordaTiaRecyView recyclerView3;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the nested binding of the included toolbar rather than a view; the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQyDate;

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

  /**
   * Only stores the references it is given and checks nothing itself, relying on bind having
   * rejected every null beforehand.
   */
  private ActivityOperationInspectionInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnQr, @NonNull Button btnYy, @NonNull EditText etCl,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyData,
      @NonNull LinearLayout lySelectWaterstation, @NonNull TordaTiaRecyView recyclerView1,
      @NonNull TordaTiaRecyView recyclerView2, @NonNull TordaTiaRecyView recyclerView3,
      @NonNull RecyclerView recyclerViewTitle, @NonNull NestedScrollView scrollView,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvContent, @NonNull TextView tvJc,
      @NonNull TextView tvName, @NonNull TextView tvQyDate, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.btnYy = btnYy;
    this.etCl = etCl;
    this.lyContent = lyContent;
    this.lyData = lyData;
    this.lySelectWaterstation = lySelectWaterstation;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerViewTitle = recyclerViewTitle;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvJc = tvJc;
    this.tvName = tvName;
    this.tvQyDate = tvQyDate;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and stays unattached.
   */
  @NonNull
  public static ActivityOperationInspectionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityOperationInspectionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root take layout parameters
    // suited to that parent; the attach itself happens below with addView, and only when asked.
    View root = inflater.inflate(R.layout.activity_operation_inspection_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree goes through the same checks as one bound directly, so a layout that lacks
    // a required view fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityOperationInspectionInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and landing
    // on the error path below with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported; for example, if btn_qr is found but btn_yy is not, id is R.id.btn_yy
      // at the break.
      id = R.id.btn_qr;
      Button btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.btn_yy;
      Button btnYy = ViewBindings.findChildViewById(rootView, id);
      if (btnYy == null) {
        break missingId;
      }

      id = R.id.et_cl;
      EditText etCl = ViewBindings.findChildViewById(rootView, id);
      if (etCl == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_data;
      LinearLayout lyData = ViewBindings.findChildViewById(rootView, id);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.ly_select_waterstation;
      LinearLayout lySelectWaterstation = ViewBindings.findChildViewById(rootView, id);
      if (lySelectWaterstation == null) {
        break missingId;
      }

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
      // The included toolbar is fetched as a plain View and null-checked like the others; only
      // then is it wrapped by BaseToolBarBinding.bind, which receives the toolbar's root.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qy_date;
      TextView tvQyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQyDate == null) {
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

      // Reached only after every lookup succeeded; the cast requires rootView to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new ActivityOperationInspectionInputBinding((LinearLayoutCompat) rootView, btnQr,
          btnYy, etCl, lyContent, lyData, lySelectWaterstation, recyclerView1, recyclerView2,
          recyclerView3, recyclerViewTitle, scrollView, binding_tabLayout, tvContent, tvJc, tvName,
          tvQyDate, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTypeName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/et_cl when et_cl was the first missing view, so the message shows the name and
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
