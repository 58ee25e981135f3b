/*
 * Main screen activity that, on creation, asks the server about an app update through
 * UpdateDialogCallback, loads a Facebook native ad, logs key hashes and prepares a receiver that
 * posts the push registration token. The two-page tab pager is not built here but later, when
 * onNoUpdateNeeded runs setupTabs, after which tabItems, the pager adapter and the TabLayout share
 * one index per page. The receiver is registered in onResume and removed in onPause, so token
 * uploads only happen while the activity is in the foreground. prefs is created last in onCreate
 * and is read by both the receiver and onActivityResult.
 */
package com.bralelia.sharechatvigovideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.ads.LogResponseCallback;
import app.ads.VideoMainBannerAdListener;
import app.ads.UpdateDialogCallback;

import app.model.ResultHolder;

import app.network.ApiService;
import app.network.EncryptedPrefsReader;
import app.network.RetrofitClient;

import app.share.tabs.ShareTabsSimpleAdapter;

import okhttp3.OkHttpClient;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShareChat1MainActivity extends AppCompatActivity {

    public NativeAdLayout nativeAdLayout;
    public NativeAd nativeAd;
    /**
     * Assigned at the end of onCreate; the receiver (registered only in onResume) and
     * onActivityResult read it, and both run after onCreate has returned.
     */
    public EncryptedPrefsReader prefs;
    public FloatingActionButton uploadFab;
    public ImageView changeTabButton;
    List<String> categoryListItems = new ArrayList();
    public LinearLayout bottomBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ShareTabsSimpleAdapter pagerAdapter;
    /**
     * Backs both the pager adapter and the tab decoration loop, so entry i is page i and tab i.
     * setupTabs appends to it rather than replacing it, which is why it must run only once.
     */
    public ArrayList<ResultHolder> tabItems = new ArrayList();
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause.
     */
    public BroadcastReceiver registrationReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled; the upload screen opens only when a non-empty u_id is
        // stored, otherwise the user stays on this screen.
        if (requestCode == 101 && !prefs.readPref("u_id").equals("")) {
            startActivity(new Intent(this, ShareChatUploadVideoActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so the activity closes without the default
        // back handling.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_main);
        View window = getWindow().getDecorView();
        this.viewPager = window.findViewById(R.id.view_pager_main);
        this.tabLayout = window.findViewById(R.id.tab_layout_main);
        LinearLayout drawerLayout = window.findViewById(R.id.drawer_layout);
        this.uploadFab = window.findViewById(R.id.fab_upload);
        this.changeTabButton = window.findViewById(R.id.changetab);
        this.uploadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The update check runs asynchronously and setupTabs is not called here, so the pager
        // stays empty until onNoUpdateNeeded runs.
        RetrofitClient.getClient().create(ApiService.class).postRequest("app_update").enqueue(new UpdateDialogCallback(this));
        // Uses the Fb_Native placement id string resource; VideoMainBannerAdListener receives this
        // ad's load callbacks.
        this.nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        this.nativeAd.setAdListener(new VideoMainBannerAdListener(this));
        nativeAd.loadAd();

        // A new random UUID is logged on each creation and is not stored anywhere.
        Log.e("uuid", UUID.randomUUID().toString());
        // Logs the signing key hashes of the given package.
        String packageName = "com.makewellvideostatus";
        try {
            // GET_SIGNATURES asks the package manager for signing signatures. If the named
            // package is not installed, NameNotFoundException is caught and nothing is logged.
            for (Signature signature : ShareChat1MainActivity.this.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures) {
                // Each signature is hashed separately with a fresh digest, so the hashes never mix
                // across signatures. The Base64 flag DEFAULT adds a trailing newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e("KeyHash:", hashKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        this.registrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the registrationComplete action does work; pushNotification broadcasts, for
                // which the receiver is also registered, fall through this check.
                if (intent.getAction().equals("registrationComplete")) {
                    String token = ShareChat1MainActivity.this.prefs.readPref("regId");
                    // An empty regId means no token has been stored yet, so nothing is sent.
                    if (!token.equals("")) {
                        // android_id is the Settings.Secure key for the device's ID, sent
                        // alongside the token.
                        String deviceId = Settings.Secure.getString(ShareChat1MainActivity.this.getApplicationContext().getContentResolver(), "android_id");
                        // Builds the shared client on first use.
                        if (RetrofitClient.retrofit == null) {
                            // If the shared field was already set elsewhere, this branch is
                            // skipped and the token request goes to that client's base URL instead
                            // of the token URL.
                            Retrofit.Builder builder = new Retrofit.Builder()
                                    .baseUrl(System.getProperty("videoapi.token_url", "https://api.example/videostatus/firenotification/"));
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            // 36000 seconds is 10 hours, applied to both connecting and reading.
                            clientBuilder.connectTimeout(36000L, TimeUnit.SECONDS);
                            clientBuilder.readTimeout(36000L, TimeUnit.SECONDS);
                            RetrofitClient.retrofit = builder.client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create()).build();
                        }
                        ApiService api = RetrofitClient.retrofit.create(ApiService.class);
                        // Appending an empty string turns a null device id into the text null
                        // instead of passing null to the request.
                        api.saveToken(token + "", deviceId + "").enqueue(new LogResponseCallback(ShareChat1MainActivity.this));
                    }
                }

            }
        };
        try {
            String version = ShareChat1MainActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        prefs = new EncryptedPrefsReader(this);
    }


    @Override
    public void onPause() {
        // LocalBroadcastManager removes every filter registered for this receiver, so this single
        // call undoes both registrations made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.registrationReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call adds a separate registration of the same receiver, one per action.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.registrationReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.registrationReceiver, new IntentFilter("pushNotification"));
    }


    /**
     * Builds the two fixed pages (Portrait with id 1, Landscape with id 2), attaches them to the
     * pager and tab layout, gives each tab a custom view with label and tinted icon, and wires the
     * flip button and selection tinting. Each call appends to tabItems and adds another listener,
     * so it depends on the guard in onNoUpdateNeeded.
     */
    public void setupTabs() {
        List<ResultHolder> arrayList = new ArrayList();
        ResultHolder tabItem = new ResultHolder();
        tabItem.title = "1";
        tabItem.id = "1";
        tabItem.label = "Portrait";
        tabItem.iconRes = R.drawable.sharechatic_stay_primary_portrait_black_24dp;
        this.tabItems.add(tabItem);
        tabItem = new ResultHolder();
        tabItem.title = "2";
        tabItem.id = "2";
        tabItem.label = "Landscape";
        tabItem.iconRes = R.drawable.sharechatic_stay_primary_landscape_black_24dp;
        this.tabItems.add(tabItem);


        this.pagerAdapter = new ShareTabsSimpleAdapter(this.getSupportFragmentManager(), this.tabItems, this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit of 1 keeps the page next to the current one alive; with only two pages both stay
        // created.
        this.viewPager.setOffscreenPageLimit(1);
        this.pagerAdapter.notifyDataSetChanged();
        // Creates one tab per page; without auto-refresh, so the notify on each flip below keeps
        // the custom tab views set up here.
        this.tabLayout.setupWithViewPager(this.viewPager, false);

        this.changeTabButton.setOnClickListener(new View.OnClickListener() {
            // Starts true because the pager opens on page 0, the portrait page.
            public boolean isPortrait = true;

            @Override
            public void onClick(View v) {
                // Example: the first click, with the flag true, shows the landscape icon and opens
                // page 1; the second click, with the flag false, restores the portrait icon and
                // page 0.
                if (this.isPortrait) {
                    ShareChat1MainActivity.this.changeTabButton.setImageDrawable(ShareChat1MainActivity.this.getResources().getDrawable(R.drawable.sharechatic_stay_primary_landscape_black_24dp));
                    isPortrait = false;
                    ShareChat1MainActivity.this.viewPager.setCurrentItem(1);
                } else if (!this.isPortrait) {
                    ShareChat1MainActivity.this.changeTabButton.setImageDrawable(ShareChat1MainActivity.this.getResources().getDrawable(R.drawable.sharechatic_stay_primary_portrait_black_24dp));
                    isPortrait = true;
                    ShareChat1MainActivity.this.viewPager.setCurrentItem(0);


                }
                ShareChat1MainActivity.this.pagerAdapter.notifyDataSetChanged();
            }
        });


        // The TabLayout has one tab per item in tabItems, created by setupWithViewPager above.
        for (int item = 0; item < this.tabItems.size(); ++item) {
            this.tabLayout.getTabAt(item).setCustomView(R.layout.sharechattab_custom_layout_main);
            // The tag holds the boxed drawable id, which the selection listener turns back into an
            // int via toString and parseInt to rebuild the icon.
            this.tabLayout.getTabAt(item).setTag(this.tabItems.get(item).iconRes);
            ((TextView) this.tabLayout.getTabAt(item).getCustomView().findViewById(R.id.tv_tab)).setText("" + this.tabItems.get(item).label);
            // DrawableCompat.wrap gives a drawable that setTint works on across API levels.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, this.tabItems.get(item).iconRes));
            // The first tab starts with the darkOrchid tint that marks the selected state,
            // matching the listener's onTabSelected callback. Every other tab uses the unselected tint.
            if (item == 0) {
                DrawableCompat.setTint(drawable, this.getResources().getColor(R.color.darkOrchid));
            } else {
                DrawableCompat.setTint(drawable, this.getResources().getColor(R.color.colorPrimaryDark));
            }
            ((ImageView) this.tabLayout.getTabAt(item).getCustomView().findViewById(R.id.tab_icon)).setImageDrawable(drawable);
        }
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Rebuilds the icon from the tag rather than retinting the current one, applying
                // the unselected colorPrimaryDark tint.
                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(ShareChat1MainActivity.this, Integer.parseInt(tab.getTag().toString())));
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimaryDark));
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_icon)).setImageDrawable(drawable);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(ShareChat1MainActivity.this, Integer.parseInt(tab.getTag().toString())));
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.darkOrchid));
                ((ImageView) tab.getCustomView().findViewById(R.id.tab_icon)).setImageDrawable(drawable);
            }
        };
        // addOnTabSelectedListener keeps the listener list free of duplicates. A fresh anonymous
        // listener is never equal to an existing one, though, so repeated calls still add another
        // listener.
        this.tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Called by the update check when no update is required: builds the tabs, once only.
     */
    public void onNoUpdateNeeded() {
        // pagerAdapter is set only in setupTabs within this class, so a non-null value means the
        // tabs exist and a second call would add duplicate pages to tabItems.
        if (this.pagerAdapter == null) {
            setupTabs();
        }
    }
}
