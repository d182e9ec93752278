/*
 * Tapping the view asks AdManager to hide the banner, passing the container view and the AdView
 * given at construction together with the long value 30000L.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.drawerdesk.a.AdManager;

class AdClickListener implements View.OnClickListener{
    final ToolsFragment owner;
    final AdManager adManager;
    final View view;
    final AdView adView;


    AdClickListener(ToolsFragment owner, AdManager adManager, View view, AdView adView) {
        this.owner = owner;
        this.adManager = adManager;
        this.view = view;
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        adManager.hideBanner(view,adView,30000L);
    }
}
