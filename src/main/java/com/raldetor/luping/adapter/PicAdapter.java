/*
 * Binds screenshot records to adapter_pic rows, each showing a thumbnail loaded from the file at
 * the record's path plus its stored name and size text.
 */
package com.raldetor.luping.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;
import com.raldetor.luping.bean.ScreenShotBean;

import java.io.File;

public class PicAdapter extends BaseQuickAdapter<ScreenShotBean, BaseViewHolder> {


    public PicAdapter() {
        super(R.layout.adapter_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenShotBean item) {
        File file = new File(item.getPath());
        // Glide loads the image with the adapter's context, so the request follows that context's
        // lifecycle.
        Glide.with(getContext()).load(file).into((ImageView) helper.getView(R.id.pic_icon));
        helper.setText(R.id.pic_name, item.getFlieName())
                .setText(R.id.pic_size, item.getSize());
    }



}
