/*
 * Wraps fragment_site_details, a VpSwipeRefreshLayout root with an empty-state TextView and two
 * included sub-layouts that get their own bindings. bind walks the children in a fixed order: it
 * finds and binds ly_content, then finds and binds ly_video, then finds tv_empty. It records each
 * id before its lookup, so the first missing one is named in the thrown error. The root is stored
 * both as rootView and as smartrefreshList.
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

public final class FragmentSiteDetailsBinding implements ViewBinding {
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final FragmentNewContentBinding lyContent;

  @NonNull
  public final FragmentNewVideoBinding lyVideo;

  @NonNull
  public final VpSwipeRefreshLayout smartrefreshList;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSiteDetailsBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull FragmentNewContentBinding lyContent, @NonNull FragmentNewVideoBinding lyVideo,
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
  public static FragmentSiteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_site_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates at once, before ly_video or tv_empty are
      // looked up.
      FragmentNewContentBinding binding_lyContent = FragmentNewContentBinding.bind(lyContent);

      id = R.id.ly_video;
      View lyVideo = ViewBindings.findChildViewById(rootView, id);
      if (lyVideo == null) {
        break missingId;
      }
      FragmentNewVideoBinding binding_lyVideo = FragmentNewVideoBinding.bind(lyVideo);

      VpSwipeRefreshLayout smartrefreshList = (VpSwipeRefreshLayout) rootView;

      // Example: if ly_content and ly_video exist but tv_empty does not, id still holds
      // R.id.tv_empty at the break, so the message names tv_empty.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentSiteDetailsBinding((VpSwipeRefreshLayout) rootView, binding_lyContent,
          binding_lyVideo, smartrefreshList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
