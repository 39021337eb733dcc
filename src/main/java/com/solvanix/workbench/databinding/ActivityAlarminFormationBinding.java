/*
 * View binding for the activity_alarmin_formation layout. It exposes two LinearLayouts, a
 * RecyclerView, a SmartRefreshLayout and two TextViews, plus a nested BaseNewToolBarBinding for
 * the view with id tab_layout. Both inflate methods end in bind. bind resolves each required id in
 * a fixed order and builds the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityAlarminFormationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyQy;

    @NonNull
    public final LinearLayout lySelectType;

    @NonNull
    public final RecyclerView recyclerViewList;

    @NonNull
    public final SmartRefreshLayout smartrefreshList;

    @NonNull
    public final BaseNewToolBarBinding tabLayout;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvQy;

    private ActivityAlarminFormationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyQy,
                                            @NonNull LinearLayout lySelectType, @NonNull RecyclerView recyclerViewList,
                                            @NonNull SmartRefreshLayout smartrefreshList,
                                            @NonNull BaseNewToolBarBinding tabLayout, @NonNull TextView tvEmpty,
                                            @NonNull TextView tvQy) {
        this.rootView = rootView;
        this.lyQy = lyQy;
        this.lySelectType = lySelectType;
        this.recyclerViewList = recyclerViewList;
        this.smartrefreshList = smartrefreshList;
        this.tabLayout = tabLayout;
        this.tvEmpty = tvEmpty;
        this.tvQy = tvQy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarminFormationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarminFormationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the root by hand, so bind receives the
        // inflated layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_alarmin_formation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarminFormationBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the missing view's
        // id, which the code below reports.
        missingId: {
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

            id = R.id.tab_layout;
            // tab_layout is fetched as a plain View and wrapped by BaseNewToolBarBinding.bind. Its
            // child views are therefore resolved by that binding before tv_empty is looked up. The
            // tabLayout field holds the nested binding, not the view itself.
            View tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            BaseNewToolBarBinding binding_tabLayout = BaseNewToolBarBinding.bind(tabLayout);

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

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityAlarminFormationBinding((LinearLayout) rootView, lyQy, lySelectType, recyclerViewList,
                    smartrefreshList, binding_tabLayout, tvEmpty, tvQy);
        }
        // getResourceName turns the last id tried into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
