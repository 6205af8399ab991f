/*
 * Base for data-binding fragments. onCreateView inflates the layout through DataBindingUtil, ties
 * the binding to this fragment's lifecycle, creates a loading dialog and the ViewModel, then calls
 * initData and initListener. The ViewModel class is read from the first type argument of the
 * subclass's generic superclass and fetched from the activity's ViewModelProvider. Because of
 * that, a fragment and its activity that ask for the same class share one instance.
 */
package com.raldetor.luping.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selsaria.tici.widget.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Data-binding fragment, counterpart of BaseActivity. The ViewModel comes from the hosting
 * activity's store, so a fragment and its activity share one VM of the same class.
 */
public abstract class BaseFragment<VM extends BaseVM, VDB extends ViewDataBinding> extends Fragment {
    public VM viewModel;
    public VDB binding;
    public LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        // Lets LiveData used in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this);
        loadingDialog = new LoadingDialog(getContext());
        // createVM must run before initData, because subclasses read viewModel there.
        createVM();
        initData();
        initListener();
        return binding.getRoot();
    }

    public abstract int getContentViewId();

    public abstract void initData();

    public void initListener() {
    }

    private void createVM() {
        // An existing viewModel is kept, for example one from an earlier view creation of this
        // fragment.
        if (viewModel == null) {
            Type genType = getClass().getGenericSuperclass();
            // Only the direct superclass is inspected: a class that extends a non-generic subclass
            // of BaseFragment gets a plain Class back and falls back to BaseVM.
            Class vm = genType instanceof ParameterizedType
                    ? (Class) ((ParameterizedType) genType).getActualTypeArguments()[0] : BaseVM.class;
            viewModel = (VM) new ViewModelProvider(requireActivity()).get(vm.asSubclass(ViewModel.class));
        }
    }
}
