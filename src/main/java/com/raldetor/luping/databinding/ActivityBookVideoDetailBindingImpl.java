/*
 * Binds a BookVideoDetailVM to the detail screen. The constructor maps ten views, two of them from
 * included layouts, and the binding keeps the root, an ImageView, the RecyclerView and both
 * includes current. Eight dirty bits track changes: bits 0 and 2 for the included bindings, bits
 * 1, 3, 4 and 5 for the object's four MutableLiveData<Integer> visibility values, bit 6 for the
 * object itself and bit 7 for a full refresh. setVm, onFieldChange and invalidateAll only set bits
 * and request a rebind. executeBindings later reads the bits once, re-registers observers on the
 * LiveData it re-reads, applies visibilities and the click listener, then runs the included
 * bindings.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;

public class ActivityBookVideoDetailBindingImpl extends ActivityBookVideoDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the ten binding slots. The includes sit inside the view in slot 0 and fill
        // slots 4 and 5, and the three arrays must stay index-aligned.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_book_video_color", "layout_book_video_duration"},
            new int[] {4, 5},
            new int[] {com.raldetor.luping.R.layout.layout_book_video_color, com.raldetor.luping.R.layout.layout_book_video_duration});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 have no ID entry; they are the root, the ImageView and the
        // RecyclerView, found by tag.
        sViewsWithIds.put(R.id.layoutText, 3);
        sViewsWithIds.put(R.id.clTitle, 6);
        sViewsWithIds.put(R.id.llDone, 7);
        sViewsWithIds.put(R.id.llImgText, 8);
        sViewsWithIds.put(R.id.ivPlay, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;

    public ActivityBookVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBookVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots match onFieldChange cases 0 to 5. Slots 1, 3, 4 and 5 are the
        // LiveData registered in executeBindings, and slots 0 and 2 are the included bindings.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.raldetor.luping.databinding.LayoutBookVideoColorBinding) bindings[4]
            , (com.raldetor.luping.databinding.LayoutBookVideoDurationBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // rvDeal was located by tag, so that tag is cleared as well.
        this.rvDeal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is part of every mask tested in executeBindings, so one pass
                // refreshes all views. The children are invalidated too, so they also rebind.
                mDirtyFlags = 0x80L;
        }
        layoutColor.invalidateAll();
        layoutDuration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has set bits or either child reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutColor.hasPendingBindings()) {
            return true;
        }
        if (layoutDuration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((com.raldetor.luping.book_video_detail.BookVideoDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.raldetor.luping.book_video_detail.BookVideoDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 (0x40) is in every mask as well, so a new object causes every LiveData and the
            // listener to be read again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the children observe LiveData under the same lifecycle.
        // LiveData registered here deliver updates only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        layoutColor.setLifecycleOwner(lifecycleOwner);
        layoutDuration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under. Returning true asks the runtime
        // for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDuration((com.raldetor.luping.databinding.LayoutBookVideoDurationBinding) object, fieldId);
            case 1 :
                return onChangeVmShowColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLayoutColor((com.raldetor.luping.databinding.LayoutBookVideoColorBinding) object, fieldId);
            case 3 :
                return onChangeVmShowRv((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmShowDuration((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmShowText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDuration(com.raldetor.luping.databinding.LayoutBookVideoDurationBinding LayoutDuration, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, sets the bit. Other field IDs are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowColor, int fieldId) {
        // Bit 1 (0x2) makes executeBindings re-read showColor only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutColor(com.raldetor.luping.databinding.LayoutBookVideoColorBinding LayoutColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowRv(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowRv, int fieldId) {
        // Bit 3 (0x8) drives the rvDeal visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDuration(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowDuration, int fieldId) {
        // Bit 4 (0x10) drives the visibility of the layoutDuration root.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowText(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowText, int fieldId) {
        // Bit 5 (0x20) drives the layoutText visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowRv = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowText = null;
        com.raldetor.luping.book_video_detail.BookVideoDetailVM vm = mVm;
        java.lang.Integer vmShowColorGetValue = null;
        java.lang.Integer vmShowRvGetValue = null;
        java.lang.Integer vmShowDurationGetValue = null;
        java.lang.Integer vmShowTextGetValue = null;
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A missing object or an
        // unset LiveData therefore leaves the view visible.
        int safeUnboxVmShowColorGetValue = 0;
        int safeUnboxVmShowRvGetValue = 0;
        int safeUnboxVmShowDurationGetValue = 0;
        int safeUnboxVmShowTextGetValue = 0;
        android.view.View.OnClickListener vmIvBackAndroidViewViewOnClickListener = null;

        // 0xfa covers bits 1, 3, 4, 5, 6 and 7, which is everything except the included-binding
        // bits 0 and 2. A change only inside an include skips all reads here.
        if ((dirtyFlags & 0xfaL) != 0) {
            // 0xc0 is the object bit or the full-refresh bit. Only then is the listener rebuilt.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (vm != null) {
                        // read vm::ivBack
                        vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // Example: showColor changes, onChangeVmShowColor sets 0x2, and 0x2 & 0xc2 is nonzero
            // while 0x2 & 0xc8, 0xd0 and 0xe0 are all zero. Only the color include's visibility is
            // updated.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.showColor
                        vmShowColor = vm.getShowColor();
                    }
                    // Re-registers slot 1 in case the object now returns a different LiveData. A
                    // null value removes the old observer.
                    updateLiveDataRegistration(1, vmShowColor);


                    if (vmShowColor != null) {
                        // read vm.showColor.getValue()
                        vmShowColorGetValue = vmShowColor.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.showColor.getValue())
                    safeUnboxVmShowColorGetValue = ViewDataBinding.safeUnbox(vmShowColorGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.showRv
                        vmShowRv = vm.getShowRv();
                    }
                    // Slot 3 must match case 3 in onFieldChange.
                    updateLiveDataRegistration(3, vmShowRv);


                    if (vmShowRv != null) {
                        // read vm.showRv.getValue()
                        vmShowRvGetValue = vmShowRv.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.showRv.getValue())
                    safeUnboxVmShowRvGetValue = ViewDataBinding.safeUnbox(vmShowRvGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.showDuration
                        vmShowDuration = vm.getShowDuration();
                    }
                    // Slot 4 must match case 4 in onFieldChange.
                    updateLiveDataRegistration(4, vmShowDuration);


                    if (vmShowDuration != null) {
                        // read vm.showDuration.getValue()
                        vmShowDurationGetValue = vmShowDuration.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.showDuration.getValue())
                    safeUnboxVmShowDurationGetValue = ViewDataBinding.safeUnbox(vmShowDurationGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.showText
                        vmShowText = vm.getShowText();
                    }
                    // Slot 5 must match case 5 in onFieldChange.
                    updateLiveDataRegistration(5, vmShowText);


                    if (vmShowText != null) {
                        // read vm.showText.getValue()
                        vmShowTextGetValue = vmShowText.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(vm.showText.getValue())
                    safeUnboxVmShowTextGetValue = ViewDataBinding.safeUnbox(vmShowTextGetValue);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The unboxed Integer goes straight to setVisibility, so it must be one of View's
            // visibility constants.
            this.layoutColor.getRoot().setVisibility(safeUnboxVmShowColorGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.layoutDuration.getRoot().setVisibility(safeUnboxVmShowDurationGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.layoutText.setVisibility(safeUnboxVmShowTextGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null listener here removes the earlier click handler when no object is set.
            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.rvDeal.setVisibility(safeUnboxVmShowRvGetValue);
        }
        // Runs the included bindings at the end of every pass, whatever bits were set here.
        executeBindingsOn(layoutColor);
        executeBindingsOn(layoutDuration);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.raldetor.luping.book_video_detail.BookVideoDetailVM value;
        public OnClickListenerImpl setValue(com.raldetor.luping.book_video_detail.BookVideoDetailVM value) {
            this.value = value;
            // Returns null for a null target, so the caller can hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged.
            this.value.ivBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDuration
        flag 1 (0x2L): vm.showColor
        flag 2 (0x4L): layoutColor
        flag 3 (0x8L): vm.showRv
        flag 4 (0x10L): vm.showDuration
        flag 5 (0x20L): vm.showText
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
