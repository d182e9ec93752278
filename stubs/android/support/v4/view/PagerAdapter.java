package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's pager adapter: the pages a ViewPager shows.
 */
public abstract class PagerAdapter {

    public abstract int getCount();

    /** Makes the page view for a position; the pager adds it to itself. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
