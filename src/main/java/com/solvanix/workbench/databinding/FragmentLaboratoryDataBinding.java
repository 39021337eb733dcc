/*
 * Wraps the fragment_laboratory_data layout in an object that holds typed references to its views,
 * so callers read fields instead of repeating lookups. Callers either inflate the layout, which
 * then calls bind, or pass a view they already inflated straight to bind. bind resolves every
 * required child once, stops at the first one that is absent, and hands all of them to the private
 * constructor, whose final fields never change afterwards.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.VpSwipeRefreshLayout;
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView;
import com.solvanix.workbench.R;

public final class FragmentLaboratoryDataBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind casts the passed view to this type,
   * so a layout with any other root type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final TordaTiaRecyView listRecyview;

  @NonNull
  public final LinearLayout lyLjdata;

  @NonNull
  public final LinearLayout lyRq;

  @NonNull
  public final LinearLayout lySsly;

  @NonNull
  public final TordaTiaRecyView monthCalendar;

  /**
   * This is the same object as rootView. bind reuses the cast root here instead of searching for
   * it.
   */
  @NonNull
  public final VpSwipeRefreshLayout smartrefreshList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRq;

  private FragmentLaboratoryDataBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull TordaTiaRecyView listRecyview, @NonNull LinearLayout lyLjdata,
      @NonNull LinearLayout lyRq, @NonNull LinearLayout lySsly,
      @NonNull TordaTiaRecyView monthCalendar, @NonNull VpSwipeRefreshLayout smartrefreshList,
      @NonNull TextView tvEmpty, @NonNull TextView tvNumber, @NonNull TextView tvRq) {
    this.rootView = rootView;
    this.listRecyview = listRecyview;
    this.lyLjdata = lyLjdata;
    this.lyRq = lyRq;
    this.lySsly = lySsly;
    this.monthCalendar = monthCalendar;
    this.smartrefreshList = smartrefreshList;
    this.tvEmpty = tvEmpty;
    this.tvNumber = tvNumber;
    this.tvRq = tvRq;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaboratoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaboratoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters and the
    // view is attached by hand just below. When attachToParent is true, the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_laboratory_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaboratoryDataBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its ID for the error message.
    int id;
    // Each step stores the ID before searching, so when a lookup returns null the break leaves id
    // naming that view. For example, if only tv_number is absent, id ends as R.id.tv_number and
    // the tv_rq check never runs.
    missingId: {
      id = R.id.list_recyview;
      TordaTiaRecyView listRecyview = ViewBindings.findChildViewById(rootView, id);
      if (listRecyview == null) {
        break missingId;
      }

      id = R.id.ly_ljdata;
      LinearLayout lyLjdata = ViewBindings.findChildViewById(rootView, id);
      if (lyLjdata == null) {
        break missingId;
      }

      id = R.id.ly_rq;
      LinearLayout lyRq = ViewBindings.findChildViewById(rootView, id);
      if (lyRq == null) {
        break missingId;
      }

      id = R.id.ly_ssly;
      LinearLayout lySsly = ViewBindings.findChildViewById(rootView, id);
      if (lySsly == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      TordaTiaRecyView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      // There is no lookup here because ViewBindings.findChildViewById searches only the root's
      // children and their subtrees, so the root's own ID would never match. The root is used
      // directly, and id keeps the previous value.
      VpSwipeRefreshLayout smartrefreshList = (VpSwipeRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_rq;
      TextView tvRq = ViewBindings.findChildViewById(rootView, id);
      if (tvRq == null) {
        break missingId;
      }

      return new FragmentLaboratoryDataBinding((VpSwipeRefreshLayout) rootView, listRecyview,
          lyLjdata, lyRq, lySsly, monthCalendar, smartrefreshList, tvEmpty, tvNumber, tvRq);
    }
    // This line is reached only by a break. getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
