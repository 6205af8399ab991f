/*
 * Paints each swatch cell's viewColor background with the colour string of its item, in the row
 * layout passed to the constructor.
 */
package com.raldetor.luping.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldetor.luping.R;

/**
 * Colour swatches; each item is a colour string such as "#FF4A4A".
 */
public class ColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ColorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, so every
        // item must be a valid colour such as "#FF4A4A".
        helper.setBackgroundColor(R.id.viewColor, Color.parseColor(item));
    }
}
