/*
 * Sends a tap on the play text to MenuFragment.playChoiceAnimation, using the choice index fixed
 * when the listener was made for the current page.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
    final MenuFragment fragment;
    final int choice;

    ChoiceClickListener(MenuFragment fragment, int choice) {
        this.fragment = fragment;
        this.choice = choice;
    }

    @Override
    public void onClick(View v) {
        fragment.playChoiceAnimation(v, choice);
    }
}
