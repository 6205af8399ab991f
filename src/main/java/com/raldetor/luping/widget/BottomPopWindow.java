/*
 * Inflates the bottom_pop layout and wires each of its six rows to the matching OnItemClick
 * method. The clicks call the listener without a null check, so the owner must set it before the
 * sheet is shown. Rows do not dismiss the window themselves, so the listener has to call close.
 * showPop places the window from the anchor's position on screen.
 */
package com.raldetor.luping.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raldetor.luping.R;

/**
 * Action sheet of one video (export, edit, share, rename, delete, cancel), shown under the row's menu
 * button; each row reports through OnItemClick.
 */
public class BottomPopWindow extends PopupWindow {

    /**
     * Read at click time, so it can be replaced while the sheet is showing.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public BottomPopWindow(Context context) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.bottom_pop, null);
        popView.findViewById(R.id.pop_export).setOnClickListener(v -> onItemClick.export());
        popView.findViewById(R.id.pop_edit).setOnClickListener(v -> onItemClick.edit());
        popView.findViewById(R.id.pop_share).setOnClickListener(v -> onItemClick.share());
        popView.findViewById(R.id.pop_rename).setOnClickListener(v -> onItemClick.resetFileName());
        popView.findViewById(R.id.pop_delete).setOnClickListener(v -> onItemClick.delete());
        popView.findViewById(R.id.pop_cancel).setOnClickListener(v -> onItemClick.cancel());
        setContentView(popView);
        // Fixed width of 200 dp converted to pixels, for example 600 px at density 3.
        setWidth((int) (200 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, with focusable and outside-touchable on, a touch
        // outside or the back key dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Shows the sheet below the anchor, xOff pixels from the left edge of the screen.
     */
    public void showPop(View anchor, int xOff) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // START|TOP makes the offsets count from the top-left corner, and y is the anchor's bottom
        // edge; for example, an anchor at y 400 with height 120 puts the sheet at 520.
        showAtLocation(anchor, Gravity.START | Gravity.TOP, xOff, location[1] + anchor.getHeight());
    }

    public void close() {
        // Dismisses only while showing, so the owner may call it in any state.
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnItemClick {
        void export();

        void edit();

        void share();

        void resetFileName();

        void delete();

        void cancel();
    }
}
