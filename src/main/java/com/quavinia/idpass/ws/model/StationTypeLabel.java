/*
 * Empty subclass of Contract that adds no members of its own.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.Contract;

public class StationTypeLabel extends Contract {
}
