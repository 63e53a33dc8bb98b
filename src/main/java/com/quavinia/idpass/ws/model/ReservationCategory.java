/*
 * Empty subclass of QuestionResponseSelected that adds no fields, methods or constructors.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.QuestionResponseSelected;

public class ReservationCategory extends QuestionResponseSelected{
}
