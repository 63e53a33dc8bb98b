/*
 * Shows two InfoEctorStepView steps inflated from container_valet_in_progress. setOrder writes the
 * order's departure date into the first step and its arrival date into the second, both formatted
 * through DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN. Only the Context constructor exists, so
 * the view is built in code; inflation from XML needs a constructor that takes an AttributeSet.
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

public class ValetInProgressView extends LinearLayout {

    @BindView(R.id.ector_step_one)
    protected InfoEctorStepView infoEctorStepOne;

    @BindView(R.id.ector_step_two)
    protected InfoEctorStepView infoEctorStepTwo;

    public ValetInProgressView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.container_valet_in_progress, this);
        ButterKnife.bind(this);
    }

    public void setOrder(EctorOrder order) {
        infoEctorStepOne.setDateEctor(DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(order.getDepartureDate()));
        infoEctorStepTwo.setDateEctor(DateFormatEnum.DAY_MONTH_THREE_LETTERS_HOUR_MIN.getDateTimeStringFromFormat(order.getArrivalDate()));
    }

}
