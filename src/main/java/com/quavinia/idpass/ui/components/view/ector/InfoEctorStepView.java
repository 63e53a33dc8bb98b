/*
 * Shows one step row: a number badge, a date text and an info text, set from XML attributes or
 * from the public setters. Every constructor inflates the layout, binds the four views and applies
 * attributes. The one-argument constructor passes null, so no attributes are read. From the
 * InfoEctorStep styleable, indices 0 to 2 give the three texts, 3 and 4 are flags that pick a
 * badge style, and 5 is a flag that swaps the badge for a check image.
 */
package com.quavinia.idpass.ui.components.view.ector;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;

public class InfoEctorStepView extends LinearLayout {
    public InfoEctorStepView(Context context) {
        super(context);
        initView(null);
    }

    public InfoEctorStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public InfoEctorStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @BindView(R.id.number_step)
    protected TextView numberText;

    @BindView(R.id.date_ector)
    protected TextView dateEctor;

    @BindView(R.id.info_ector)
    protected TextView infoEctor;

    @BindView(R.id.check_image)
    protected LinearLayout checkImageLayout;

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.info_ector_step, this);
        ButterKnife.bind(this);
        applyAttributes(attrs);
    }

    /**
     * When both style flags are true, index 4 wins over index 3 because of the else-if. When
     * neither is true, the badge and texts keep the layout's own background and colours.
     */
    protected void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme()
                    .obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.InfoEctorStep, 0, 0);

            // Indices refer to the attributes of the InfoEctorStep styleable
            if (typedArray.getBoolean(4, false)) {
                setCircleBackground(R.drawable.circle_border_platinum, R.color.colorCoolGrey);
            } else if (typedArray.getBoolean(3, false)) {
                setCircleBackground(R.drawable.circle_border_charcoal, R.color.colorCharcoal);
            }

            // Only the number badge is hidden; the date and info texts stay visible beside the
            // check image.
            if (typedArray.getBoolean(5, false)) {
                showCheckImage();
            }

            numberText.setText(typedArray.getString(0));
            dateEctor.setText(typedArray.getString(1));
            infoEctor.setText(typedArray.getString(2));

            // The TypedArray is recycled after the last read and must not be used afterwards.
            typedArray.recycle();
        }
    }

    /**
     * circleBorder is a drawable resource for the badge, and colorResource is applied to all three
     * texts, not only the number.
     */
    private void setCircleBackground(int circleBorder, int colorResource) {
        numberText.setBackground(ContextCompat.getDrawable(getContext(), circleBorder));
        setViewColor(colorResource);
    }

    private void showCheckImage() {
        checkImageLayout.setVisibility(VISIBLE);
        numberText.setVisibility(GONE);
    }

    private void setViewColor(int color) {
        numberText.setTextColor(ContextCompat.getColor(getContext(), color));
        dateEctor.setTextColor(ContextCompat.getColor(getContext(), color));
        infoEctor.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setNumberText(String number) {
        numberText.setText(number);
    }

    public void setDateEctor(String date) {
        dateEctor.setText(date);
    }

    public void setInfoEctor(String info) {
        infoEctor.setText(info);
    }
}
