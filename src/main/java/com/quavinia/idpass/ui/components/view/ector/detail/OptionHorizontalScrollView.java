/*
 * Builds a container of OptionPlusView tiles for the scroller variant. Options can be appended, or
 * inserted at an index, into the bound container_list_option_scroll layout. getChildCountOption
 * reports that container's size, so callers can use it as the append position.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ws.model.Option;

public class OptionHorizontalScrollView extends LinearLayout {

    @BindView(R.id.container_list_option_scroll)
    protected LinearLayout containerListOption;

    public OptionHorizontalScrollView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.ector_option_horizontalscroll, this);

        ButterKnife.bind(this);
    }

    /**
     * This counts the tiles in the inner container, not the children of this view.
     */
    public int getChildCountOption() {
        return containerListOption.getChildCount();
    }

    public void addOption(Option option) {
        OptionPlusView optionPlusView = new OptionPlusView(getContext(), option);
        containerListOption.addView(optionPlusView);
    }

    public void addOptionAt(Option option, int index) {
        OptionPlusView optionPlusView = new OptionPlusView(getContext(), option);
        // The index must lie between 0 and the current tile count; addView throws for anything
        // outside that range.
        containerListOption.addView(optionPlusView, index);
    }
}
