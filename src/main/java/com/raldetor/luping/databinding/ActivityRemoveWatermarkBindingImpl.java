/*
 * Keeps the remove-watermark screen in step with its RemoveWatermarkVM. The info LiveData is
 * observed in slot 0 and shown in etUrl, and text typed into etUrl is written back into info
 * through an inverse listener. The help text and back icon forward clicks to the view model's
 * tvHelp and ivBack methods through two cached listener objects. Data changes, setVm and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind; executeBindings consumes them under
 * the lock and updates only what those bits cover.
 */
package com.raldetor.luping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;

public class ActivityRemoveWatermarkBindingImpl extends ActivityRemoveWatermarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 come from view ids. Slots 0 to 3 (root, ivBack, tvHelp and etUrl) are taken
        // by index and have their tags cleared in the constructor, giving a 7-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(R.id.clUrl, 5);
        sViewsWithIds.put(R.id.tvGetVideo, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvHelp;
    // variables
    @Nullable
    private com.raldetor.luping.databinding.ActivityRemoveWatermarkBindingImpl.OnClickListenerImpl mVmTvHelpAndroidViewViewOnClickListener;
    @Nullable
    private com.raldetor.luping.databinding.ActivityRemoveWatermarkBindingImpl.OnClickListenerImpl1 mVmIvBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etUrl's text changes and copies it into vm.info, which is read as a field
        // rather than through a getter. The edit is dropped if vm or info is null.
        @Override
        public void onChange() {
            // Inverse of vm.info
            //         is vm.info.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUrl);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.raldetor.luping.remove_watermark.RemoveWatermarkVM vm = mVm;
            // vm.info != null
            boolean vmInfoJavaLangObjectNull = false;
            // vm.info
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInfo = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmInfo = vm.info;

                vmInfoJavaLangObjectNull = (vmInfo) != (null);
                if (vmInfoJavaLangObjectNull) {

                    vmInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRemoveWatermarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-slot array that the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRemoveWatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0, for vm.info.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.etUrl.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvHelp = (android.widget.TextView) bindings[2];
        this.tvHelp.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass refreshes everything and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches every mask in executeBindings (0x7, 0x6 and 0x4), forcing a
                // full refresh.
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
        // Only variable id 2, for vm, is accepted; other ids return false.
        if (2 == variableId) {
            setVm((com.raldetor.luping.remove_watermark.RemoveWatermarkVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.raldetor.luping.remove_watermark.RemoveWatermarkVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is the vm bit and appears in masks 0x7 and 0x6. A new view model therefore
            // re-reads info and rebuilds both click listeners, but leaves the text watcher as
            // installed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInfo(androidx.lifecycle.MutableLiveData<java.lang.String> VmInfo, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets 0x1 and returns true so a rebind
        // follows. 0x1 is only in mask 0x7, so only etUrl's text refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock, so bits set during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInfo = null;
        com.raldetor.luping.remove_watermark.RemoveWatermarkVM vm = mVm;
        com.raldetor.luping.databinding.ActivityRemoveWatermarkBindingImpl.OnClickListenerImpl vmTvHelpAndroidViewViewOnClickListenerValue = null;
        com.raldetor.luping.databinding.ActivityRemoveWatermarkBindingImpl.OnClickListenerImpl1 vmIvBackAndroidViewViewOnClickListenerValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.info
                    vmInfo = vm.info;
                }
                // Slot 0 follows the current info LiveData, or stops observing when vm is null.
                updateLiveDataRegistration(0, vmInfo);

                if (vmInfo != null) {
                    // read vm.info.getValue()
                    vmInfoGetValue = vmInfo.getValue();
                }
        }
        // Both listeners are created once and reused, and setValue points them at the current vm.
        // With a null vm both values stay null and the clicks are cleared below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                    // read vm::tvHelp
                    vmTvHelpAndroidViewViewOnClickListenerValue = (((mVmTvHelpAndroidViewViewOnClickListener == null) ? (mVmTvHelpAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityRemoveWatermarkBindingImpl.OnClickListenerImpl()) : mVmTvHelpAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::ivBack
                    vmIvBackAndroidViewViewOnClickListenerValue = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityRemoveWatermarkBindingImpl.OnClickListenerImpl1()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUrl, vmInfoGetValue);
        }
        // Installing the watcher only on a full pass keeps setVm and data changes from adding it
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUrlandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivBack.setOnClickListener(vmIvBackAndroidViewViewOnClickListenerValue);
            this.tvHelp.setOnClickListener(vmTvHelpAndroidViewViewOnClickListenerValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.raldetor.luping.remove_watermark.RemoveWatermarkVM value;
        public OnClickListenerImpl setValue(com.raldetor.luping.remove_watermark.RemoveWatermarkVM value) {
            this.value = value;
            // Returns null for a null view model, so the result can clear a click listener
            // directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards help clicks to vm.tvHelp. value is non-null whenever this listener is
            // attached.
            this.value.tvHelp(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.raldetor.luping.remove_watermark.RemoveWatermarkVM value;
        public OnClickListenerImpl1 setValue(com.raldetor.luping.remove_watermark.RemoveWatermarkVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards back clicks to vm.ivBack, with the same non-null guarantee as the help
            // listener.
            this.value.ivBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.info
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
