/*
 * A tap on a color swatch plays that color item's own sound through the tools fragment; this
 * listener does nothing else.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import ua.com.brivemex.drawerdesk.model.DrawerItem;

class ColorClickListener implements View.OnClickListener{
    final ToolsFragment owner;
    final DrawerItem colorItem;

    ColorClickListener(ToolsFragment owner, DrawerItem colorItem) {
        this.owner = owner;
        this.colorItem = colorItem;
    }

    @Override
    public void onClick(View v) {
        owner.playSound(colorItem.getSound());
    }
}
