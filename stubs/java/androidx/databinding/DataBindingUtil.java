package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's entry: inflates a layout and makes its binding through
 * the app's DataBinderMapperImpl.
 */
public class DataBindingUtil {

    public static final DataBinderMapper mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Attached to a parent, this binds the parent; the library binds the added child instead.
        return (T) mapper.getDataBinder(null, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) mapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
