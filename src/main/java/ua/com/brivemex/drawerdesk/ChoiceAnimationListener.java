package ua.com.brivemex.drawerdesk;

import android.os.Bundle;
import android.support.v4.app.D;
import android.support.v4.app.k;
import android.view.animation.Animation;

import ua.com.brivemex.littlewriter.R;

/**
 * Opens ToolsFragment with the chosen index once the press animation finishes, so the animation is
 * seen before the screen changes.
 */
class ChoiceAnimationListener implements Animation.AnimationListener {
    final MenuFragment fragment;
    final int choice;

    ChoiceAnimationListener(MenuFragment fragment, int choice) {
        this.fragment = fragment;
        this.choice = choice;
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        k fragment = new ToolsFragment();
        Bundle bundle = new Bundle();
        // ToolsFragment receives the selection under the "choice" key.
        bundle.putInt("choice", choice);
        fragment.m(bundle);
        D fragmentTransaction = this.fragment.parentActivity.b().a();
        fragmentTransaction.a(R.id.drawer_frame, fragment);
        // Added to the back stack so back returns to the menu, which then sets isMainMenu back to
        // true.
        fragmentTransaction.a((String) null);
        fragmentTransaction.a();
    }
}
