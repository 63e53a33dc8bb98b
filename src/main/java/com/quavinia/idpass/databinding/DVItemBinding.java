/*
 * Binds one DVItemViewModel to a row made of a header, a begin part and an end part. Four text
 * views take the title, subtitle, label and detail strings. Two other text views get a check
 * drawable on their right side when the flagged or mandatory flag is set. setItem() observes the
 * item in slot 0, onChangeItem() maps each property change to its own bit, and executeBindings()
 * clears the bits, reads only the properties whose bits are set and updates only the matching
 * views. Views with ids but no expressions, such as the add buttons and pictos, are public fields
 * for the caller to drive.
 */
package com.quavinia.idpass.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.quavinia.idpass.R;

public class DVItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These eight ids have no binding expression; mapBindings() places them at indices 7 to
        // 14, and they keep their tags.
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.separator2, 8);
        sViewsWithIds.put(R.id.itemBegin, 9);
        sViewsWithIds.put(R.id.buttonAddBegin, 10);
        sViewsWithIds.put(R.id.pictoDVBegin, 11);
        sViewsWithIds.put(R.id.itemEnd, 12);
        sViewsWithIds.put(R.id.buttonAddEnd, 13);
        sViewsWithIds.put(R.id.pictoDVEnd, 14);
    }
    // views
    public final android.support.design.widget.FloatingActionButton addBeginButton;
    public final android.support.design.widget.FloatingActionButton addEndButton;
    public final TextView titleBegin;
    public final TextView subtitleBegin;
    public final TextView checkEnd;
    public final TextView titleEnd;
    public final TextView subtitleEnd;
    public final android.widget.RelativeLayout itemBeginLayout;
    public final android.widget.RelativeLayout itemEndLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView pictoBegin;
    public final android.widget.ImageView pictoEnd;
    public final android.view.View separatorBegin;
    public final android.view.View separatorEnd;
    public final android.widget.TextView header;
    // variables
    private com.quavinia.idpass.ui.adapters.dv.DVItemViewModel item;

    public DVItemBinding(android.databinding.DataBindingComponent cmp, View view) {
        // Reserves one observed slot, slot 0, for the item.
        super(cmp, view, 1);
        // Returns 15 entries: the root at 0, the bound text views at 1 to 6 and the id-only views
        // at 7 to 14.
        final Object[] objects = mapBindings(cmp, view, 15, sIncludes, sViewsWithIds);
        this.addBeginButton = (android.support.design.widget.FloatingActionButton) objects[10];
        this.addEndButton = (android.support.design.widget.FloatingActionButton) objects[13];
        this.titleBegin = (android.widget.TextView) objects[1];
        this.titleBegin.setTag(null);
        this.subtitleBegin = (android.widget.TextView) objects[3];
        this.subtitleBegin.setTag(null);
        this.checkEnd = (android.widget.TextView) objects[6];
        this.checkEnd.setTag(null);
        this.titleEnd = (android.widget.TextView) objects[4];
        this.titleEnd.setTag(null);
        this.subtitleEnd = (android.widget.TextView) objects[5];
        this.subtitleEnd.setTag(null);
        this.itemBeginLayout = (android.widget.RelativeLayout) objects[9];
        this.itemEndLayout = (android.widget.RelativeLayout) objects[12];
        this.rootLayout = (android.widget.RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.pictoBegin = (android.widget.ImageView) objects[11];
        this.pictoEnd = (android.widget.ImageView) objects[14];
        this.separatorBegin = (android.view.View) objects[7];
        this.separatorEnd = (android.view.View) objects[8];
        this.header = (android.widget.TextView) objects[2];
        this.header.setTag(null);
        setRootTag(view);
        invalidateAll(); // initial rebind
    }

    /**
     * 0x80 is part of every mask in executeBindings(), so all six views are redrawn.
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
        // Stays true from any setItem(), property change or invalidateAll() until
        // executeBindings() zeroes the flags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 23 is the item variable id; any other id returns false.
            case 23 :
                setItem((com.quavinia.idpass.ui.adapters.dv.DVItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.quavinia.idpass.ui.adapters.dv.DVItemViewModel Item) {
        // Moves the slot 0 observation to the new item, so the old item's property changes no
        // longer reach onChangeItem().
        updateRegistration(0, Item);
        this.item = Item;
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
                return onChangeItem((com.quavinia.idpass.ui.adapters.dv.DVItemViewModel) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit of the item property that changed
    private boolean onChangeItem(com.quavinia.idpass.ui.adapters.dv.DVItemViewModel Item, int fieldId) {
        // Bits: 0x1 whole item, 0x2 title (field 10), 0x4 subtitle (8), 0x8
        // flagged (13), 0x10 label (3), 0x20 detail (1), 0x40
        // mandatory (12). 0x80 comes only from invalidateAll().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id returns false and sets no bit, so that change triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock the setters use, so a change during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBeginItemBooked = false;
        android.graphics.drawable.Drawable subtitleBeginAndroidGraphicsDrawableDrawableCheckDrawableNull = null;
        boolean isEndItemBooked = false;
        java.lang.String typeTypeLabel = null;
        java.lang.String departureBeginDepartureTimeLabel = null;
        android.graphics.drawable.Drawable checkEndAndroidGraphicsDrawableDrawableCheckDrawableNull = null;
        java.lang.String typeSubtitleType = null;
        com.quavinia.idpass.ui.adapters.dv.DVItemViewModel item = this.item;
        java.lang.String destinationBeginDestination = null;

        // 0xff joins every bit. Each branch below tests one property bit together with 0x1 and
        // 0x80, e.g. 0xc1 = 0x80|0x40|0x1 for mandatory.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xa1 = 0x80|0x20|0x1 selects the detail.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        // read item.getDetail()
                        departureBeginDepartureTimeLabel = item.getDetail();
                    }
            }
            // 0xc1 selects mandatory. Example: flags 0x40 alone give 0x40 & 0xc1 = 0x40, so
            // mandatory is reread and checkEnd is updated, while 0x40 & 0xa1 = 0 leaves
            // subtitleEnd as it is.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.mandatory
                        isEndItemBooked = item.mandatory;
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(isEndItemBooked) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // getDrawableFromResource loads R.drawable.check through the context of
                    // checkEnd; a null here removes any right drawable set by an earlier pass.
                    checkEndAndroidGraphicsDrawableDrawableCheckDrawableNull = isEndItemBooked ? getDrawableFromResource(checkEnd, R.drawable.check) : null;
            }
            // 0x89 = 0x80|0x8|0x1 selects flagged.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (item != null) {
                        // read item.flagged
                        isBeginItemBooked = item.flagged;
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(isBeginItemBooked) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // Same rule for the begin leg: the R.drawable.check result only when
                    // flagged is true, otherwise null.
                    subtitleBeginAndroidGraphicsDrawableDrawableCheckDrawableNull = isBeginItemBooked ? getDrawableFromResource(subtitleBegin, R.drawable.check) : null;
            }
            // 0x85 = 0x80|0x4|0x1 selects the subtitle.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (item != null) {
                        // read item.getSubtitle()
                        typeSubtitleType = item.getSubtitle();
                    }
            }
            // 0x91 = 0x80|0x10|0x1 selects the label.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (item != null) {
                        // read item.getLabel()
                        destinationBeginDestination = item.getLabel();
                    }
            }
            // 0x83 = 0x80|0x2|0x1 selects the title.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (item != null) {
                        // read item.getTitle()
                        typeTypeLabel = item.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {
            // titleBegin shows the title, titleEnd the label, subtitleEnd the detail and header the
            // subtitle. With a null item all of them are null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleBegin, typeTypeLabel);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // subtitleBegin and checkEnd receive only a right drawable from this binding; their
            // text is never set here.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.subtitleBegin, subtitleBeginAndroidGraphicsDrawableDrawableCheckDrawableNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.checkEnd, checkEndAndroidGraphicsDrawableDrawableCheckDrawableNull);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleEnd, destinationBeginDestination);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleEnd, departureBeginDepartureTimeLabel);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.header, typeSubtitleType);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Builds the binding for a row inflated from dossier_voyage_item; a root whose tag is not
     * layout/dossier_voyage_item_0 makes it throw a RuntimeException that shows the tag it found.
     */
    public static DVItemBinding bind(View view, android.databinding.DataBindingComponent cmp) {
        // check if binder handles the view.
        if (!"layout/dossier_voyage_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DVItemBinding(cmp, view);
    }
}
