/*
 * Binds the item_input_data_item layout, rooted in a LinearLayoutCompat, to an EditText etTab, a
 * LinearLayout lyItem and the TextViews tvTab and tvTime. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds the four children in that order and throws on the first
 * absent one, so a returned binding never holds a null field.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class ItemInputDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etTab;

  @NonNull
  public final LinearLayout lyItem;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvTime;

  private ItemInputDataItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etTab,
      @NonNull LinearLayout lyItem, @NonNull TextView tvTab, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etTab = etTab;
    this.lyItem = lyItem;
    this.tvTab = tvTab;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, which bind needs. parent is still
    // used for LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_input_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputDataItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: with et_tab present and ly_item missing, the break leaves id at R.id.ly_item, so
    // tv_tab and tv_time are not looked up and the message names ly_item.
    missingId: {
      id = R.id.et_tab;
      EditText etTab = ViewBindings.findChildViewById(rootView, id);
      if (etTab == null) {
        break missingId;
      }

      id = R.id.ly_item;
      LinearLayout lyItem = ViewBindings.findChildViewById(rootView, id);
      if (lyItem == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; otherwise it throws ClassCastException.
      return new ItemInputDataItemBinding((LinearLayoutCompat) rootView, etTab, lyItem, tvTab,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
