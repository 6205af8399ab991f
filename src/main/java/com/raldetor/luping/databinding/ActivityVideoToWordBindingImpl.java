/*
 * Binds the video-to-word screen to a VideoToWordVM. The layout's views are found once. On each
 * rebind, vm.transResult is copied into an EditTextWithScrollView, that field is hidden while its
 * text is empty, and two click handlers are wired to the view model. setVm and the observed
 * transResult LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and refreshes only the views they cover. Text the user types flows back into
 * transResult through an inverse listener, which is attached only on a full rebind.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;

public class ActivityVideoToWordBindingImpl extends ActivityVideoToWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that needs a field but has no binding expression to its slot in the
     * bindings array, slots 4 to 10. Slots 0 to 3 hold the root and the views that carry binding
     * expressions, giving 11 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.etInfo, 6);
        sViewsWithIds.put(R.id.tvCopy, 7);
        sViewsWithIds.put(R.id.tvTrans, 8);
        sViewsWithIds.put(R.id.tvInput, 9);
        sViewsWithIds.put(R.id.tvSave, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final cn.yanjingtp.utils.widget.EditTextWithScrollView mboundView3;
    // variables
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.transResult
            //         is vm.transResult.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.raldetor.luping.video_to_word.VideoToWordVM vm = mVm;
            // vm.transResult
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.transResult != null
            boolean vmTransResultJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTransResult = vm.getTransResult();

                vmTransResultJavaLangObjectNull = (vmTransResult) != (null);
                if (vmTransResultJavaLangObjectNull) {




                    vmTransResult.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // OnClickListener
    private com.raldetor.luping.databinding.ActivityVideoToWordBindingImpl.OnClickListenerImpl mVmTvHelpAndroidViewViewOnClickListener;
    // OnClickListener
    private com.raldetor.luping.databinding.ActivityVideoToWordBindingImpl.OnClickListenerImpl1 mVmIvBackAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated view tree once and collects the 11 views into an array
     * indexed as sViewsWithIds and the bound slots describe.
     */
    public ActivityVideoToWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because exactly one observable, transResult, is
     * registered, under local id 0. The fixed indexes below must match the slots given in
     * sViewsWithIds.
     */
    private ActivityVideoToWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; the same is done for
        // each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are populated even before a vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the full-rebind bit 0x4. That bit is inside both masks
                // executeBindings tests (0x6 and 0x7), so the next pass refreshes every view and
                // also attaches the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen here.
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
        // Only variable id 2, the vm, belongs to this layout. Any other id returns false, so the
        // caller knows the value was not taken.
        if (2 == variableId) {
            setVm((com.raldetor.luping.video_to_word.VideoToWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.raldetor.luping.video_to_word.VideoToWordVM Vm) {
        // Marks bit 0x2 and defers all view work to the next executeBindings. Setting the same vm
        // again still causes a rebind.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the transResult LiveData registered in executeBindings. No other local
        // id is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTransResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTransResult(androidx.lifecycle.MutableLiveData<java.lang.String> VmTransResult, int fieldId) {
        // Field id 0 means the whole LiveData value changed. The bit 0x1 it sets falls under mask
        // 0x7 but not 0x6, so the text and visibility refresh while the click listeners are left
        // as they are.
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
        // Takes and clears the pending bits under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm
        com.raldetor.luping.video_to_word.VideoToWordVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.transResult
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
        // android.view.View.GONE : android.view.View.VISIBLE
        int androidViewViewGONEAndroidViewViewVISIBLE = 0;
        // vm.transResult.getValue()
        java.lang.String vmTransResultGetValue = null;
        // vm.transResult != null
        boolean vmTransResultJavaLangObjectNull = false;
        // vm != null ? vm.transResult : null
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResultInt0 = null;
        // vm::tvHelp
        com.raldetor.luping.databinding.ActivityVideoToWordBindingImpl.OnClickListenerImpl vmTvHelpAndroidViewViewOnClickListener = null;
        // vm::ivBack
        com.raldetor.luping.databinding.ActivityVideoToWordBindingImpl.OnClickListenerImpl1 vmIvBackAndroidViewViewOnClickListener = null;
        // vm.transResult.getValue().length()
        int vmTransResultGetValueLength = 0;
        // vm.transResult.getValue().length() == 0
        boolean vmTransResultGetValueLength0 = false;

        // Mask 0x7 covers transResult, vm and a full rebind, so any pending change enters this
        // block.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                // The click listeners depend only on vm, so they are rebuilt only when vm or a
                // full rebind is pending (0x6).
                if((dirtyFlags & 0x6L) != 0) {
                    // Each listener object is created once and then reused with the new vm. When
                    // vm is null this block is skipped, and the views get a null listener below.
                    if(vmJavaLangObjectNull) {
                            // read vm::tvHelp
                            vmTvHelpAndroidViewViewOnClickListener = (((mVmTvHelpAndroidViewViewOnClickListener == null) ? (mVmTvHelpAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityVideoToWordBindingImpl.OnClickListenerImpl()) : mVmTvHelpAndroidViewViewOnClickListener).setValue(vm));
                            // read vm::ivBack
                            vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityVideoToWordBindingImpl.OnClickListenerImpl1()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                    }
                }


                    // read vm != null ? vm.transResult : null
                    vmTransResultInt0 = ((vmJavaLangObjectNull) ? (vm.getTransResult()) : (null));

                    // read vm.transResult != null
                    vmTransResultJavaLangObjectNull = (vmTransResultInt0) != (null);
                // A null vm or a null transResult leaves vmTransResult null. Registering null
                // below drops any observer left from an earlier LiveData.
                if (vmTransResultJavaLangObjectNull) {
                    vmTransResult = vmTransResultInt0;
                }


                        // Observes the current transResult under local id 0, so its later values
                        // reach onFieldChange.
                        updateLiveDataRegistration(0, vmTransResult);

                if((dirtyFlags & 0x7L) != 0) {
                    if(vmTransResultJavaLangObjectNull) {

                                // read vm.transResult.getValue()
                                vmTransResultGetValue = vmTransResult.getValue();
                    }
                }


                        // read vm.transResult.getValue().length(), a missing value counts as empty
                        vmTransResultGetValueLength = (vmTransResultGetValue != null) ? vmTransResultGetValue.length() : 0;


                        // read vm.transResult.getValue().length() == 0
                        vmTransResultGetValueLength0 = (vmTransResultGetValueLength) == (0);
                // Example: a value of null or "" gives length 0, so the field becomes GONE; "abc"
                // gives length 3, so it becomes VISIBLE.
                if((dirtyFlags & 0x7L) != 0) {
                    if(vmTransResultGetValueLength0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read android.view.View.GONE : android.view.View.VISIBLE
                    androidViewViewGONEAndroidViewViewVISIBLE = ((vmTransResultGetValueLength0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reapplies both click handlers: mboundView2 forwards to vm.tvHelp and mboundView1
        // forwards to vm.ivBack.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(vmTvHelpAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter compares the new text with what the field already shows before writing.
            // Echoing the user's own edit back from transResult therefore does not reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTransResultGetValue);
            this.mboundView3.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
        }
        // The inverse listener is installed only on a full rebind, so it is attached once per
        // invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm whose tvHelp receives the click.
         */
        private com.raldetor.luping.video_to_word.VideoToWordVM value;
        public OnClickListenerImpl setValue(com.raldetor.luping.video_to_word.VideoToWordVM value) {
            this.value = value;
            // Returns null for a null vm, so the caller installs no listener; otherwise returns
            // this same instance for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tvHelp(arg0); 
        }
    }
    /**
     * Follows the same reuse and null rule as OnClickListenerImpl, but forwards clicks to
     * vm.ivBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.raldetor.luping.video_to_word.VideoToWordVM value;
        public OnClickListenerImpl1 setValue(com.raldetor.luping.video_to_word.VideoToWordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ivBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.transResult
        flag 1 (0x2L): vm
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): vm.transResult.getValue().length() != 0 (View.VISIBLE)
        flag 4 (0x10L): vm.transResult.getValue().length() == 0 (View.GONE)
    flag mapping end*/
}
