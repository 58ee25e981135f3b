// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which is not served:
// only the members this app calls. A plain view where the ad's icon would be drawn.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {

    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
