/*
 * A single-label row view inflated from its own layout.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;

/**
 * One option label in an OptionsListView.
 */
public class OptionView extends LinearLayout {

    @BindView(R.id.text_option)
    protected TextView optionText;

    public OptionView(Context context) {
        super(context);
        // The layout is inflated into this view first, and binding follows, so optionText is set
        // before setOptionText can run.
        inflate(getContext(), R.layout.ector_option_item, this);
        ButterKnife.bind(this);
    }

    public void setOptionText(String text) {
        optionText.setText(text);
    }
}
