/*
 * Binds the activity_ezui_playback layout. Its fourteen required children of mixed types (four
 * text views, two buttons, two edit texts, a progress bar, a seek bar, a texture view and three
 * layout containers) become public final fields. inflate produces the tree and passes its root to
 * bind, which checks each id in turn, throws on the first one absent and otherwise constructs the
 * binding. No nested binding is involved, so every field is a plain view.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class ActivityEzuiPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final EditText etRecordFileStartTime;

  @NonNull
  public final EditText etRecordFileStopTime;

  @NonNull
  public final ProgressBar headProgressBar;

  /**
   * lyStatus and progressArea are children found by id, not the root itself, even though all three
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final LinearLayout progressArea;

  @NonNull
  public final SeekBar progressSeekbar;

  /**
   * Typed as TextureView, so the layout element with this id must be a TextureView or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TextureView remotePlaybackWndSv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RelativeLayout vgPlayWindow;

  /**
   * Argument order matches the lookup order in bind. With fifteen parameters of overlapping types,
   * swapping two TextViews or two Buttons still compiles but binds the wrong view to a field.
   */
  private ActivityEzuiPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beginTimeTv, @NonNull Button btnStart, @NonNull Button btnStop,
      @NonNull TextView endTimeTv, @NonNull EditText etRecordFileStartTime,
      @NonNull EditText etRecordFileStopTime, @NonNull ProgressBar headProgressBar,
      @NonNull LinearLayout lyStatus, @NonNull LinearLayout progressArea,
      @NonNull SeekBar progressSeekbar, @NonNull TextureView remotePlaybackWndSv,
      @NonNull TextView tvAll, @NonNull TextView tvStatus, @NonNull RelativeLayout vgPlayWindow) {
    this.rootView = rootView;
    this.beginTimeTv = beginTimeTv;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.endTimeTv = endTimeTv;
    this.etRecordFileStartTime = etRecordFileStartTime;
    this.etRecordFileStopTime = etRecordFileStopTime;
    this.headProgressBar = headProgressBar;
    this.lyStatus = lyStatus;
    this.progressArea = progressArea;
    this.progressSeekbar = progressSeekbar;
    this.remotePlaybackWndSv = remotePlaybackWndSv;
    this.tvAll = tvAll;
    this.tvStatus = tvStatus;
    this.vgPlayWindow = vgPlayWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzuiPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params but is never attached by the inflater. addView runs only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityEzuiPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ezui_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzuiPlaybackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each id is set before its lookup, so a break reports exactly the view not found. E.g. if
    // every view through progress_area exists but progress_seekbar does not, the four later
    // lookups are skipped and the message names progress_seekbar.
    missingId: {
      id = R.id.begin_time_tv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.et_record_file_start_time;
      EditText etRecordFileStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etRecordFileStartTime == null) {
        break missingId;
      }

      id = R.id.et_record_file_stop_time;
      EditText etRecordFileStopTime = ViewBindings.findChildViewById(rootView, id);
      if (etRecordFileStopTime == null) {
        break missingId;
      }

      // The id keeps its mixed case head_progressBar. R.id field names follow the XML id exactly,
      // so renaming it in the layout changes this reference.
      id = R.id.head_progressBar;
      ProgressBar headProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.ly_status;
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.progress_area;
      LinearLayout progressArea = ViewBindings.findChildViewById(rootView, id);
      if (progressArea == null) {
        break missingId;
      }

      id = R.id.progress_seekbar;
      SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.remote_playback_wnd_sv;
      TextureView remotePlaybackWndSv = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackWndSv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vg_play_window;
      RelativeLayout vgPlayWindow = ViewBindings.findChildViewById(rootView, id);
      if (vgPlayWindow == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout with any other root type throws
      // ClassCastException here, after all fourteen lookups succeeded.
      return new ActivityEzuiPlaybackBinding((LinearLayout) rootView, beginTimeTv, btnStart,
          btnStop, endTimeTv, etRecordFileStartTime, etRecordFileStopTime, headProgressBar, lyStatus,
          progressArea, progressSeekbar, remotePlaybackWndSv, tvAll, tvStatus, vgPlayWindow);
    }
    // Turns the stored numeric id into its resource name so the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
