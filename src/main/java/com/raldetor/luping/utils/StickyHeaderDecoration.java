/*
 * Works as an item decoration on the RecyclerView. getItemOffsets adds space above each group's
 * first row. onDrawOver draws headers into that space, pins the current group's header at the top,
 * and lets the next group's header push it up. getHeader creates one header view per header id,
 * measures it, and caches it, so both passes share the same views and heights.
 */
package com.raldetor.luping.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldetor.luping.adapter.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the group headers of a StickyHeaderAdapter: above the first row of each group, and the
 * current group's header pinned to the top of the list until the next header pushes it up.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    // Keyed by header id, and each view stays bound to the first row seen with that id.
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            // The reserved space matches the header height, which is exactly where onDrawOver
            // draws it.
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows that are not first in their group are skipped, except the top visible row,
            // because its group's header has to stay pinned.
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == StickyHeaderAdapter.NO_HEADER
                    || (i > 0 && !hasHeader(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            // For a group's first row, this puts the header in the space getItemOffsets reserved
            // above it.
            int top = (int) child.getY() - header.getHeight();
            if (i == 0) {
                // Pinned to the top, but never over the next group's header.
                top = Math.max(0, top);
                long id = adapter.getHeaderId(position);
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    // Only the first later row with a different id is checked. For example, with
                    // 40px headers and that row at y = 60, nextTop is 20 and the pinned top
                    // becomes min(0, -20) = -20, so the header slides up by 20.
                    if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) != id) {
                        int nextTop = (int) next.getY() - getHeader(parent, nextPosition).getHeight();
                        top = Math.min(top, nextTop - header.getHeight());
                        break;
                    }
                }
            }
            c.save();
            // The header is drawn inside the left padding of the list, matching the width it was
            // measured with.
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }

    private boolean hasHeader(int position) {
        long id = adapter.getHeaderId(position);
        // A row starts a group when it has a header id and is row 0, or when the row above has a
        // different id.
        return id != StickyHeaderAdapter.NO_HEADER && (position == 0 || adapter.getHeaderId(position - 1) != id);
    }

    /**
     * The header view of a row's group, created, bound and laid out once per header id.
     */
    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A fixed layout height is used exactly; otherwise the header is measured at its
            // natural height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder.itemView;
    }
}
