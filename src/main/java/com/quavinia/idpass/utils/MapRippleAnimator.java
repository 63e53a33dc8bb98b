/*
 * Draws a repeating ripple on a GoogleMap: a half-transparent ground overlay at a fixed point
 * whose width grows from 0 to 80 metres over 1.2 seconds, then restarts. start posts
 * addOverlayTask on a fresh Handler, and that task adds the overlay and then starts the animator.
 * stop removes any pending task, cancels the animator and removes the overlay. The running flag
 * turns a repeated start or stop into a no-op.
 */
package com.quavinia.idpass.utils;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;

public class MapRippleAnimator {

    private final static String tag = MapRippleAnimator.class.getSimpleName();

    private GoogleMap map;
    private LatLng center;
    private int imageResId;
    private boolean running = false;

    private ValueAnimator animator;
    private GroundOverlay overlay;
    private Handler handler;

    /**
     * The overlay must exist before startAnimation runs, because every animation frame resizes it.
     */
    final Runnable addOverlayTask = new Runnable() {
        @Override
        public void run() {
            overlay = map.addGroundOverlay(new GroundOverlayOptions()
                    .position(center, 80)
                    .transparency(0.5f)
                    .image(BitmapDescriptorFactory.fromResource(imageResId)));

            startAnimation();
        }
    };

    public MapRippleAnimator(GoogleMap map, LatLng center, int imageResId) {
        this.map = map;
        this.center = center;
        this.imageResId = imageResId;
        // This placeholder animator lets stop cancel safely even when it is called before the
        // posted task has run.
        this.animator = new ValueAnimator();
        this.handler = new Handler();
    }

    public boolean isRunning() {
        return running;
    }

    private void startAnimation() {
        animator = ValueAnimator.ofInt(0, 80);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1200);
        animator.setEvaluator(new IntEvaluator());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((ValueAnimator valueAnimator) -> {
            Integer v = (Integer) valueAnimator.getAnimatedValue();
            // Each frame sets the overlay width in metres, and the height follows the image's
            // aspect ratio.
            overlay.setDimensions(v);
        });
        animator.start();
    }

    public void stop() {
        if (running) {
            try {
                handler.removeCallbacks(addOverlayTask);
                this.animator.cancel();
                if (overlay != null) overlay.remove();
                this.running = false;
            } catch (Exception e) {
                Log.e(tag, "stopRippleMapAnimation : " + e.getMessage());
            }
        }
    }

    public void start() {
        if (!running) {
            // The new Handler binds to the calling thread's Looper, so start must be called on a
            // thread that has one.
            this.handler = new Handler();
            handler.postDelayed(addOverlayTask, 0);
            this.running = true;
        }
    }
}
