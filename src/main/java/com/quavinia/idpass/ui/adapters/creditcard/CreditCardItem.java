/*
 * Observable row model for one credit card, read by the list's data binding layout. Setting
 * selected or highlighted raises a change notification so bound views refresh. Both click actions
 * go through the Context the item was built with and do nothing unless that context is
 * ChoiceCreditCardEctorActivity. Only the code is written to a Parcel, so a recreated item has no
 * context, card or flags.
 */
package com.quavinia.idpass.ui.adapters.creditcard;

import android.content.Context;
import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.quavinia.idpass.ui._4_reservation.driver.payment.ChoiceCreditCardEctorActivity;
import com.quavinia.idpass.ui.components.dialog.DeleteCreditCardDialog;
import com.quavinia.idpass.ui.components.dialog.DialogType;
import com.quavinia.idpass.utils.DialogUtils;
import com.quavinia.idpass.ws.model.Card;

public class CreditCardItem extends BaseObservable implements Parcelable {

    public String code;
    /**
     * Null when built with the one-argument constructor or from a Parcel, which makes both
     * onItemClicked and onActionClick do nothing.
     */
    private Context context;
    private boolean selected;
    private boolean highlighted;
    private Card card;

    public CreditCardItem(String code,
                          Context context){
        this.code = code;
        this.context = context;
    }

    public CreditCardItem(String code){
        this.code = code;
    }

    /***   SELECTED   ***/

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // data binding property id of "selected"
        notifyPropertyChanged(20);
    }

    /***   HIGHLIGHTED   ***/

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        // data binding property id of "highlighted"
        notifyPropertyChanged(7);
    }

    public Card getCard() {
        return card;
    }

    /**
     * Unlike the two flag setters, this raises no property change, so views bound to the card are
     * not told.
     */
    public void setCard(Card card) {
        this.card = card;
    }

    public void onItemClicked() {
        if (context instanceof ChoiceCreditCardEctorActivity) {
            ((ChoiceCreditCardEctorActivity) context).onCreditCardClicked(this);
        }
    }

    /**
     * The action of a highlighted row: asks to delete its card, from the valet card list only.
     */
    public void onActionClick() {
        if (context instanceof ChoiceCreditCardEctorActivity) {
            DialogUtils.show(context, DialogType.ECTOR_DELETE_CREDIT_CARD.getDialogInformations(context),
                    new DeleteCreditCardDialog(context, this));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    /**
     * Reads fields in the order writeToParcel writes them, which is just the code.
     */
    protected CreditCardItem(Parcel in) {
        this.code = in.readString();
    }

    public static final Parcelable.Creator<CreditCardItem> CREATOR = new Parcelable.Creator<CreditCardItem>() {
        @Override
        public CreditCardItem createFromParcel(Parcel source) {
            return new CreditCardItem(source);
        }

        @Override
        public CreditCardItem[] newArray(int size) {
            return new CreditCardItem[size];
        }
    };
}
