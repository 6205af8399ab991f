/*
 * Shows one CopyWritingBean as a row: its message fills the TextView and its select flag sets the
 * selected state of the root container. setData stores the bean, raises dirty bit 0x1 and asks for
 * a rebind. executeBindings swaps the bits out under the lock. If 0x1 or the full-refresh bit 0x2
 * is set, it reads both getters and pushes the results to the views. The constructor calls
 * invalidateAll, so the first pass runs on bit 0x2 even before any bean arrives.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldetor.luping.R;

public class ItemBookCopyWritingBindingImpl extends ItemBookCopyWritingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables

    public ItemBookCopyWritingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: bindings[0] is the root ConstraintLayout and bindings[1] is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBookCopyWritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright replaces any pending bits, since 0x2 alone makes the next
                // pass redo every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that setData and executeBindings use.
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
        if (1 == variableId) {
            setData((com.raldetor.luping.book_video_detail.CopyWritingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.raldetor.luping.book_video_detail.CopyWritingBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that data changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null: the row gets no text and is not selected.
        java.lang.String dataMsg = null;
        boolean dataSelect = false;
        com.raldetor.luping.book_video_detail.CopyWritingBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both reads sit inside the 0x3 check, so the getters run only on a pass where
                // data or the full-refresh bit changed.
                if (data != null) {
                    // read data.msg
                    dataMsg = data.getMsg();
                }


                if (data != null) {
                    // read data.select
                    dataSelect = data.getSelect();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setSelected(dataSelect);
            // dataMsg is still null here when no bean is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
