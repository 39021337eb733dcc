/*
 * Gives typed access to the home layout: a toolbar wrapped in a shared toolbar binding, a refresh
 * container, a list, four containers and four text views. Both inflate overloads end in bind,
 * which checks eleven required descendants in a fixed order and builds the instance only when all
 * of them exist. The first missing id stops the lookup and is reported by name in the exception.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.databinding.BaseNewToolBarBinding;
import com.solvanix.workbench.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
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
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SmartRefreshLayout smartrefreshList;

  /**
   * Holds a binding object wrapping the titleLayout view, not the view itself.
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

  /**
   * Each argument is non-null because bind throws before reaching this constructor when any lookup
   * fails.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyDecStatus,
      @NonNull LinearLayout lyQy, @NonNull LinearLayout lySelectType,
      @NonNull LinearLayout lySzStatus, @NonNull RecyclerView recyclerViewList,
      @NonNull SmartRefreshLayout smartrefreshList, @NonNull BaseNewToolBarBinding titleLayout,
      @NonNull TextView tvDecStatus, @NonNull TextView tvEmpty, @NonNull TextView tvQy,
      @NonNull TextView tvSzStatus) {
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.ly_dec_status;
      // Each lookup is generic and cast on assignment, so a view with the right id but another
      // class throws ClassCastException instead of the missing-view exception.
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
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.smartrefresh_list;
      SmartRefreshLayout smartrefreshList = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped by its library binding as soon as it is found, before the four text
      // views are looked up.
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

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentHomeBinding((LinearLayout) rootView, lyDecStatus, lyQy, lySelectType,
          lySzStatus, recyclerViewList, smartrefreshList, binding_titleLayout, tvDecStatus,
          tvEmpty, tvQy, tvSzStatus);
    }
    // id holds the failing lookup's id; for example, a missing tv_empty leaves id at
    // R.id.tv_empty, so tv_qy and tv_sz_status are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
