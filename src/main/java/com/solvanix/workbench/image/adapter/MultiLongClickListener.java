/*
 * Routes a long click on an item view to either ImageList2Adapter (kind 0) or ImageListAdapter
 * (kind 1). The target and holder are stored as Object and cast back in onLongClick according to
 * the kind fixed by the constructor.
 */
package com.solvanix.workbench.image.adapter;

import android.view.View;

/**
 * An {@link android.view.View.OnLongClickListener} that defers to the adapter
 * to handle a long click on the item view.
 */
public final class MultiLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Object target;
    public final Object holder;

    public MultiLongClickListener(ImageList2Adapter target, ImageList2Adapter.ViewHolder holder) {
        this.kind = 0;
        this.target = target;
        this.holder = holder;
    }

    public MultiLongClickListener(ImageListAdapter target, ImageListAdapter.ViewHolder holder) {
        this.kind = 1;
        this.target = target;
        this.holder = holder;
    }

    /**
     * The adapter's result is returned to Android as the consumed flag; ImageList2Adapter's
     * handler always returns true.
     */
    @Override public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                return ((ImageList2Adapter) target).handleItemLongClick((ImageList2Adapter.ViewHolder) holder, view);
            default:
                return ImageListAdapter.handleItemLongClick((ImageListAdapter) target, (ImageListAdapter.ViewHolder) holder, view);
        }
    }
}
