/*
 * Binds one WiFi row to an IWifi. setVariable stores the item and marks it dirty, and
 * executeBindings writes its name into wifiName.
 */
package com.app.wlanpass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.wlanpass.BR;
import com.app.wlanpass.R;
import com.lib.wifimanager.IWifi;

public class ItemWifiBindingImpl extends ItemWifiBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts: 1 is the name, 2 the connect button and
        // 3 the config button.
        sViewsWithIds.put(R.id.wifi_name, 1);
        sViewsWithIds.put(R.id.wifi_connect, 2);
        sViewsWithIds.put(R.id.wifi_config, 3);
    }

    public ItemWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means rebind everything; bit 0x1, set by setVariable, means the item changed.
        mDirtyFlags = 0x2L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            this.mItem = (IWifi) variable;
            mDirtyFlags |= 0x1L;
            requestRebind();
            return true;
        }
        // Any id other than BR.item is refused and leaves the row unchanged.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        IWifi item = mItem;
        // Mask 0x3 rebinds when either bit is set. For example, after invalidateAll (0x2) with no
        // item, the name is set to null, which TextView shows as empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.wifiName.setText(item != null ? item.name() : null);
        }
    }
    private IWifi mItem;
    private long mDirtyFlags = 0xffffffffffffffffL;
}
