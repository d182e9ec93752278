/*
 * Receives the answer from the market dialog opened by AdBlockButtonListener; only the rate answer
 * acts, logging action 2 with the menu fragment's context.
 */
package ua.com.brivemex.drawerdesk;

import ua.com.brivemex.drawerdesk.c.RateDialog;
import ua.com.brivemex.drawerdesk.utils.ActionLogger;

class AdBlockDialogListener implements RateDialog.RateDialogListener {
    final AdBlockButtonListener owner;

    AdBlockDialogListener(AdBlockButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRate() {
        ActionLogger.logAction(2, owner.fragment.context);
    }

    @Override
    public void onLater() {
        //nothing to do
    }
}
