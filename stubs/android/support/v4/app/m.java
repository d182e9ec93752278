package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's fragment activity (shrunk name m): an Activity whose
 * fragments live in the framework's FragmentManager.
 */
public class m extends Activity {

    /** getSupportFragmentManager */
    public FragmentManager b() {
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // As a fragment activity does: back pops the fragment back stack first.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
