/*
 * Wraps the activity_two_forget_pass_word layout, exposing fifteen of its views as typed fields: a
 * button, two EditTexts, three ImageViews, three plain Views, two LinearLayout rows, a
 * RelativeLayout and three TextViews. The inflate overloads create the tree and pass it to bind.
 * bind looks the children up one by one in a fixed order and builds the holder only when all are
 * present. The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.solvanix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.android.R;

public final class ActivityTwoForgetPassWordBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns typed as ConstraintLayout. The other fields are
   * children found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuest;

  @NonNull
  public final RelativeLayout clLogo;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSelectPwd1;

  @NonNull
  public final ImageView ivSelectPwd2;

  /**
   * line1 to line3 are bound as plain View, so only the View API is available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout lyCode;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPwdTs;

  @NonNull
  public final TextView tvTs;

  private ActivityTwoForgetPassWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnQuest, @NonNull RelativeLayout clLogo, @NonNull EditText etPwd1,
      @NonNull EditText etPwd2, @NonNull ImageView ivReturn, @NonNull ImageView ivSelectPwd1,
      @NonNull ImageView ivSelectPwd2, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout lyCode, @NonNull LinearLayout lyPhone,
      @NonNull TextView tvCount, @NonNull TextView tvPwdTs, @NonNull TextView tvTs) {
    this.rootView = rootView;
    this.btnQuest = btnQuest;
    this.clLogo = clLogo;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.ivReturn = ivReturn;
    this.ivSelectPwd1 = ivSelectPwd1;
    this.ivSelectPwd2 = ivSelectPwd2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lyCode = lyCode;
    this.lyPhone = lyPhone;
    this.tvCount = tvCount;
    this.tvPwdTs = tvPwdTs;
    this.tvTs = tvTs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoForgetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoForgetPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout parameters without
    // adding the view. A true attachToParent adds it next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_two_forget_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be called directly on a tree inflated elsewhere, as long as that tree holds all
   * fifteen ids.
   */
  @NonNull
  public static ActivityTwoForgetPassWordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. A layout missing both et_pwd1 and
    // tv_ts reports only et_pwd1 and never searches for the rest.
    missingId: {
      id = R.id.btn_quest;
      Button btnQuest = ViewBindings.findChildViewById(rootView, id);
      if (btnQuest == null) {
        break missingId;
      }
      id = R.id.cl_logo;
      RelativeLayout clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
        break missingId;
      }
      id = R.id.et_pwd1;
      EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd1 == null) {
        break missingId;
      }
      id = R.id.et_pwd2;
      EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etPwd2 == null) {
        break missingId;
      }
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }
      id = R.id.iv_select_pwd1;
      ImageView ivSelectPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPwd1 == null) {
        break missingId;
      }
      id = R.id.iv_select_pwd2;
      ImageView ivSelectPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPwd2 == null) {
        break missingId;
      }
      // A missing divider fails binding like any other view; the plain View type does not make it
      // optional.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }
      id = R.id.ly_code;
      LinearLayout lyCode = ViewBindings.findChildViewById(rootView, id);
      if (lyCode == null) {
        break missingId;
      }
      id = R.id.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tv_pwd_ts;
      TextView tvPwdTs = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTs == null) {
        break missingId;
      }
      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the layout root has another type.
      return new ActivityTwoForgetPassWordBinding((ConstraintLayout) rootView, btnQuest, clLogo,
          etPwd1, etPwd2, ivReturn, ivSelectPwd1, ivSelectPwd2, line1, line2, line3, lyCode, lyPhone,
          tvCount, tvPwdTs, tvTs);
    }
    // id still holds the constant assigned just before the failed lookup, so the message names
    // that view. For example, it gives the package:id/tv_count form when tv_count is absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
