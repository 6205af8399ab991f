package com.raldetor.luping.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;

/**
 * Full-screen popup for the recording sound: 0 关闭声音, 1 开启声音, ticked from the stored value;
 * confirming reports the choice through OnItemClick.
 */
public class VoicePopWindow extends PopupWindow {
    private static final String[] NAMES = {"关闭声音", "开启声音"};

    private OnItemClick onItemClick;
    private int type;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public VoicePopWindow(Context context) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.voice_pop, null);
        View[] rows = {popView.findViewById(R.id.voiceOff), popView.findViewById(R.id.voiceOn)};
        View[] ticks = {popView.findViewById(R.id.ivVoiceOff), popView.findViewById(R.id.ivVoiceOn)};
        type = AppImpl.getMySp().getVoice();
        for (int i = 0; i < rows.length; i++) {
            int position = i;
            ticks[i].setVisibility(i == type ? View.VISIBLE : View.GONE);
            rows[i].setOnClickListener(v -> {
                type = position;
                ticks[position].setVisibility(View.VISIBLE);
                ticks[1 - position].setVisibility(View.GONE);
            });
        }
        popView.findViewById(R.id.ivOk).setOnClickListener(v -> {
            onItemClick.ok(type, NAMES[type]);
            dismiss();
        });
        popView.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        popView.findViewById(R.id.rootView).setOnClickListener(v -> dismiss());
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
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
