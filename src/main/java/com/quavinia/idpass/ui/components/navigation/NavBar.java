/*
 * Header bar view. Every constructor inflates title_navbar into the bar itself, binds the children
 * with Butter Knife and then applies the XML attributes, so the bound fields are set before any
 * public method runs. The public show methods turn a booking, order or date into formatted text
 * plus a drawable and pass them to showIcon or showDoubleIcon, which make the subtitle row
 * visible. Other methods reveal the right image or the order count, or hide the back button. None
 * of these methods hides an element again. showIcon leaves the additional icon and text as a
 * previous showDoubleIcon set them.
 */
package com.quavinia.idpass.ui.components.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;
import com.quavinia.idpass.model.reservation.AvailabilityBookingInformations;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.IdcabOrder;

import org.joda.time.DateTime;

/**
 * Barre de navigation dans le header des activités de l'application
 */
public class NavBar extends LinearLayout {

    /**
     * Filled by the ButterKnife.bind call in init; they stay null until that runs and are cleared
     * by the binding's unbind.
     */
    @BindView(R.id.title) protected TextView titleText;
    @BindView(R.id.icon_title_text) protected TextView iconTitleText;
    @BindView(R.id.icon_title) protected ImageView iconImage;
    @BindView(R.id.icon_title_text_additional) protected TextView iconTitleAdditionalText;
    @BindView(R.id.icon_title_additional) protected ImageView iconImageAdditional;
    @BindView(R.id.divider_view) protected View dividerView;
    @BindView(R.id.subtitle_container) protected LinearLayout subtitleLayout;
    @BindView(R.id.image_view_right) protected ImageView imageViewRight;
    @BindView(R.id.back_btn) protected ImageView backImage;
    @BindView(R.id.count_orders) protected TextView countOrdersText;

    public NavBar(Context context) {
        super(context);
        init(null);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public TextView getIconTitleText() {
        return iconTitleText;
    }

    public void setIconTitleText(String text){
        iconTitleText.setText(text);
    }

    public ImageView getIconImage() {
        return iconImage;
    }

    public void setIconImage(Drawable image){
        iconImage.setImageDrawable(image);
    }

    public LinearLayout getSubtitleLayout() {
        return  subtitleLayout;
    }

    /**
     * Affiche l'image et le message du header
     * @param text le message a afficher
     * @param image l'image à afficher
     */
    private void showIcon(String text, Drawable image){
        // The subtitle row must be made visible here because nothing else in this class shows it.
        subtitleLayout.setVisibility(VISIBLE);

        iconTitleText.setText(text);
        iconImage.setImageDrawable(image);
    }

    /**
     * Affiche deux images et leur message associé
     * @param image l'image à afficher
     * @param text le message a afficher
     * @param imageAdditional l'image additionnelle à afficher
     * @param textAdditional le message additionnelle à afficher
     */
    private void showDoubleIcon(Drawable image, String text, Drawable imageAdditional, String textAdditional){
        subtitleLayout.setVisibility(VISIBLE);
        // Only the double variant reveals the additional text and image, so the single showIcon
        // path never displays them.
        iconTitleAdditionalText.setVisibility(VISIBLE);
        iconImageAdditional.setVisibility(VISIBLE);

        iconTitleText.setText(text);
        iconImage.setImageDrawable(image);
        iconTitleAdditionalText.setText(textAdditional);
        iconImageAdditional.setImageDrawable(imageAdditional);
    }

    private void init(AttributeSet attrs) {
        // Passing this as root attaches the inflated layout directly to the bar, so the ids bound
        // next are found among its children.
        inflate(getContext(), R.layout.title_navbar, this);
        // Binding must follow inflate, and must precede applyAttributes, which writes to titleText
        // and backImage.
        ButterKnife.bind(this);
        applyAttributes(attrs);

        // Lets child views be drawn outside the bounds of the NavBar
        setClipChildren(false);
    }

    private void applyAttributes(AttributeSet attrs){
        if (attrs != null){
            // Index 0 is read as the title string and index 1 as a flag that hides the back
            // button; an absent flag defaults to false, and a missing title sets null, which
            // TextView shows as empty.
            TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.NavBar, 0, 0);
            try {
                setTitleText(styledAttributes.getString(0));

                if (styledAttributes.getBoolean(1, false)) {
                    hideBackImage();
                }
            } finally {
                // Recycling in finally returns the TypedArray even if setting the title or hiding
                // the button throws.
                styledAttributes.recycle();
            }
        }
    }

