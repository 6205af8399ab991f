/*
 * Shows each string item in the tvInfo text view of the row layout passed to the constructor, used
 * for simple list dialogs.
 */
package com.raldetor.luping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;

/**
 * Plain text rows of the bottom list dialogs.
 */
public class DialogListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DialogListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvInfo, item);
    }
}
