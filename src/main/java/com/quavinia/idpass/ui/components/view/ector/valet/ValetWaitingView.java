/*
 * Shows two InfoEctorStepView steps inflated from container_valet_waiting. setOrder writes the
 * order's departure date into the first and its arrival date into the second, both through
 * DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.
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

public class ValetWaitingView extends LinearLayout {

    @BindView(R.id.ector_step_one)
    protected InfoEctorStepView infoEctorStepOne;

    @BindView(R.id.ector_step_two)
    protected InfoEctorStepView infoEctorStepTwo;

    public ValetWaitingView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.container_valet_waiting, this);
        // Binding must follow inflation, since the step views it assigns exist only once the
        // layout is inflated into this view.
        ButterKnife.bind(this);
    }

    public void setOrder(EctorOrder order) {
        infoEctorStepOne.setDateEctor(DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(order.getDepartureDate()));
        infoEctorStepTwo.setDateEctor(DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(order.getArrivalDate()));
    }

}
