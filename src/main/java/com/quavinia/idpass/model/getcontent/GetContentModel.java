/*
 * Keeps remote content values keyed by property name; the map is null until setContent runs, and
 * the setter keeps the very map it is passed.
 */
package com.quavinia.idpass.model.getcontent;

import java.util.Map;

/**
 * Remote content properties, by name.
 */
public class GetContentModel {

    private Map<String, String> content;

    public Map<String, String> getContent() {
        return content;
    }

    public void setContent(Map<String, String> content) {
        this.content = content;
    }
}
