/*
 * Gives typed access to the flow data layout, whose root is a swipe-refresh container holding a
 * line chart, a list, several containers and text views. Both inflate overloads load the layout
 * and hand the root to bind, which looks up fourteen descendants in a fixed order and takes the
 * root itself as the refresh field. The first missing id ends the lookup with an exception naming
 * it; otherwise every public field is non-null.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.tordatia.baselibrary.widget.VpSwipeRefreshLayout;
import com.solvanix.workbench.R;

public final class FragmentFlowDataBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final ConstraintLayout lyLjll;

  @NonNull
  public final LinearLayout lyQst;

  @NonNull
  public final LinearLayout lySsly;

  @NonNull
  public final LinearLayout lySzStatus;

  @NonNull
  public final LinearLayout lyYy;

  /**
   * Refers to the same object as rootView rather than to a separate descendant.
   */
  @NonNull
  public final VpSwipeRefreshLayout smartrefreshList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLjll;

  @NonNull
  public final TextView tvQy;

  @NonNull
  public final TextView tvSzStatus;

  @NonNull
  public final TextView tvYy;

  @NonNull
  public final TextView tvZj;

  private FragmentFlowDataBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull LineChart linechart, @NonNull RecyclerView listData, @NonNull LinearLayout lyEmpty,
      @NonNull ConstraintLayout lyLjll, @NonNull LinearLayout lyQst, @NonNull LinearLayout lySsly,
      @NonNull LinearLayout lySzStatus, @NonNull LinearLayout lyYy,
      @NonNull VpSwipeRefreshLayout smartrefreshList, @NonNull TextView tvEmpty,
      @NonNull TextView tvLjll, @NonNull TextView tvQy, @NonNull TextView tvSzStatus,
      @NonNull TextView tvYy, @NonNull TextView tvZj) {
    // Every argument is non-null, because bind throws before this constructor is reached when any
    // lookup fails.
    this.rootView = rootView;
    this.linechart = linechart;
    this.listData = listData;
    this.lyEmpty = lyEmpty;
    this.lyLjll = lyLjll;
    this.lyQst = lyQst;
    this.lySsly = lySsly;
    this.lySzStatus = lySzStatus;
    this.lyYy = lyYy;
    this.smartrefreshList = smartrefreshList;
    this.tvEmpty = tvEmpty;
    this.tvLjll = tvLjll;
    this.tvQy = tvQy;
    this.tvSzStatus = tvSzStatus;
    this.tvYy = tvYy;
    this.tvZj = tvZj;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    // The return type is narrowed to the custom refresh layout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentFlowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flow_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowDataBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.linechart;
      // Lookups search below rootView and are cast on assignment; a view with the right id but the
      // wrong class throws ClassCastException rather than the missing-view exception.
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.list_data;
      RecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.ly_empty;
      LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.ly_ljll;
      // Unlike the other containers this one is a ConstraintLayout, so the view with ly_ljll must
      // be a ConstraintLayout or a subclass.
      ConstraintLayout lyLjll = ViewBindings.findChildViewById(rootView, id);
      if (lyLjll == null) {
        break missingId;
      }

      id = R.id.ly_qst;
      LinearLayout lyQst = ViewBindings.findChildViewById(rootView, id);
      if (lyQst == null) {
        break missingId;
      }

      id = R.id.ly_ssly;
      LinearLayout lySsly = ViewBindings.findChildViewById(rootView, id);
      if (lySsly == null) {
        break missingId;
      }

      id = R.id.ly_sz_status;
      LinearLayout lySzStatus = ViewBindings.findChildViewById(rootView, id);
      if (lySzStatus == null) {
        break missingId;
      }

      id = R.id.ly_yy;
      LinearLayout lyYy = ViewBindings.findChildViewById(rootView, id);
      if (lyYy == null) {
        break missingId;
      }

      // No lookup is needed because the refresh field is the root itself, and the cast requires
      // that root to be a VpSwipeRefreshLayout; id is not reassigned, so this step is never the
      // one reported as missing.
      VpSwipeRefreshLayout smartrefreshList = (VpSwipeRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ljll;
      TextView tvLjll = ViewBindings.findChildViewById(rootView, id);
      if (tvLjll == null) {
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

      id = R.id.tv_yy;
      TextView tvYy = ViewBindings.findChildViewById(rootView, id);
      if (tvYy == null) {
        break missingId;
      }

      id = R.id.tv_zj;
      TextView tvZj = ViewBindings.findChildViewById(rootView, id);
      if (tvZj == null) {
        break missingId;
      }

      // rootView and smartrefreshList are passed as the same object, so getRoot() and the public
      // field return one view.
      return new FragmentFlowDataBinding((VpSwipeRefreshLayout) rootView, linechart, listData,
          lyEmpty, lyLjll, lyQst, lySsly, lySzStatus, lyYy, smartrefreshList, tvEmpty, tvLjll, tvQy,
          tvSzStatus, tvYy, tvZj);
    }
    // id holds the id whose lookup failed; for example, a missing tv_qy leaves id at R.id.tv_qy,
    // and the three later text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
