/*
 * Builds a base screen that inflates its layout through data binding, creates the ViewModel named
 * by the subclass's first type argument, and loads login state before the subclass runs. onCreate
 * keeps a fixed order: binding, preference files, loading dialog, login state, ViewModel, then
 * initData and initListener, then status bar styling. Login, VIP and account fields are read again
 * on every onResume, so a screen coming back to the front sees changes made elsewhere.
 */
package com.raldetor.luping.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.selsaria.tici.widget.LoadingDialog;
import com.raldetor.luping.AppImpl;
import com.raldetor.luping.R;
import com.raldetor.luping.bean.UserInfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VM extends BaseVM, VDB extends ViewDataBinding> extends AppCompatActivity {
    public VM viewModel;
    public VDB binding;
    public SharedPreferences sp, countSp;
    public LoadingDialog loadingDialog;
    public String userAccount = "";
    public Boolean isLogin = false;
    public Boolean isVip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        // Setting the lifecycle owner lets LiveData used in the layout update the views
        // automatically.
        binding.setLifecycleOwner(this);
        sp = getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
        countSp = getSharedPreferences(Cons.USER_TEST, Context.MODE_PRIVATE);
        loadingDialog = new LoadingDialog(this);
        // initSp and createVM run before initData, so subclasses can rely on the login fields and
        // viewModel being set there.
        initSp();
        createVM();
        initData();
        initListener();
        dealCommon();

    }
    public abstract int getContentViewId();
    @Override
    protected void onResume() {
        super.onResume();
        initSp();
    }

    /**
     * The user record is JSON stored under the key Cons.USER_INFO in the file of that name; an
     * empty string, or a record whose account is null, gives an empty account.
     */
    private void initSp() {
        sp = getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
        String user = sp.getString(Cons.USER_INFO, "");
        isLogin = AppImpl.getInstance().isLogin();
        isVip = AppImpl.getInstance().isVip();
        if (!TextUtils.isEmpty(user)) {
            UserInfo userInfo = new Gson().fromJson(user, UserInfo.class);
            userAccount = userInfo.getAccount() == null ? "" : userInfo.getAccount();
        } else {
            userAccount = "";
        }
    }

    public abstract void initData();

    public abstract void initListener();





    public MutableLiveData<Boolean> showFinishDialog = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideFinishDialog = new MutableLiveData<>();


    public void dealCommon() {

        int uiMode = getResources().getConfiguration().uiMode;

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();
    }


    private void createVM() {
        if (viewModel == null) {
            // The first type argument of the subclass names the ViewModel class
            Type genType = getClass().getGenericSuperclass();
            Class vm = genType instanceof ParameterizedType
                    ? (Class) ((ParameterizedType) genType).getActualTypeArguments()[0] : BaseVM.class;
            // ViewModelProvider scopes the instance to this activity, so it is reused across
            // configuration changes instead of created again.
            viewModel = (VM) new ViewModelProvider(this).get(vm.asSubclass(ViewModel.class));
        }
    }
}
