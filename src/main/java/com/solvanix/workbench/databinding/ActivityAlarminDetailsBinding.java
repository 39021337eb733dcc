/*
 * View binding for the activity_alarmin_details layout. It holds the root LinearLayout, one image
 * view and four text views as final fields, each looked up once by id. Both inflate methods end in
 * bind. bind looks up each required id in turn and either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.solvanix.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvanix.workbench.R;

public final class ActivityAlarminDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBaseLeft;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ActivityAlarminDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaseLeft,
                                          @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBaseLeft = ivBaseLeft;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarminDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarminDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the root by hand. This way bind receives
        // the inflated layout root, not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_alarmin_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarminDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the missing view's
        // id, and the code below turns that id into its resource name.
        missingId: {
            id = R.id.iv_base_left;
            ImageView ivBaseLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivBaseLeft == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityAlarminDetailsBinding((LinearLayout) rootView, ivBaseLeft, tvContent, tvName, tvTime,
                    tvTitle);
        }
        // getResourceName returns the full name of the missing id in package:type/entry form,
        // which goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
