/*
 * Answers the rate dialog shown when leaving from the main menu: rating marks the app as rated,
 * logs action 1 and finishes, while later only finishes.
 */
package ua.com.brivemex.drawerdesk;

import ua.com.brivemex.drawerdesk.c.RateDialog;
import ua.com.brivemex.drawerdesk.utils.ActionLogger;
import ua.com.brivemex.drawerdesk.utils.ScreenUtils;

class ExitDialogListener implements RateDialog.RateDialogListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRate() {
        ScreenUtils.markRated(activity);
        ActionLogger.logAction(1, activity);
        activity.finish();
    }

    @Override
    public void onLater() {
        activity.finish();
    }
}
