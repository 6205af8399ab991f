/*
 * Binds each BookVideoBean to a template grid cell through data binding. The imgRes binding
 * adapter lets the item layout load a cover image from a path string.
 */
package com.raldetor.luping.book_video.fragment

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.bean.BookVideoBean
import com.raldetor.luping.databinding.ItemMouldBinding

class MouldAdapter : BaseQuickAdapter<BookVideoBean, BaseDataBindingHolder<ItemMouldBinding>>(R.layout.item_mould) {

    override fun convert(holder: BaseDataBindingHolder<ItemMouldBinding>, item: BookVideoBean) {
        //设置条目内容
        val binding = holder.dataBinding
        binding?.data = item
        binding?.executePendingBindings()
    }

    companion object {
        @BindingAdapter("imgRes")
        @JvmStatic
        fun setImgRes(view: ImageFilterView, path:String) {
            // Glide loads the image from the path and ties the request to the view's context.
            Glide.with(view.context).load(path).into(view)
        }
    }
}
