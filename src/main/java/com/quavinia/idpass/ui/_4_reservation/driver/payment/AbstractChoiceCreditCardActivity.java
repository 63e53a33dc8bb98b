/*
 * Shows a list of card rows and turns a tap on a row into a call of the subclass's
 * onCreditCardClicked; subclasses fill the list through showCreditCards once onCreate has run.
 */
package com.quavinia.idpass.ui._4_reservation.driver.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardAdapter;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardClickListener;
import com.quavinia.idpass.ui.adapters.creditcard.CreditCardItem;
import com.quavinia.idpass.ui.components.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists saved cards; a tap on a row hands the card to onCreditCardClicked.
 */
public abstract class AbstractChoiceCreditCardActivity extends BaseActivity implements CreditCardClickListener {

    @BindView(R.id.credit_card_list)
    protected RecyclerView creditCardList;

    /**
     * The adapter is handed this same list in onCreate, so showCreditCards changes it in place
     * instead of assigning a new list.
     */
    protected final List<CreditCardItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which in turn must run before
        // creditCardList is used.
        setContentView(R.layout.activity_choice_credit_card);
        ButterKnife.bind(this);
        creditCardList.setLayoutManager(new LinearLayoutManager(this));
        creditCardList.setAdapter(new CreditCardAdapter(items, this));
    }

    protected void showCreditCards(List<CreditCardItem> creditCards) {
        items.clear();
        items.addAll(creditCards);
        // Works only after onCreate, since the adapter is set there.
        creditCardList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemClick(CreditCardItem item, int position) {
        // The row position is dropped; subclasses get only the item.
        onCreditCardClicked(item);
    }

    public abstract void onCreditCardClicked(CreditCardItem item);

    @OnClick(R.id.back_btn)
    public void onCustomBackClick(View view) {
        onBackPressed();
    }
}
