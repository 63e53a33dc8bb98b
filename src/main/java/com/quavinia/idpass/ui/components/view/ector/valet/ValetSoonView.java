/*
 * Shows two date steps plus a call-the-valet control, inflated from container_valet_soon. setOrder
 * writes the formatted departure and arrival dates and prepares the call view. Whether a tap on
 * that view dials depends on the order's status and on whether the matching date is today, which
 * InfoValetCallView decides.
 */
package com.quavinia.idpass.ui.components.view.ector.valet;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.ector.InfoEctorStepView;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.model.EctorOrder;

public class ValetSoonView extends LinearLayout {

    @BindView(R.id.ector_step_one)
    protected InfoEctorStepView infoEctorStepOne;

    @BindView(R.id.ector_step_two)
    protected InfoEctorStepView infoEctorStepTwo;

    @BindView(R.id.ector_call_valet)
    protected InfoValetCallView infoValetCallView;

    public ValetSoonView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.container_valet_soon, this);
        ButterKnife.bind(this);
    }

    public void setOrder(EctorOrder order) {
        infoEctorStepOne.setDateEctor(DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(order.getDepartureDate()));
        infoValetCallView.loadPhoneNumber();
        // Runs after loadPhoneNumber, though either order works here, since only a tap reads the
        // number.
        infoValetCallView.setOrder(order);
        infoEctorStepTwo.setDateEctor(DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(order.getArrivalDate()));
    }

}
