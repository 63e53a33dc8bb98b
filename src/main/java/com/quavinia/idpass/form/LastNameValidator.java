/*
 * Adapts PersonalInfo.validateLastName to ValueTransformer: transform casts its input to an
 * Android Context and returns the form's error text, or null when the last name is filled.
 */
package com.quavinia.idpass.form;

import android.content.Context;

import com.quavinia.idpass.utils.functional.ValueTransformer;

final class LastNameValidator implements ValueTransformer {

    private final PersonalInfo form;

    private LastNameValidator(final PersonalInfo form) {
        this.form = form;
    }

    static ValueTransformer create(PersonalInfo form) {
        return new LastNameValidator(form);
    }

    @Override
    public Object transform(Object value) {
        return form.validateLastName((Context) value);
    }
}
