/*
 * Binds the photo-to-text screen to a PhotoToWordVM. Its two LiveData strings are watched through
 * local field slots 0 and 1, and a change to either sets a dirty bit and schedules
 * executeBindings. executeBindings re-reads only the expressions whose bits are set and pushes the
 * text, visibility and click listeners onto the views. Edits typed into either text field go back
 * the other way: the inverse listeners write them into the matching LiveData. The mDirtyFlags bits
 * are shared between the change callbacks, setVm, invalidateAll and executeBindings, and each
 * access is guarded by the object's lock.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldetor.luping.R;

/**
 * Binds the photo-to-text screen: back and help clicks, the recognised text two-way with vm.msg, and the translation two-way with vm.transResult (hidden while empty).
 */
public class ActivityPhotoToWordBindingImpl extends ActivityPhotoToWordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no expression get slots 5 to 10 by id. Slots 0 to 4 are the bound views:
     * the root, the back image, the help text, etInfo and the translation field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.tvCopy, 7);
        sViewsWithIds.put(R.id.tvTrans, 8);
        sViewsWithIds.put(R.id.tvInput, 9);
        sViewsWithIds.put(R.id.tvSave, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The help text, whose clicks are forwarded to vm.tvHelp.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The translation field, showing vm.transResult, writing edits back to it, and hidden while
     * its value is empty.
     */
    @NonNull
    private final cn.yanjingtp.utils.widget.EditTextWithScrollView mboundView4;
    // variables
    private androidx.databinding.InverseBindingListener etInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever etInfo's text changes. It reads the current text and stores it in vm.msg,
        // and does nothing when the view model or msg is null.
        @Override
        public void onChange() {
            // Inverse of vm.msg.getValue()
            //         is vm.msg.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInfo);
            // localize variables for thread safety
            // vm
            com.selsaria.tici.photo_to_word.PhotoToWordVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.msg
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg = null;
            // vm.msg != null
            boolean vmMsgJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMsg = vm.getMsg();

                vmMsgJavaLangObjectNull = (vmMsg) != (null);
                if (vmMsgJavaLangObjectNull) {




                    // This setValue fires the msg observer in turn, setting bit 0x1 and scheduling
                    // a rebind of etInfo.
                    vmMsg.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the etInfo listener for the translation field: its current text is written into
        // vm.transResult when both exist.
        @Override
        public void onChange() {
            // Inverse of vm.transResult.getValue()
            //         is vm.transResult.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.selsaria.tici.photo_to_word.PhotoToWordVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.transResult
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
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
    @Nullable
    private com.raldetor.luping.databinding.ActivityPhotoToWordBindingImpl.OnClickListenerImpl mVmTvHelpAndroidViewViewOnClickListener;
    @Nullable
    private com.raldetor.luping.databinding.ActivityPhotoToWordBindingImpl.OnClickListenerImpl1 mVmIvBackAndroidViewViewOnClickListener;

    public ActivityPhotoToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed to mapBindings covers slots 0 to 10, five bound views plus six id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for vm.msg and slot 1 for
        // vm.transResult, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // etInfo was already stored by the superclass constructor from bindings[3], so only its
        // tag is cleared here.
        this.etInfo.setTag(null);
        this.mboundView4 = (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and the only one that installs the text
                // watchers. The masks 0xd, 0xe and 0xc all include it, so a full refresh re-runs
                // every expression.
                mDirtyFlags = 0x8L;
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
        // Variable id 2 is vm; any other id returns false.
        if (2 == variableId) {
            setVm((com.selsaria.tici.photo_to_word.PhotoToWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selsaria.tici.photo_to_word.PhotoToWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 appears in masks 0xd, 0xe and 0xc, so a new view model re-reads msg,
            // transResult and both click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed LiveData fired: 0 for msg, 1 for transResult.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTransResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsg, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransResult(androidx.lifecycle.MutableLiveData<java.lang.String> VmTransResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMsgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg = null;
        java.lang.String vmTransResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
        int vmTransResultGetValueLength = 0;
        boolean vmTransResultGetValueLength0 = false;
        int vmTransResultGetValueLength0ViewGONEViewVISIBLE = 0;
        com.selsaria.tici.photo_to_word.PhotoToWordVM vm = mVm;
        com.raldetor.luping.databinding.ActivityPhotoToWordBindingImpl.OnClickListenerImpl vmTvHelpAndroidViewViewOnClickListener = null;
        com.raldetor.luping.databinding.ActivityPhotoToWordBindingImpl.OnClickListenerImpl1 vmIvBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers a msg change (0x1), a new vm (0x4) or a full refresh (0x8). A change
            // to transResult alone (0x2) skips re-reading msg.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.msg
                        vmMsg = vm.getMsg();
                    }
                    // Moves the slot-0 observer onto the current msg LiveData and drops the
                    // previous one, even when the new value is null.
                    updateLiveDataRegistration(0, vmMsg);


                    if (vmMsg != null) {
                        // read vm.msg.getValue()
                        vmMsgGetValue = vmMsg.getValue();
                    }
            }
            // Mask 0xe covers a transResult change (0x2), a new vm or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.transResult
                        vmTransResult = vm.getTransResult();
                    }
                    updateLiveDataRegistration(1, vmTransResult);


                    if (vmTransResult != null) {
                        // read vm.transResult.getValue()
                        vmTransResultGetValue = vmTransResult.getValue();
                    }


                    // A null value keeps the length at 0, so null and "" both hide the field. For
                    // example, "" gives length 0 and GONE, while "hola" gives length 4 and
                    // VISIBLE.
                    if (vmTransResultGetValue != null) {
                        // read vm.transResult.getValue().length()
                        vmTransResultGetValueLength = vmTransResultGetValue.length();
                    }


                    // read vm.transResult.getValue().length() == 0
                    vmTransResultGetValueLength0 = (vmTransResultGetValueLength) == (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmTransResultGetValueLength0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.transResult.getValue().length() == 0 ? View.GONE : View.VISIBLE
                    vmTransResultGetValueLength0ViewGONEViewVISIBLE = ((vmTransResultGetValueLength0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0xc covers only a new vm or a full refresh, because the click listeners depend
            // on the view model and not on any LiveData value.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm::tvHelp
                        vmTvHelpAndroidViewViewOnClickListener = (((mVmTvHelpAndroidViewViewOnClickListener == null) ? (mVmTvHelpAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityPhotoToWordBindingImpl.OnClickListenerImpl()) : mVmTvHelpAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::ivBack
                        vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityPhotoToWordBindingImpl.OnClickListenerImpl1()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, vmMsgGetValue);
        }
        // The watchers are attached only on a full refresh. Their listeners read mVm each time the
        // text changes, so they need no rewiring when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // With a null vm both listeners are null, which clears the back and help click handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmTvHelpAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTransResultGetValue);
            // Visibility comes from the same pass as the text, so an emptied translation hides the
            // field in the same rebind.
            this.mboundView4.setVisibility(vmTransResultGetValueLength0ViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selsaria.tici.photo_to_word.PhotoToWordVM value;
        public OnClickListenerImpl setValue(com.selsaria.tici.photo_to_word.PhotoToWordVM value) {
            this.value = value;
            // Returns null for a null view model so the view gets a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tvHelp(arg0); 
        }
    }
    /**
     * Same reuse scheme as OnClickListenerImpl, but it forwards clicks on the back image to
     * vm.ivBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.selsaria.tici.photo_to_word.PhotoToWordVM value;
        public OnClickListenerImpl1 setValue(com.selsaria.tici.photo_to_word.PhotoToWordVM value) {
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
        flag 0 (0x1L): vm.msg
        flag 1 (0x2L): vm.transResult
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.transResult.getValue().length() == 0 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): vm.transResult.getValue().length() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
