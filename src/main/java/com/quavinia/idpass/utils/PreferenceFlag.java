/*
 * Boolean flags stored in SharedPreferences under fixed keys, each defaulting to true. Each
 * constant gets its SharedPreferences injected through the application component on first use and
 * then reuses it.
 */
package com.quavinia.idpass.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavinia.idpass.IdPassApplication;

public enum PreferenceFlag {
    FIRST_RUN("FIRST_RUN", true),
    FIRST_RUN_TUTORIAL("FIRST_RUN_TUTORIAL", true),
    SHOW_POPUP_RATING("SHOW_POPUP_RATING", true);

    protected SharedPreferences sharedPreferences;

    private String key;
    private Boolean defaultValue;


    PreferenceFlag(String key, Boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean getBoolean(Context context) {
        injectSharedPreferences(context);

        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void saveBoolean(Context context, Boolean preference) {
        injectSharedPreferences(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, preference);
        // apply writes to disk asynchronously, but a getBoolean right after still sees the new
        // value through the same SharedPreferences object.
        editor.apply();
    }

    private void injectSharedPreferences(Context context) {
        // Injection runs only while the field is still null.
        if (sharedPreferences == null) {
            ((IdPassApplication) context.getApplicationContext()).getComponent().inject(this);
        }
    }
}
