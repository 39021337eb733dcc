/*
 * Wraps fragment_videonew, a RelativeLayout root holding an EZUIPlayer, four ImageViews, a
 * LinearLayout, a nested RelativeLayout and three TextViews. inflate builds the tree, and bind
 * resolves each required child in a fixed order, recording its id before the lookup so the error
 * names the first one absent. FragmentSitenewDetailsBinding calls this bind on its ly_video child,
 * so the same rules apply there.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ezvizuikit.open.EZUIPlayer;
import com.solvanix.workbench.R;

public final class FragmentVideonewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final EZUIPlayer playerUi;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvReturnTitle;

  @NonNull
  public final TextView tvStatus;

  private FragmentVideonewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivUp,
      @NonNull LinearLayout lyBtn, @NonNull EZUIPlayer playerUi, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvAll, @NonNull TextView tvReturnTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUp = ivUp;
    this.lyBtn = lyBtn;
    this.playerUi = playerUi;
    this.rlAll = rlAll;
    this.rlVideo = rlVideo;
    this.tvAll = tvAll;
    this.tvReturnTitle = tvReturnTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideonewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideonewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. When attachToParent is true, parent must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_videonew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideonewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_down;
      // Each lookup result is cast to its declared type on assignment. A child of the wrong type,
      // for instance a TextView under iv_down, throws ClassCastException rather than the
      // missing-id error.
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = ViewBindings.findChildViewById(rootView, id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.player_ui;
      // The player is required like the other children. If it is absent, the break reports
      // player_ui and none of the later lookups run.
      EZUIPlayer playerUi = ViewBindings.findChildViewById(rootView, id);
      if (playerUi == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // The root cast comes after seven lookups. A wrongly typed root is therefore only reported
      // once iv_down through rl_all have all been found.
      RelativeLayout rlVideo = (RelativeLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_return_title;
      TextView tvReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentVideonewBinding((RelativeLayout) rootView, ivDown, ivLeft, ivRight, ivUp,
          lyBtn, playerUi, rlAll, rlVideo, tvAll, tvReturnTitle, tvStatus);
    }
    // Example: with iv_left and tv_status both missing, the break at iv_left leaves id as
    // R.id.iv_left, so only iv_left is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
