package com.raldetor.luping.adapter;

import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;

/**
 * Single-choice text rows: the label, in the main colour when checked (second of the pair).
 */
public class DialogListItemAdapter2 extends BaseQuickAdapter<Pair<String, Boolean>, BaseViewHolder> {

    public DialogListItemAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Boolean> item) {
        // When item.second is true the label uses colorTextMain2, otherwise colorTextMain. A null
        // Boolean would throw on unboxing.
        helper.setText(R.id.tvInfo, item.first)
                .setTextColor(R.id.tvInfo, getContext().getResources().getColor(
                        item.second ? R.color.colorTextMain2 : R.color.colorTextMain));
    }
}
