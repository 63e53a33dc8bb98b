/*
 * Adapts PersonalInfo.validateFirstName to ValueTransformer: transform casts its input to an
 * Android Context and returns the form's error text, or null when the first name is filled.
 */
package com.quavinia.idpass.form;

import android.content.Context;

import com.quavinia.idpass.utils.functional.ValueTransformer;

final class FirstNameValidator implements ValueTransformer {

    private final PersonalInfo form;

    private FirstNameValidator(final PersonalInfo form) {
        this.form = form;
    }

    static ValueTransformer create(PersonalInfo form) {
        return new FirstNameValidator(form);
    }

    @Override
    public Object transform(Object value) {
        return form.validateFirstName((Context) value);
    }
}
