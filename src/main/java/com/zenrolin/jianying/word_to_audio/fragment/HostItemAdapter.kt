/*
 * Adapter that binds each HostBean to item_host_item through data binding. The layout's imgRes
 * attribute uses setImgRes to show the voice's image resource.
 */
package com.zenrolin.jianying.word_to_audio.fragment

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.bean.HostBean
import com.raldetor.luping.databinding.ItemHostItemBinding

class HostItemAdapter :
    BaseQuickAdapter<HostBean, BaseDataBindingHolder<ItemHostItemBinding>>(R.layout.item_host_item) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemHostItemBinding>,
        item: HostBean
    ) {
        val binding = holder.dataBinding
        binding?.data = item
        // Binds right away so that rows are correct after notifyDataSetChanged.
        binding?.executePendingBindings()
    }

    companion object {
        /**
         * JvmStatic is needed so data binding can call this as a static method for the imgRes
         * attribute.
         */
        @JvmStatic
        @BindingAdapter("imgRes")
        fun setImgRes(view: ImageView, imgRes: Int) {
            // Sets the image as the view's background, not its src.
            view.setBackgroundResource(imgRes)
        }
    }
}
