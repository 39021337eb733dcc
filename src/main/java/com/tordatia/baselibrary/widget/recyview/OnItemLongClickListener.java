package com.tordatia.baselibrary.widget.recyview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 条目长按监听
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, View view, int position);
}
