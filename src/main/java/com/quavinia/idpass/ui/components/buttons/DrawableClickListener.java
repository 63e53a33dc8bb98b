package com.quavinia.idpass.ui.components.buttons;

/**
 * Interface definition for a callback to be invoked when a drawable is clicked.
 */
public interface DrawableClickListener {

}
