package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.OrderCategory2;

/**
 * Adds no members; every field and accessor comes from OrderCategory2.
 */
public class OrderCategory extends OrderCategory2 {
}
