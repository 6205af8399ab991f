/*
 * Connects one BookVideoVM object to an inflated layout. The constructor resolves six views from
 * the root through mapBindings, passes four of them to the base class, and keeps the root
 * ConstraintLayout and an ImageView itself. setVm and setVariable set dirty bit 0x1 and request a
 * rebind, and invalidateAll sets bit 0x2. When the Data Binding runtime later calls
 * executeBindings, it takes the flags and clears them under the lock. It then installs a click
 * listener on mboundView1 that forwards to the object's ivBack, or clears the listener when no
 * object is set.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldetor.luping.R;

public class ActivityBookVideoBindingImpl extends ActivityBookVideoBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 0 and 1 are left for the root and
        // the ImageView, which mapBindings finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stLayout, 2);
        sViewsWithIds.put(R.id.tvEdit, 3);
        sViewsWithIds.put(R.id.clVip, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;

    public ActivityBookVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array, so it must exceed the highest slot used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBookVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange is
        // never asked for a rebind. The casts follow the ID map: slot 4 is clVip, 2 is stLayout, 3
        // is tvEdit and 5 is viewPager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later lookup by view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. executeBindings tests the mask 0x3, so this bit
                // alone is enough to reapply the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work depends on the flags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 2 is the same ID that setVm passes to notifyPropertyChanged. Any other ID returns
        // false and leaves the state unchanged. A value that is not a BookVideoVM fails the cast.
        if (2 == variableId) {
            setVm((com.raldetor.luping.book_video.BookVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.raldetor.luping.book_video.BookVideoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the object as changed, and the assignment above happens before the
            // rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change that arrives during this pass sets
            // new bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.raldetor.luping.book_video.BookVideoVM vm = mVm;
        android.view.View.OnClickListener vmIvBackAndroidViewViewOnClickListener = null;

        // After setVm the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // One OnClickListenerImpl is created and then reused. setValue only swaps its target.
            if (vm != null) {
                // read vm::ivBack
                vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the object is null the listener stays null, so any earlier click handler is
            // removed.
            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.raldetor.luping.book_video.BookVideoVM value;
        public OnClickListenerImpl setValue(com.raldetor.luping.book_video.BookVideoVM value) {
            this.value = value;
            // Returns null for a null target, so the caller can pass the result straight to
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
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
