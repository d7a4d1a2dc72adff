/*
 * Holds the refresh layout and recycler view of a fragment layout as final public fields and
 * passes the binding component, root view and local field count up to ViewDataBinding.
 * FragmentMineBindingImpl supplies the views.
 */
package com.wh.mitao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGARefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;
}
