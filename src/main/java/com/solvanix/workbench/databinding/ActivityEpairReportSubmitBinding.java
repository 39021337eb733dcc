/*
 * Binds the activity_epair_report_submit layout, which uses the same four required ids as
 * ActivityEpairReportAgainSubmitBinding: a button, a list view, a toolbar include and a text view.
 * inflate builds the tree and bind collects those children into final fields. bind fails fast with
 * the name of the first id it cannot find.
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

public final class ActivityEpairReportSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQr;

  @NonNull
  public final TordaTiaRecyView listItem;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvAdd;

  private ActivityEpairReportSubmitBinding(@NonNull LinearLayout rootView, @NonNull Button btnQr,
      @NonNull TordaTiaRecyView listItem, @NonNull BaseToolBarBinding tabLayout,
      @NonNull TextView tvAdd) {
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
  public static ActivityEpairReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case. Passing null with false is valid because addView is only
    // called when attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpairReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_epair_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpairReportSubmitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The id variable is updated before every lookup so the break leaves the failing id in it;
    // e.g. if only tv_add is missing, the first three lookups succeed and the message names
    // tv_add.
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
      // tab_layout is found as a plain View, since it is an include, and is then wrapped by
      // BaseToolBarBinding.bind; the field stores that wrapper.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, otherwise ClassCastException is thrown
      // even though every child was found.
      return new ActivityEpairReportSubmitBinding((LinearLayout) rootView, btnQr, listItem,
          binding_tabLayout, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
