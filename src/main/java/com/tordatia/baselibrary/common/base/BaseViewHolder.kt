/*
 * Plain RecyclerView holder that only wraps the item view for BaseAdapter.
 */
package com.tordatia.baselibrary.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
