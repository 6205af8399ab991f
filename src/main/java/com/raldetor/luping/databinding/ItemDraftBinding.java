package com.raldetor.luping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.R;
import com.raldetor.luping.book_video.fragment.BookData2;

/**
 * Binding for item_draft: a saved draft shown by its preview image, with a selection mark.
 */
public abstract class ItemDraftBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field. It is found by its id and nothing in this binding writes to
   * it, so callers handle it directly.
   */
  @NonNull
  public final ImageView ivSetting;

  @Bindable
  protected BookData2 mData;

  /**
   * ivSetting is supplied by the implementation from its binding slot 2.
   */
  protected ItemDraftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
  }

  /**
   * Implementations store the draft and schedule a rebind. The preview updates on the next pass.
   */
  public abstract void setData(@Nullable BookData2 data);

  @Nullable
  public BookData2 getData() {
    return mData;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bringing in the dependency on artifact
   * androidx.databinding:viewdatabinding for dynamic feature modules.
   * With Java language level 1.8 and higher,
   * &lt;Override&gt; annotation on the method allows to resolve method call to either of the
   * bind methods but with lower language levels it only works with the correct type
   * and crashes at runtime with IllegalArgumentException.
   */
  @Deprecated
  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_draft decides the inflated XML, and the result is cast to this type, so the
    // two must stay paired.
    return ViewDataBinding.<ItemDraftBinding>inflateInternal(inflater, R.layout.item_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the layout's root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bringing in the dependency on artifact
   * androidx.databinding:viewdatabinding for dynamic feature modules.
   * With Java language level 1.8 and higher,
   * &lt;Override&gt; annotation on the method allows to resolve method call to either of the
   * bind methods but with lower language levels it only works with the correct type
   * and crashes at runtime with IllegalArgumentException.
   */
  @Deprecated
  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null parent with attachToRoot false.
    return ViewDataBinding.<ItemDraftBinding>inflateInternal(inflater, R.layout.item_draft, null, false, component);
  }

  public static ItemDraftBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_draft layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid bringing in the dependency on artifact
   * androidx.databinding:viewdatabinding for dynamic feature modules.
   * With Java language level 1.8 and higher,
   * &lt;Override&gt; annotation on the method allows to resolve method call to either of the
   * bind methods but with lower language levels it only works with the correct type
   * and crashes at runtime with IllegalArgumentException.
   */
  @Deprecated
  public static ItemDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this layout id being of this type.
    return (ItemDraftBinding)bind(component, view, R.layout.item_draft);
  }
}
