/*
 * Binds script folder records to rows through data binding; the caller's layout must generate
 * ItemScriptSettingItemBinding, whose data variable gets each record.
 */
package com.raldetor.luping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.raldetor.luping.bean.ScriptFolderBean;
import com.raldetor.luping.databinding.ItemScriptSettingItemBinding;

public class ScriptItemAdapter extends BaseQuickAdapter<ScriptFolderBean, BaseDataBindingHolder<ItemScriptSettingItemBinding>> {


    public ScriptItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemScriptSettingItemBinding> helper, ScriptFolderBean item) {
        ItemScriptSettingItemBinding binding = helper.getDataBinding();
        binding.setData(item);
        // Flushes the binding now so a recycled row shows the new record before it is drawn.
        binding.executePendingBindings();
    }
}
