/*
 * Lists plan names as cards where the single index choose marks the highlighted card; it starts at
 * 0, so the first card is highlighted until setChoose is called.
 */
package com.raldetor.luping.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;

public class VipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int choose = 0;

    public VipAdapter() {
        super(R.layout.adapter_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.adapter_vip_name, item);
        // Compares against the layout position, so after setChoose(2) only the third row gets the
        // chosen background and visible mark, and the rest get the unchosen style.
        if (choose == helper.getLayoutPosition()) {
            helper.setBackgroundResource(R.id.adapter_vip_item, R.drawable.bg_vip_choose);
            helper.setGone(R.id.adapter_vip_choose, false);
        } else {

            helper.setBackgroundResource(R.id.adapter_vip_item, R.drawable.bg_vip_unchoose);
            helper.setGone(R.id.adapter_vip_choose, true);

        }

        TextView oldPrice = helper.getView(R.id.adapter_vip_oldprice);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }


    public int getChoose() {
        return choose;
    }

    public void setChoose(int choose) {
        this.choose = choose;
        notifyDataSetChanged();
    }
}
