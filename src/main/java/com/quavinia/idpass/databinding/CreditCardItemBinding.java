/*
 * Binds one CreditCardItem to a card row with three bound views. A text view shows a string prefix
 * plus the card code, and a chevron is visible only while the item is selected. An action text is
 * visible only while the item is highlighted, and its click goes to the item. setItem() registers
 * the item in observed slot 0 and sets 0x1, and onChangeItem() turns later property changes into
 * bits 0x2 to 0x8. executeBindings() takes and clears the bits, recomputes only the affected
 * values and applies them; the click listener is attached only on a full pass.
 */
package com.quavinia.idpass.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardItem;

public class CreditCardItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon has no binding expression and is reached by id at index 4, so iconView keeps
        // its tag.
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    public final TextView actionText;
    private final android.widget.LinearLayout rootLayout;
    private final ImageView chevronView;
    public final android.widget.ImageView iconView;
    public final TextView numberText;
    // variables
    private CreditCardItem item;
    // listeners
    private final View.OnClickListener mCallback1;

    public CreditCardItemBinding(android.databinding.DataBindingComponent cmp, View view) {
        // Reserves one observed slot, slot 0, which setItem() fills with the item.
        super(cmp, view, 1);
        // Returns 5 entries: root 0, numberText 1, chevron 2, actionText 3 and icon 4.
        final Object[] objects = mapBindings(cmp, view, 5, sIncludes, sViewsWithIds);
        this.actionText = (android.widget.TextView) objects[3];
        this.actionText.setTag(null);
        this.iconView = (android.widget.ImageView) objects[4];
        this.rootLayout = (android.widget.LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.chevronView = (ImageView) objects[2];
        this.chevronView.setTag(null);
        this.numberText = (android.widget.TextView) objects[1];
        this.numberText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll(); // initial rebind
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
            // 5 is the item variable id; any other id returns false.
            case 5 :
                setItem((CreditCardItem) variable);
                return true;
        }
        return false;
    }

    public void setItem(CreditCardItem Item) {
        // Moves the observation to the new item, so the old item's property changes stop reaching
        // onChangeItem().
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CreditCardItem) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit of the item property that changed
    private boolean onChangeItem(CreditCardItem Item, int fieldId) {
        // Bits: 0x1 whole item, 0x2 code (field 17), 0x4 isSelected (20), 0x8
        // highlighted (7). 0x10 is the full-rebind bit, set by invalidateAll().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Field ids other than 0, 17, 20 and 7 set no bit and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = false;
        java.lang.String numberLabel = null;
        boolean isIdPassActionVisible = false;
        CreditCardItem item = this.item;
        java.lang.String numberTextAndroidStringHideNumberCreditCardPrefixNumberLabel = null;
        int isIdPassActionVisibleViewVISIBLEIsIdPassActionVisibleViewGONE = 0;
        int isSelectedViewVISIBLEIsSelectedViewGONE = 0;

        // 0x1f joins bits 0x1 to 0x10, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10|0x8|0x1, so the highlight flag is reread on a full pass, a new item or a
            // highlighted change; an isSelected change alone (0x4) gives 0x4 & 0x19 = 0 and skips
            // it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.isHighlighted()
                        isIdPassActionVisible = item.isHighlighted();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(isIdPassActionVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // actionText is shown only when the item is highlighted; a null item
                    // hides it.
                    isIdPassActionVisibleViewVISIBLEIsIdPassActionVisibleViewGONE = isIdPassActionVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x15 = 0x10|0x4|0x1 rereads isSelected. The chevron is VISIBLE only when it is true,
            // and GONE when it is false or the item is null.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.isSelected()
                        isSelected = item.isSelected();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(isSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    isSelectedViewVISIBLEIsSelectedViewGONE = isSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The text is the hide_number_credit_card_prefix string, a space, then the code;
            // label 1234 gives the prefix followed by " 1234". A null item or label is
            // concatenated as the text "null".
            if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.code
                        numberLabel = item.code;
                    }
                    // read android.content.res.Resources.getString(int) R.string.hide_number_credit_card_prefix
                    numberTextAndroidStringHideNumberCreditCardPrefixNumberLabel = numberText.getResources().getString(com.quavinia.idpass.R.string.hide_number_credit_card_prefix) + " " + numberLabel;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            this.actionText.setVisibility(isIdPassActionVisibleViewVISIBLEIsIdPassActionVisibleViewGONE);
        }
        // setItem() alone does not reattach the listener and needs no reattachment, because the
        // click handler reads this.item when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.chevronView.setVisibility(isSelectedViewVISIBLEIsSelectedViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, numberTextAndroidStringHideNumberCreditCardPrefixNumberLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CreditCardItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        CreditCardItem item1 = null;



        // The item is read once when the click happens; with no item set the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item1 = item;

            item1.onActionClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Builds the binding for a row inflated from credit_card_item; a root whose tag is not
     * layout/credit_card_item_0 makes it throw a RuntimeException that shows the tag it found.
     */
    public static CreditCardItemBinding bind(View view, android.databinding.DataBindingComponent cmp) {
        // check if binder handles the view.
        if (!"layout/credit_card_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditCardItemBinding(cmp, view);
    }
}
