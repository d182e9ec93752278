/*
 * Connects the pager adapter's item callback to MenuFragment.playChoiceAnimation and uses the
 * tapped page's position as the choice index, the same path the play text takes.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import ua.com.brivemex.drawerdesk.utils.ItemPagerAdapter;

class ItemClickListener implements ItemPagerAdapter.ItemClickCallback{
    final MenuFragment fragment;

    ItemClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        fragment.playChoiceAnimation(v, position);
    }
}
