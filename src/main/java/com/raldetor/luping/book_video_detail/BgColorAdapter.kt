/*
 * Binds a list of color strings to item views through data binding, and provides the setBg binding
 * attribute that paints an ImageFilterView from such a string.
 */
package com.raldetor.luping.book_video_detail

import android.graphics.Color
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.databinding.BindingAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.raldetor.luping.R
import com.raldetor.luping.databinding.ItemBgColorBinding

class BgColorAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemBgColorBinding>>(R.layout.item_bg_color) {
    override fun convert(holder: BaseDataBindingHolder<ItemBgColorBinding>, item: String) {
        // These holders are never recycled, so a view that once got the no-color image is not
        // reused for a colored item.
        holder.setIsRecyclable(false)
        holder.dataBinding?.data = item
        holder.dataBinding?.executePendingBindings()
    }

    companion object {
        @BindingAdapter("setBg")
        @JvmStatic
        fun setBg(view: ImageFilterView, color: String) {
            // "-1" stands for "no color"
            if (color == "-1") {
                view.setImageResource(R.mipmap.icon_nocolor)
            } else {
                // Color.parseColor accepts strings such as "#FF0000" for red and throws
                // IllegalArgumentException for anything it cannot parse.
                view.setBackgroundColor(Color.parseColor(color))
            }
        }
    }
}
