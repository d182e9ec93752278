/*
 * Builds a two-button alert that either opens the app's store page or defers, and reports the
 * choice through a listener. Both public entry points differ only in the message shown.
 */
package ua.com.brivemex.drawerdesk.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ua.com.brivemex.littlewriter.R;

/**
 * Dialogs that send the user to the app's store page.
 */
public class RateDialog {

    public interface RateDialogListener {
        void onRate();

        void onLater();
    }

    /** Shown on exit from the menu. */
    public static void showRateDialog(Context context, RateDialogListener listener) {
        show(context, R.string.rate_message, listener);
    }

    /** Shown by the ad-removal button. */
    public static void showGoToMarketDialog(Context context, RateDialogListener listener) {
        show(context, R.string.market_message, listener);
    }

    private static void show(final Context context, int message, final RateDialogListener listener) {
        // One listener serves both buttons and tells them apart by which, so any button other than
        // the positive one counts as later.
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The store link is built from the context's package name, so it points at
                    // whichever app runs this code.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                    // The listener hears of the rating only after the store activity has been
                    // started.
                    listener.onRate();
                } else {
                    listener.onLater();
                }
            }
        };
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.rate, onClick)
                .setNegativeButton(R.string.later, onClick)
                .show();
    }
}
