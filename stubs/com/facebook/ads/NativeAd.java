// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which is not served:
// only the members this app calls. Asked to load, it reports loaded (posted on the main thread)
// with plain text, so the app's listeners bind their views.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private NativeAdListener listener;
    private List<View> registeredViews;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports loaded on the next main-thread turn and never calls onError,
     * onLoggingImpression or onMediaDownloaded, unlike the real SDK, which fetches an ad over the
     * network.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * Fixed text even before loading, unlike the real SDK, which returns the loaded ad's text.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "An advertisement would be shown here.";
    }

    public String getAdSocialContext() {
        return "Sample ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        registerViewForInteraction(view, adIconView, clickableViews);
    }

    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
        unregisterView();
        registeredViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
    }

    public void destroy() {
        unregisterView();
        listener = null;
    }

    public void unregisterView() {
        if (registeredViews != null) {
            for (View clickable : registeredViews) {
                clickable.setOnClickListener(null);
            }
            registeredViews = null;
        }
    }
}
