/*
 * Chooses the generated binding class for a layout id and builds it over the already inflated view
 * with the given component. The switch covers layouts from both the video module's and the app's
 * binding packages. A data-bound layout without a case here gets no binding from this mapper.
 */
package androidx.databinding;

import android.view.View;

import com.vd.video.databinding.FragmentVideoSevenBinding;
import com.vd.video.databinding.FragmentVideoSixBinding;
import com.vd.video.databinding.FragmentVideoThreeBinding;
import com.vd.video.databinding.FragmentVideoTwoBinding;
import com.wh.mitao.R;
import com.wh.mitao.databinding.ActivityEditUserBindingImpl;
import com.wh.mitao.databinding.ActivityFeedbackBindingImpl;
import com.wh.mitao.databinding.FragmentDynamicBindingImpl;
import com.wh.mitao.databinding.FragmentMineBindingImpl;

/**
 * The app's bindings by layout, as the data-binding build writes them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each call constructs a new binding object, and nothing is cached per view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_dynamic:
                return new FragmentDynamicBindingImpl(bindingComponent, view);
            case R.layout.fragment_video_two:
                return new FragmentVideoTwoBinding(bindingComponent, view);
            case R.layout.fragment_video_three:
                return new FragmentVideoThreeBinding(bindingComponent, view);
            case R.layout.fragment_video_six:
                return new FragmentVideoSixBinding(bindingComponent, view);
            case R.layout.fragment_video_seven:
                return new FragmentVideoSevenBinding(bindingComponent, view);
            case R.layout.fragment_mine:
                return new FragmentMineBindingImpl(bindingComponent, view);
            case R.layout.activity_edit_user:
                return new ActivityEditUserBindingImpl(bindingComponent, view);
            case R.layout.activity_feedback:
                return new ActivityFeedbackBindingImpl(bindingComponent, view);
        }
        // An unknown layout id, including one for a layout that uses no data binding, returns null
        // instead of throwing.
        return null;
    }
}
