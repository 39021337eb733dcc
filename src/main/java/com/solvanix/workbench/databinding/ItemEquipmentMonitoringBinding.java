/*
 * Holds typed, final references to the seven views of the item_equipment_monitoring layout, whose
 * root is a ConstraintLayout. inflate turns the layout into a view tree, optionally adds it to a
 * parent, and hands it to bind. bind looks up each child by id in declaration order and constructs
 * the binding only if none is missing. Otherwise it throws a NullPointerException carrying the
 * name of the first id not found.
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

/**
 * A view binding class for the layout 'item_equipment_monitoring.xml'.
 */
public final class ItemEquipmentMonitoringBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from a cast in bind, so the passed view must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * A container under the root, looked up by ly_item like any other child. bind fails if it is
   * absent or is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout lyItem;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; reached only from bind once all seven lookups have succeeded.
   */
  private ItemEquipmentMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull LinearLayout lyItem, @NonNull TextView tvClose,
      @NonNull TextView tvDeviceName, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.lyItem = lyItem;
    this.tvClose = tvClose;
    this.tvDeviceName = tvDeviceName;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_equipment_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentMonitoringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order iv_img, ly_item, tv_close, tv_device_name, tv_end, tv_start, tv_status
    // decides which id is reported. If tv_close and tv_status are both missing, the break happens
    // at tv_close, with id still set to it.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ly_item;
      LinearLayout lyItem = ViewBindings.findChildViewById(rootView, id);
      if (lyItem == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemEquipmentMonitoringBinding((ConstraintLayout) rootView, ivImg, lyItem,
          tvClose, tvDeviceName, tvEnd, tvStart, tvStatus);
    }
    // Reached only through a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
