/*
 * Binds HomeItemBean2 items to their rows through ItemHome2Binding by setting its data variable;
 * the layout passed in must be item_home2 for the binding cast to hold.
 */
package com.raldetor.luping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.raldetor.luping.bean.HomeItemBean2;
import com.raldetor.luping.databinding.ItemHome2Binding;

/**
 * Icon and label cells (HomeItemBean2) over the data-binding layout passed in, item_home2.
 */
public class HomeItemAdapter2 extends BaseQuickAdapter<HomeItemBean2, BaseDataBindingHolder<ItemHome2Binding>> {

    public HomeItemAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHome2Binding> holder, HomeItemBean2 item) {
        ItemHome2Binding binding = holder.getDataBinding();
        // A null binding leaves the row unbound rather than failing.
        if (binding != null) {
            binding.setData(item);
            // Applies the new item at once, so a recycled row doesn't show the previous item's
            // values until the next frame.
            binding.executePendingBindings();
        }
    }
}
