/*
 * Ends a hide animation by setting the view to GONE when the animator finishes, so the view no
 * longer takes layout space.
 */
package ua.com.brivemex.drawerdesk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final ToolsFragment owner;
    final View view;

    HideAnimatorListener(ToolsFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
