/*
 * Declares the views of the dynamic feed fragment: an image view, a BGARefreshLayout and the
 * RecyclerView inside it. It also holds the handler variable mHandler, which a subclass applies
 * through setHandler.
 */
package com.wh.mitao.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.wh.mitao.fragment.DynamicFragment;

public abstract class FragmentDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * It should be changed through setHandler, so that the subclass can schedule a rebind; direct
   * assignment is not seen.
   */
  @Bindable
  public DynamicFragment.ReleaseButtonListener mHandler;

  /**
   * A subclass passes the views in this parameter order after locating them in the inflated root.
   */
  public FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, BGARefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setHandler(@Nullable DynamicFragment.ReleaseButtonListener handler);
}
