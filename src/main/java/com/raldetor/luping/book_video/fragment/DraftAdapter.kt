/*
 * Binds each BookData2 to a draft grid cell through data binding. Each item's state decides
 * whether the ivSetting selector is visible and which icon it shows. The imgShow binding adapter
 * loads the draft image from a local file path.
 */
package com.raldetor.luping.book_video.fragment

import android.graphics.BitmapFactory

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.databinding.BindingAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.databinding.ItemDraftBinding

class DraftAdapter : BaseQuickAdapter<BookData2, BaseDataBindingHolder<ItemDraftBinding>>(R.layout.item_draft) {

    override fun convert(holder: BaseDataBindingHolder<ItemDraftBinding>, item: BookData2) {
        // Any state outside 0–2 leaves ivSetting as it was in the recycled view.
        when (item.state) {
            0 -> holder.setVisible(R.id.ivSetting, false)
            1 -> holder.setImageResource(R.id.ivSetting, R.mipmap.icon_unselect).setVisible(R.id.ivSetting, true)
            2 -> holder.setImageResource(R.id.ivSetting, R.mipmap.icon_select).setVisible(R.id.ivSetting, true)
        }

        //设置条目内容
        val binding = holder.dataBinding
        binding?.data = item
        // Applies the new item at once, so a recycled cell does not keep showing the previous
        // item's content.
        binding?.executePendingBindings()
    }

    companion object {
        // imgShow 属性：从本地路径加载草稿图片
        @BindingAdapter("imgShow")
        @JvmStatic
        fun setImgRes(view: ImageFilterView, draft: String) {
            // decodeFile returns null when the file cannot be decoded, which clears the image.
            view.setImageBitmap(BitmapFactory.decodeFile(draft))
        }
    }
}
