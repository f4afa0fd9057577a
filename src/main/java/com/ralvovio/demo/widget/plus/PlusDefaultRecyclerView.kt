/*
 * List widget that puts a RecyclerView inside a SwipeRefreshLayout, with a status TextView laid
 * over it. Callers call startLoad, then one of showContent, showEmpty or showError. That call
 * stops the spinner and picks which view is visible.
 */
package com.ralvovio.demo.widget.plus

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvovio.demo.LoadMode
import com.ralvovio.demo.R

class PlusDefaultRecyclerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val recycler = RecyclerView(context)
    private val refresh = SwipeRefreshLayout(context).apply { addView(recycler) }
    private val stateText = TextView(context)

    init {
        // The status text is added last so it draws above the list; the refresh layout is child 0
        // and the text is child 1.
        addView(refresh)
        addView(stateText)
    }

    fun getRecycler() = recycler

    fun setLayoutManager(layout: RecyclerView.LayoutManager) = recycler.setLayoutManager(layout)

    fun setAdapter(adapter: RecyclerView.Adapter<*>) = recycler.setAdapter(adapter)

    fun setLoadMoreEnabled(enabled: Boolean) {}

    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) = refresh.setOnRefreshListener(listener)

    fun setOnErrorListener(listener: () -> Unit) = stateText.setOnClickListener { listener() }

    fun startLoad(mode: LoadMode) {
        refresh.isRefreshing = true
        // A Refresh leaves any current status text on screen while the spinner runs.
        if (mode == LoadMode.Get) stateText.visibility = GONE
    }

    fun showContent() = show(null)

    fun showEmpty() = show(R.string.plan_empty)

    fun showError() = show(R.string.plan_error)

    private fun show(text: Int?) {
        refresh.isRefreshing = false
        // INVISIBLE rather than GONE keeps the list's space in the layout behind the message.
        recycler.visibility = if (text == null) VISIBLE else INVISIBLE
        stateText.visibility = if (text == null) GONE else VISIBLE
        text?.let(stateText::setText)
        // setOnClickListener makes the text clickable, so each show call resets it and only the
        // error message reacts to taps.
        stateText.isClickable = text == R.string.plan_error
    }
}
