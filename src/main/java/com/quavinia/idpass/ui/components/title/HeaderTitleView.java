/*
 * Displays a single title line, taken either from the XML attribute set or from setTitleText. Each
 * constructor inflates the layout and binds the text view before the attributes are applied,
 * because setTitleText writes into that view.
 */
package com.quavinia.idpass.ui.components.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;

public class HeaderTitleView extends LinearLayout {

    @BindView(R.id.title) protected TextView titleText;

    public HeaderTitleView(Context context) {
        super(context);
        initView(null);
    }

    public HeaderTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public HeaderTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.header_title_view, this);

        ButterKnife.bind(this);

        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The code reads index 0 of the HeaderTitleView styleable array as the title string,
            // which is null when the attribute is absent.
            final TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.HeaderTitleView, 0, 0);
            try {
                final String title = attributes.getString(0);
                setTitleText(title);

            } finally {
                // Recycling in finally returns the TypedArray even if setting the text throws.
                attributes.recycle();
            }
        }
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }
}
