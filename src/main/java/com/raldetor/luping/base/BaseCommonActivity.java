/*
 * Base screen for layouts bound with ButterKnife, running setup as layout, view binding, initView,
 * initData, initListener. Subclasses opt into the event bus by overriding useEventBus, and
 * registration in onCreate is paired with unregistration in onDestroy. Rx subscriptions go into
 * one container that unsubscribe disposes.
 */
package com.raldetor.luping.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldetor.luping.utils.eventbus.EventBusUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseCommonActivity extends AppCompatActivity {
    private CompositeDisposable mDisposables = new CompositeDisposable();
    public RxPermissions rxPermissions;

    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    public BaseCommonActivity() {
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        if (useEventBus()){
            EventBusUtils.register(this);
        }
    }

    protected abstract int getLayout();


    protected abstract void initView();


    protected abstract void initData();

    protected abstract void initListener();

    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void subscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void unsubscribe() {
        // A disposed container stays disposed, so the check makes repeat calls no-ops, and any
        // Disposable passed to subscribe afterwards is disposed at once.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()){
           EventBusUtils.unregister(this);
        }
    }

    public boolean useEventBus() {
        return false;
    }

}
