/*
 * Empty subclass of PaymentCard with no members of its own.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.PaymentCard;

public class TransportLabel extends PaymentCard {
}
