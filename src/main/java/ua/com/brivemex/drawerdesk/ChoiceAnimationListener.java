/*
 * Runs when the press animation on a menu choice ends, replacing the drawer frame's content with a
 * new ToolsFragment that reads the choice under the "choice" key.
 */
package ua.com.brivemex.drawerdesk;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.animation.Animation;

import ua.com.brivemex.littlewriter.R;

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
        Fragment fragment = new ToolsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("choice", choice);
        fragment.setArguments(bundle);
        // The local variable shadows the field, so the parent activity saved in
        // MenuFragment.onCreate is reached through this.fragment.
        FragmentTransaction fragmentTransaction = this.fragment.parentActivity.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.drawer_frame, fragment);
        // Putting the replacement on the back stack lets a back-stack pop bring the menu fragment
        // back.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
