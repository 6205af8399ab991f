package com.raldetor.luping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;
import com.raldetor.luping.bean.EditVideoBean;

/**
 * Horizontal tool list: icon and name; the chosen item shows its pressed icon and the main colour.
 * Items without icons (icon 0) show the name only.
 */
public class EditAdapter extends BaseQuickAdapter<EditVideoBean, BaseViewHolder> {
    /**
     * An index among the data items, with header rows not counted; -1 means no item is chosen.
     */
    private int choose = -1;

    public EditAdapter() {
        super(R.layout.item_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditVideoBean item) {
        // The layout position minus the header count gives the data index that is compared with
        // choose.
        boolean chosen = helper.getLayoutPosition() - getHeaderLayoutCount() == choose;
        int icon = chosen ? item.getPressedIcon() : item.getNormalIcon();
        // An icon of 0 hides the image view and leaves only the name.
        helper.setGone(R.id.ivIcon, icon == 0);
        if (icon != 0) {
            helper.setImageResource(R.id.ivIcon, icon);
        }
        helper.setText(R.id.tvName, item.getName())
                .setTextColor(R.id.tvName, getContext().getResources().getColor(
                        chosen ? R.color.colorTextMain2 : R.color.colorTextMain));
    }

    /**
     * -1 chooses none.
     */
    public void setChoose(int choose) {
        this.choose = choose;
        // Every row is redrawn, so both the old and the new choice update.
        notifyDataSetChanged();
    }

    public int getChoose() {
        return choose;
    }
}
