/*
 * Wraps the fragmnet_my layout, exposing an ImageView, three LinearLayout rows, five TextViews and
 * a nested BaseNewToolBarBinding as typed fields. The inflate overloads build the tree and pass it
 * to bind, which resolves every child in field order and throws at the first one missing. bind
 * also accepts a tree inflated elsewhere. Callers get either a complete binding or an exception,
 * never a partly filled one.
 */
package com.solvanix.android.databinding;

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

import com.tordatia.baselibrary.databinding.BaseNewToolBarBinding;
import com.solvanix.android.R;

public final class FragmnetMyBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; all other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icHeard;

  @NonNull
  public final LinearLayout lyChangePwd;

  @NonNull
  public final LinearLayout lyServiceXieyi;

  @NonNull
  public final LinearLayout lyYisi;

  /**
   * Holds the binding built from the included view with id tab_layout, so its own children are
   * reached through this object.
   */
  @NonNull
  public final BaseNewToolBarBinding tabLayout;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvUserBm;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserZw;

  private FragmnetMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icHeard,
      @NonNull LinearLayout lyChangePwd, @NonNull LinearLayout lyServiceXieyi,
      @NonNull LinearLayout lyYisi, @NonNull BaseNewToolBarBinding tabLayout,
      @NonNull TextView tvOut, @NonNull TextView tvUserBm, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUserZw) {
    this.rootView = rootView;
    this.icHeard = icHeard;
    this.lyChangePwd = lyChangePwd;
    this.lyServiceXieyi = lyServiceXieyi;
    this.lyYisi = lyYisi;
    this.tabLayout = tabLayout;
    this.tvOut = tvOut;
    this.tvUserBm = tvUserBm;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserZw = tvUserZw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters without adding the
    // view. A true attachToParent adds it next and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmnet_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetMyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. If both ly_yisi and tv_user_zw were absent, id would still be
    // ly_yisi at the break, and the later views would never be searched.
    missingId: {
      id = R.id.ic_heard;
      ImageView icHeard = ViewBindings.findChildViewById(rootView, id);
      if (icHeard == null) {
        break missingId;
      }
      id = R.id.ly_change_pwd;
      LinearLayout lyChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (lyChangePwd == null) {
        break missingId;
      }
      id = R.id.ly_service_xieyi;
      LinearLayout lyServiceXieyi = ViewBindings.findChildViewById(rootView, id);
      if (lyServiceXieyi == null) {
        break missingId;
      }
      id = R.id.ly_yisi;
      LinearLayout lyYisi = ViewBindings.findChildViewById(rootView, id);
      if (lyYisi == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      View tabLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout_ == null) {
        break missingId;
      }
      // The toolbar view is wrapped before tv_out is looked up, and id is not updated for this
      // call. An exception from BaseNewToolBarBinding.bind therefore bypasses the missing-id
      // message.
      BaseNewToolBarBinding tabLayout = BaseNewToolBarBinding.bind(tabLayout_);
      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }
      id = R.id.tv_user_bm;
      TextView tvUserBm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBm == null) {
        break missingId;
      }
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }
      id = R.id.tv_user_zw;
      TextView tvUserZw = ViewBindings.findChildViewById(rootView, id);
      if (tvUserZw == null) {
        break missingId;
      }
      // Reached only after all ten lookups pass. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmnetMyBinding((LinearLayout) rootView, icHeard, lyChangePwd, lyServiceXieyi,
          lyYisi, tabLayout, tvOut, tvUserBm, tvUserName, tvUserPhone, tvUserZw);
    }
    // Builds the message from the resource name of the id held at the break, naming the first
    // missing view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
