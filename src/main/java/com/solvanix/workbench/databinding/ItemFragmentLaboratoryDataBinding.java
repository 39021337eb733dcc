/*
 * Binds one inflated item_fragment_laboratory_data layout to typed references: its LinearLayout
 * root and fourteen TextView fields. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks each child up by id in a fixed order and builds the instance through the
 * private constructor. If any id is absent, bind throws before an instance exists, so every
 * returned binding has all fields set.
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

import com.solvanix.workbench.R;

public final class ItemFragmentLaboratoryDataBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the View given to bind; getRoot returns this same
   * object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, this is final and set once by the constructor. Only bind calls the
   * constructor, and only after every lookup succeeded, so the field is never null on a returned
   * instance.
   */
  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvBod;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvCyTime;

  @NonNull
  public final TextView tvDcgj;

  @NonNull
  public final TextView tvFbPer;

  @NonNull
  public final TextView tvFbTime;

  @NonNull
  public final TextView tvJqc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPh;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final TextView tvZd;

  @NonNull
  public final TextView tvZl;

  private ItemFragmentLaboratoryDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAd, @NonNull TextView tvBod, @NonNull TextView tvBz,
      @NonNull TextView tvCod, @NonNull TextView tvCyTime, @NonNull TextView tvDcgj,
      @NonNull TextView tvFbPer, @NonNull TextView tvFbTime, @NonNull TextView tvJqc,
      @NonNull TextView tvNumber, @NonNull TextView tvPh, @NonNull TextView tvSs,
      @NonNull TextView tvZd, @NonNull TextView tvZl) {
    this.rootView = rootView;
    this.tvAd = tvAd;
    this.tvBod = tvBod;
    this.tvBz = tvBz;
    this.tvCod = tvCod;
    this.tvCyTime = tvCyTime;
    this.tvDcgj = tvDcgj;
    this.tvFbPer = tvFbPer;
    this.tvFbTime = tvFbTime;
    this.tvJqc = tvJqc;
    this.tvNumber = tvNumber;
    this.tvPh = tvPh;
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
  public static ItemFragmentLaboratoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's XML layout params are not applied
    // because there is no parent to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentLaboratoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; parent
    // only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_fragment_laboratory_data, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentLaboratoryDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: with tv_ad, tv_bod and tv_bz found but tv_cod absent, the block breaks with id
    // equal to R.id.tv_cod. tv_cy_time and the ids after it are never looked up, and only tv_cod
    // is reported.
    missingId: {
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

      id = R.id.tv_cy_time;
      TextView tvCyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCyTime == null) {
        break missingId;
      }

      id = R.id.tv_dcgj;
      TextView tvDcgj = ViewBindings.findChildViewById(rootView, id);
      if (tvDcgj == null) {
        break missingId;
      }

      id = R.id.tv_fb_per;
      TextView tvFbPer = ViewBindings.findChildViewById(rootView, id);
      if (tvFbPer == null) {
        break missingId;
      }

      id = R.id.tv_fb_time;
      TextView tvFbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFbTime == null) {
        break missingId;
      }

      id = R.id.tv_jqc;
      TextView tvJqc = ViewBindings.findChildViewById(rootView, id);
      if (tvJqc == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_ph;
      TextView tvPh = ViewBindings.findChildViewById(rootView, id);
      if (tvPh == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemFragmentLaboratoryDataBinding((LinearLayout) rootView, tvAd, tvBod, tvBz,
          tvCod, tvCyTime, tvDcgj, tvFbPer, tvFbTime, tvJqc, tvNumber, tvPh, tvSs, tvZd, tvZl);
    }
    // getResourceName gives the package-qualified name, ending in id/tv_cod in the example above,
    // so the message names the missing entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
