/*
 * Prepares a fade-in: when the animator starts, the view becomes VISIBLE at alpha 0, so it appears
 * fully transparent rather than at its earlier alpha.
 */
package ua.com.brivemex.drawerdesk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimatorListener extends AnimatorListenerAdapter{
    final ToolsFragment owner;
    final View view;

    ShowAnimatorListener(ToolsFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
    }
}
