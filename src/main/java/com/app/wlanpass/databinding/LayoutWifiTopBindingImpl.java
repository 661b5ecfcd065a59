/*
 * Concrete binding for layout_wifi_top. It maps the layout's views into numbered slots once,
 * passes them to the abstract parent, and keeps a bit set of dirty flags that says whether a
 * rebind is pending. The layout declares no variables, and its only observed child is the included
 * common top binding. Invalidation, pending checks, lifecycle owner and rebinding are therefore
 * each forwarded to that child.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;

public class LayoutWifiTopBindingImpl extends LayoutWifiTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 1 the included common top layout, and slots 2 to 8
        // the views registered by id below. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_top"},
            new int[] {1},
            new int[] {R.layout.layout_common_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi_status, 2);
        sViewsWithIds.put(R.id.wifi_connected_icon, 3);
        sViewsWithIds.put(R.id.wifi_name, 4);
        sViewsWithIds.put(R.id.connected_fun_lay, 5);
        sViewsWithIds.put(R.id.connected_protect, 6);
        sViewsWithIds.put(R.id.connected_check_net, 7);
        sViewsWithIds.put(R.id.connected_more, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutWifiTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutWifiTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only commonTopLayout as local
        // field 0. The array indexes match the slot numbers set up in the static block.
        super(bindingComponent, root, 1
            , (LayoutCommonTopBinding) bindings[1]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Registers the included binding as a child so that its changes reach onFieldChange here.
        this.setContainedBinding(this.commonTopLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for the whole binding, per the flag mapping below. The child is
                // invalidated separately because its state is not held in these flags.
                mDirtyFlags = 0x2L;
        }
        commonTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTopLayout((LayoutCommonTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonTopLayout(LayoutCommonTopBinding CommonTopLayout, int fieldId) {
        // Only a change of all the child's fields sets flag 0x1; any other field id is reported as
        // not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child binds, so changes arriving during the bind mark
            // this binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonTopLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonTopLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
