/*
 * Hosts the drawer screens in a single frame. On first creation it measures the display, starts
 * the ad mode and shows the menu fragment. On back press it reads the static isMainMenu flag,
 * which MenuFragment sets on resume, to choose between the rate-or-exit path and popping the
 * fragment back stack.
 */
package ua.com.brivemex.drawerdesk;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import ua.com.brivemex.drawerdesk.a.AdManager;
import ua.com.brivemex.drawerdesk.c.RateDialog;
import ua.com.brivemex.drawerdesk.utils.ScreenUtils;
import ua.com.brivemex.littlewriter.R;

public class MainActivity extends Activity {

    /**
     * Static and volatile, so the value MenuFragment.onResume writes is the one onBackPressed
     * reads; it starts as true for the first menu.
     */
    public static volatile boolean isMainMenu = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        AdManager.initRandomMode(this);

        configureScreen();

        Log.d("cycle", "MainActivity onCreate");

        // On recreation the fragment manager restores the shown screen and its back stack.
        if (savedInstanceState == null) {
            MenuFragment menu = new MenuFragment();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.drawer_frame, menu);
            fragmentTransaction.commit();
        }
    }

    private void configureScreen() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Saved as a longer and a shorter side so the values do not depend on orientation:
        // 1080x1920 and 1920x1080 both give 1920 and 1080.
        int longerSide = size.x > size.y ? size.x : size.y;
        int shorterSide = size.x > size.y ? size.y : size.x;
        ScreenUtils.setLongerSide(longerSide, this);
        ScreenUtils.setShorterSide(shorterSide, this);
    }


    @Override
    public void onBackPressed() {
        Log.d("backpress", "isMainMenu: " + isMainMenu);
        // On the root menu, back either asks for a rating or finishes; elsewhere it pops the
        // fragment back stack first, as a fragment activity does.
        if (isMainMenu) {
            Log.d("backpress", "isNotRatedApp: " + ScreenUtils.isNotRated(this));
            if (ScreenUtils.isNotRated(this)) {
                // The dialog's listener finishes the activity on either answer, so the app exits
                // after the dialog in every case.
                RateDialog.showRateDialog(this, new ExitDialogListener(this));
            } else {
                finish();
            }
        } else if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
