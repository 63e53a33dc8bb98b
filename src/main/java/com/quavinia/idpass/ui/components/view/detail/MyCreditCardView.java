/*
 * A compound view that inflates my_credit_card into itself and binds a card icon and a card text;
 * only the text can be changed from outside, through setCreditCardText.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;

public class MyCreditCardView extends LinearLayout {

    @BindView(R.id.icon_credit_card) protected ImageView iconCreditCardImage;
    @BindView(R.id.credit_card) protected TextView creditCardText;

    public MyCreditCardView(Context context) {
        super(context);
        init();
    }

    public MyCreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCreditCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCreditCardText(String creditCardText) {
        this.creditCardText.setText(creditCardText);
    }

    /**
     * Inflating before ButterKnife.bind is required so the ids exist. The icon field is bound but
     * not changed here, so it shows whatever the layout gives it.
     */
    private void init() {
        inflate(getContext(), R.layout.my_credit_card, this);
        ButterKnife.bind(this);
    }
}
