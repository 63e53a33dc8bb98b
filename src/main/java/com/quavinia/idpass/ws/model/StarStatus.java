/*
 * Adds one check to Question: isStar is true when getType() equals "STAR" ignoring case, and false
 * when the type is null.
 */
package com.quavinia.idpass.ws.model;

import com.quavinia.idpass.ws.model.base.Question;

public class StarStatus extends Question {

    public boolean isStar() {
        return "STAR".equalsIgnoreCase(getType());
    }
}
