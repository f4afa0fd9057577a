/*
 * RecyclerView holder that remembers the item last bound to it. Adapters call bindData, which
 * stores the item for getData and then runs the subclass's bind.
 */
package com.ralvovio.demo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    private T data;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getData() {
        return data;
    }

    public void bindData(int position, T data) {
        this.data = data;
        bind(position, data);
    }

    public abstract void bind(int position, T data);
}
