/*
 * Keeps etUrl and the model's info LiveData in step in both directions. From model to view, setVm,
 * invalidateAll or an info update sets bits in mDirtyFlags and schedules executeBindings.
 * executeBindings copies info into etUrl and wires the back, help and get-video click listeners.
 * From view to model, a text watcher installed on the first full bind runs
 * etUrlandroidTextAttrChanged on every edit. That listener writes the text into info, which
 * reports back through onFieldChange.
 */
package com.raldetor.luping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;

public class ActivityVideoToAudioBindingImpl extends ActivityVideoToAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses these entries to put clTitle in slot 5 and clUrl in slot 6. Slots 0 to
        // 4 come from binding tags on the root, the back image, the help text, etUrl and the
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 5);
        sViewsWithIds.put(R.id.clUrl, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    private ActivityVideoToAudioBindingImpl.OnClickListenerImpl mVmTvHelpAndroidViewViewOnClickListener;
    private ActivityVideoToAudioBindingImpl.OnClickListenerImpl1 mVmIvBackAndroidViewViewOnClickListener;
    private ActivityVideoToAudioBindingImpl.OnClickListenerImpl2 mVmGetVideoAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUrlandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.info.value
            //         is vm.info.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUrl);
            // localize variables for thread safety
            // vm.info
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInfo = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.info != null
            boolean vmInfoJavaLangObjectNull = false;
            // vm
            com.zenrolin.jianying.video_to_audio.VideoToAudioVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInfo = vm.getInfo();

                vmInfoJavaLangObjectNull = (vmInfo) != (null);
                if (vmInfoJavaLangObjectNull) {




                    // LiveData.setValue requires the main thread, which holds because text
                    // watchers fire there. The update then reaches onChangeVmInfo, and on the
                    // rebind the adapter's setText finds matching content and leaves the field as
                    // it is, so no edit loop forms.
                    vmInfo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Sets bit 0x1 and returns true only for whole-value changes (fieldId 0) of the observed info.
     * True makes the base class schedule a rebind.
     */
    private boolean onChangeVmInfo(androidx.lifecycle.MutableLiveData<java.lang.String> vmInfo, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ActivityVideoToAudioBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, which covers the largest index (6) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
                }

    private ActivityVideoToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.EditText) bindings[3]
                );
        // The tags used to locate these views are cleared now that the views are held in fields.
        this.etUrl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first executeBindings installs the text watcher, which no later
        // pass does unless invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because 0x4 passes every mask in executeBindings.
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
        // Id 2 matches the id that setVm reports via notifyPropertyChanged. Any other id is
        // rejected with false.
        if (2 == variableId) {
            setVm((com.zenrolin.jianying.video_to_audio.VideoToAudioVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model clears all three click listeners and sets etUrl to null text on the next pass.
     * The watcher stays attached but stops writing anything.
     */
    public void setVm(@Nullable com.zenrolin.jianying.video_to_audio.VideoToAudioVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes arriving mid-pass schedule a
            // new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmIvBackAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInfo = null;
        java.lang.String vmInfoGet = null;
        android.view.View.OnClickListener vmGetVideoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmTvHelpAndroidViewViewOnClickListener = null;
        com.zenrolin.jianying.video_to_audio.VideoToAudioVM vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
                // Listener targets depend only on vm, so an info-only change (0x1) skips
                // rebuilding them. Each listener object is created lazily once and then
                // retargeted.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (vm != null) {
                            // read vm::ivBack
                                if (this.mVmIvBackAndroidViewViewOnClickListener == null) {
                                this.mVmIvBackAndroidViewViewOnClickListener = new ActivityVideoToAudioBindingImpl.OnClickListenerImpl1();
                                }
                            vmIvBackAndroidViewViewOnClickListener = this.mVmIvBackAndroidViewViewOnClickListener.setValue(vm);
                            // read vm::tvHelp
                                if (this.mVmTvHelpAndroidViewViewOnClickListener == null) {
                                this.mVmTvHelpAndroidViewViewOnClickListener = new ActivityVideoToAudioBindingImpl.OnClickListenerImpl();
                                }
                            vmTvHelpAndroidViewViewOnClickListener = this.mVmTvHelpAndroidViewViewOnClickListener.setValue(vm);
                            // read vm::getVideo
                                if (this.mVmGetVideoAndroidViewViewOnClickListener == null) {
                                this.mVmGetVideoAndroidViewViewOnClickListener = new ActivityVideoToAudioBindingImpl.OnClickListenerImpl2();
                                }
                            vmGetVideoAndroidViewViewOnClickListener = this.mVmGetVideoAndroidViewViewOnClickListener.setValue(vm);
                        }
                }

                if (vm != null) {
                    // read vm::info
                    vmInfo = vm.getInfo();
                }
                // Points local field 0 at the current info LiveData, or unregisters it when info
                // is null, so that info updates arrive through onFieldChange.
                updateLiveDataRegistration(0, vmInfo);


                if (vmInfo != null) {
                    // read vm.info.value
                    vmInfoGet = vmInfo.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmTvHelpAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmGetVideoAndroidViewViewOnClickListener);
        }

        // Runs for any bit. For example, dirtyFlags 0x1 after an edit refreshes etUrl and leaves
        // the listeners alone.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUrl, vmInfoGet);
        }
        // Only the full-refresh bit installs the watcher. The three null callbacks mean that the
        // inverse-binding listener is the only handler.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUrl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUrlandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenrolin.jianying.video_to_audio.VideoToAudioVM value;
        public OnClickListenerImpl setValue(com.zenrolin.jianying.video_to_audio.VideoToAudioVM value) {
            this.value = value;
            // Returns null for a null model so that the view ends up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only with a non-null value, so the call always reaches a model.
            this.value.tvHelp(arg0);
        }
    }
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenrolin.jianying.video_to_audio.VideoToAudioVM value;
        public OnClickListenerImpl1 setValue(com.zenrolin.jianying.video_to_audio.VideoToAudioVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ivBack(arg0);
        }
    }
    // callback impl #2
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenrolin.jianying.video_to_audio.VideoToAudioVM value;
        public OnClickListenerImpl2 setValue(com.zenrolin.jianying.video_to_audio.VideoToAudioVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the button in slot 4 to the model's getVideo.
            this.value.getVideo(arg0);
        }
    }
}
