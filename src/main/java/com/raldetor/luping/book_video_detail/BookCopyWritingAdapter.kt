/*
 * Binds each CopyWritingBean to an item view through data binding and runs the binding at once, so
 * the row is filled during convert.
 */
package com.raldetor.luping.book_video_detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.databinding.ItemBookCopyWritingBinding

class BookCopyWritingAdapter :
    BaseQuickAdapter<CopyWritingBean, BaseDataBindingHolder<ItemBookCopyWritingBinding>>(R.layout.item_book_copy_writing) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemBookCopyWritingBinding>,
        item: CopyWritingBean
    ) {
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }
}
