/*
 * Dispatches a view click to one of four target types through a single listener class. Each
 * constructor fixes kind by the type of its argument (0 ImageList2Adapter, 1 ImageListAdapter, 2
 * ImageDetailFragment, 3 ImageDetailFragment2). onClick casts the stored target back to that type
 * and calls its click handler.
 */
package com.solvanix.workbench.image.adapter;

import android.view.View;

import com.solvanix.workbench.image.ui.ImageDetailFragment;
import com.solvanix.workbench.image.ui.ImageDetailFragment2;

/**
 * An {@link android.view.View.OnClickListener} shared by several adapters, fragments
 * and dialogs; the kind selects which target's click handler is called.
 */
public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiClickListener(ImageList2Adapter target) {
        this.kind = 0;
        this.target = target;
    }

    public MultiClickListener(ImageListAdapter target) {
        this.kind = 1;
        this.target = target;
    }

    public MultiClickListener(ImageDetailFragment imageDetailFragment) {
        this.kind = 2;
        this.target = imageDetailFragment;
    }

    public MultiClickListener(ImageDetailFragment2 imageDetailFragment2) {
        this.kind = 3;
        this.target = imageDetailFragment2;
    }

    @Override public void onClick(View view) {
        switch (kind) {
            case 0:
                ((ImageList2Adapter) target).handleAddPicClick(view);
                break;
            case 1:
                ImageListAdapter.handleAddPicClick((ImageListAdapter) target, view);
                break;
            case 2:
                ImageDetailFragment.handleClick((ImageDetailFragment) target, view);
                break;
            // Kind is final and set only by the constructors, so the default branch is reached
            // only for kind 3 and every cast matches the stored target.
            default:
                ImageDetailFragment2.handleClick((ImageDetailFragment2) target, view);
        }
    }
}
