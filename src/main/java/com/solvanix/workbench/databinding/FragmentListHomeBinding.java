/*
 * Holds typed references to the views of the fragment_list_home layout, including a nested binding
 * for the included toolbar. inflate builds the view tree and passes it to bind. bind finds each
 * required child in field order, wraps the included title view in BaseNewToolBarBinding, and only
 * then builds the holder, whose fields are final. The root stays a plain LinearLayout, reached
 * through getRoot.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseNewToolBarBinding;
import com.solvanix.workbench.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentListHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyDecStatus;

  @NonNull
  public final LinearLayout lyQy;

  @NonNull
  public final LinearLayout lySelectType;

  @NonNull
  public final LinearLayout lySzStatus;

  @NonNull
  public final ListView recyclerViewList;

  /**
   * Unlike the root, this refresh layout is a descendant, so bind finds it by its ID.
   */
  @NonNull
  public final SmartRefreshLayout smartrefreshList;

  /**
   * This field holds the binding object of the included toolbar rather than a raw view, so callers
   * reach the toolbar's views through its members.
   */
  @NonNull
  public final BaseNewToolBarBinding titleLayout;

  @NonNull
  public final TextView tvDecStatus;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvQy;

  @NonNull
  public final TextView tvSzStatus;

  private FragmentListHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyDecStatus, @NonNull LinearLayout lyQy,
      @NonNull LinearLayout lySelectType, @NonNull LinearLayout lySzStatus,
      @NonNull ListView recyclerViewList, @NonNull SmartRefreshLayout smartrefreshList,
      @NonNull BaseNewToolBarBinding titleLayout, @NonNull TextView tvDecStatus,
      @NonNull TextView tvEmpty, @NonNull TextView tvQy, @NonNull TextView tvSzStatus) {
    this.rootView = rootView;
    this.lyDecStatus = lyDecStatus;
    this.lyQy = lyQy;
    this.lySelectType = lySelectType;
    this.lySzStatus = lySzStatus;
    this.recyclerViewList = recyclerViewList;
    this.smartrefreshList = smartrefreshList;
    this.titleLayout = titleLayout;
    this.tvDecStatus = tvDecStatus;
    this.tvEmpty = tvEmpty;
    this.tvQy = tvQy;
    this.tvSzStatus = tvSzStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout parameters for it, and attaching is
    // left to the addView below. A true attachToParent with a null parent throws at that addView.
    View root = inflater.inflate(R.layout.fragment_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // This is a labeled block. A failed lookup breaks out to the error code after the block, while
    // success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.ly_dec_status;
      LinearLayout lyDecStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyDecStatus == null) {
        break missingId;
      }

      id = R.id.ly_qy;
      LinearLayout lyQy = ViewBindings.findChildViewById(rootView, id);
      if (lyQy == null) {
        break missingId;
      }

      id = R.id.ly_select_type;
      LinearLayout lySelectType = ViewBindings.findChildViewById(rootView, id);
      if (lySelectType == null) {
        break missingId;
      }

      id = R.id.ly_sz_status;
      LinearLayout lySzStatus = ViewBindings.findChildViewById(rootView, id);
      if (lySzStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView_list;
      ListView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.smartrefresh_list;
      SmartRefreshLayout smartrefreshList = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The include is fetched as a plain View, because the binding built below resolves its inner
      // views. Here only its presence is checked.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups, so if BaseNewToolBarBinding.bind
      // throws, it does so before any later missing view could be reported. id still holds
      // R.id.titleLayout at this point.
      BaseNewToolBarBinding binding_titleLayout = BaseNewToolBarBinding.bind(titleLayout);

      id = R.id.tv_dec_status;
      TextView tvDecStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDecStatus == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_qy;
      TextView tvQy = ViewBindings.findChildViewById(rootView, id);
      if (tvQy == null) {
        break missingId;
      }

      id = R.id.tv_sz_status;
      TextView tvSzStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSzStatus == null) {
        break missingId;
      }

      // The root cast is unchecked until here. A layout whose root is not a LinearLayout passes
      // every lookup and then fails with a ClassCastException.
      return new FragmentListHomeBinding((LinearLayout) rootView, lyDecStatus, lyQy, lySelectType,
          lySzStatus, recyclerViewList, smartrefreshList, binding_titleLayout, tvDecStatus, tvEmpty,
          tvQy, tvSzStatus);
    }
    // id holds the last ID tried, which is the one whose lookup failed. For example, a layout
    // without ly_qy reports that name, even though later views were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
