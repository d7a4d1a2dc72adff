package androidx.databinding;

import android.view.View;

import com.wh.mitao.R;
import com.wh.mitao.databinding.FragmentDynamicBindingImpl;

/**
 * The app's bindings by layout, as the data-binding build writes them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_dynamic:
                return new FragmentDynamicBindingImpl(bindingComponent, view);
        }
        return null;
    }
}
