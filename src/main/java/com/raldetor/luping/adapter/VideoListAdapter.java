/*
 * Binds screen recordings to adapter_video rows like VideoAdapter, but shows DateUtils.longToDate
 * text for the record's date and sets no menu listener. A selection-mode flag shows or hides every
 * row's check mark, and setChooseItem sets the choose flag of one row, or of all rows when given
 * -1.
 */
package com.raldetor.luping.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;
import com.raldetor.luping.bean.ScreenRecordBean;
import com.raldetor.luping.utils.DateUtils;

import java.io.File;

public class VideoListAdapter extends BaseQuickAdapter<ScreenRecordBean, BaseViewHolder> {

    private boolean isShowChoose = false;


    public VideoListAdapter() {
        super(R.layout.adapter_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenRecordBean item) {
        File file = new File(item.getPath());
        Glide.with(getContext()).load(file).into((ImageView) helper.getView(R.id.video_icon));
        String date = DateUtils.longToDate(item.getDate());
        helper.setText(R.id.video_name, item.getFlieName())
                .setText(R.id.video_size, item.getSize())
                .setText(R.id.video_date, date);

        // setGone with false shows the check mark, so it is visible only while selection mode is
        // on.
        if (isShowChoose) {
            helper.setGone(R.id.video_choose, false);
        } else {
            helper.setGone(R.id.video_choose, true);
        }


        if (item.isChoose()) {
            helper.setImageResource(R.id.video_choose, R.mipmap.icon_choose);
        } else {
            helper.setImageResource(R.id.video_choose, R.mipmap.icon_unchoose);
        }
    }


    public boolean isShowChoose() {
        return isShowChoose;
    }

    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
        // A full refresh is needed because the flag changes every visible row at once.
        notifyDataSetChanged();
    }

    public void setChooseItem(int position, boolean isChoose) {
        if (position == -1) {
            for (int i = 0; i < getData().size(); i++) {
                getItem(i).setChoose(isChoose);
                notifyItemChanged(i);
            }
        } else {
            getItem(position).setChoose(isChoose);
            notifyItemChanged(position);

        }
    }
}
