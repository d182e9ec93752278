/*
 * Shows, hides and loads the drawing screen's ads, and picks the stored ad mode at random. A
 * banner hide posts its own re-show on the main looper. The interstitial is created on the first
 * show if loadInterstitial has not run before.
 */
package ua.com.brivemex.drawerdesk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import ua.com.brivemex.drawerdesk.utils.ScreenUtils;

/**
 * Ads of the drawing screen: ad mode 1 a banner, 2 an interstitial, other none.
 */
public class AdManager {
    private final Context context;
    private InterstitialAd interstitial;

    public AdManager(Context context) {
        this.context = context;
    }

    public static void initRandomMode(Context context) {
        // nextInt(3) gives 0, 1 or 2 with equal chance, so each launch can land on the banner, the
        // interstitial or no ads.
        ScreenUtils.setAdMode(new Random().nextInt(3), context);
    }

    public void showBanner(View banner, AdView adView) {
        banner.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
    }

    /** Hides the banner and shows it again after ms. */
    public void hideBanner(final View banner, final AdView adView, long ms) {
        banner.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        // The main looper's handler runs the re-show on the UI thread after ms even if the banner
        // was shown again before then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showBanner(banner, adView);
            }
        }, ms);
    }

    public void loadInterstitial() {
        interstitial = new InterstitialAd(context);
        interstitial.loadAd();
    }

    public void showInterstitial() {
        // Without an earlier load, the show call would reach a null field.
        if (interstitial == null) {
            loadInterstitial();
        }
        interstitial.show();
    }
}
