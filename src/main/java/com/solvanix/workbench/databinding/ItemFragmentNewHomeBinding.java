/*
 * Binds the item_fragment_new_home layout to its LinearLayout root and eight child views: two
 * ImageViews, a plain View field line, an inner LinearLayout lyItme and four TextViews. The
 * inflate overloads inflate the layout with attachToRoot false and pass the inflated root to bind,
 * which looks the children up in declared order. A missing child makes bind throw instead of
 * returning, so any instance it returns has all eight fields non-null.
 */
package com.solvanix.workbench.databinding;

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

import com.solvanix.workbench.R;

public final class ItemFragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDec1;

  @NonNull
  public final ImageView ivWaterStatus;

  /**
   * This field is typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyItme;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemFragmentNewHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDec1,
      @NonNull ImageView ivWaterStatus, @NonNull View line, @NonNull LinearLayout lyItme,
      @NonNull TextView tvAddress, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivDec1 = ivDec1;
    this.ivWaterStatus = ivWaterStatus;
    this.line = line;
    this.lyItme = lyItme;
    this.tvAddress = tvAddress;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than parent, because attachToRoot is false; attaching,
    // if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentNewHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: with iv_dec1 and iv_water_status found but line missing, the block exits with id
    // equal to R.id.line. The message names that id, and ly_itme and the ids after it are never
    // looked up.
    missingId: {
      id = R.id.iv_dec1;
      ImageView ivDec1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDec1 == null) {
        break missingId;
      }

      id = R.id.iv_water_status;
      ImageView ivWaterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_itme;
      LinearLayout lyItme = ViewBindings.findChildViewById(rootView, id);
      if (lyItme == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new ItemFragmentNewHomeBinding((LinearLayout) rootView, ivDec1, ivWaterStatus, line,
          lyItme, tvAddress, tvMore, tvName, tvNumber);
    }
    // getResourceName yields the package-qualified name, so the message shows which entry is
    // missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
