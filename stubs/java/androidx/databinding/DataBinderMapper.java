package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's lookup of a layout's binding; the app's build provides
 * DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
