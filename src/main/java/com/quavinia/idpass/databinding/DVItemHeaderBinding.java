/*
 * Binds a DVItemHeaderViewModel to a header row, where the single bound text view shows the
 * model's title. setHeader() observes the model in slot 0 and sets 0x1, and onChangeHeader() sets
 * 0x2 when the title changes. executeBindings() rereads the title whenever any of the three bits
 * is set.
 */
package com.quavinia.idpass.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.quavinia.idpass.R;

public class DVItemHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The separator has no binding expression; it is mapped at index 2 and keeps its tag.
        sViewsWithIds.put(R.id.separator, 2);
    }
    // views
    public final android.widget.TextView headerTitle;
    private final android.widget.RelativeLayout rootLayout;
    public final android.view.View separatorView;
    // variables
    private com.quavinia.idpass.ui.adapters.dv.DVItemHeaderViewModel header;

    public DVItemHeaderBinding(android.databinding.DataBindingComponent cmp, View view) {
        // Reserves one observed slot, slot 0, for the header model.
        super(cmp, view, 1);
        final Object[] objects = mapBindings(cmp, view, 3, sIncludes, sViewsWithIds);
        this.headerTitle = (android.widget.TextView) objects[1];
        this.headerTitle.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.separatorView = (android.view.View) objects[2];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll(); // initial rebind
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 23 is the header variable id here; any other id returns false.
            case 23 :
                setHeader((com.quavinia.idpass.ui.adapters.dv.DVItemHeaderViewModel) variable);
                return true;
        }
        return false;
    }

    public void setHeader(com.quavinia.idpass.ui.adapters.dv.DVItemHeaderViewModel Header) {
        // Moves the observation to the new header, so title changes on the previous object stop
        // reaching onChangeHeader().
        updateRegistration(0, Header);
        this.header = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.quavinia.idpass.ui.adapters.dv.DVItemHeaderViewModel) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit of the header property that changed
    private boolean onChangeHeader(com.quavinia.idpass.ui.adapters.dv.DVItemHeaderViewModel Header, int fieldId) {
        // 0x1 marks a new header object and 0x2 a change to field 6, the title. 0x4 comes only
        // from invalidateAll().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Field ids other than 0 and 6 set no bit and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent title change from being wiped
            // out before it is drawn.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        com.quavinia.idpass.ui.adapters.dv.DVItemHeaderViewModel header = this.header;

        // 0x7 covers all three bits, so a title change, a new header or a full pass each reread
        // the title; a null header sets the text to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (header != null) {
                    // read header.getTitle()
                    title = header.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Builds the binding for a row inflated from dossier_voyage_header; a root whose tag is not
     * layout/dossier_voyage_header_0 makes it throw a RuntimeException that shows the tag it
     * found.
     */
    public static DVItemHeaderBinding bind(View view, android.databinding.DataBindingComponent cmp) {
        // check if binder handles the view.
        if (!"layout/dossier_voyage_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DVItemHeaderBinding(cmp, view);
    }
}
