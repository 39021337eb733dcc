/*
 * Lays out tag views from a TagFlowAdapter in wrapping rows. setAdapter registers rebuild as the
 * adapter's observer and builds once. After that, each notifyDataSetChanged discards all child
 * views and asks the adapter for fresh ones, position by position.
 */
package com.solvanix.workbench.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tordatia.baselibrary.widget.AutoLinefeedLayout;

/** Wrapping row layout whose tags come from a TagFlowAdapter. */
public class FlowViewGroup extends AutoLinefeedLayout {
    private TagFlowAdapter adapter;

    public FlowViewGroup(Context context) {
        super(context);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagFlowAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(this::rebuild);
        rebuild();
    }

    /**
     * No views are reused, because every rebuild calls getView for every position.
     */
    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) addView(adapter.getView(i));
    }
}
