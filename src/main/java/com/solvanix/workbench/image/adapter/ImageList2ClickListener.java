package com.solvanix.workbench.image.adapter;

import android.view.View;

/**
 * An {@link android.view.View.OnClickListener} that can defer to the adapter
 * to call click methods on the adapter when a click event occurs on the item view.
 */
public final class ImageList2ClickListener implements View.OnClickListener {

    /**
     * 0 selects the delete handler; any other value selects the item click handler.
     */
    public final int kind;
    public final ImageList2Adapter adapter;
    public final ImageList2Adapter.ViewHolder holder;

    public ImageList2ClickListener(ImageList2Adapter adapter, ImageList2Adapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The holder is kept so the handler reads its current adapter position at click time, not
        // the position at bind.
        switch (kind) {
            case 0:
                adapter.handleDeleteClick(holder, view);
                break;
            default:
                adapter.handleItemClick(holder, view);
        }
    }
}
