package com.quavinia.idpass.model;

/**
 * Base of the models stored by a ModelHandler.
 */
public class Model {

    private boolean updating;

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }
}
