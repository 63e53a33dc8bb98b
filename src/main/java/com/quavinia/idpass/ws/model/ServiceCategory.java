/*
 * Empty subclass of ExpirationDate that declares no members of its own.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.ExpirationDate;

public class ServiceCategory extends ExpirationDate {

}
