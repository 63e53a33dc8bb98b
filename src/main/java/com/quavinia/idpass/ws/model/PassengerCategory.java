/*
 * Subclass of QuestionResponses with an empty body that inherits everything unchanged.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.QuestionResponses;

public class PassengerCategory extends QuestionResponses {
}
