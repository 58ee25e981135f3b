package com.bralelia.sharechatvigovideo.support;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager that does not run predictive item animations, so a list whose contents are
 * replaced under it ("notify all changed") is laid out without the pre-layout pass.
 */
public class MxTakatakNpaGridLayoutManager extends GridLayoutManager {

    public MxTakatakNpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
