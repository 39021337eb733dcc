/*
 * Backs a ListView with an internal list and a single row layout. Recycled rows are reused, and
 * filling each row is left to the subclass's convertView.
 */
package com.solvanix.workbench.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

/** ListView adapter over one row layout; subclasses fill a row in convertView. */
abstract class CommonAdapter<T>(protected val mContext: Context, private val layoutId: Int) : BaseAdapter() {
    /**
     * This list is owned by the adapter. setDatas copies the given rows in, so later changes to
     * the caller's list are not seen until setDatas is called again.
     */
    private val datas = mutableListOf<T>()

    abstract fun convertView(view: View?, bean: T?, position: Int)

    /** Replaces the rows and scrolls the list back to selectPos. */
    fun setDatas(list: List<T>, selectPos: Int, listView: ListView) {
        datas.clear()
        datas.addAll(list)
        // Notifying before setSelection lets the ListView learn the new count first.
        notifyDataSetChanged()
        listView.setSelection(selectPos)
    }

    override fun getCount() = datas.size

    override fun getItem(position: Int): T = datas[position]

    /**
     * Ids equal positions, so they are not stable across setDatas.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is, so convertView must reset every field it sets.
        val view = convertView ?: LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        convertView(view, datas[position], position)
        return view
    }
}
