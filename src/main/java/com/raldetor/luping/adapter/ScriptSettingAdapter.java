/*
 * Shows option strings, one per row, in the caller's layout, setting the text and colour of
 * tvInfo.
 */
package com.raldetor.luping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;

public class ScriptSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ScriptSettingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvInfo, item);
        // Only the exact text 取消 gets the secondary colour; the else branch also resets recycled
        // rows to the main colour.
        if (item.equals("取消")) {
            helper.setTextColor(R.id.tvInfo, getContext().getResources().getColor(R.color.colorTextSecondary));
        } else {
            helper.setTextColor(R.id.tvInfo, getContext().getResources().getColor(R.color.colorTextMain2));
        }
    }
}
