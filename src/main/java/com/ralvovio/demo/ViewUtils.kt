/*
 * Finds a view by id, typed as a nullable TextView.
 */
package com.ralvovio.demo

import android.view.View
import android.widget.TextView

object ViewUtils {
    fun findTextView(view: View, id: Int): TextView? = view.findViewById(id)
}
