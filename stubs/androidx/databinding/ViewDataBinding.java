// Stand-in for androidx.databinding's ViewDataBinding, which no registry here serves: the members
// that the app's bindings call. Rebinds run at once, not on the next frame.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps only the root view, and has none of the library's listeners, lifecycle or links to
 * included bindings.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.bind(bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /** Slot 0 is the root; includes are found by the tag "layout/NAME_0" on their root. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        for (int i = 0; viewsWithIds != null && i < viewsWithIds.size(); i++) {
            bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
        }
        for (int i = 0; includes != null && i < includes.layouts.length; i++) {
            View included = root.findViewWithTag("layout/" + includes.layouts[i] + "_0");
            bindings[includes.indexes[i]] = bind(bindingComponent, included, includes.layoutIds[i]);
        }
        return bindings;
    }

    protected void setContainedBinding(ViewDataBinding included) {
    }

    /**
     * Stores the binding as the view's plain tag and replaces any tag already there, unlike the
     * library, which uses a keyed tag.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected static class IncludedLayouts {
        String[] layouts;
        int[] indexes;
        int[] layoutIds;

        public IncludedLayouts(int bindingCount) {
        }

        /**
         * Ignores index and keeps only the last call's arrays, while the library keeps one set per
         * index.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }
    }
}
