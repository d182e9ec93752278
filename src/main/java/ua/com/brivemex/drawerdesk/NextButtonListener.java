/*
 * A right-arrow tap on the menu plays the click effect and moves the carousel forward one page
 * with animation; ViewPager clamps it at the last page.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import ua.com.brivemex.littlewriter.R;

class NextButtonListener implements View.OnClickListener {
    final MenuFragment fragment;

    NextButtonListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.soundPlayer.playEffect(R.raw.click_basic);
        fragment.goToNextPage();
    }
}
