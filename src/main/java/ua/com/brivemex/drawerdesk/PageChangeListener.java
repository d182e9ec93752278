/*
 * Keeps the menu header matched to the carousel: on each page selection it sets that position's
 * title and replaces the play text's listener with one bound to the same position. Scroll events
 * are ignored.
 */
package ua.com.brivemex.drawerdesk;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MenuFragment fragment;

    PageChangeListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //do nothing
    }

    @Override
    public void onPageSelected(int position) {
        fragment.gameModeText.setText(fragment.getChoiceTitle(position));
        fragment.playText.setOnClickListener(fragment.createChoiceListener(position));
    }
}
