/*
 * Binds the activity_input_content layout, whose root is an appcompat LinearLayoutCompat rather
 * than a plain LinearLayout, so getRoot and the cast in bind use that type. bind requires a
 * button, an edit text, a toolbar include and a text view. It wraps the include in its toolbar
 * binding and fails on the first id not found.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.solvanix.workbench.R;

public final class ActivityInputContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnQr;

  @NonNull
  public final EditText etContent;

  /**
   * Stores the toolbar binding created in bind from the included view, not the included view
   * itself.
   */
  @NonNull
  public final BaseToolBarBinding tabLayout;

  @NonNull
  public final TextView tvNumber;

  private ActivityInputContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnQr, @NonNull EditText etContent, @NonNull BaseToolBarBinding tabLayout,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.etContent = etContent;
    this.tabLayout = tabLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent is not allowed, since addView is then called on parent
   * directly.
   */
  @NonNull
  public static ActivityInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The first missing view ends the block with id pointing at it; e.g. if btn_qr is found but
    // et_content is not, id holds R.id.et_content and the tab_layout and tv_number lookups never
    // run.
    missingId: {
      id = R.id.btn_qr;
      Button btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      BaseToolBarBinding binding_tabLayout = BaseToolBarBinding.bind(tabLayout);

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat means a layout whose root is any other type throws
      // ClassCastException here, after all four children were found.
      return new ActivityInputContentBinding((LinearLayoutCompat) rootView, btnQr, etContent,
          binding_tabLayout, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
