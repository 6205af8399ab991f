/*
 * Base for fragments that bind their views with ButterKnife. onCreateView inflates the subclass
 * layout, binds it, runs initView, initData and initListener in that order, and registers on the
 * event bus if the subclass opts in. onDestroyView undoes both steps, so the bound views and the
 * event subscription last only as long as the view does.
 */
package com.raldetor.luping.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldetor.luping.utils.eventbus.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * ButterKnife fragment, counterpart of BaseCommonActivity: initView, then initData, then
 * initListener.
 */
public abstract class BaseCommonFragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so the subclass hooks can already use the injected
        // views.
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initData();
        initListener();
        // Registration comes after the init hooks, so events are only delivered once the fragment
        // is set up.
        if (useEventBus()) {
            EventBusUtils.register(this);
        }
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Override to return true; the answer must stay the same from creation to destruction, because
     * it decides both register and unregister.
     */
    public boolean useEventBus() {
        return false;
    }

    public void showToast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            EventBusUtils.unregister(this);
        }
        // unbinder is null if the view was never created, and this check allows for that.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
