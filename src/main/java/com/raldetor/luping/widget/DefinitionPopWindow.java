/*
 * The constructor reads the stored quality index into type and ticks that row. Each row tap moves
 * type and the tick without confirming. The ok button dismisses the popup, then either redirects
 * to login or VIP or calls OnItemClick.ok with the index and its label, so the owner must set the
 * listener first. The close button and a tap on the root dismiss without reporting.
 */
package com.raldetor.luping.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.ui.activity.WXLoginActivity;
import com.raldetor.luping.vip.VipActivity;

/**
 * Full-screen popup for choosing the recording quality: 0 标清, 1 高清, 2 超清, ticked from the stored
 * value. Confirming reports the choice through OnItemClick; 超清 needs login and VIP, so without
 * them confirming opens the login or VIP screen instead.
 */
public class DefinitionPopWindow extends PopupWindow {
    /**
     * Labels by index, using the same index as type and the same order as the rows and ticks
     * arrays.
     */
    private static final String[] NAMES = {"标清", "高清", "超清"};

    private OnItemClick onItemClick;
    /**
     * The pending choice. Only the ok button reports it, and nothing here writes it back to
     * storage.
     */
    private int type;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public DefinitionPopWindow(Context context) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.definition_pop, null);
        View[] rows = {popView.findViewById(R.id.biao), popView.findViewById(R.id.gao), popView.findViewById(R.id.chao)};
        View[] ticks = {popView.findViewById(R.id.ivBiao), popView.findViewById(R.id.ivGao), popView.findViewById(R.id.ivChao)};
        // A stored value outside 0 to 2 ticks no row.
        type = AppImpl.getMySp().getDefinitiont();
        for (int i = 0; i < rows.length; i++) {
            // Copies the loop index into an effectively final local for the lambda.
            int position = i;
            ticks[i].setVisibility(i == type ? View.VISIBLE : View.GONE);
            rows[i].setOnClickListener(v -> {
                type = position;
                for (int j = 0; j < ticks.length; j++) {
                    ticks[j].setVisibility(j == position ? View.VISIBLE : View.GONE);
                }
            });
        }
        popView.findViewById(R.id.ivOk).setOnClickListener(v -> {
            dismiss();
            // Choices 0 and 1 are always reported, while 2 is reported only for a VIP.
            if (type == 2 && !AppImpl.getInstance().isVip()) {
                if (AppImpl.getInstance().isLogin()) {
                    // The context is cast to Activity, so the popup must be built with an Activity
                    // context.
                    VipActivity.startActivity((Activity) context);
                } else {
                    WXLoginActivity.startActivity((Activity) context);
                }
                return;
            }
            // A redirect above ends without calling the listener, so the choice of 2 is dropped
            // until it is made again.
            onItemClick.ok(type, NAMES[type]);
        });
        popView.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // A tap on any part of the root that no clickable child takes dismisses without reporting
        // a choice.
        popView.findViewById(R.id.rootView).setOnClickListener(v -> dismiss());
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 0x20000000 is black at an alpha of 0x20, about 12.5 percent, which lightly dims the
        // screen behind.
        setBackgroundDrawable(new ColorDrawable(0x20000000));
        setTouchable(true);
        setOutsideTouchable(true);
    }

    public void showPop(View contentView) {
        showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    public interface OnItemClick {
        void ok(int position, String info);
    }
}
