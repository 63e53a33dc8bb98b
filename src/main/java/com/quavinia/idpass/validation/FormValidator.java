package com.quavinia.idpass.validation;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses list their fields in getFields(); validate() asks each field for a validator bound to
 * this form.
 */
public abstract class FormValidator<T extends ValidatorProvider> {

    // Maps each field whose validator reports an error to that error message.
    public Map<T, String> validate(Context context) {
        Map<T, String> errors = new HashMap<>();

        for (T field : getFields()) {
            // A transformer returning anything but a String or null throws ClassCastException
            // here.
            String error = (String) field.getValidator(this).transform(context);
            if (error != null) {
                // A field listed twice keeps only its last error, and the HashMap does not keep
                // getFields() order.
                errors.put(field, error);
            }
        }

        return errors;
    }

    public abstract T[] getFields();

}
