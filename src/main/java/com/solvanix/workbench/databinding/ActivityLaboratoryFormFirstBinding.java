/*
 * Binds the activity_laboratory_form_first layout so code can read and change its views through
 * final fields: a next button, two EditText inputs, five TextViews, three LinearLayout containers
 * and an included toolbar. inflate builds the tree and hands it to bind. bind searches each id in
 * turn, wraps the toolbar include, and builds the holder only after all twelve views are found.
 * The first id that cannot be found is reported by name in a NullPointerException.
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

public final class ActivityLaboratoryFormFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAd;

  @NonNull
  public final EditText etCod;

  /**
   * Despite the iv prefix, this field is a TextView, as is ivJk. A view of another type under that
   * id fails the cast when bind assigns it.
   */
  @NonNull
  public final TextView ivCk;

  @NonNull
  public final TextView ivJk;

  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final LinearLayout lySelectTime;

  @NonNull
  public final LinearLayout lySelectWaterstation;

  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQyDate;

  @NonNull
  public final TextView tvQyTime;

  /**
   * Only bind calls this constructor, and only after confirming that every argument is non-null.
   */
  private ActivityLaboratoryFormFirstBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull EditText etAd, @NonNull EditText etCod,
      @NonNull TextView ivCk, @NonNull TextView ivJk, @NonNull LinearLayout lyData,
      @NonNull LinearLayout lySelectTime, @NonNull LinearLayout lySelectWaterstation,
      @NonNull BaseToolBarBinding tabLayout, @NonNull TextView tvName, @NonNull TextView tvQyDate,
      @NonNull TextView tvQyTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAd = etAd;
    this.etCod = etCod;
    this.ivCk = ivCk;
    this.ivJk = ivJk;
    this.lyData = lyData;
    this.lySelectTime = lySelectTime;
    this.lySelectWaterstation = lySelectWaterstation;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvQyDate = tvQyDate;
    this.tvQyTime = tvQyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaboratoryFormFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaboratoryFormFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching is done
    // separately below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_laboratory_form_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaboratoryFormFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it on the missing view. For example, if
    // btn_next, et_ad and et_cod exist but iv_ck does not, id is R.id.iv_ck at the break, the
    // message names iv_ck, and the later ids are never searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_ad;
      EditText etAd = ViewBindings.findChildViewById(rootView, id);
      if (etAd == null) {
        break missingId;
      }

      id = R.id.et_cod;
      EditText etCod = ViewBindings.findChildViewById(rootView, id);
      if (etCod == null) {
        break missingId;
      }

      id = R.id.iv_ck;
      TextView ivCk = ViewBindings.findChildViewById(rootView, id);
      if (ivCk == null) {
        break missingId;
      }

      id = R.id.iv_jk;
      TextView ivJk = ViewBindings.findChildViewById(rootView, id);
      if (ivJk == null) {
        break missingId;
      }

      id = R.id.ly_data;
      LinearLayout lyData = ViewBindings.findChildViewById(rootView, id);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.ly_select_time;
      LinearLayout lySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (lySelectTime == null) {
        break missingId;
      }

      id = R.id.ly_select_waterstation;
      LinearLayout lySelectWaterstation = ViewBindings.findChildViewById(rootView, id);
      if (lySelectWaterstation == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // The include is wrapped right away; tv_name, tv_qy_date and tv_qy_time are still checked
      // afterwards.
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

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

      id = R.id.tv_qy_time;
      TextView tvQyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQyTime == null) {
        break missingId;
      }

      // All twelve views are non-null at this point. The cast requires the root given to bind to
      // be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityLaboratoryFormFirstBinding((LinearLayout) rootView, btnNext, etAd, etCod,
          ivCk, ivJk, lyData, lySelectTime, lySelectWaterstation, binding_tabLayout, tvName,
          tvQyDate, tvQyTime);
    }
    // This line is reached only by a break. getResourceName turns the stored id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
