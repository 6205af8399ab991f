/*
 * Binds screen recordings to adapter_video rows, showing a thumbnail loaded from the video file,
 * the name, the size and the creation time. A shared selection mode, switched by setShowChoose,
 * shows a check mark on every row whose image follows that record's choose flag. Taps on a row's
 * menu view go, with the view and position, to one listener set from outside.
 */
package com.raldetor.luping.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;
import com.raldetor.luping.bean.ScreenRecordBean;
import com.raldetor.luping.utils.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public class VideoAdapter extends BaseQuickAdapter<ScreenRecordBean, BaseViewHolder> {
    private boolean isShowChoose = false;

    public VideoAdapter() {
        super(R.layout.adapter_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenRecordBean item) {
        File file = new File(item.getPath());
        Glide.with(getContext()).load(file).into((ImageView) helper.getView(R.id.video_icon));
        String date = DateUtils.longToDate(item.getDate());
        // The pattern pads each field, giving year/month/day hour:minute:second, and the label 时间：
        // is put in front.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String hms = format.format(item.getCreatTime());
        helper.setText(R.id.video_name, item.getFlieName())
                .setText(R.id.video_size, item.getSize())
                .setText(R.id.video_date, "时间：" + hms);

        // setGone with false makes the view visible, so the check mark appears only while
        // selection mode is on.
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
        View menu = helper.itemView.findViewById(R.id.video_menu);
        // The listener is set again on each bind and reads the position at tap time, so it stays
        // correct after rows move.
        menu.setOnClickListener(v -> {
            if (onMoreItemClick != null) {
                onMoreItemClick.click(menu, helper.getAdapterPosition());
            }
        });
    }




    public boolean isShowChoose() {
        return isShowChoose;
    }

    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
        notifyDataSetChanged();
    }

    public void setChooseItem(int position, boolean isChoose) {
        // A position of -1 applies the flag to every item; for example setChooseItem(-1, false)
        // clears all selections, notifying each row separately.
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

    OnMoreItemClick onMoreItemClick;

    public void setOnMoreItemClick(OnMoreItemClick onMoreItemClick) {
        this.onMoreItemClick = onMoreItemClick;
    }

    public interface OnMoreItemClick {
        void click(View view, int position);
    }
}
