/*
 * Static helpers that wrap a whole string in styling spans for display in text views. Each span
 * covers the range from 0 to the string's length with SPAN_EXCLUSIVE_EXCLUSIVE, so text later
 * inserted at either edge stays unstyled. Color lookups branch on API level, using the
 * theme-taking getColor from Marshmallow onward and the older overload before it;
 * underlineBlueSpan uses ContextCompat instead. fromHtml makes the same kind of split at Nougat.
 */
package com.quavinia.idpass.utils.span;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.quavinia.idpass.R;

public class SpanStyles {

    /**
     * color is a color resource id, not an ARGB value; it is resolved with a null theme on
     * Marshmallow and later.
     */
    public static SpannableString colorSpan(Context context, String str, int color) {
        SpannableString spannable = new SpannableString(str);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(color, null)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString strikeSpan(String str) {
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new StrikethroughSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 1.2f draws the text 20% larger than the surrounding text, in addition to the
        // strikethrough.
        spannable.setSpan(new RelativeSizeSpan(1.2f), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString largeCharcoalSpan(Context context, String str) {
        SpannableString spannable = new SpannableString(str);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorCharcoal, null)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorCharcoal)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same 20% enlargement as strikeSpan, applied over the charcoal color.
        spannable.setSpan(new RelativeSizeSpan(1.2f), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString strikeGreySpan(Context context, String str) {

        SpannableString spannable = new SpannableString(str);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorCoolGrey, null)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorCoolGrey)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Grey and struck through, with no change in size, unlike strikeSpan.
        spannable.setSpan(new StrikethroughSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString underlineBlueSpan(Context context, String str) {
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBondiBlue)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spanned fromHtml(String str) {
        // FROM_HTML_MODE_LEGACY keeps Nougat and later parsing the same as the single-argument
        // call on older versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(str);
    }

}
