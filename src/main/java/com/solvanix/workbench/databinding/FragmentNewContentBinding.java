/*
 * Binds the fragment_new_content layout: a LinearLayout root holding TextViews plus two children
 * kept as plain View. bind checks that each required child exists, in a fixed order. It reuses the
 * root for the field whose ID the root carries, then passes every reference to the private
 * constructor, after which the fields never change. The class only finds views and sets no text or
 * visibility itself.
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

public final class FragmentNewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so any view class in the layout satisfies it, and callers
   * that need a subclass must cast.
   */
  @NonNull
  public final View lineWaterStation;

  /**
   * Also typed as plain View, so bind checks only that a view with this ID exists, not what kind
   * it is.
   */
  @NonNull
  public final View lyFa;

  /**
   * This refers to the same LinearLayout as rootView. bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout lyWaterContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClgy;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvCnnl;

  @NonNull
  public final TextView tvCsbz;

  @NonNull
  public final TextView tvHs;

  @NonNull
  public final TextView tvJstime;

  @NonNull
  public final TextView tvMj;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvWaterStation;

  private FragmentNewContentBinding(@NonNull LinearLayout rootView,
      @NonNull View lineWaterStation, @NonNull View lyFa, @NonNull LinearLayout lyWaterContent,
      @NonNull TextView tvAddress, @NonNull TextView tvClgy, @NonNull TextView tvCm,
      @NonNull TextView tvCnnl, @NonNull TextView tvCsbz, @NonNull TextView tvHs,
      @NonNull TextView tvJstime, @NonNull TextView tvMj, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSy, @NonNull TextView tvWaterStation) {
    this.rootView = rootView;
    this.lineWaterStation = lineWaterStation;
    this.lyFa = lyFa;
    this.lyWaterContent = lyWaterContent;
    this.tvAddress = tvAddress;
    this.tvClgy = tvClgy;
    this.tvCm = tvCm;
    this.tvCnnl = tvCnnl;
    this.tvCsbz = tvCsbz;
    this.tvHs = tvHs;
    this.tvJstime = tvJstime;
    this.tvMj = tvMj;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSy = tvSy;
    this.tvWaterStation = tvWaterStation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches with the explicit addView below. attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_new_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewContentBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // The lookups share one id variable, updated before each search, so the code after the block
    // knows which view was missing.
    missingId: {
      id = R.id.line_water_station;
      View lineWaterStation = ViewBindings.findChildViewById(rootView, id);
      if (lineWaterStation == null) {
        break missingId;
      }

      id = R.id.ly_fa;
      View lyFa = ViewBindings.findChildViewById(rootView, id);
      if (lyFa == null) {
        break missingId;
      }

      // The root carries this field's ID, and findChildViewById never matches the root itself, so
      // the root is cast instead. A root that is not a LinearLayout throws a ClassCastException
      // here, before the text views are checked.
      LinearLayout lyWaterContent = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_clgy;
      TextView tvClgy = ViewBindings.findChildViewById(rootView, id);
      if (tvClgy == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_cnnl;
      TextView tvCnnl = ViewBindings.findChildViewById(rootView, id);
      if (tvCnnl == null) {
        break missingId;
      }

      id = R.id.tv_csbz;
      TextView tvCsbz = ViewBindings.findChildViewById(rootView, id);
      if (tvCsbz == null) {
        break missingId;
      }

      id = R.id.tv_hs;
      TextView tvHs = ViewBindings.findChildViewById(rootView, id);
      if (tvHs == null) {
        break missingId;
      }

      id = R.id.tv_jstime;
      TextView tvJstime = ViewBindings.findChildViewById(rootView, id);
      if (tvJstime == null) {
        break missingId;
      }

      id = R.id.tv_mj;
      TextView tvMj = ViewBindings.findChildViewById(rootView, id);
      if (tvMj == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tv_water_station;
      TextView tvWaterStation = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterStation == null) {
        break missingId;
      }

      // Both rootView and lyWaterContent receive the same root object, cast once each.
      return new FragmentNewContentBinding((LinearLayout) rootView, lineWaterStation, lyFa,
          lyWaterContent, tvAddress, tvClgy, tvCm, tvCnnl, tvCsbz, tvHs, tvJstime, tvMj, tvName,
          tvPhone, tvSy, tvWaterStation);
    }
    // For example, if tv_phone is absent, id was last set to R.id.tv_phone, so the message names
    // that resource, and tv_sy and tv_water_station are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
