/*
 * Looks up a content row's icon and text views by id and keeps them together; bind builds one from
 * the row's root view.
 */
package com.ralvovio.demo

import android.view.View
import android.widget.ImageView
import android.widget.TextView

class ContentItemBinding(val imageIcon: ImageView, val textContent: TextView) {
    companion object {
        fun bind(root: View) = ContentItemBinding(root.findViewById(R.id.imageIcon), root.findViewById(R.id.textContent))
    }
}
