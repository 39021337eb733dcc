/*
 * Binds the activity_laboratory_form_two layout, turning a button, seven EditText inputs, an
 * included toolbar and one TextView into final public fields of a holder. inflate builds the tree
 * and passes its root to bind. bind checks each id in order, wraps the toolbar, and either
 * constructs the holder with every view or throws a NullPointerException naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.solvanix.workbench.R;

public final class ActivityLaboratoryFormTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQt;

  @NonNull
  public final EditText etBod;

  @NonNull
  public final EditText etBz;

  @NonNull
  public final EditText etDcgj;

  @NonNull
  public final EditText etPh;

  @NonNull
  public final EditText etSs;

  @NonNull
  public final EditText etZd;

  @NonNull
  public final EditText etZl;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor is private, so holders only come from bind, after each view has been found.
   * The order of its arguments matches the lookup order in bind.
   */
  private ActivityLaboratoryFormTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnQt,
      @NonNull EditText etBod, @NonNull EditText etBz, @NonNull EditText etDcgj,
      @NonNull EditText etPh, @NonNull EditText etSs, @NonNull EditText etZd,
      @NonNull EditText etZl, @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnQt = btnQt;
    this.etBod = etBod;
    this.etBz = etBz;
    this.etDcgj = etDcgj;
    this.etPh = etPh;
    this.etSs = etSs;
    this.etZd = etZd;
    this.etZl = etZl;
    this.tabLayout = tabLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaboratoryFormTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaboratoryFormTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params. The explicit
    // addView below attaches the view, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_laboratory_form_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaboratoryFormTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id is the view that failed. For
    // example, with btn_qt through et_dcgj present but et_ph absent, the exception names et_ph and
    // et_ss onward are skipped.
    missingId: {
      id = R.id.btn_qt;
      Button btnQt = ViewBindings.findChildViewById(rootView, id);
      if (btnQt == null) {
        break missingId;
      }

      id = R.id.et_bod;
      EditText etBod = ViewBindings.findChildViewById(rootView, id);
      if (etBod == null) {
        break missingId;
      }

      id = R.id.et_bz;
      EditText etBz = ViewBindings.findChildViewById(rootView, id);
      if (etBz == null) {
        break missingId;
      }

      id = R.id.et_dcgj;
      EditText etDcgj = ViewBindings.findChildViewById(rootView, id);
      if (etDcgj == null) {
        break missingId;
      }

      id = R.id.et_ph;
      EditText etPh = ViewBindings.findChildViewById(rootView, id);
      if (etPh == null) {
        break missingId;
      }

      id = R.id.et_ss;
      EditText etSs = ViewBindings.findChildViewById(rootView, id);
      if (etSs == null) {
        break missingId;
      }

      id = R.id.et_zd;
      EditText etZd = ViewBindings.findChildViewById(rootView, id);
      if (etZd == null) {
        break missingId;
      }

      id = R.id.et_zl;
      EditText etZl = ViewBindings.findChildViewById(rootView, id);
      if (etZl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped before tv_number is checked.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivityLaboratoryFormTwoBinding((LinearLayout) rootView, btnQt, etBod, etBz,
          etDcgj, etPh, etSs, etZd, etZl, binding_tabLayout, tvNumber);
    }
    // This line is reached only through break. The numeric id is turned into its resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
