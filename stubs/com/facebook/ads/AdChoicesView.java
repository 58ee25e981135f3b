// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which is not served:
// only the members this app calls. A small plain label in place of the AdChoices icon.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
