/*
 * Adds nothing to LinearLayoutManager; it is a plain vertical linear layout manager.
 */
package com.ralvovio.common.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper(context: Context?) : LinearLayoutManager(context)
