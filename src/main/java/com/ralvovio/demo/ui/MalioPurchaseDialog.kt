/*
 * Dialog that lists a plan's name, price and features. Its close button calls the close listener
 * and does not dismiss the dialog itself.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.ralvovio.demo.R

class MalioPurchaseDialog(context: Context) : BasePurchaseDialog(context) {
    private val adapter = MalioContentAdapter(context)

    init {
        setContentView(R.layout.dialog_malio_purchase)
        findViewById<RecyclerView>(R.id.recycler).let {
            it.layoutManager = LinearLayoutManagerWrapper(context)
            it.adapter = adapter
        }
        findViewById<View>(R.id.buttonClose).setOnClickListener { closeListener?.onClose() }
    }

    override fun refresh() {
        // Nothing is drawn until a plan has been set.
        val plan = currentPlan ?: return
        findViewById<TextView>(R.id.textName).text = plan.name
        // A price of 30.0 shows as "￥30.0"; the Double is printed as it is, without rounding to
        // cents.
        findViewById<TextView>(R.id.textPrice).text = "\uFFE5" + "${plan.price}"
        adapter.clear()
        adapter.addItems(plan.content, false)
    }
}
