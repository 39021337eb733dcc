/*
 * Binds the activity_playback layout, whose one required child is the EZUIPlayer with id
 * player_ui, to a typed field. Both inflate methods build the tree and pass its root to bind,
 * which returns a binding holding the player or throws a NullPointerException naming player_ui.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ezvizuikit.open.EZUIPlayer;
import com.solvanix.workbench.R;

/**
 * Built only through bind, since the constructor is private.
 */
public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EZUIPlayer playerUi;

  private ActivityPlaybackBinding(@NonNull LinearLayout rootView, @NonNull EZUIPlayer playerUi) {
    this.rootView = rootView;
    this.playerUi = playerUi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    // A true attachToParent needs a non-null parent; the inflater was told not to attach, so
    // addView does it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the break can only leave id as R.id.player_ui, so that is the only
    // name the error path can report.
    missingId: {
      id = R.id.player_ui;
      EZUIPlayer playerUi = ViewBindings.findChildViewById(rootView, id);
      if (playerUi == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPlaybackBinding((LinearLayout) rootView, playerUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
