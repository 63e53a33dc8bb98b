/*
 * Contract for a field that returns its validator for a form, mapping a Context to an error
 * message or null.
 */
package com.quavinia.idpass.validation;

import android.content.Context;

import com.quavinia.idpass.utils.functional.ValueTransformer;

public interface ValidatorProvider<T extends FormValidator> {
    ValueTransformer<Context, String> getValidator(T form);
}
