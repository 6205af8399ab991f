/*
 * Centered popup that shows a caller-supplied tip and, once progress is reported, the tip followed
 * by the percentage.
 */
package com.raldetor.luping.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.raldetor.luping.R;

public class ProgressPop extends CenterPopupView {

    private  TextView progressTv;

    private String tips;

    public ProgressPop(Context context,String tips) {
        super(context);
        this.tips = tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        progressTv = findViewById(R.id.progress_tv);
        progressTv.setText(tips);

    }

    /**
     * A progress of 0 is ignored, so the bare tip set in onCreate stays; for example tip "Saving"
     * and progress 40 show "Saving 40%".
     */
    public void setProgress(int progress){
        if(progress != 0){
            progressTv.setText(tips+" "+progress+"%");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_progress;
    }

}
