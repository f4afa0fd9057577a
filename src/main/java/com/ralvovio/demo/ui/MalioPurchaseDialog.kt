package com.ralvovio.demo.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.ralvovio.demo.AppId
import com.ralvovio.demo.AppLayout

class MalioPurchaseDialog(context: Context) : BasePurchaseDialog(context) {
    private val adapter = MalioContentAdapter(context)

    init {
        setContentView(AppLayout.dialog_malio_purchase)
        findViewById<RecyclerView>(AppId.recycler).let {
            it.layoutManager = LinearLayoutManagerWrapper(context)
            it.adapter = adapter
        }
        findViewById<View>(AppId.buttonClose).setOnClickListener { closeListener?.onClose() }
    }

    override fun refresh() {
        val plan = currentPlan ?: return
        findViewById<TextView>(AppId.textName).text = plan.name
        findViewById<TextView>(AppId.textPrice).text = "\uFFE5" + "${plan.price}"
        adapter.clear()
        adapter.addItems(plan.content, false)
    }
}
