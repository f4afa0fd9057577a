/*
 * Binds plan feature items to rows that each show an icon and a text. The icon is a check mark
 * when the feature is supported and a close mark when it is not, and the text is the feature name
 * passed through TextFormatter.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.demo.ContentItemBinding
import com.ralvovio.demo.ItemViewHolder
import com.ralvovio.demo.R
import com.ralvovio.demo.TextFormatter
import com.ralvovio.presentation.bean.Malio

class MalioContentAdapter(context:Context):AdapterPlus<Malio.Info.Item.Feature>(context) {

    class FeatureViewHolder(private val rootView: View) :
        ItemViewHolder<Malio.Info.Item.Feature>(rootView) {


        /**
         * The binding is created once per holder, so bind reuses its views instead of looking them
         * up again.
         */
        private val binding: ContentItemBinding = ContentItemBinding.bind(rootView)


        /**
         * The icon is set on every bind because recycled rows keep whatever icon the previous item
         * set.
         */
        override fun bind(position: Int, data: Malio.Info.Item.Feature) {

            // 检查是否支持
            val drawableRes = if (data.support) {
                R.drawable.draw_vector_check
            } else {
                R.drawable.draw_vector_close
            }
            binding.imageIcon.setImageResource(drawableRes)


            // 设置内容文本
            binding.textContent.text = TextFormatter.toDisplayText(data.name)
        }
    }

    override fun onCreateHolder(group: ViewGroup?, viewType: Int, inflater: LayoutInflater?): ItemViewHolder<Malio.Info.Item.Feature> {
        return FeatureViewHolder(inflate(R.layout.item_store_plan_content,group))
    }

}
