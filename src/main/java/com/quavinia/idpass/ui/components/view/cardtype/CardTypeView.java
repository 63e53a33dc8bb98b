/*
 * Compound view showing one text label: construction inflates its layout into itself and binds
 * cardTypeText, which the setter and getter then read and write directly.
 */
package com.quavinia.idpass.ui.components.view.cardtype;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;

public class CardTypeView extends LinearLayout {

    @BindView(R.id.card_type)
    protected TextView cardTypeText;

    public CardTypeView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.card_type_view, this);
        // Binding must follow inflation, since it looks up card_type among the children just
        // added.
        ButterKnife.bind(this);
    }

    public void setCardTypeText(String text) {
        this.cardTypeText.setText(text);
    }

    public String getCardTypeText() {
        return this.cardTypeText.getText().toString();
    }
}
