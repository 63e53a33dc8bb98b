/*
 * Starts the fade_in animation on a text view or a linear layout, with its start delayed by
 * startDelay milliseconds; both overloads do the same work.
 */
package com.quavinia.idpass.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinia.idpass.R;

public class FadeAnimationHelper {
    public static void fadeIn(Context context, TextView content, int startDelay) {
        // Each call loads a fresh Animation, so views never share one instance.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        anim.setStartOffset(startDelay);
        content.startAnimation(anim);
    }
    public static void fadeIn(Context context, LinearLayout content, int startDelay) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        anim.setStartOffset(startDelay);
        content.startAnimation(anim);
    }
}
