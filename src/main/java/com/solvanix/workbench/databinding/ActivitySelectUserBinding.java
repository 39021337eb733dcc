/*
 * Connects the select-user layout to typed references: a TextView, a TordaTiaRecyView list and an
 * included toolbar wrapped in its own BaseToolBarBinding. Both inflate methods end in bind, which
 * checks the three ids in order and throws on the first one that is absent. A constructed binding
 * therefore always has all three parts.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class ActivitySelectUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQr;

  @NonNull
  public final TordaTiaRecyView listWaterSatation;

  /**
   * Holds the nested binding for the included toolbar rather than its raw view, so callers reach
   * the toolbar's contents through that binding.
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  private ActivitySelectUserBinding(@NonNull LinearLayout rootView, @NonNull TextView btnQr,
      @NonNull TordaTiaRecyView listWaterSatation, @NonNull BaseToolBarBinding tabLayout) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.listWaterSatation = listWaterSatation;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, so a caller that
    // passes true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_qr;
      TextView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.list_water_satation;
      TordaTiaRecyView listWaterSatation = ViewBindings.findChildViewById(rootView, id);
      if (listWaterSatation == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Looked up as a plain View because the next step hands it to BaseToolBarBinding.bind as the
      // root of the included toolbar, and that binding resolves the typed children beneath it.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      return new ActivitySelectUserBinding((LinearLayout) rootView, btnQr, listWaterSatation,
          binding_tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
