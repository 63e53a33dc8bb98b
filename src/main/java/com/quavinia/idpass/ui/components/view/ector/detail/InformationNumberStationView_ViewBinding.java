/*
 * Assigns the eight view fields of InformationNumberStationView, a layout, a label, an edit text
 * and an error text for each of the train and airport inputs, from the views under the source
 * view. unbind nulls all eight and then drops the target.
 */
package com.quavinia.idpass.ui.components.view.ector.detail;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class InformationNumberStationView_ViewBinding<T extends InformationNumberStationView> implements Unbinder {
  protected T target;

  public InformationNumberStationView_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order; the first id missing from the layout, or found with a different
    // view type, throws and leaves the remaining fields unassigned.
    target.informationNumberTrainLayout = Utils.findRequiredViewAsType(source, R.id.information_number_train, "field 'informationNumberTrainLayout'", LinearLayout.class);
    target.informationLabelTrain = Utils.findRequiredViewAsType(source, R.id.information_label_train, "field 'informationLabelTrain'", TextInputLayout.class);
    target.informationNumberTrain = Utils.findRequiredViewAsType(source, R.id.information_train_number, "field 'informationNumberTrain'", TextInputEditText.class);
    target.errorTrainText = Utils.findRequiredViewAsType(source, R.id.error_train, "field 'errorTrainText'", TextView.class);
    target.informationNumberAirportLayout = Utils.findRequiredViewAsType(source, R.id.information_number_airport, "field 'informationNumberAirportLayout'", LinearLayout.class);
    target.informationLabelAirport = Utils.findRequiredViewAsType(source, R.id.information_label_airport, "field 'informationLabelAirport'", TextInputLayout.class);
    target.informationNumberAiport = Utils.findRequiredViewAsType(source, R.id.information_airport_number, "field 'informationNumberAiport'", TextInputEditText.class);
    target.errorAirportText = Utils.findRequiredViewAsType(source, R.id.error_airport, "field 'errorAirportText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throwing when the target is already null makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, getNumberStation, validateInput and the show methods would
    // throw NullPointerException, so the view must not be used after unbinding.
    target.informationNumberTrainLayout = null;
    target.informationLabelTrain = null;
    target.informationNumberTrain = null;
    target.errorTrainText = null;
    target.informationNumberAirportLayout = null;
    target.informationLabelAirport = null;
    target.informationNumberAiport = null;
    target.errorAirportText = null;

    // Clearing the target last means the single-use guard trips only after every field has been
    // released.
    this.target = null;
  }
}
