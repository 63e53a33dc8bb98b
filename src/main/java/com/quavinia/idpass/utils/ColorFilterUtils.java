/*
 * Turns a drawable gray by applying a zero-saturation color matrix filter to it in place, then
 * returns that same drawable instance.
 */
package com.quavinia.idpass.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Classe de gestion des filtres
 * <p>
 */
public class ColorFilterUtils {
    public static Drawable toGrayscale(Drawable drawable) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
        drawable.setColorFilter(cf);
        return drawable;
    }
}
