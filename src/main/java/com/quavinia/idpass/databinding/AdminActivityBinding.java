/*
 * Binds one AdminInfo object to the activity_admin layout: five text views show its string fields,
 * and two views swap visibility on its apiReachable flag. setAdmin() stores the object, registers
 * it in observed slot 0 and sets bit 0x1. Later property changes arrive through onFieldChange()
 * and onChangeAdmin(), and each one sets a single bit in mDirtyFlags. requestRebind() then leads
 * to executeBindings(), which takes and clears the flags under the lock and updates only the views
 * whose masks match. Instances come from bind() or the constructor, which maps the views and
 * schedules a first full pass.
 */
package com.quavinia.idpass.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.quavinia.idpass.ui._0_admin.AdminInfo;

public class AdminActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Lists views that have an id but no binding expression: navbartitle lands at index 8 of
        // the mapped array and becomes navBar, which keeps its tag.
        sViewsWithIds.put(com.quavinia.idpass.R.id.navbartitle, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView firstLabelView;
    private final android.widget.TextView firstValueView;
    private final android.widget.TextView secondLabelView;
    private final android.widget.TextView toggleFirstView;
    private final android.widget.TextView toggleSecondView;
    private final android.widget.TextView lastValueView;
    private final android.widget.TextView lastLabelView;
    public final com.quavinia.idpass.ui.components.navigation.NavBar navBar;
    // variables
    private AdminInfo admin;

    public AdminActivityBinding(android.databinding.DataBindingComponent cmp, View view) {
        // The 1 is the number of observed-object slots; setAdmin() registers the admin in slot 0.
        super(cmp, view, 1);
        // Returns 9 views found in the tree: index 0 is the root, 1 to 7 are the text views tagged
        // for binding, and 8 is the navbar listed in sViewsWithIds.
        final Object[] objects = mapBindings(cmp, view, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        // Each tagged view has its binding tag cleared once it is captured; navBar, which is found
        // by id, is left as it is.
        this.rootLayout.setTag(null);
        this.firstLabelView = (android.widget.TextView) objects[1];
        this.firstLabelView.setTag(null);
        this.firstValueView = (android.widget.TextView) objects[2];
        this.firstValueView.setTag(null);
        this.secondLabelView = (android.widget.TextView) objects[3];
        this.secondLabelView.setTag(null);
        this.toggleFirstView = (android.widget.TextView) objects[4];
        this.toggleFirstView.setTag(null);
        this.toggleSecondView = (android.widget.TextView) objects[5];
        this.toggleSecondView.setTag(null);
        this.lastValueView = (android.widget.TextView) objects[6];
        this.lastValueView.setTag(null);
        this.lastLabelView = (android.widget.TextView) objects[7];
        this.lastLabelView.setTag(null);
        this.navBar = (com.quavinia.idpass.ui.components.navigation.NavBar) objects[8];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        invalidateAll(); // initial rebind
    }

    /**
     * Replaces all pending bits with 0x80, which every mask in executeBindings() includes, so the
     * next pass rereads and redraws all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setAdmin(), property change or invalidateAll() until
        // executeBindings() takes the flags and zeroes them.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 16 is the admin variable id; any other id returns false, which tells the caller this
        // layout has no such variable.
        switch (variableId) {
            case 16 :
                setAdmin((AdminInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Null is accepted; executeBindings() then leaves every string null and the toggle flag false.
     */
    public void setAdmin(AdminInfo Admin) {
        // Moves the slot 0 observation from the previous admin to this one, so property changes on
        // the old object no longer reach onChangeAdmin().
        updateRegistration(0, Admin);
        this.admin = Admin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other slot id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAdmin((AdminInfo) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit of the admin property that changed
    private boolean onChangeAdmin(AdminInfo Admin, int fieldId) {
        // Bit map read by the masks in executeBindings(): 0x1 whole admin, 0x2 appVersion (field
        // 22), 0x4 releaseTag (15), 0x8 apiUrl (21), 0x10 apiReachable (14), 0x20 buildInfo (4),
        // 0x40 details (11). 0x80 is set only by invalidateAll() and forces every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id returns false and sets no bit, so that change leads to no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The setters use the same lock, so a change that arrives during this pass sets fresh
            // bits and asks for another pass instead of being wiped out by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String releaseTag = null;
        java.lang.String appVersion = null;
        java.lang.String apiUrl = null;
        java.lang.String buildInfo = null;
        java.lang.String apiUrlLabel = null;
        boolean toggleVisibilityFirst = false;
        AdminInfo admin = this.admin;
        int toggleVisibilitySecondViewVISIBLEToggleVisibilitySecondViewGONE = 0;
        int toggleVisibilityFirstViewVISIBLEToggleVisibilityFirstViewGONE = 0;

        // 0xff covers bits 0x1 to 0x80; with none set, no property is read and no view below is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x85 = 0x80|0x4|0x1, so releaseTag is reread on a full pass, a new admin or a
            // releaseTag change. Example: flags 0x8 alone give 0x8 & 0x85 = 0, so releaseTag stays
            // null here, and the same mask below skips firstValueView.
            if ((dirtyFlags & 0x85L) != 0) {
                if (admin != null) {
                    // read admin.releaseTag
                    releaseTag = admin.releaseTag;
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (admin != null) {
                        // read admin.apiReachable
                        toggleVisibilityFirst = admin.apiReachable;
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(toggleVisibilityFirst) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // apiReachable true gives VISIBLE for toggleFirstView and GONE for
                    // toggleSecondView; false or a null admin gives the reverse, so exactly one of
                    // the pair is shown.
                    toggleVisibilityFirstViewVISIBLEToggleVisibilityFirstViewGONE = toggleVisibilityFirst ? android.view.View.VISIBLE : android.view.View.GONE;
                    toggleVisibilitySecondViewVISIBLEToggleVisibilitySecondViewGONE = toggleVisibilityFirst ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (admin != null) {
                    // read admin.appVersion
                    appVersion = admin.appVersion;
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (admin != null) {
                    // read admin.buildInfo
                    buildInfo = admin.buildInfo;
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (admin != null) {
                    // read admin.apiUrl
                    apiUrl = admin.apiUrl;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (admin != null) {
                    // read admin.details
                    apiUrlLabel = admin.details;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {
            // firstLabelView receives appVersion, secondLabelView apiUrl, lastValueView buildInfo
            // and lastLabelView details; with a null admin every text argument is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabelView, appVersion);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstValueView, releaseTag);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabelView, apiUrl);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.toggleFirstView.setVisibility(toggleVisibilityFirstViewVISIBLEToggleVisibilityFirstViewGONE);
            this.toggleSecondView.setVisibility(toggleVisibilitySecondViewVISIBLEToggleVisibilitySecondViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastValueView, buildInfo);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastLabelView, apiUrlLabel);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Builds the binding for a root inflated from activity_admin; a root whose tag is not
     * layout/activity_admin_0 makes it throw a RuntimeException that shows the tag it found.
     */
    public static AdminActivityBinding bind(View view, android.databinding.DataBindingComponent cmp) {
        // check if binder handles the view.
        if (!"layout/activity_admin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdminActivityBinding(cmp, view);
    }
}
