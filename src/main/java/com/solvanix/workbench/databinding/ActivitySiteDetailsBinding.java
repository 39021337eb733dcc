/*
 * Connects the site-details layout to typed references for a LinearLayout tab container, a
 * ViewPager2, a material TabLayout and an included title bar wrapped in BaseNewToolBarBinding. The
 * inflate overloads end in bind, which looks up the four ids in order. It throws a
 * NullPointerException naming the first missing one and otherwise passes everything to the private
 * constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordatia.baselibrary.databinding.BaseNewToolBarBinding;
import com.solvanix.workbench.R;

public final class ActivitySiteDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTab;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Here the tab_layout id refers to a TabLayout, whereas in the select-user and to-be-repaired
   * layouts the same id names an included toolbar. Each binding declares the type that its own
   * layout holds.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseNewToolBarBinding titleLayout;

  private ActivitySiteDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyTab,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull BaseNewToolBarBinding titleLayout) {
    this.rootView = rootView;
    this.lyTab = lyTab;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the root's layout parameters. The addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_site_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ly_tab;
      LinearLayout lyTab = ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after title_layout has been found, so the nested bind never receives null. The
      // title bar's inner views are looked up by that binding rather than here.
      BaseNewToolBarBinding binding_titleLayout = BaseNewToolBarBinding.bind(titleLayout);

      return new ActivitySiteDetailsBinding((LinearLayout) rootView, lyTab, pager, tabLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
