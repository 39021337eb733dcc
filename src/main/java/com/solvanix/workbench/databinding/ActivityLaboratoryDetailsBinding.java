/*
 * Binds the activity_laboratory_details layout to final public fields: two ImageViews, an included
 * toolbar and fourteen TextViews. inflate creates the tree and delegates to bind, which resolves
 * every id in the same order as the fields, wraps the toolbar include in BaseToolBarBinding, and
 * only then calls the private constructor. Callers receive either a holder with every view present
 * or a NullPointerException that names the first id that could not be found.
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
import com.solvanix.workbench.R;

public final class ActivityLaboratoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCod;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvBod;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvDcgj;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvJltime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerpole;

  @NonNull
  public final TextView tvPh;

  @NonNull
  public final TextView tvQyTime;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final TextView tvZd;

  @NonNull
  public final TextView tvZl;

  /**
   * The constructor is private, so the only way to get a holder is through inflate or bind, which
   * check every view first. Arguments are taken in the same order as the lookups in bind.
   */
  private ActivityLaboratoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAd, @NonNull ImageView ivCod, @NonNull BaseToolBarBinding tabLayout,
      @NonNull TextView tvAd, @NonNull TextView tvBod, @NonNull TextView tvBz,
      @NonNull TextView tvCod, @NonNull TextView tvDcgj, @NonNull TextView tvJc,
      @NonNull TextView tvJltime, @NonNull TextView tvName, @NonNull TextView tvPerpole,
      @NonNull TextView tvPh, @NonNull TextView tvQyTime, @NonNull TextView tvSs,
      @NonNull TextView tvZd, @NonNull TextView tvZl) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivCod = ivCod;
    this.tabLayout = tabLayout;
    this.tvAd = tvAd;
    this.tvBod = tvBod;
    this.tvBz = tvBz;
    this.tvCod = tvCod;
    this.tvDcgj = tvDcgj;
    this.tvJc = tvJc;
    this.tvJltime = tvJltime;
    this.tvName = tvName;
    this.tvPerpole = tvPerpole;
    this.tvPh = tvPh;
    this.tvQyTime = tvQyTime;
    this.tvSs = tvSs;
    this.tvZd = tvZd;
    this.tvZl = tvZl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaboratoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaboratoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_laboratory_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaboratoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a single exit. id is assigned before each
    // search, so after a break it still holds the id being looked for. For example, if iv_ad,
    // iv_cod and tab_layout are found but tv_ad is not, the exception names tv_ad and no later ids
    // are searched.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_cod;
      ImageView ivCod = ViewBindings.findChildViewById(rootView, id);
      if (ivCod == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped as soon as it is found, before the remaining TextViews are
      // checked.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_bod;
      TextView tvBod = ViewBindings.findChildViewById(rootView, id);
      if (tvBod == null) {
        break missingId;
      }

      id = R.id.tv_bz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tv_cod;
      TextView tvCod = ViewBindings.findChildViewById(rootView, id);
      if (tvCod == null) {
        break missingId;
      }

      id = R.id.tv_dcgj;
      TextView tvDcgj = ViewBindings.findChildViewById(rootView, id);
      if (tvDcgj == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_jltime;
      TextView tvJltime = ViewBindings.findChildViewById(rootView, id);
      if (tvJltime == null) {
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

      id = R.id.tv_ph;
      TextView tvPh = ViewBindings.findChildViewById(rootView, id);
      if (tvPh == null) {
        break missingId;
      }

      id = R.id.tv_qy_time;
      TextView tvQyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQyTime == null) {
        break missingId;
      }

      id = R.id.tv_ss;
      TextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      id = R.id.tv_zd;
      TextView tvZd = ViewBindings.findChildViewById(rootView, id);
      if (tvZd == null) {
        break missingId;
      }

      id = R.id.tv_zl;
      TextView tvZl = ViewBindings.findChildViewById(rootView, id);
      if (tvZl == null) {
        break missingId;
      }

      // Every local here was checked for null above, so the constructor's @NonNull contract holds.
      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityLaboratoryDetailsBinding((LinearLayout) rootView, ivAd, ivCod,
          binding_tabLayout, tvAd, tvBod, tvBz, tvCod, tvDcgj, tvJc, tvJltime, tvName, tvPerpole,
          tvPh, tvQyTime, tvSs, tvZd, tvZl);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
