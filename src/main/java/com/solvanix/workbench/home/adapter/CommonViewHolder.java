/*
 * Caches child views by id in a SparseArray kept as the parent view's tag, so repeated lookups on
 * the same parent skip findViewById after the first hit.
 */
package com.solvanix.workbench.home.adapter;

import android.util.SparseArray;
import android.view.View;

public class CommonViewHolder {
    /**
     * Precondition: the view's tag is unset or is the SparseArray from an earlier call; any other
     * tag object makes the cast fail.
     */
    public static <T extends View> T get(View view, int id) {
        //用空间换取时间的优化
        //优化：减少查找的次数
        @SuppressWarnings("unchecked")
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }

        View childView = holder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            holder.put(id, childView);
        }
        return (T) childView;
    }
}
