/*
 * Renders each folder label string, such as a folder name with its file count, into a row by
 * setting it as the binding's data and running the pending bindings at once.
 */
package com.raldetor.luping.audio_bg

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.databinding.ItemAudioSortBinding

class SortAdapter :
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemAudioSortBinding>>(R.layout.item_audio_sort) {

    override fun convert(
            holder: BaseDataBindingHolder<ItemAudioSortBinding>,
            item: String
    ) {
        val binding = holder.dataBinding
        binding?.data = item
        binding?.executePendingBindings()
    }
}
