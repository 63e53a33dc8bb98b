/*
 * Gson-mapped response carrying a name, a list of orders, a list of warnings, and an error code
 * with its message. When Gson builds it through the no-argument constructor, a key missing from
 * the JSON leaves that field at its constructor value. The lists therefore stay empty rather than
 * null, and the strings stay null. toString prints each field on its own indented line.
 */
package com.quavinia.idpass.ws.model.base;

import com.google.gson.annotations.SerializedName;
import com.quavinia.idpass.ws.model.Order;

import java.util.ArrayList;
import java.util.List;

public class PartnerOrdersResponse {
    @SerializedName("warnings")
    private List<String> warnings;

    @SerializedName("name")
    private String name;

    @SerializedName("orders")
    private List<Order> orders;

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    /**
     * Starts both lists empty so callers can iterate them without a null check. An explicit JSON
     * null still replaces them with null.
     */
    public PartnerOrdersResponse() {
        this.warnings = new ArrayList<>();
        this.name = null;
        this.orders = new ArrayList<>();
        this.error = null;
        this.message = null;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints one field per line inside a brace block. Each value goes through indentValue so
        // nested objects keep their own lines under the field name.
        StringBuilder sb = new StringBuilder();
        sb.append("class PartnerOrders {\n");

        sb.append("    warnings: ").append(indentValue(warnings)).append("\n");
        sb.append("    name: ").append(indentValue(name)).append("\n");
        sb.append("    orders: ").append(indentValue(orders)).append("\n");
        sb.append("    error: ").append(indentValue(error)).append("\n");
        sb.append("    message: ").append(indentValue(message)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Turns null into "null" and indents every continuation line by four spaces. For example,
     * "a\nb" becomes "a\n    b".
     */
    private String indentValue(Object o) {
        return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
    }
}
