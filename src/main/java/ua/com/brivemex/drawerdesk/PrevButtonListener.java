/*
 * A left-arrow tap on the menu plays the click effect and moves the carousel back one page with
 * animation; ViewPager keeps the index at 0 on the first page.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import ua.com.brivemex.littlewriter.R;

class PrevButtonListener implements View.OnClickListener{
    final MenuFragment fragment;

    PrevButtonListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.soundPlayer.playEffect(R.raw.click_basic);
        fragment.goToPreviousPage();
    }
}
