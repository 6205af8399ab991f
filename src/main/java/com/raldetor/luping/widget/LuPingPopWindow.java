/*
 * Shows a full-screen popup where the user picks one of two screen directions, 0 or 1, and reports
 * the choice through OnItemClick.ok on confirm. init inflates the layout and seeds type, typeName
 * and the checkmark from the saved direction. Row taps then overwrite those fields, and the
 * confirm button passes them to the listener before dismissing. The close button and the root view
 * dismiss without calling the listener. The drop-down overrides cap the height to the space below
 * the anchor on API 24 and later.
 */
package com.raldetor.luping.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.utils.DeviceUtil;

public class LuPingPopWindow extends PopupWindow {

    /**
     * Must be set before the confirm button is tapped, because the ok handler calls it with no
     * null check.
     */
    OnItemClick onItemClick;
    /**
     * Starts as the stored direction, the row the checkmark shows, so confirming without tapping a
     * row reports that direction.
     */
    int type;
    String typeName;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    View mPopView;

    /**
     * A low alpha of 0x20 over black gives a light dim across the full-screen window.
     */
    private Drawable backgroundDrawable = new ColorDrawable(0x20000000);


    public LuPingPopWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.lupin_pop, null);
        View rootView = mPopView.findViewById(R.id.rootView);
        View close = mPopView.findViewById(R.id.close);
        View ok = mPopView.findViewById(R.id.ivOk);
        View heng = mPopView.findViewById(R.id.heng);
        View ivHeng = mPopView.findViewById(R.id.ivHeng);
        View shu = mPopView.findViewById(R.id.shu);
        View ivShu = mPopView.findViewById(R.id.ivShu);
        // The checkmark, type and typeName start from the saved direction.
        if (AppImpl.getMySp().getDirection()==0) {
            type = 0;
            ivHeng.setVisibility(View.VISIBLE);
            ivShu.setVisibility(View.GONE);
            typeName = "横屏";
        } else {
            type = 1;
            ivHeng.setVisibility(View.GONE);
            ivShu.setVisibility(View.VISIBLE);
            typeName = "竖屏";
        }

        // Each row tap leaves exactly one checkmark visible and keeps type and typeName matching
        // it, so ok always reports the row that is shown as checked.
        heng.setOnClickListener(v -> {
            type = 0;
            ivHeng.setVisibility(View.VISIBLE);
            ivShu.setVisibility(View.GONE);
            typeName = "横屏";
        });

        shu.setOnClickListener(v -> {
            type = 1;
            ivHeng.setVisibility(View.GONE);
            ivShu.setVisibility(View.VISIBLE);
            typeName = "竖屏";
        });
        ok.setOnClickListener(v -> {
            onItemClick.ok(type, typeName);
            dismiss();
        });

        // Clears the selection and dismisses without notifying the listener, so a cancelled pick
        // never reaches ok.
        close.setOnClickListener(v -> {
            type = 0;
            typeName = "";
            dismiss();
        });
        //设置视图
        this.setContentView(this.mPopView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置背景
        this.setBackgroundDrawable(backgroundDrawable);
        //设置可触摸
        this.setTouchable(true);
        //设置点击窗口外边窗口消失
        this.setOutsideTouchable(true);

        // The root fills the MATCH_PARENT window, so a tap on it closes the popup in the same way
        // as the close button, but without resetting type.
        rootView.setOnClickListener(v -> dismiss());
    }

    private boolean isPopShowing = false;

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
    }

    /**
     * On API 24 and later, when the height is not WRAP_CONTENT, it is capped to the content height
     * minus the anchor's screen bottom. Example: content height 2000, anchor top 300 and anchor
     * height 100 give 1600. MATCH_PARENT is -1, which fails the positive check, so the height
     * becomes 1600.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != WindowManager.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Activity activity = (Activity) getContentView().getContext();
                int height = DeviceUtil.getContentHeight(activity);
                int[] locations = new int[2];
                anchor.getLocationOnScreen(locations);
                int availableHeight = height - locations[1] - anchor.getHeight();
                if (getHeight() > 0 && getHeight() < availableHeight) {
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                } else {
                    setHeight(availableHeight);
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            }

        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * Anchors the popup to the bottom of the window that holds contentView, with no offset.
     */
    public void showPop(View contentView) {
        if (isPopShowing) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
        isPopShowing = false;
    }

    /**
     * Dismisses only when the popup is showing, so calling it twice is harmless.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnItemClick {
        void ok(int type, String typeName);
    }
}
