/*
 * Adds an optional header row at adapter position 0 to AdapterPlus, shifting every content
 * position by one when hasHeader is true.
 */
package com.ralvovio.common.widget.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvovio.demo.ItemViewHolder

abstract class HeaderAdapter<T>(context: Context) : AdapterPlus<T>(context) {
    open fun hasHeader() = false

    /**
     * With a header and two items, adapter positions 0, 1 and 2 map to -1, 0 and 1, and -1 marks
     * the header.
     */
    fun toDataPosition(position: Int) = if (hasHeader()) position - 1 else position

    abstract fun onCreateHeaderHolder(group: ViewGroup?, inflater: LayoutInflater?): ItemViewHolder<T>

    abstract fun onCreateContentHolder(group: ViewGroup?, viewType: Int, inflater: LayoutInflater?): ItemViewHolder<T>

    override fun onCreateHolder(group: ViewGroup?, viewType: Int, inflater: LayoutInflater?) =
        if (viewType == -1) onCreateHeaderHolder(group, inflater) else onCreateContentHolder(group, viewType, inflater)

    override fun getItemViewType(position: Int) = if (toDataPosition(position) < 0) -1 else 0

    override fun getItemCount() = items.size + if (hasHeader()) 1 else 0

    /**
     * For the header the data position is -1, so getOrNull hands bindData a null item instead of
     * throwing.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) =
        toDataPosition(position).let { holder.bindData(it, items.getOrNull(it)) }
}
