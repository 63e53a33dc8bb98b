/*
 * Shows a call-the-valet button whose tap either dials the valet service or explains that calling
 * is not possible now. setOrder sets sameDay from the order's status and date, and grays the icon
 * when that date is not today. loadPhoneNumber fills phoneNumber, and a tap dials only when
 * sameDay is true and a number is loaded. The hosting Context must be a BaseActivity, because the
 * tap casts it to that type.
 */
package com.quavinia.idpass.ui.components.view.ector.valet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.CallServiceEnum;
import com.quavinia.idpass.utils.ColorFilterUtils;
import com.quavinia.idpass.ws.model.EctorOrder;

import org.joda.time.DateTime;

public class InfoValetCallView extends LinearLayout {

    @BindView(R.id.call_valet)
    protected FloatingActionButton callValetButton;

    /**
     * Reset to false on every setOrder and set to true only by updateDayState, when the date falls
     * on the current day.
     */
    private boolean sameDay;

    private String phoneNumber;

    public InfoValetCallView(Context context) {
        super(context);
        init();
    }

    public InfoValetCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InfoValetCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.info_valet_call, this);
        ButterKnife.bind(this);
    }

    public void loadPhoneNumber() {
        phoneNumber = CallServiceEnum.CALL_SERVICE_ECTOR.getGetContentEnumNumberPhone().getValue();
    }

    public void setOrder(EctorOrder order) {
        // Resetting the flag and the icon first keeps an earlier order's result from carrying
        // over. Any status other than the two handled keeps the normal icon with sameDay false, so
        // a tap then shows the dialog.
        sameDay = false;
        callValetButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.telephone));
        switch (order.getStatus()){
            case ECTOR_PEC_SOON:
                updateDayState(order.getDepartureDate());
                break;
            case ECTOR_RETURN_SOON:
                updateDayState(order.getArrivalDate());
                break;
            default:
                break;
        }
    }

    // The valet can only be called on the day of the given date
    private void updateDayState(DateTime date) {
        // Both the day of year and the year must match, so the same day-of-year number in another
        // year does not count.
        if (DateTime.now().getDayOfYear() ==  date.getDayOfYear() && DateTime.now().getYear() ==  date.getYear()) {
            sameDay = true;
        } else {
            // On any other day the icon is shown in grayscale, and sameDay stays false.
            showCallIcon();
        }
    }

    private void showCallIcon() {
        // mutate gives this drawable its own state, so the grayscale filter does not change other
        // uses of the telephone resource.
        Drawable iconOrder = ContextCompat.getDrawable(getContext(), R.drawable.telephone).mutate();
        Drawable coloriedIcon = ColorFilterUtils.toGrayscale(iconOrder);
        callValetButton.setImageDrawable(coloriedIcon);
    }

    @OnClick(R.id.call_valet)
    public void onCallValetClick() {
        ((BaseActivity) getContext()).trackEvent(AnalyticsEvent.VALET_CALL);
        // The event is tracked before this check, so every tap is counted whether or not a call is
        // placed.
        if (sameDay == true && phoneNumber != null) {
            ((BaseActivity) getContext()).callPhone(phoneNumber);
        } else {
            showCantCallDialog();
        }
    }

    private void showCantCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.cant_call_valet);
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton(R.string.OK, (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }
}
