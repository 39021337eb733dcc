/*
 * Supplies tag views to a FlowViewGroup and holds one observer, set by the group, which
 * notifyDataSetChanged runs to rebuild it.
 */
package com.solvanix.workbench.home.widget;

import android.view.View;

/** Adapter of a FlowViewGroup: one tag view per position; notifyDataSetChanged rebuilds the group. */
public abstract class TagFlowAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    public abstract View getView(int position);

    public void notifyDataSetChanged() {
        // Before the adapter is attached there is no observer, and the call does nothing.
        if (observer != null) observer.run();
    }

    /**
     * Package-private, so only classes in this package can set the observer. Setting it again
     * replaces the previous one.
     */
    void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
