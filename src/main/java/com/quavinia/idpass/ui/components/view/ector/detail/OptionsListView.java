/*
 * Lists an order's options as one OptionView row each inside an inflated container, with a price
 * label beside them. Every constructor calls init, so the bound fields are ready as soon as
 * construction ends. setUpListOption shows only the enabled options and leaves the price label
 * alone. setOrder shows every option and writes their summed price. Both clear the container
 * first, so a repeated call replaces the rows instead of appending to them.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.MoneyUnit;
import com.quavinia.idpass.utils.options.CleaningOption;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.Option;

import java.util.List;

public class OptionsListView extends LinearLayout{

    @BindView(R.id.price_option)
    protected TextView priceOptionText;

    @BindView(R.id.container_option)
    protected LinearLayout containerOption;

    private List<Option> options;

    public OptionsListView(Context context) {
        super(context);
        init();
    }

    public OptionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptionsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPriceOptionText(String price) {
        priceOptionText.setText(price);
    }

    public void setListOption(List<Option> options) {
        this.options = options;
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children here; binding has to
        // come after, because it finds the views by id among those children.
        inflate(getContext(), R.layout.ector_option_list, this);
        ButterKnife.bind(this);
    }

    /**
     * Adds the price of each enabled option: prices 300 and 500 enabled with 200 disabled give
     * 800, and an empty list gives 0. The sum is only returned, not displayed.
     */
    public int sumSelectedPrices(List<Option> options) {
        int sum = 0;
        for (Option option : options)
            if (option.getEnabled() == true)
                sum += option.getPrice();
        return sum;
    }

    public void setUpListOption(List<Option> options)
    {
        containerOption.removeAllViews();
        for (Option option : options) {
            if (option.getEnabled() == true) {
                OptionView optionItem = new OptionView(getContext());
                optionItem.setOptionText(option.getName());
                containerOption.addView(optionItem);
            }
        }
    }

    /**
     * Unlike setUpListOption, every option is listed and priced whatever its enabled flag. The
     * container is cleared before rows are added.
     */
    public void setOrder(EctorOrder order) {
        containerOption.removeAllViews();
        int sum = 0;
        for (Option option : order.getOptions()) {
            OptionView optionItem = new OptionView(getContext());
            // For these ids the row text comes from a string resource picked by CleaningOption
            // rather than from the option's own name.
            if (CleaningOption.isCustomNameNeeded(option.getId())) {
                optionItem.setOptionText(getContext().getString(CleaningOption.getNameById(option.getId())));
            } else {
                optionItem.setOptionText(option.getName());
            }
            containerOption.addView(optionItem);
            sum += option.getPrice();
        }
        // The integer total is passed through MoneyUnit.EUROS to build the label text.
        setPriceOptionText(MoneyUnit.EUROS.getAmountFromInteger(sum));
    }

    public void hidePrice() {
        priceOptionText.setVisibility(GONE);
    }
}
