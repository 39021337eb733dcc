/*
 * Binds the fragment_new_video layout, whose RelativeLayout root holds a SurfaceView, a progress
 * bar, four ImageViews, three TextViews and several nested layouts. Inflation goes through the two
 * inflate overloads into bind, which checks each required child in field order and stops at the
 * first one that is absent. Every found view goes to the private constructor, and the root is
 * stored twice, as rootView and as rlVideo.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class FragmentNewVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and the same instance is stored in rlVideo.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar headProgressBar;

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
  public final LinearLayout lyStatus;

  /**
   * A SurfaceView obtained like any other child. This class does not touch its surface.
   */
  @NonNull
  public final SurfaceView playerUi;

  @NonNull
  public final RelativeLayout rlAll;

  /**
   * This is an alias for the root. bind assigns the cast root here because the child search never
   * matches the root's own ID.
   */
  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvReturnTitle;

  @NonNull
  public final TextView tvStatus;

  private FragmentNewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar headProgressBar, @NonNull ImageView ivDown, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivUp, @NonNull LinearLayout lyBtn,
      @NonNull LinearLayout lyStatus, @NonNull SurfaceView playerUi, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvAll, @NonNull TextView tvReturnTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.headProgressBar = headProgressBar;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUp = ivUp;
    this.lyBtn = lyBtn;
    this.lyStatus = lyStatus;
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
  public static FragmentNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no layout parameters from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout parameters. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVideoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // Lookups run in field order and share one id variable, set before each search, so the failure
    // path can name the missing view.
    missingId: {
      id = R.id.head_progressBar;
      ProgressBar headProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_down;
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

      id = R.id.ly_status;
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.player_ui;
      SurfaceView playerUi = ViewBindings.findChildViewById(rootView, id);
      if (playerUi == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // No id is set for this step because nothing is searched. A failure here is a
      // ClassCastException, not the NullPointerException below.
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

      return new FragmentNewVideoBinding((RelativeLayout) rootView, headProgressBar, ivDown, ivLeft,
          ivRight, ivUp, lyBtn, lyStatus, playerUi, rlAll, rlVideo, tvAll, tvReturnTitle, tvStatus);
    }
    // For example, a layout lacking iv_up breaks with id set to R.id.iv_up, so the message names
    // that resource, and the checks from ly_btn onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
