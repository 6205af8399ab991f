/*
 * Shows a centered countdown popup and, once it finishes, closes itself and passes the stored
 * result code and intent to the home fragment's startGoRecord. The constructor only keeps those
 * values; the timer starts in onCreate, after the layout supplies the count_time text view.
 */
package com.raldetor.luping.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.raldetor.luping.R;
import com.raldetor.luping.ui.fragment.HomeFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountTimePop extends CenterPopupView {

    HomeFragment homeFragment;
    Intent data;
    int resultCode;
    private TextView countTime ;
    private Disposable mDisposable;

    public CountTimePop(Context context, HomeFragment homeFragment, int resultCode, Intent data) {
        super(context);
        this.homeFragment = homeFragment;
        this.resultCode = resultCode;
        this.data = data;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        countTime = findViewById(R.id.count_time);
        // 3-second countdown, then start recording
        mDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countTime.setText(3 - aLong + "");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The popup is dismissed first, then recording is started with the values
                        // captured at construction.
                        CountTimePop.this.dismiss();
                        homeFragment.startGoRecord(resultCode,data);
                    }
                }).subscribe();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_counttime;
    }

}
