/*
 * Binds the word-to-audio screen to a WordToAudioVM and drives the included reminder layout's
 * binding as a child. Two LiveData values are observed. vm.msg fills etInfo and gets the user's
 * edits back through an inverse listener. vm.allTextSize is formatted into the label mboundView4
 * through the all_text_size string resource. setVm, the observed LiveData and the child binding
 * each set a bit in mDirtyFlags and request a rebind. executeBindings clears those bits, updates
 * only the views they cover and ends by running the child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to the child as well.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;

public class ActivityWordToAudioBindingImpl extends ActivityWordToAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sets 23 slots in total. The include inside slot 2 (the ConstraintLayout mboundView2)
        // places its layout_remind_vip binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, 
            new String[] {"layout_remind_vip"},
            new int[] {5},
            new int[] {com.raldetor.luping.R.layout.layout_remind_vip});
        // Views with ids but no expressions go to slots 6 to 22. Slots 0 to 4 hold the root, the
        // back button, the include container, etInfo and the size label.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvImportDoc, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.stLayout, 11);
        sViewsWithIds.put(R.id.viewLine2, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.llSetting, 14);
        sViewsWithIds.put(R.id.sbTone, 15);
        sViewsWithIds.put(R.id.sbSound, 16);
        sViewsWithIds.put(R.id.tvStartTime, 17);
        sViewsWithIds.put(R.id.sbTextSize, 18);
        sViewsWithIds.put(R.id.tvEndTime, 19);
        sViewsWithIds.put(R.id.btnTry, 20);
        sViewsWithIds.put(R.id.btnTryDone, 21);
        sViewsWithIds.put(R.id.btnSave, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private com.raldetor.luping.databinding.ActivityWordToAudioBindingImpl.OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInfoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.msg
            //         is vm.msg.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInfo);
            // localize variables for thread safety
            // vm.msg
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg = null;
            // vm
            com.zenrolin.jianying.word_to_audio.WordToAudioVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.msg != null
            boolean vmMsgJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMsg = vm.getMsg();

                vmMsgJavaLangObjectNull = (vmMsg) != (null);
                if (vmMsgJavaLangObjectNull) {




                    vmMsg.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityWordToAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills all 23 slots, including the child
        // binding for the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWordToAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the ids used below: 0 for remindVip, 1 for vm.msg and 2
        // for vm.allTextSize.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (cn.yanjingtp.utils.widget.EditTextWithScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.raldetor.luping.databinding.LayoutRemindVipBinding) bindings[5]
            , (com.raldetor.luping.widget.text_seek_bar.TextSeekBar) bindings[16]
            , (android.widget.SeekBar) bindings[18]
            , (com.raldetor.luping.widget.text_seek_bar.TextSeekBar) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // etInfo has its tag cleared like the private bound views because it carries a binding
        // expression, unlike the other public fields.
        this.etInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, covering this binding and the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the full-rebind bit 0x10, which every mask in executeBindings
                // includes. It also invalidates the child, so both refresh in the same pass.
                mDirtyFlags = 0x10L;
        }
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child binding counts as pending here too, since this binding runs it at the
        // end of executeBindings.
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the vm, is accepted; any other id returns false.
        if (2 == variableId) {
            setVm((com.zenrolin.jianying.word_to_audio.WordToAudioVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zenrolin.jianying.word_to_audio.WordToAudioVM Vm) {
        // Marks bit 0x8. vm itself is not observed, so this call is the only way a new vm reaches
        // the views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout's LiveData is observed under the same
        // lifecycle as this binding.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given at registration: 0 for the child, 1 for msg, 2 for
        // allTextSize. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemindVip((com.raldetor.luping.databinding.LayoutRemindVipBinding) object, fieldId);
            case 1 :
                return onChangeVmMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmAllTextSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemindVip(com.raldetor.luping.databinding.LayoutRemindVipBinding RemindVip, int fieldId) {
        // A whole-object change in the child sets bit 0x1. No mask in executeBindings tests that
        // bit, so it leads only to executeBindingsOn(remindVip) at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAllTextSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmAllTextSize, int fieldId) {
        // A new allTextSize value sets bit 0x4, which only mask 0x1c includes. Only the label is
        // recomputed, while etInfo and the back button are left alone.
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
        // Takes and clears the pending bits under the lock, so a change made during this pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentVmMsg
        java.lang.String currentVmMsg = null;
        // vm.allTextSize != null
        boolean vmAllTextSizeJavaLangObjectNull = false;
        // vm.allTextSize
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmAllTextSize = null;
        // vm.allTextSize.getValue()
        java.lang.Integer vmAllTextSizeGetValue = null;
        // vm::ivBack
        com.raldetor.luping.databinding.ActivityWordToAudioBindingImpl.OnClickListenerImpl vmIvBackAndroidViewViewOnClickListener = null;
        // vm != null ? vm.msg : null
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg1 = null;
        // vm
        com.zenrolin.jianying.word_to_audio.WordToAudioVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // mboundView4.getResources().getString(R.string.all_text_size, vm.allTextSize.getValue())
        java.lang.String textView4GetResourcesGetStringRStringAllTextSizeVmAllTextSizeGetValue = null;
        // vm != null ? vm.allTextSize : null
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmAllTextSize2 = null;

        // Mask 0x1e is every bit but the child's, so a change only in the child skips this block.
        if ((dirtyFlags & 0x1eL) != 0) {


                    // read vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                // The back listener depends only on vm, so it is rebuilt for vm or a full rebind
                // (0x18). The listener object is created once and reused afterward.
                if((dirtyFlags & 0x18L) != 0) {
                    if(vmJavaLangObjectNull) {
                            // read vm::ivBack
                            vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new com.raldetor.luping.databinding.ActivityWordToAudioBindingImpl.OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                    }
                }

                // Example: if only msg changed (bit 0x2), mask 0x1a matches here while 0x18 and
                // 0x1c do not, so only etInfo's text is recomputed.
                if((dirtyFlags & 0x1aL) != 0) {

                        // read vm != null ? vm.msg : null
                        vmMsg1 = ((vmJavaLangObjectNull) ? (vm.getMsg()) : (null));

                        // Keeps local id 1 attached to the current msg LiveData, or detaches it
                        // when vm or msg is null.
                        updateLiveDataRegistration(1, vmMsg1);


                    // currentVmMsg stays null when msg is missing, and etInfo is then given null
                    // text.
                    if (vmMsg1 != null) {
                        // read vm.msg.getValue()
                        currentVmMsg = vmMsg1.getValue();
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {


                    // read vm.allTextSize
                    vmAllTextSize = ((vmJavaLangObjectNull) ? (vm.getAllTextSize()) : (null));

                    // Keeps local id 2 on the current allTextSize LiveData, so that value changes
                    // reach onChangeVmAllTextSize.
                    updateLiveDataRegistration(2, vmAllTextSize);


                        // read vm.allTextSize != null
                        vmAllTextSizeJavaLangObjectNull = (vmAllTextSize) != (null);
                    // When vm or allTextSize is null, the value passed to the format string below
                    // is null.
                    if (vmAllTextSizeJavaLangObjectNull) {


                                // read vm != null ? vm.allTextSize : null
                                vmAllTextSize2 = vmAllTextSize;

                                // read vm.allTextSize.getValue()
                                vmAllTextSizeGetValue = vmAllTextSize2.getValue();
                    }

                        // read mboundView4.getResources().getString(R.string.all_text_size, vm.allTextSize.getValue())
                        textView4GetResourcesGetStringRStringAllTextSizeVmAllTextSizeGetValue = mboundView4.getResources().getString(R.string.all_text_size, vmAllTextSizeGetValue);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the adapter's setText, which leaves the field alone when the text is unchanged,
            // so echoing the user's edit does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, currentVmMsg);
        }
        // The inverse listener is attached only on a full rebind, once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInfoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Sets the listener, or null when vm is null, so a click never reaches a missing vm.
            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Shows the formatted size text, which is recomputed on vm, allTextSize or full-rebind
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textView4GetResourcesGetStringRStringAllTextSizeVmAllTextSizeGetValue);
        }
        // Runs the included binding's pending work on every pass, after this binding has updated
        // its own views.
        executeBindingsOn(remindVip);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm whose ivBack receives the click.
         */
        private com.zenrolin.jianying.word_to_audio.WordToAudioVM value;
        public OnClickListenerImpl setValue(com.zenrolin.jianying.word_to_audio.WordToAudioVM value) {
            this.value = value;
            // Returns null for a null vm, so the caller installs no listener; otherwise returns
            // this same instance for reuse.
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
        flag 0 (0x1L): remindVip
        flag 1 (0x2L): vm.msg
        flag 2 (0x4L): vm.allTextSize
        flag 3 (0x8L): vm
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
