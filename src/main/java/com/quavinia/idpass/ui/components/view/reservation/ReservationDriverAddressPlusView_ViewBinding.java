/*
 * ButterKnife binding for the plus view that extends the parent binding. The parent constructor
 * binds the inherited views, then this one finds the extra container and the two input layouts and
 * attaches a text watcher to each number field. Each watcher forwards onTextChanged to
 * onStationNumberChanged after casting the text to Editable, and its before and after callbacks do
 * nothing. unbind runs the parent's unbind, then clears the extra fields and removes both
 * watchers.
 */
package com.quavinia.idpass.ui.components.view.reservation;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class ReservationDriverAddressPlusView_ViewBinding<T extends ReservationDriverAddressPlusView> extends ReservationDriverAddressView_ViewBinding<T> {

    /**
     * Each watcher is kept with its view so unbind can remove exactly the listener it added.
     */
    private TextWatcher trainNumberWatcher;
    private View trainNumberView;

    private TextWatcher airportNumberWatcher;
    private View airportNumberView;

    public ReservationDriverAddressPlusView_ViewBinding(final T target, View source) {
        // The parent binding runs first so the inherited views are bound before the extra lookups.
        super(target, source);

        View view;
        target.informationsPlus = Utils.findRequiredViewAsType(source, R.id.information_plus_container, "field 'informationsPlus'", LinearLayout.class);
        target.informationsPlusLabelTrain = Utils.findRequiredViewAsType(source, R.id.information_plus_label_train, "field 'informationsPlusLabelTrain'", TextInputLayout.class);
        target.informationsPlusLabelAirport = Utils.findRequiredViewAsType(source, R.id.information_plus_label_airport, "field 'informationsPlusLabelAirport'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.information_plus_train_number, "method 'onStationNumberChanged'");
        trainNumberView = view;
        trainNumberWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam casts the text to Editable, the handler's parameter type, and fails
                // with a message naming both methods if the text is of another type.
                target.onStationNumberChanged(Utils.castParam(p0, "onTextChanged", 0, "onStationNumberChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(trainNumberWatcher);
        // Same wiring for the airport field, whose watcher calls the same handler.
        view = Utils.findRequiredView(source, R.id.information_plus_airport_number, "method 'onStationNumberChanged'");
        airportNumberView = view;
        airportNumberWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onStationNumberChanged(Utils.castParam(p0, "onTextChanged", 0, "onStationNumberChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(airportNumberWatcher);
    }

    @Override
    public void unbind() {
        // The local copy is taken before super.unbind so this class's fields can still be cleared
        // after the parent finishes.
        T target = this.target;
        super.unbind();

        // Without removing the watchers below, the number fields would keep calling
        // onStationNumberChanged on an unbound view.
        target.informationsPlus = null;
        target.informationsPlusLabelTrain = null;
        target.informationsPlusLabelAirport = null;

        ((TextView) trainNumberView).removeTextChangedListener(trainNumberWatcher);
        trainNumberWatcher = null;
        trainNumberView = null;

        ((TextView) airportNumberView).removeTextChangedListener(airportNumberWatcher);
        airportNumberWatcher = null;
        airportNumberView = null;
    }
}
