/*
 * Binds an audio list row: a ConstraintLayout root with five TextViews filled from an AudioBean2,
 * plus an ImageView, a TextView button and a SeekBar held only by id. mapBindings returns nine
 * slots: 0 to 5 for the root and bound views, 6 to 8 for the id-only ones. The private constructor
 * hands them to the parent in its parameter order. setData marks bit 0x1 and invalidateAll marks
 * bit 0x2. When either bit is set, executeBindings reads name, time, duration and play position
 * from the bean and writes them to the text views.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldetor.luping.R;

public class ItemAudioTypeTransBindingImpl extends ItemAudioTypeTransBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 follow the root and the five bound text views; the size 9 given to
        // mapBindings must stay above slot 8.
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.btnTrans, 7);
        sViewsWithIds.put(R.id.sbPosition, 8);
    }
    // views
    // variables

    public ItemAudioTypeTransBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAudioTypeTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the six views at slots 0 to 5, which mapBindings found through them.
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvInfo.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvEndTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setData((com.raldetor.luping.bean.AudioBean2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.raldetor.luping.bean.AudioBean2 Data) {
        this.mData = Data;
        synchronized(this) {
            // The bean itself is not observed, so a change inside the same AudioBean2 shows only
            // after setData or invalidateAll runs again.
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.String dataName = null;
        java.lang.String dataTime = null;
        java.lang.String dataDuration = null;
        java.lang.String dataPlayPosition = null;
        com.raldetor.luping.bean.AudioBean2 data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is guarded separately; with data null, all four strings stay null
                // and the five text views are given null.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }


                if (data != null) {
                    // read data.time
                    dataTime = data.getTime();
                }


                if (data != null) {
                    // read data.duration
                    dataDuration = data.getDuration();
                }


                if (data != null) {
                    // read data.playPosition
                    dataPlayPosition = data.getPlayPosition();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, dataDuration);
            // tvEndTime and tvInfo both show the duration, so one getDuration value fills two
            // views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, dataDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
            // Example: a bean with play position 00:12 and duration 03:30 shows 00:12 here and
            // 03:30 in the end-time and info views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, dataPlayPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
