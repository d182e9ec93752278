/*
 * Handles a tap on a drawing tool: it shows the bound item in the tools fragment, animates the
 * tapped view and plays the item's own sound. It falls back to the basic click when the item has
 * no sound, and a null item makes the tap do nothing.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import ua.com.brivemex.drawerdesk.model.DrawerItem;
import ua.com.brivemex.drawerdesk.utils.SoundUtils;
import ua.com.brivemex.littlewriter.R;

class ToolClickListener implements View.OnClickListener {
    final ToolsFragment owner;
    final DrawerItem toolItem;


    ToolClickListener(ToolsFragment owner, DrawerItem toolItem) {
        this.owner = owner;
        this.toolItem = toolItem;

    }

    @Override
    public void onClick(View v) {
        DrawerItem item = toolItem;
        if (item != null) {
            owner.showItem(item);
            int soundToPlay = R.raw.click_basic;
            if (item.hasSound()) {
                soundToPlay = item.getSound();
            }

            SoundUtils.animateClick(v,owner.context);

            owner.playSound(soundToPlay);

        }
    }
}
