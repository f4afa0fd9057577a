/*
 * Base RecyclerView adapter that holds a mutable item list and one shared LayoutInflater.
 * Subclasses build holders through onCreateHolder. Binding passes each position and its item to
 * ItemViewHolder.bindData.
 */
package com.ralvovio.common.widget.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.demo.ItemViewHolder

abstract class AdapterPlus<T>(context: Context) : RecyclerView.Adapter<ItemViewHolder<T>>() {
    protected val items = mutableListOf<T>()
    private val inflater = LayoutInflater.from(context)

    /**
     * Passing false sizes the view by the parent's layout params but leaves attaching it to
     * RecyclerView itself.
     */
    fun inflate(layoutId: Int, group: ViewGroup?) = inflater.inflate(layoutId, group, false)

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the current items, so a caller that wants to replace the list calls clear first.
     */
    fun addItems(list: List<T>, animate: Boolean) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun onCreateHolder(group: ViewGroup?, viewType: Int, inflater: LayoutInflater?): ItemViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = onCreateHolder(parent, viewType, inflater)

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) = holder.bindData(position, items[position])

    override fun getItemCount() = items.size
}
