package com.solvanix.workbench.image.adapter;

import android.view.View;

/**
 * An {@link android.view.View.OnClickListener} that can defer to the adapter
 * to call click methods on the adapter when a click event occurs on the item view.
 */
public final class ImageListClickListener implements View.OnClickListener {

    /**
     * 0 selects the delete handler; any other value selects the item click handler.
     */
    public final int kind;
    public final ImageListAdapter adapter;
    public final ImageListAdapter.ViewHolder holder;

    public ImageListClickListener(ImageListAdapter adapter, ImageListAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Calls static handlers on ImageListAdapter with the adapter passed in, unlike the
        // instance calls of ImageList2ClickListener.
        switch (kind) {
            case 0:
                ImageListAdapter.handleDeleteClick(adapter, holder, view);
                break;
            default:
                ImageListAdapter.handleItemClick(adapter, holder, view);
        }
    }
}
