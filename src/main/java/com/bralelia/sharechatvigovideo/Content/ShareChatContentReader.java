/*
 * Shows one content item on screen while two native ads load in the background. Both ads use the
 * same placement string, but each hands the activity to a different listener class. Before filling
 * the text, it checks whether Wi-Fi or mobile data is connected. If neither is, it shows a dialog
 * whose Ok and Setting buttons go to listener classes. The text is filled either way, because
 * showing the dialog does not stop the rest of onCreate from running.
 */
package com.bralelia.sharechatvigovideo.Content;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.bralelia.sharechatvigovideo.R;

import app.list.ReaderNativeAdListener;
import app.list.CloseClickListener;
import app.list.WifiSettingsClickListener;
import app.list.BannerNativeAdListener;
import app.list.ContentData;

public class ShareChatContentReader extends AppCompatActivity {
    public ContentData contentData;
    public TextView titleView;
    public TextView title2View;
    public TextView descriptionView;
    public NativeAd firstNativeAd;
    public LinearLayout adContainer;
    public NativeAdLayout firstNativeAdLayout;
    public NativeAd secondNativeAd;
    public LinearLayout secondAdContainer;
    public NativeAdLayout secondNativeAdLayout;
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_content_reader);

        // Both ads request the same placement string and get separate listener objects, each given
        // this activity.
        firstNativeAd = new NativeAd(this, getString(R.string.Fb_Native));
        NativeAdListener firstAdListener = new ReaderNativeAdListener(this);
        firstNativeAd.setAdListener(firstAdListener);
        firstNativeAd.loadAd();

        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        NativeAdListener secondAdListener = new BannerNativeAdListener(this);
        secondNativeAd.setAdListener(secondAdListener);
        secondNativeAd.loadAd();

        // Both flags stay false when there is no active network, which is what makes the dialog
        // below appear. The per-type checks run only once an active network is connected or
        // connecting.
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            wifiConnected = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
            mobileConnected = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
        }
        // For example, with Wi-Fi off and mobile data connected, mobileConnected is true and no
        // dialog appears.
        if (!mobileConnected && !wifiConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            builder.setPositiveButton("Ok", new CloseClickListener(this));
            builder.setNegativeButton("Setting", new WifiSettingsClickListener(this));
            builder.create().show();
        }
        this.descriptionView = findViewById(R.id.id_descr);
        this.titleView = findViewById(R.id.id_reader_title);
        this.title2View = findViewById(R.id.id_title2);
        extras = getIntent().getExtras();
        contentData = new ContentData();
        // The index extra picks an item from the list that ContentData builds. Bundle.getInt gives
        // 0 when the key is missing, so the first item is used. An index of 3 shows the fourth
        // item's description.
        descriptionView.setText(contentData.items.get(extras.getInt("index")).description);
        titleView.setText(extras.getString("title"));
        title2View.setText(extras.getString("title2"));
    }
}
