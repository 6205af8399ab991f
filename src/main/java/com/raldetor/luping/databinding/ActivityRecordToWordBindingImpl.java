/*
 * Keeps the record-to-word screen in step with its RecordToWordVM. Three String LiveData values
 * (msg, time and transResult) are observed in slots 0 to 2, and each value change or new view
 * model sets a bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose inputs changed. Text changes in
 * etTransResult and tvTime flow back into transResult and time through inverse listeners, which
 * are attached only on a full invalidation. Back-button clicks go through a cached listener to the
 * view model's ivBack method.
 */
package com.raldetor.luping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;

public class ActivityRecordToWordBindingImpl extends ActivityRecordToWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 (root, ivBack, etInfo,
        // etTransResult, tvTime) have no entry here; they are taken by index and have their tags
        // cleared in the constructor. That is why the ids start at 5 and the array has 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 5);
        sViewsWithIds.put(R.id.tvImport, 6);
        sViewsWithIds.put(R.id.audioView, 7);
        sViewsWithIds.put(com.raldetor.luping.R.id.scrollView, 8);
        sViewsWithIds.put(R.id.tvCopy, 9);
        sViewsWithIds.put(R.id.tvTrans, 10);
        sViewsWithIds.put(R.id.tvLanguage, 11);
        sViewsWithIds.put(R.id.btnRecord, 12);
        sViewsWithIds.put(R.id.clStop, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final cn.yanjingtp.utils.widget.EditTextWithScrollView etTransResult;
    @NonNull
    private final android.widget.TextView tvTime;
    // variables
    @Nullable
    private com.raldetor.luping.databinding.ActivityRecordToWordBindingImpl.OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTransResultandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etTransResult's text changes and copies the current text into transResult, so
        // user edits reach the view model.
        @Override
        public void onChange() {
            // Inverse of vm.transResult
            //         is vm.transResult.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransResult);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.zenrolin.jianying.record_to_word.RecordToWordVM vm = mVm;
            // vm.transResult
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
            // vm.transResult != null
            boolean vmTransResultJavaLangObjectNull = false;

            // If no view model is set yet, or it returns a null transResult, the edit is dropped
            // without error.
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
    /**
     * Same write-back for tvTime into vm.time. Because tvTime's text is also set from time in
     * executeBindings, that setText fires this listener; the adapter's setText skips text that
     * already matches, which ends the round trip.
     */
    private androidx.databinding.InverseBindingListener tvTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.time
            //         is vm.time.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTime);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.zenrolin.jianying.record_to_word.RecordToWordVM vm = mVm;
            // vm.time != null
            boolean vmTimeJavaLangObjectNull = false;
            // vm.time
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTime = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmTime = vm.getTime();

                vmTimeJavaLangObjectNull = (vmTime) != (null);
                if (vmTimeJavaLangObjectNull) {

                    vmTime.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRecordToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-slot array, which the private constructor
        // then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRecordToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots: 0 for msg, 1 for time and 2 for transResult, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.raldetor.luping.widget.AudioWaveView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The tag-located views are cast from their slots and have their tags cleared once held in
        // fields.
        this.etInfo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.etTransResult = (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[3];
        this.etTransResult.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Starts the first pass. At this point the field initializer has left all bits set, and
        // invalidateAll replaces them with 0x10 so the first executeBindings reads every value and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x10 alone matches every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18 and 0x10), so it forces a full
                // refresh, and any narrower bits it overwrites are not needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit, from a data change, a new view model or invalidateAll, has not
     * yet been consumed by executeBindings.
     */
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
        // 2 is the only variable id this binding accepts, for vm. Any other id returns false so
        // the caller can tell it was not applied.
        if (2 == variableId) {
            setVm((com.zenrolin.jianying.record_to_word.RecordToWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrolin.jianying.record_to_word.RecordToWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is the vm bit. Every view mask except 0x10 contains it, so a new view model
            // refreshes all bound views and re-registers the three LiveData slots but does not
            // reinstall the text watchers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property-change callbacks on this binding that vm (id 2) changed, before
        // scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTransResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsg, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks msg dirty. Returning true makes
        // the base class request a rebind; 0x1 feeds mask 0x19, which refreshes etInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.lifecycle.MutableLiveData<java.lang.String> VmTime, int fieldId) {
        // Sets 0x2, which feeds mask 0x1a, so only tvTime's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransResult(androidx.lifecycle.MutableLiveData<java.lang.String> VmTransResult, int fieldId) {
        // Sets 0x4, which feeds mask 0x1c, refreshing both etTransResult's text and its
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // updating sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
        java.lang.String vmTransResultGetValue = null;
        int vmTransResultJavaLangStringLength = 0;
        boolean vmTransResultJavaLangStringLengthInt0VmTransResultGetValueJavaLangStringNull = false;
        java.lang.String vmTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTime = null;
        int vmTransResultGetValueJavaLangStringNullVISIBLEGONE = 0;
        com.zenrolin.jianying.record_to_word.RecordToWordVM vm = mVm;
        com.raldetor.luping.databinding.ActivityRecordToWordBindingImpl.OnClickListenerImpl vmIvBackAndroidViewViewOnClickListenerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg = null;

        // Bit layout used in this method: 0x1 msg, 0x2 time, 0x4 transResult, 0x8 vm, 0x10 full
        // invalidation. Each later mask joins one data bit with 0x18, so a new vm or a full pass
        // also qualifies.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.msg
                            vmMsg = vm.getMsg();
                        }
                        // Points slot 0 at the current msg LiveData, replacing any earlier one.
                        // With a null vm it passes null and stops observing.
                        updateLiveDataRegistration(0, vmMsg);

                        if (vmMsg != null) {
                            // read vm.msg.getValue()
                            vmMsgGetValue = vmMsg.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.time
                            vmTime = vm.getTime();
                        }
                        updateLiveDataRegistration(1, vmTime);

                        if (vmTime != null) {
                            // read vm.time.getValue()
                            vmTimeGetValue = vmTime.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.transResult
                            vmTransResult = vm.getTransResult();
                        }
                        updateLiveDataRegistration(2, vmTransResult);

                        if (vmTransResult != null) {
                            // read vm.transResult.getValue()
                            vmTransResultGetValue = vmTransResult.getValue();
                        }

                        // A null transResult value leaves the length at 0, so null and empty text
                        // both count as empty below.
                        if (vmTransResultGetValue != null) {
                            // read vm.transResult.getValue().length()
                            vmTransResultJavaLangStringLength = vmTransResultGetValue.length();
                        }

                        // read (vm.transResult.getValue().length()) == (0)
                        vmTransResultJavaLangStringLengthInt0VmTransResultGetValueJavaLangStringNull = (vmTransResultJavaLangStringLength) == (0);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmTransResultJavaLangStringLengthInt0VmTransResultGetValueJavaLangStringNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read (vm.transResult.getValue().length()) == (0) ? View.GONE : View.VISIBLE
                        vmTransResultGetValueJavaLangStringNullVISIBLEGONE = ((vmTransResultJavaLangStringLengthInt0VmTransResultGetValueJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // The click listener is rebuilt only when vm changes or on a full pass. One
        // OnClickListenerImpl is created lazily and reused, and setValue points it at the current
        // vm.
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null vm the listener value stays null, so ivBack's click listener is
                // removed below.
                if (vm != null) {
                    // read vm::ivBack
                    vmIvBackAndroidViewViewOnClickListenerValue = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityRecordToWordBindingImpl.OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, vmMsgGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivBack.setOnClickListener(vmIvBackAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTransResult, vmTransResultGetValue);
            // For example, a transResult of "" or null hides the field with GONE, while "hello"
            // (length 5) shows it with VISIBLE.
            this.etTransResult.setVisibility(vmTransResultGetValueJavaLangStringNullVISIBLEGONE);
        }
        // Only a full invalidation installs the inverse text watchers, so setVm or data changes do
        // not add more; the adapter replaces any watcher it set earlier on the same view.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTransResult, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTransResultandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimeandroidTextAttrChanged);
        }
        // tvTime's text comes from time. With the watcher installed above, this setText also
        // reports back through tvTimeandroidTextAttrChanged.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each setValue.
         */
        private com.zenrolin.jianying.record_to_word.RecordToWordVM value;
        public OnClickListenerImpl setValue(com.zenrolin.jianying.record_to_word.RecordToWordVM value) {
            this.value = value;
            // Returns null for a null view model, so the result can go straight to
            // setOnClickListener and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having received a non-null vm, which is the only case in which
            // the binding attaches this listener.
            this.value.ivBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.msg
        flag 1 (0x2L): vm.time
        flag 2 (0x4L): vm.transResult
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.transResult.getValue().length()) == (0) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.transResult.getValue().length()) == (0) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
