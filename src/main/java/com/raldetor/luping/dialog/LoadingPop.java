/*
 * Centered loading popup whose label shows a completion percentage that callers set through
 * setProgress.
 */
package com.raldetor.luping.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.raldetor.luping.R;

public class LoadingPop extends CenterPopupView {

    private  TextView loadingProgress;

    public LoadingPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        loadingProgress = findViewById(R.id.loading_progress);
    }

    /**
     * Only works after onCreate has bound the label, since loadingProgress is null before that;
     * the text is a fixed prefix, the number and a percent sign.
     */
    public void setProgress(int progress){
        loadingProgress.setText("\u5df2\u5b8c\u6210"+progress+"%");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_loading;
    }

}
