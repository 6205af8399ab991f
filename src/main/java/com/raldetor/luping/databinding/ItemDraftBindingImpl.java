/*
 * Shows one BookData2 draft as a preview image. executeBindings follows data to its nested
 * BookData, then to that object's draft string, and hands the result to DraftAdapter.setImgRes for
 * the image view. The settings icon is found by id and kept in the public ivSetting field, with no
 * expression bound to it. Dirty bits work as in the other item bindings: 0x1 comes from setData
 * and 0x2 from invalidateAll, and both are cleared under the lock when a pass runs.
 */
package com.raldetor.luping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldetor.luping.R;

public class ItemDraftBindingImpl extends ItemDraftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ivSetting id to slot 2, so mapBindings places that view at bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSetting, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView mboundView1;
    // variables

    public ItemDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the preview image, and 2 the settings icon found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes up to the abstract class, which keeps it as the public ivSetting field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1];
        // Only the two bound views get setTag(null); ivSetting is left untouched.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full pass through bit 0x2, after all view fields are set.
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
            setData((com.raldetor.luping.book_video.fragment.BookData2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.raldetor.luping.book_video.fragment.BookData2 Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; changes come only through
        // setData.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldetor.luping.bean.BookData dataData = null;
        // Stays null when data or its nested BookData is null, and setImgRes is then called with
        // null.
        java.lang.String dataDataDraft = null;
        com.raldetor.luping.book_video.fragment.BookData2 data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each link of data.getData().getDraft() is null-checked, so a missing link leaves
                // dataDataDraft null instead of throwing.
                if (data != null) {
                    // read data.data
                    dataData = data.getData();
                }


                // Example: a bean whose getData() returns null skips this read, and setImgRes
                // receives null.
                if (dataData != null) {
                    // read data.data.draft
                    dataDataDraft = dataData.getDraft();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.raldetor.luping.book_video.fragment.DraftAdapter.setImgRes(this.mboundView1, dataDataDraft);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
