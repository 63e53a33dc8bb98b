package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.TravelCategory2;

/**
 * Adds no members; every field and accessor comes from TravelCategory2.
 */
public class TravelCategory extends TravelCategory2 {
}
