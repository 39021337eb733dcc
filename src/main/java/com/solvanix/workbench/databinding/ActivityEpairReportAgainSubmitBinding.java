/*
 * Binds the activity_epair_report_again_submit layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id, wraps the toolbar
 * include in its own binding and passes everything to the private constructor. Callers then reach
 * the views through the public final fields and use getRoot() as the screen's content, with no
 * further lookups after construction.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class ActivityEpairReportAgainSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQr;

  @NonNull
  public final TordaTiaRecyView listItem;

  /**
   * Holds the binding made from the included toolbar view rather than the raw view; that binding
   * is created once, in bind.
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvAdd;

  private ActivityEpairReportAgainSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnQr, @NonNull TordaTiaRecyView listItem,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.listItem = listItem;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpairReportAgainSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root gets layout params from
   * it without being added. The root is added by hand afterwards, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityEpairReportAgainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_epair_report_again_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpairReportAgainSubmitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id still naming that
    // view; e.g. with btn_qr and list_item found but tab_layout absent, the error names
    // tab_layout.
    missingId: {
      id = R.id.btn_qr;
      Button btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.list_item;
      TordaTiaRecyView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEpairReportAgainSubmitBinding((LinearLayout) rootView, btnQr, listItem,
          binding_tabLayout, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
