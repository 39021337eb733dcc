/*
 * Binds the views of the activity_login layout to typed fields. inflate inflates the layout
 * without attaching it, optionally adds it to the parent, then calls bind. bind checks eight
 * required children one by one, from btn_logo to tv_ze, and constructs the binding only after all
 * of them are found. The root view is cast to LinearLayout, so the layout's root must be one.
 * Callers read the public final fields, and getRoot returns the view to place on screen.
 */
package com.solvanix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivSelectAgress;

  @NonNull
  public final ImageView ivSelectPwd;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvZe;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogo, @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivSelectAgress, @NonNull ImageView ivSelectPwd, @NonNull TextView tvForgetPwd, @NonNull TextView tvXy, @NonNull TextView tvZe) {
    this.rootView = rootView;
    this.btnLogo = btnLogo;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivSelectAgress = ivSelectAgress;
    this.ivSelectPwd = ivSelectPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvXy = tvXy;
    this.tvZe = tvZe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by addView only when
    // asked, after inflation.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return with id naming the
    // absent view. For example, a layout lacking iv_select_pwd stops there even if tv_forget_pwd,
    // tv_xy and tv_ze exist.
    missingId: {
      id = R.id.btn_logo;
      Button btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }
      id = R.id.iv_select_agress;
      ImageView ivSelectAgress = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAgress == null) {
        break missingId;
      }
      id = R.id.iv_select_pwd;
      ImageView ivSelectPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPwd == null) {
        break missingId;
      }
      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }
      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }
      id = R.id.tv_ze;
      TextView tvZe = ViewBindings.findChildViewById(rootView, id);
      if (tvZe == null) {
        break missingId;
      }
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogo, etPhone, etPwd, ivSelectAgress, ivSelectPwd, tvForgetPwd, tvXy, tvZe);
    }
    // getResourceName yields the package-qualified name of the missing id, which is appended to
    // the exception message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
