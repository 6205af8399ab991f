/*
 * Binds HomeItemBean items to rows through data binding, and adds an imgId attribute that sets an
 * ImageView's image from a resource id.
 */
package com.raldetor.luping.book_video_detail

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.bean.HomeItemBean
import com.raldetor.luping.databinding.ItemBookVideoDetailBinding

class BookVideoDetailAdapter :
    BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<ItemBookVideoDetailBinding>>(R.layout.item_book_video_detail) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBookVideoDetailBinding>,
        item: HomeItemBean
    ) {
        // executePendingBindings runs the binding, including any imgId attribute, within convert
        // instead of on the next frame.
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }

    companion object {
        @BindingAdapter("imgId")
        @JvmStatic
        fun setImgId(view: ImageView, resId: Int) {
            view.setImageResource(resId)
        }
    }
}
