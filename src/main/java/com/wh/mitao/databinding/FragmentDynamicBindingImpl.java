/*
 * Binds a fragment layout made of a root RelativeLayout, an image view, a refresh layout and a
 * recycler view, and sends clicks on the image view to a ReleaseButtonListener handler. Changes
 * are tracked in mDirtyFlags: setHandler sets bit 0x1, and invalidateAll resets the flags to 0x2.
 * Both then request a rebind, and executeBindings takes and clears the flags under the object lock
 * before installing or removing the click listener.
 */
package com.wh.mitao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wh.mitao.R;

public class FragmentDynamicBindingImpl extends FragmentDynamicBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slot 2 for the refresh layout and slot 3
        // for the recycler view. Slots 0 and 1, the root and the image view, are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public CallbackClickListener oldHandlerOnReleaseClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings, so
        // the click wiring is applied once even before any handler is set.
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
        // 1 is the binding id of the handler variable
        if (1 == variableId) {
            // The cast means a value of another type under id 1 throws ClassCastException. Every
            // other id is rejected by returning false.
            setHandler((com.wh.mitao.fragment.DynamicFragment.ReleaseButtonListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.wh.mitao.fragment.DynamicFragment.ReleaseButtonListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // The snapshot and reset happen in one locked step. A setHandler call made during this
            // pass therefore sets a fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wh.mitao.fragment.DynamicFragment.ReleaseButtonListener handler = mHandler;
        CallbackClickListener handlerOnReleaseClickAndroidViewViewOnClickListener = null;
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null and the setOnClickListener below
                // removes the click listener from imageView.
                if (handler != null) {
                    // read handler::onReleaseClick
                    oldHandlerOnReleaseClickAndroidViewViewOnClickListener = (oldHandlerOnReleaseClickAndroidViewViewOnClickListener == null) ? new CallbackClickListener() : oldHandlerOnReleaseClickAndroidViewViewOnClickListener; handlerOnReleaseClickAndroidViewViewOnClickListener = oldHandlerOnReleaseClickAndroidViewViewOnClickListener;
                    // One listener object is created and then reused. After setHandler(a) and
                    // later setHandler(b), the same CallbackClickListener has its callback
                    // replaced by b, and setCallback returns it because b is non-null.
                    handlerOnReleaseClickAndroidViewViewOnClickListener = oldHandlerOnReleaseClickAndroidViewViewOnClickListener.setCallback(handler);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for both the 0x1 and the 0x2 bit, so invalidateAll alone also reapplies the
            // current handler.
            this.imageView.setOnClickListener(handlerOnReleaseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CallbackClickListener implements android.view.View.OnClickListener{
        public com.wh.mitao.fragment.DynamicFragment.ReleaseButtonListener callback;

        @Override
        public void onClick(android.view.View callbackArg_0) {

            callback.onReleaseClick(callbackArg_0);
        }
        public CallbackClickListener setCallback(com.wh.mitao.fragment.DynamicFragment.ReleaseButtonListener callback) {
            this.callback = callback;
            // Returning null for a null callback lets the result go straight to setOnClickListener
            // and clear the listener.
            return callback == null ? null : this;
        }
    }
}
