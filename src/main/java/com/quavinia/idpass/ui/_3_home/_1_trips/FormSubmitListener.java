/*
 * Callback that receives the PersonalInfo of a submitted form.
 */
package com.quavinia.idpass.ui._3_home._1_trips;

import com.quavinia.idpass.form.PersonalInfo;

public interface FormSubmitListener {
    void onFormSubmit(final PersonalInfo personalInfo);
}