    /**
     * The carrier's immediate-departure delay is formatted into the driver_approach string and
     * shown with the time icon.
     */
    public void showDriverApproach(AvailabilityBookingInformations availabilityBookingInformations) {
        //title
        String approachTime = getResources().getString(R.string.driver_approach, availabilityBookingInformations.getOutput().getTrip().getCarrier().getOrderDelayImmediateDeparture());
        //image
        Drawable image =  ContextCompat.getDrawable(getContext(),R.drawable.time);

        showIcon(approachTime,image);
    }

    public void showDriverBooking(AvailabilityBookingInformations availabilityBookingInformations) {
        Drawable image =  ContextCompat.getDrawable(getContext(),R.drawable.time);

        // The input's booking mode is passed as the isDA flag, which picks between the two date
        // formats in showDate.
        showDate(availabilityBookingInformations.getInput().getBookingMode(),image, availabilityBookingInformations.getOutput().getTrip().getCarrier().getDatePickUp());
    }

    public void showOrderTime(IdcabOrder order) {
        String date = DateFormatEnum.COMPLET_DATE_TIME_WITH_DAY.getDateTimeStringFromFormat(order.getDate());
        showIcon(date, ContextCompat.getDrawable(getContext(), R.drawable.time));
    }

    public void showOrderDay(IdcabOrder order) {
        String date = DateFormatEnum.DAY_MONTH_COMPLET.getDateTimeStringFromFormat(order.getDate());
        showIcon(date, ContextCompat.getDrawable(getContext(), R.drawable.calendar));
    }



    /**
     * With isDA true the date is shown as day and month inside the driver_da_train string;
     * otherwise it is shown alone in the full date-time format with the day.
     */
    public void showDate(boolean isDA, Drawable drawable, DateTime date) {
        if(isDA){
            String text = getResources().getString(R.string.driver_da_train, DateFormatEnum.DAY_MONTH.getDateTimeStringFromFormat(date));
            showIcon(text, drawable);
        }else {
            String text = DateFormatEnum.COMPLET_DATE_TIME_WITH_DAY.getDateTimeStringFromFormat(date);
            showIcon(text, drawable);
        }
    }

    /**
     * Sets visibility, image and listener together; a null listener leaves the image with no click
     * action.
     */
    public void showRightImage(int drawableId, OnClickListener listener) {
        imageViewRight.setVisibility(VISIBLE);
        imageViewRight.setImageResource(drawableId);
        imageViewRight.setOnClickListener(listener);
    }

    public void showEctorOrder(EctorOrder order) {
        // An ECTOR_RETURN_SOON order shows only its arrival date, in full, with the calendar icon;
        // any other status shows the departure and arrival as day and month joined by the arrow
        // icon.
        if(EctorOrder.Status.ECTOR_RETURN_SOON.equals(order.getStatus())){
            String textDeparture = DateFormatEnum.COMPLET_DATE_TIME_WITH_DAY_2.getDateTimeStringFromFormat(order.getArrivalDate());
            showIcon(textDeparture, ContextCompat.getDrawable(getContext(), R.drawable.calendar));
        }else {
            String textDeparture = DateFormatEnum.DAY_MONTH_ONLY.getDateTimeStringFromFormat(order.getDepartureDate());
            String textArrival = DateFormatEnum.DAY_MONTH_ONLY.getDateTimeStringFromFormat(order.getArrivalDate());
            showDoubleIcon(ContextCompat.getDrawable(getContext(), R.drawable.calendar), textDeparture, ContextCompat.getDrawable(getContext(), R.drawable.arrow_right), textArrival);
        }
    }

    public void hideBackImage() {
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the bar keeps its
        // position.
        backImage.setVisibility(View.INVISIBLE);
    }

    public void setCountOrders(String text) {
        // The count is only revealed here; passing an empty string leaves the view visible but
        // blank.
        countOrdersText.setVisibility(View.VISIBLE);
        countOrdersText.setText(text);
    }

}
