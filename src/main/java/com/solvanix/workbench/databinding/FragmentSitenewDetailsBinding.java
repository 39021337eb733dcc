/*
 * Wraps fragment_sitenew_details, laid out like the site-details binding but with its ly_video
 * child bound through FragmentVideonewBinding. bind looks up ly_content, ly_video and tv_empty in
 * that order, binding the two included views as it goes, and throws naming the first id it cannot
 * find. The VpSwipeRefreshLayout root doubles as smartrefreshList.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordatia.baselibrary.widget.VpSwipeRefreshLayout;
import com.solvanix.workbench.R;

public final class FragmentSitenewDetailsBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final FragmentNewContentBinding lyContent;

  /**
   * Built by FragmentVideonewBinding.bind, so the ly_video view must itself be a RelativeLayout
   * holding that layout's ten required children.
   */
  @NonNull
  public final FragmentVideonewBinding lyVideo;

  @NonNull
  public final VpSwipeRefreshLayout smartrefreshList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSitenewDetailsBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull FragmentNewContentBinding lyContent, @NonNull FragmentVideonewBinding lyVideo,
      @NonNull VpSwipeRefreshLayout smartrefreshList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyVideo = lyVideo;
    this.smartrefreshList = smartrefreshList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitenewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitenewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sitenew_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitenewDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      FragmentNewContentBinding binding_lyContent = FragmentNewContentBinding.bind(lyContent);

      id = R.id.ly_video;
      View lyVideo = ViewBindings.findChildViewById(rootView, id);
      if (lyVideo == null) {
        break missingId;
      }
      // A failure inside FragmentVideonewBinding.bind surfaces here. Its message names a child of
      // ly_video, such as iv_down, rather than an id of this layout.
      FragmentVideonewBinding binding_lyVideo = FragmentVideonewBinding.bind(lyVideo);

      // Same object as the root. A root of any other type throws ClassCastException here, after
      // both nested bindings have succeeded.
      VpSwipeRefreshLayout smartrefreshList = (VpSwipeRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentSitenewDetailsBinding((VpSwipeRefreshLayout) rootView, binding_lyContent,
          binding_lyVideo, smartrefreshList, tvEmpty);
    }
    // id holds whichever lookup failed, for example R.id.tv_empty when only that child is absent.
    // getResourceName turns it into the full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
