/*
 * View binding for the activity_custome_repair_task layout. It exposes a ViewPager, a material
 * TabLayout and a nested BaseToolBarBinding for the view with id base_status. Both inflate methods
 * end in bind. bind looks up the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tordatia.baselibrary.databinding.BaseToolBarBinding;
import com.solvanix.workbench.R;

public final class ActivityCustomeRepairTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseToolBarBinding baseStatus;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    private ActivityCustomeRepairTaskBinding(@NonNull LinearLayout rootView,
                                             @NonNull BaseToolBarBinding baseStatus, @NonNull ViewPager pager,
                                             @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.baseStatus = baseStatus;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomeRepairTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomeRepairTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the root by hand, so bind gets the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_custome_repair_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomeRepairTaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // base_status is found as a plain View and wrapped by BaseToolBarBinding.bind. Its own
            // child views are resolved there before pager is looked up, and the field keeps the
            // nested binding.
            id = R.id.base_status;
            View baseStatus = ViewBindings.findChildViewById(rootView, id);
            if (baseStatus == null) {
                break missingId;
            }
            BaseToolBarBinding binding_baseStatus = BaseToolBarBinding.bind(baseStatus);

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityCustomeRepairTaskBinding((LinearLayout) rootView, binding_baseStatus, pager,
                    tabLayout);
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
