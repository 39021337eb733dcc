/*
 * Holds typed references to the fourteen required child views of the item_laboratory layout and
 * its LinearLayout root. Both inflate overloads build the view tree and then hand it to bind,
 * which is also the entry point for an already inflated view. bind looks up every id and builds an
 * instance through the private constructor only when all of them are found, so the public fields
 * are resolved once and are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class ItemLaboratoryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdq;

  @NonNull
  public final ImageView ivCod;

  @NonNull
  public final ConstraintLayout lyItem;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvAdq;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCod;

  @NonNull
  public final TextView tvCodName;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQyTime;

  @NonNull
  public final TextView tvRoot;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * layout.
   */
  private ItemLaboratoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdq,
      @NonNull ImageView ivCod, @NonNull ConstraintLayout lyItem, @NonNull TextView tvAdName,
      @NonNull TextView tvAdq, @NonNull TextView tvCircle, @NonNull TextView tvCod,
      @NonNull TextView tvCodName, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvName, @NonNull TextView tvQyTime, @NonNull TextView tvRoot,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAdq = ivAdq;
    this.ivCod = ivCod;
    this.lyItem = lyItem;
    this.tvAdName = tvAdName;
    this.tvAdq = tvAdq;
    this.tvCircle = tvCircle;
    this.tvCod = tvCod;
    this.tvCodName = tvCodName;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvName = tvName;
    this.tvQyTime = tvQyTime;
    this.tvRoot = tvRoot;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so the root's XML layout_
   * attributes are dropped until the caller adds the view to a container.
   */
  @NonNull
  public static ItemLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false still gives the root LayoutParams from that parent
   * while leaving it detached; attachToParent true requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ItemLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, because an attaching inflate returns the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.item_laboratory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first one not found; a view of the wrong
   * type fails with a ClassCastException on assignment instead, as does a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static ItemLaboratoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // The block can only end in the return or in a break, so falling through to the throw means
    // some lookup returned null.
    missingId: {
      id = R.id.iv_adq;
      ImageView ivAdq = ViewBindings.findChildViewById(rootView, id);
      if (ivAdq == null) {
        break missingId;
      }

      id = R.id.iv_cod;
      ImageView ivCod = ViewBindings.findChildViewById(rootView, id);
      if (ivCod == null) {
        break missingId;
      }

      id = R.id.ly_item;
      ConstraintLayout lyItem = ViewBindings.findChildViewById(rootView, id);
      if (lyItem == null) {
        break missingId;
      }

      id = R.id.tv_ad_name;
      TextView tvAdName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdName == null) {
        break missingId;
      }

      id = R.id.tv_adq;
      TextView tvAdq = ViewBindings.findChildViewById(rootView, id);
      if (tvAdq == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_cod;
      TextView tvCod = ViewBindings.findChildViewById(rootView, id);
      if (tvCod == null) {
        break missingId;
      }

      id = R.id.tv_cod_name;
      TextView tvCodName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodName == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qy_time;
      TextView tvQyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQyTime == null) {
        break missingId;
      }

      id = R.id.tv_root;
      TextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemLaboratoryBinding((LinearLayout) rootView, ivAdq, ivCod, lyItem, tvAdName,
          tvAdq, tvCircle, tvCod, tvCodName, tvLine1, tvLine2, tvName, tvQyTime, tvRoot, tvTime);
    }
    // Turns the int back into its package:id/entry name; for example, if tv_time is absent, id
    // still equals R.id.tv_time and the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
