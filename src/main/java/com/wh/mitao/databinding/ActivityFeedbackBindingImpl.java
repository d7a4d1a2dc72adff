/*
 * Binds the feedback layout: maps five views into an array and attaches one handler variable,
 * user, to the back image and the submit text. setUser or invalidateAll set dirty bits and
 * schedule a rebind. executeBindings reads and clears those bits under the lock, then sets or
 * removes the two listeners.
 */
package com.wh.mitao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wh.mitao.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two edit fields have ids but no binding tags, so they take slots 3 and 4. The root
        // takes 0, the back image 1 and the submit text 2, so the array size is 5.
        sViewsWithIds.put(R.id.contact_edit, 3);
        sViewsWithIds.put(R.id.content_edit, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public OnClickListenerImpl mAndroidViewViewOnClickListener;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the parameter order of ActivityFeedbackBinding: back image,
        // content, contact, submit text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, setting the flags to 0x2 so the first bind
        // happens even before setUser.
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
        // Id 3 is user here, while the edit-user binding uses 2. Any other id returns false.
        if (3 == variableId) {
            setUser((com.wh.mitao.activity.FeedbackActivity.FeedbackClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.wh.mitao.activity.FeedbackActivity.FeedbackClickHandler User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wh.mitao.activity.FeedbackActivity.FeedbackClickHandler userValue = mUser;
        android.view.View.OnClickListener userAndroidViewViewOnClickListener = null;
        // Runs when user changed (0x1) or after invalidateAll (0x2). A null user leaves the
        // listener null, so both views lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                if (userValue != null) {
                    // read user::handleClick
                    userAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(userValue));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these two views get the handler; the edit fields get no click listener.
            this.backImage.setOnClickListener(userAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(userAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.wh.mitao.activity.FeedbackActivity.FeedbackClickHandler value;
        public OnClickListenerImpl setValue(com.wh.mitao.activity.FeedbackActivity.FeedbackClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so no listener is installed that would call a null
            // value in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
