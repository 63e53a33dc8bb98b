/*
 * Creates LinearLayout parameters that fill the parent both ways and share leftover space by the
 * given weight.
 */
package com.quavinia.idpass.utils;

import android.widget.LinearLayout;

public class LayoutUtils {

    public static LinearLayout.LayoutParams createLayoutParams(float weight){
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                weight);
    }
}
