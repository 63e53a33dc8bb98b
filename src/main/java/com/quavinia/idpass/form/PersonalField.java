/*
 * Lists the validated fields of PersonalInfo. Each constant returns its validator bound to the
 * given form, and FormValidator.validate keys its error map by these constants.
 */
package com.quavinia.idpass.form;

import android.content.Context;

import com.quavinia.idpass.utils.functional.ValueTransformer;
import com.quavinia.idpass.validation.ValidatorProvider;

public enum PersonalField implements ValidatorProvider<PersonalInfo> {
    FIRST_NAME {
        @Override
        public ValueTransformer<Context, String> getValidator(final PersonalInfo form) {
            return FirstNameValidator.create(form);
        }
    },

    LAST_NAME {
        @Override
        public ValueTransformer<Context, String> getValidator(final PersonalInfo form) {
            return LastNameValidator.create(form);
        }
    };
}
