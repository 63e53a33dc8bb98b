/*
 * Custom timeline element that inflates its own layout into itself and binds a text label, a
 * floating action button and an image through ButterKnife. It then shows either the label with the
 * button, or the image, or replaces all three with an order view for a linked reservation. Every
 * constructor goes through initView, so the bound fields are set before any setter can be called.
 */
package com.quavinia.idpass.ui.components.view.timeline;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.adapters.timeline.TimelineOrderView;
import com.quavinia.idpass.ws.model.LinkedReservation;

public class TimelineDVButton extends LinearLayout {
    @BindView(R.id.dv_btn_text)
    protected TextView infoText;

    @BindView(R.id.dv_btn_image)
    protected FloatingActionButton btn;

    @BindView(R.id.image)
    protected ImageView image;

    public TimelineDVButton(Context context) {
        super(context);
        initView();
    }

    public TimelineDVButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimelineDVButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Initialize the view
     */
    private void initView() {
        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout. Binding must come after inflation, since the annotated fields are looked
        // up among those children.
        inflate(getContext(), R.layout.timeline_dv_btn_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the description title with the passed string
     * @param text text content
     */
    public void setInfoText(String text) {
        infoText.setText(text);
    }

    /**
     * Sets the button image with the passed Resource
     * @param drawableId drawable to display
     */
    public void setbtnImage(int drawableId) {
        // The image and the button exclude each other here: showing the image hides the button,
        // while the text label is left as it is.
        image.setImageResource(drawableId);
        image.setVisibility(View.VISIBLE);
        btn.setVisibility(View.GONE);
    }

    /**
     * Sets the view for a linked reservation
     * @param reservation linked reservation
     */
    public void setLinkedReservationView(LinkedReservation reservation) {
        hideAll();
        // The first child must be a LinearLayout from the inflated layout, or this cast fails.
        LinearLayout wrapper = (LinearLayout) this.getChildAt(0);

        TimelineOrderView timelineOrderView = new TimelineOrderView(this.getContext(), reservation);
        timelineOrderView.setChildPadding(0,
                this.getResources().getDimensionPixelSize(R.dimen.padding_m),
                this.getResources().getDimensionPixelSize(R.dimen.padding_s),
                this.getResources().getDimensionPixelSize(R.dimen.padding_m));
        // Each call appends another order view to the wrapper, and earlier ones are not removed.
        wrapper.addView(timelineOrderView);
    }

    /**
     * Hides every component from the view
     */
    public void hideAll() {
        infoText.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
    }
}
