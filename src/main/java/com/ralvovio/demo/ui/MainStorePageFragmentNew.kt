/*
 * Shows a list of plans in a refreshable recycler and opens a purchase dialog when a plan row is
 * tapped. onViewCreated wires the recycler, the adapter and the spacing decoration, subscribes to
 * PlanListViewModel and then asks it for the list. Each result reaches handleResource, which
 * switches the recycler to its content, empty or error state. The one purchaseDialog field is
 * shared by the row click handler and the lifecycle callbacks: onResume refreshes it while it is
 * showing, and onDestroy dismisses it. The fragment also registers with RxBus in onCreate and
 * unregisters in onDestroy.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import com.hwangjr.rxbus.RxBus
import com.ralvovio.common.widget.recyclerview.LinearLayoutManagerWrapper
import com.ralvovio.common.widget.recyclerview.adapter.HeaderAdapter
import com.ralvovio.demo.AppConfig
import com.ralvovio.demo.ItemViewHolder
import com.ralvovio.demo.LoadMode
import com.ralvovio.demo.R
import com.ralvovio.demo.SpacingItemDecoration
import com.ralvovio.demo.TextFormatter
import com.ralvovio.demo.ViewUtils
import com.ralvovio.demo.widget.plus.PlusDefaultRecyclerView
import com.ralvovio.presentation.bean.Plan
import com.ralvovio.presentation.vm.Resource
import com.ralvovio.presentation.vm.pay.PlanListViewModel

class MainStorePageFragmentNew : ParentFragment() {
    /**
     * Both lateinit fields are assigned in onViewCreated, so loadPlans and handleResource must not
     * run before that.
     */
    private lateinit var recycler: PlusDefaultRecyclerView
    private lateinit var adapter: StorePlanAdapter

    private lateinit var planListViewModel: PlanListViewModel

    /**
     * Holds at most one dialog: each row tap dismisses the previous dialog and replaces it.
     */
    private var purchaseDialog: MalioPurchaseDialog? = null


    companion object{
    }



    /**
     * Pull to refresh and error retry both reload the whole list; the only difference is the
     * LoadMode passed to startLoad.
     */
    private fun refreshPlans(){
        loadPlans(true)
    }


    private fun onErrorRetry(){
        loadPlans(false)
    }
    /**
     * A Success whose data is not a list or is empty shows the empty state and returns before the
     * adapter is cleared. A Resource that is neither Success nor Failure changes nothing.
     */
    private fun handleResource(it : Resource<*>){

        if (it is Resource.Success<*>) {
            val plans = it.data

            if (plans !is List<*> || plans.isEmpty()) {
                recycler.showEmpty()
                return
            }
            // Clearing first makes each successful load replace the rows instead of appending to
            // them.
            adapter.clear()

            adapter.addItems(plans as List<Plan>, false)
            recycler.showContent()

        } else if (it is Resource.Failure ) {
            recycler.showError()
        }
    }

    private fun loadPlans(refresh:Boolean = false){
        // The recycler enters its loading state before the request, and the result arrives later
        // through the observer set up in onViewCreated.
        recycler.startLoad(if (refresh) LoadMode.Refresh else LoadMode.Get)

        planListViewModel.list()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册当前 Fragment 为 RxBus 的订阅者
        RxBus.get().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main_store_v2b, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
        purchaseDialog?.dismiss()

    }

    override fun onResume() {
        super.onResume()
        // Only a dialog that is still on screen is refreshed.
        if (purchaseDialog != null && purchaseDialog!!.isShowing) {
            purchaseDialog?.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler = view.findViewById(R.id.recycler)
        recycler.setLayoutManager(LinearLayoutManagerWrapper(context))
        recycler.setLoadMoreEnabled(false)

        adapter = StorePlanAdapter(requireActivity())
        recycler.setAdapter(adapter)
        recycler.setOnRefreshListener{
            refreshPlans()
        }
        recycler.setOnErrorListener {
            onErrorRetry()
        }

        // 添加间距分割线
        context?.resources?.getDimensionPixelOffset(R.dimen.sizeMargin)?.let { spacing ->
            // 顶部间距：样式不同时额外加上状态栏高度
            val headHeight = if (AppConfig.currentStyle == AppConfig.plainStyle) {
                spacing
            } else {
                // In any style other than plain, the top gap also adds the status bar margin; for
                // example, spacing 16 px and a status bar margin of 24 px give a head height of 40
                // px.
                context?.resources?.getDimensionPixelOffset(R.dimen.sizeMarginStatusBar)!! + spacing
            }


            val decoration = SpacingItemDecoration(spacing, headHeight, spacing)
            recycler.getRecycler().addItemDecoration(decoration)
        }

        // 初始化 ViewModel 并订阅数据
        planListViewModel = ViewModelProviders.of(this).get(PlanListViewModel::class.java)


        // The observer is registered before the first loadPlans call so that call's result has a
        // receiver.
        planListViewModel.observerData(this) {
            handleResource(it)
        }


        // 触发数据请求
        loadPlans(false)

    }


    /**
     * This is an inner class so row clicks can replace the fragment's purchaseDialog.
     */
    inner class StorePlanAdapter(context: Context)
        : HeaderAdapter<Plan>(context) {

        // 默认选中下标为 1 的一项
        var selectedIndex = 1

        override fun onCreateHeaderHolder(group: ViewGroup?, inflater: LayoutInflater?): ItemViewHolder<Plan> {
            return HeaderViewHolder(inflate(R.layout.header_store_plan, group))
        }

        // --- 正文: 列表项 ---

        override fun onCreateContentHolder(
            group: ViewGroup?,
            layoutId: Int,
            inflater: LayoutInflater?
        ): ItemViewHolder<Plan> {


            return PlanViewHolder(inflate(R.layout.item_store_plan_new, group))
        }

        /**
         * Because a header always exists, row positions are offset by one; the click handler
         * converts them with toDataPosition.
         */
        override fun hasHeader(): Boolean {
            return true
        }


        // 头部 ViewHolder (占位符)
        inner class HeaderViewHolder(view: View) : ItemViewHolder<Plan>(view) {
            override fun bind(position: Int, data: Plan?) {
                // 无需操作
            }
        }

        // 列表项 ViewHolder (核心逻辑)
        inner class PlanViewHolder(view: View) : ItemViewHolder<Plan>(view) {
            init {
                itemView.setOnClickListener {
                    // 更新选中状态
                    selectedIndex = toDataPosition(position)
                    // Rebinding every row clears the old highlight and applies the new one.
                    notifyDataSetChanged()

                    // Closing the old dialog before creating the new one keeps only one open.
                    purchaseDialog?.dismiss()
                    purchaseDialog = MalioPurchaseDialog(getContext())
                    purchaseDialog?.let {
                        it.setPlan(getData())
                    }
                    purchaseDialog?.setOnCloseListener(object : BasePurchaseDialog.OnCloseListener {
                        override fun onClose() {
                            purchaseDialog?.dismiss()
                        }

                    })


                    purchaseDialog?.show()

                }
            }

            /**
             * The card background and elevation both depend on whether the bind position equals
             * selectedIndex.
             */
            override fun bind(position: Int, data: Plan?) {
                // 更新选中背景
                val isSelected = (selectedIndex == position)
                if (isSelected) {
                    // 选中背景
                    itemView.findViewById<CardView>(R.id.card).setCardBackgroundColor(getContext().resources.getColor(R.color.colorOrange))
                } else {
                    // 未选中背景
                    itemView.findViewById<CardView>(R.id.card).setCardBackgroundColor(getContext().resources.getColor(R.color.colorCardBackground))
                }

                itemView.findViewById<CardView>(R.id.card)?.setCardElevation(if (isSelected) getContext().resources.getDimension(R.dimen.size_10) else getContext().resources.getDimension(R.dimen.size_4))

                data?.let {
                    // 设置文本内容
                    ViewUtils.findTextView(itemView, R.id.textName)?.text = it.name
                    ViewUtils.findTextView(itemView, R.id.textPrice)?.text = "\uFFE5" + "${it.price}"

                    // 月均价格
                    val monthlyPrice = it.price / it.month * 100
                    // The average monthly price is scaled by 100 and then formatted as cents; for
                    // example, price 30 over 3 months gives 10, then 1000.
                    val monthlyPriceText = getContext().getString(R.string.plan_price_format,
                        TextFormatter.formatCents(monthlyPrice.toInt()))

                    // Collapses a doubled currency sign that appears when both the format string
                    // and formatCents supply one.
                    ViewUtils.findTextView(itemView, R.id.textMonthPrice)?.text = monthlyPriceText.replace("\uFFE5\uFFE5","\uFFE5")
                }
            }

        }

    }

}
