/*
 * Dialog base that stores the plan to show and a close callback. setPlan saves the plan and then
 * calls the subclass's refresh to redraw at once.
 */
package com.ralvovio.demo.ui

import android.app.Dialog
import android.content.Context
import com.ralvovio.presentation.bean.Plan

abstract class BasePurchaseDialog(context: Context) : Dialog(context) {
    interface OnCloseListener {
        fun onClose()
    }

    protected var currentPlan: Plan? = null
    protected var closeListener: OnCloseListener? = null

    fun setPlan(plan: Plan?) {
        currentPlan = plan
        refresh()
    }

    fun setOnCloseListener(listener: OnCloseListener) {
        closeListener = listener
    }

    abstract fun refresh()
}
