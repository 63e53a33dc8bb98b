/*
 * Receives the view model of a tapped item row; header rows never report here.
 */
package com.quavinia.idpass.ui.adapters.dv;

public interface DVItemClickListener {
    void onModelClick(final IDVItemViewModel item);
}
