/*
 * Starts the app's view animations from animation resources, loading a fresh animation for each
 * call.
 */
package ua.com.brivemex.drawerdesk.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import ua.com.brivemex.littlewriter.R;

/**
 * View animations: the press effect on a tapped control and the menu arrows' nudging.
 */
public class SoundUtils {

    public static void animateClick(View view, Context context) {
        // startAnimation replaces any animation still running on the view.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.touch_push));
    }

    public static void startLeftAnimation(View view, Context context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.nudge_left));
    }

    public static void startRightAnimation(View view, Context context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.nudge_right));
    }
}
