/*
 * Handles a tap on the menu's ad-removal button: it plays the basic click, animates the tapped
 * view, then opens the market dialog, whose answer goes to an AdBlockDialogListener that wraps
 * this listener.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import ua.com.brivemex.drawerdesk.c.RateDialog;
import ua.com.brivemex.drawerdesk.utils.SoundUtils;
import ua.com.brivemex.littlewriter.R;

class AdBlockButtonListener implements View.OnClickListener{
    final MenuFragment fragment;

    AdBlockButtonListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.soundPlayer.playEffect(R.raw.click_basic);
        SoundUtils.animateClick(v, fragment.context);
        RateDialog.showGoToMarketDialog(fragment.context, new AdBlockDialogListener(this));

    }
}
