package ua.com.brivemex.drawerdesk.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Carousel look: pages beside the current one are smaller and fainter by their offset.
 */
public class PagerTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Clamped, so pages past one page away stay at 0.6 scale and 0.4 alpha. At 0.5 away, scale
        // is 0.8 and alpha 0.7.
        float distance = Math.min(Math.abs(position), 1f);
        page.setScaleX(1f - 0.4f * distance);
        page.setScaleY(1f - 0.4f * distance);
        page.setAlpha(1f - 0.6f * distance);
    }
}
