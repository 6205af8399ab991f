/*
 * Finds the URI-to-word layout's views once, keeps a bit set of pending changes, and on each
 * rebind copies view-model state into the views. Changes arrive three ways: invalidateAll, setVm
 * replacing the model, and the observed msg LiveData reporting through onFieldChange. Each of
 * these sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the views those bits affect: the back and help click
 * listeners and the etResult text.
 */
package com.raldetor.luping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;

public class ActivityUriToWordBindingImpl extends ActivityUriToWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills. Slots 0 to 3 hold the root,
        // the back image, the help text and etResult, which are found through binding tags, so the
        // id-only views start at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(com.raldetor.luping.R.id.scrollView, 5);
        sViewsWithIds.put(R.id.etUrl, 6);
        sViewsWithIds.put(R.id.tvGetWord, 7);
        sViewsWithIds.put(R.id.tvVideoTitle, 8);
        sViewsWithIds.put(R.id.player, 9);
        sViewsWithIds.put(R.id.tvSaveVideo, 10);
        sViewsWithIds.put(R.id.tvResult, 11);
        sViewsWithIds.put(R.id.tvCopy, 12);
        sViewsWithIds.put(R.id.tvTrans, 13);
        sViewsWithIds.put(R.id.tvSave, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private ActivityUriToWordBindingImpl.OnClickListenerImpl mVmTvHelpAndroidViewViewOnClickListener;
    private ActivityUriToWordBindingImpl.OnClickListenerImpl1 mVmIvBackAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Only a whole-value change sets bit 0x1. Returning true tells the base class to schedule a
     * rebind, while other field ids are ignored.
     */
    private boolean onChangeVmMsg(androidx.lifecycle.MutableLiveData<String> vmMsg, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ActivityUriToWordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a 15-element array, indices 0 to 14, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
                }

    private ActivityUriToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[3]
                , (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[6]
                , (cn.jzvd.JzvdStd) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                );
        // Once the views are held in fields, the tags used to find them are cleared. setRootTag
        // then marks the root with this binding so that a later bind on it can find the binding.
        this.etResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings sets every bound view at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone passes every mask tested in
                // executeBindings (0x7 and 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled, the same id that setVm reports through notifyPropertyChanged. Any
        // other id returns false so the caller can tell it was not applied.
        if (2 == variableId) {
            setVm((com.raldetor.luping.uri_to_word.UriToWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model clears both click listeners, drops the msg observation and sets etResult to
     * null text on the next pass.
     */
    public void setVm(@Nullable com.raldetor.luping.uri_to_word.UriToWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the msg LiveData registered in executeBindings. It is the only slot,
        // since the constructor passes a local field count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMsg((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMsgGet = null;
        android.view.View.OnClickListener vmIvBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTvHelpAndroidViewViewOnClickListener = null;
        com.raldetor.luping.uri_to_word.UriToWordVM vm = mVm;
        androidx.lifecycle.MutableLiveData<String> vmMsg = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Listener targets depend only on vm, so a msg-only change (0x1) skips this block.
                // Each listener object is created once and then only retargeted.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (vm != null) {
                            // read vm::tvHelp
                                if (this.mVmTvHelpAndroidViewViewOnClickListener == null) {
                                this.mVmTvHelpAndroidViewViewOnClickListener = new ActivityUriToWordBindingImpl.OnClickListenerImpl();
                                }
                            vmTvHelpAndroidViewViewOnClickListener = this.mVmTvHelpAndroidViewViewOnClickListener.setValue(vm);
                            // read vm::ivBack
                                if (this.mVmIvBackAndroidViewViewOnClickListener == null) {
                                this.mVmIvBackAndroidViewViewOnClickListener = new ActivityUriToWordBindingImpl.OnClickListenerImpl1();
                                }
                            vmIvBackAndroidViewViewOnClickListener = this.mVmIvBackAndroidViewViewOnClickListener.setValue(vm);
                        }
                }

                if (vm != null) {
                    // read vm::msg
                    vmMsg = vm.getMsg();
                }
                // Moves the observation at local field 0 to the current msg LiveData, or drops it
                // when vm or msg is null, so that later msg updates come back through
                // onFieldChange.
                updateLiveDataRegistration(0, vmMsg);


                if (vmMsg != null) {
                    // read vm.msg.value
                    vmMsgGet = vmMsg.getValue();
                }
        }
        // With a null vm, both listener locals stay null, which removes the click handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmTvHelpAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Every bit reaches this line. For example, dirtyFlags 0x1 after a msg update
            // refreshes only etResult and leaves the listeners untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResult, vmMsgGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.raldetor.luping.uri_to_word.UriToWordVM value;
        /**
         * Retargets the shared listener and returns it, or returns null for a null model so that
         * the view is left without a listener.
         */
        public OnClickListenerImpl setValue(com.raldetor.luping.uri_to_word.UriToWordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only while value is non-null, because setValue returns null otherwise.
            this.value.tvHelp(arg0);
        }
    }
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.raldetor.luping.uri_to_word.UriToWordVM value;
        public OnClickListenerImpl1 setValue(com.raldetor.luping.uri_to_word.UriToWordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model's ivBack.
            this.value.ivBack(arg0);
        }
    }
}
