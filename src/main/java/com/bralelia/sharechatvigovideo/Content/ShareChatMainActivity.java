/*
 * Lists the content items in a single-column RecyclerView and loads one native ad. For as long as
 * it lives, the screen publishes itself through the static instance field. It passes the back
 * button to ExitAdHelper instead of using the default handling.
 */
package com.bralelia.sharechatvigovideo.Content;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ExitAdHelper;

import app.list.ContentAdapter;
import app.list.ContentData;
import app.list.MainBannerAdListener;

public class ShareChatMainActivity extends AppCompatActivity {

    /**
     * A static Activity reference, refreshed on every onCreate and cleared when that screen is
     * destroyed, that lets other classes reach this screen.
     */
    public static Context instance;
    public ContentData contentData;
    public NativeAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout nativeAdLayout;
    public RecyclerView contentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechat1activity_main);
        // This is set before the ad and list are built, so code run while building them can
        // already reach this screen through it.
        instance = this;

        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        NativeAdListener nativeAdListener = new MainBannerAdListener(this);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();

        contentList = findViewById(R.id.id_list);
        contentData = new ContentData();
        // A span count of 1 makes the grid a single column.
        contentList.setLayoutManager(new GridLayoutManager(this, 1));
        contentList.setAdapter((new ContentAdapter(contentData.items, this)));
    }

    @Override
    public void onDestroy() {
        // Clearing only when the field still points here keeps a newer screen's reference if an
        // older screen is destroyed after it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling, which would finish the screen, does
        // not run.
        ExitAdHelper.showExitAd();
    }
}
