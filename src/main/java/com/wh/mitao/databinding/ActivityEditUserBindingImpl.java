/*
 * Binds the edit-user layout: maps its views into an array, hands them to ActivityEditUserBinding,
 * and attaches a single click handler variable, user, to six views. setUser and invalidateAll set
 * dirty bits and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock, then sets or removes the listener on all six views. The handler receives the
 * clicked view and must tell the views apart itself.
 */
package com.wh.mitao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wh.mitao.R;

public class ActivityEditUserBindingImpl extends ActivityEditUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding tag use array slots 7 to 11. The root and the six tagged
        // views fill slots 0 to 6, which is why mapBindings gets a size of 12.
        sViewsWithIds.put(R.id.imageview, 7);
        sViewsWithIds.put(R.id.city_image, 8);
        sViewsWithIds.put(R.id.gender_image, 9);
        sViewsWithIds.put(R.id.birthday_image, 10);
        sViewsWithIds.put(R.id.birthday_edit, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * A single listener object is created lazily and reused on every rebind, and setValue only
     * swaps its handler.
     */
    public OnClickListenerImpl mAndroidViewViewOnClickListener;

    public ActivityEditUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityEditUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags once the views are found leaves them with no tag that the app
        // can see.
        this.avatarImage.setTag(null);
        this.nicknameLayout.setTag(null);
        this.rightText.setTag(null);
        this.backImage.setTag(null);
        this.cityLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthdayLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags become 0x2, and the
        // first bind happens even if setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it, used only to force a full rebind;
                // executeBindings tests it together with 0x1.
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
        // Id 2 stands for user in this module's binding ids. Any other id returns false so the
        // caller knows nothing was set.
        if (2 == variableId) {
            setUser((com.wh.mitao.activity.EditUserActivity.EditUserClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.wh.mitao.activity.EditUserActivity.EditUserClickHandler User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then a rebind is scheduled, and that rebind applies the
        // new handler to the views.
        notifyPropertyChanged(2);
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
        com.wh.mitao.activity.EditUserActivity.EditUserClickHandler userValue = mUser;
        android.view.View.OnClickListener userAndroidViewViewOnClickListener = null;
        // The mask 0x3 is true when user changed (0x1) or everything was invalidated (0x2). With a
        // null user the listener stays null, so, for example, the first bind after construction
        // removes listeners from all six views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (userValue != null) {
                    // read user::handleClick
                    userAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(userValue));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatarImage.setOnClickListener(userAndroidViewViewOnClickListener);
            this.nicknameLayout.setOnClickListener(userAndroidViewViewOnClickListener);
            this.rightText.setOnClickListener(userAndroidViewViewOnClickListener);
            this.backImage.setOnClickListener(userAndroidViewViewOnClickListener);
            this.cityLayout.setOnClickListener(userAndroidViewViewOnClickListener);
            this.birthdayLayout.setOnClickListener(userAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.wh.mitao.activity.EditUserActivity.EditUserClickHandler value;
        public OnClickListenerImpl setValue(com.wh.mitao.activity.EditUserActivity.EditUserClickHandler value) {
            this.value = value;
            // A null handler makes this return null, so the views get no listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, and handleClick must work out which of the six views
            // it is.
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
