/*
 * Maps server error codes to string resources by name, and checks codes against a fixed list of
 * known ones.
 */
package com.quavinia.idpass.utils;

import android.content.Context;

import com.quavinia.idpass.R;

import java.util.Arrays;
import java.util.List;

public class ErrorMessages {

    private static List<String> KNOWN_ERROR_CODES;

    static {
        KNOWN_ERROR_CODES = Arrays.asList(
                "ERR0002_IDPASS_NUMFID_INVALID",
                "ERR5002_IDPASS_NUMFID_INVALID",
                "ERR0011_IDPASS_AUTHENTICATION_FAIL",
                "ERR5011_IDP_FID_COUNT_NOT_ACTIVATED",
                "ERR14001_CCL_MAIL_ALREADY_CCL",
                "ERR14000_CCL_MAIL_ALREADY_FID",
                "ERR14002_CCL_WRONG_KEY",
                "ERR5004_ACW_AUT_KO",
                "ERR5010_IDP_STATUT_PREVOYAGEUR_INTERDIT",
                "LOGIN_MDP_INVALID");
    }

    public static int getErrorMessageResId(Context context, String errorCode) {
        String packageName = context.getPackageName();
        // getIdentifier looks up a string resource whose name equals the error code and returns 0
        // when none exists, which falls back to DEFAULT_ERROR.
        int resId = context.getResources().getIdentifier(errorCode, "string", packageName);

        return resId != 0 ? resId : R.string.DEFAULT_ERROR;
    }

    public static boolean isKnownError(String errorCode) {
        // Exact, case-sensitive match against the list; a null code returns false.
        return KNOWN_ERROR_CODES.contains(errorCode);
    }
}
