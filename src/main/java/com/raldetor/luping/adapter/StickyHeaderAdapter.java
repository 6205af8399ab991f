package com.raldetor.luping.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by an adapter whose rows share floating header views; consecutive rows with equal
 * header ids share one header.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {


    /**
     * 没有头部时的HeaderId
     */
    long NO_HEADER = -1L;

    /**
     * 获取HeaderId，HeaderId相同的Item会在同一个悬浮View中展示
     * @param position
     * @return
     */
    long getHeaderId(int position);

    /**
     * 为悬浮View创建一个ViewHolder,和RecycleView的onCreateViewHolder类似
     * @param parent
     * @return
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 为悬浮View的数据进行绑定
     * @param holder
     * @param position
     */
    void onBindHeaderViewHolder(T holder, int position);

}
