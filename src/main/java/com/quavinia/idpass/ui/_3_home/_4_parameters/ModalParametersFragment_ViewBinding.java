/*
 * A ButterKnife binding that lets the superclass bind the modal's views, then finds the four
 * settings rows by id as ParameterItemView. It fails at bind time if an id is absent or of another
 * type. unbind nulls the same four fields so the fragment drops its references to the layout.
 */
package com.quavinia.idpass.ui._3_home._4_parameters;

import android.view.View;

import butterknife.internal.Utils;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.modals.MainDialogFragment_ViewBinding;
import com.quavinia.idpass.ui.components.parameter.ParameterItemView;

public class ModalParametersFragment_ViewBinding<T extends ModalParametersFragment> extends MainDialogFragment_ViewBinding<T> {
    public ModalParametersFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.parameterIdpassView = Utils.findRequiredViewAsType(source, R.id.parameter_idpass, "field 'parameterIdpassView'", ParameterItemView.class);
        target.parameterCalendarView = Utils.findRequiredViewAsType(source, R.id.parameter_calendar, "field 'parameterCalendarView'", ParameterItemView.class);
        target.parameterGeolocationView = Utils.findRequiredViewAsType(source, R.id.parameter_geolocation, "field 'parameterGeolocationView'", ParameterItemView.class);
        target.parameterIdcabView = Utils.findRequiredViewAsType(source, R.id.parameter_idcab, "field 'parameterIdcabView'", ParameterItemView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind, so the four fields can still be cleared afterwards
        // whatever the superclass does with this.target.
        ModalParametersFragment target = this.target;
        super.unbind();

        target.parameterIdpassView = null;
        target.parameterCalendarView = null;
        target.parameterGeolocationView = null;
        target.parameterIdcabView = null;
    }
}
