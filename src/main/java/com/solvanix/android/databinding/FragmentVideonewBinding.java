/*
 * Holds typed references to the views of the fragment_videonew layout: an EZUIPlayer, four image
 * views, a button row, a second RelativeLayout and three text views, all under a RelativeLayout
 * root. Both inflate overloads inflate that layout and hand the root to bind, which finds each
 * child by id once, so callers read the public fields instead of calling findViewById. The root is
 * kept twice, as rootView for getRoot and as rlVideo.
 */
package com.solvanix.android.databinding;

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

import com.ezvizuikit.open.EZUIPlayer;
import com.solvanix.android.R;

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

  /**
   * This is the same object as rootView, because bind uses the root itself here instead of looking
   * a child up by id.
   */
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
    // With a null parent, the layout_ attributes on the layout's root get no parent to build
    // params from, and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideonewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the flag below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_videonew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideonewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the
    // block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = (ImageView) rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout lyBtn = (LinearLayout) rootView.findViewById(id);
      if (lyBtn == null) {
        break missingId;
      }

      id = R.id.player_ui;
      EZUIPlayer playerUi = (EZUIPlayer) rootView.findViewById(id);
      if (playerUi == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = (RelativeLayout) rootView.findViewById(id);
      if (rlAll == null) {
        break missingId;
      }

      // Because the root doubles as rlVideo, bind requires a RelativeLayout root, and any other
      // view type fails this cast with ClassCastException instead of the missing-view error below.
      RelativeLayout rlVideo = (RelativeLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_return_title;
      TextView tvReturnTitle = (TextView) rootView.findViewById(id);
      if (tvReturnTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rlVideo fills two slots here, once as the root returned by getRoot and once as the named
      // field.
      return new FragmentVideonewBinding(rlVideo, ivDown, ivLeft, ivRight, ivUp,
          lyBtn, playerUi, rlAll, rlVideo, tvAll, tvReturnTitle, tvStatus);
    }
    // For example, if tv_status is absent, every earlier lookup has succeeded and id still holds
    // R.id.tv_status, so the message carries that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
