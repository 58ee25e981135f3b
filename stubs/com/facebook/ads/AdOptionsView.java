// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which is not served:
// only the members this app calls. A small plain label in place of the ad options icon.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
