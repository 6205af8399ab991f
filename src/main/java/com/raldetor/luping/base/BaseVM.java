/*
 * Base ViewModel tied to the Application that gives subclasses the Application, the user info
 * preference file also read by BaseActivity, and the NetWorkApi service, all set once in the
 * constructor.
 */
package com.raldetor.luping.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public abstract class BaseVM extends AndroidViewModel {
    public Application mApp;
    public SharedPreferences sp;
    public MainService mainService;


    public BaseVM(@NonNull Application application) {
        super(application);
        this.mApp = application;
        sp = getApplication().getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
        mainService = NetWorkApi.getMainService();
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
