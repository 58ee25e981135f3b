/*
 * Opens each navigation screen on its own through AppHost, clicks its buttons by id name, and
 * checks which screen comes to the front. Buttons that pass through the shared interstitial go
 * through tapThroughAd, which requires the ad loaded before the click, showing during it, and no
 * longer showing once the host has run. adLoading resets the interstitial's static fields and
 * loads it before every test, so no ad state carries between tests. Screens that keep their own
 * interstitialAd field are checked through it: a loaded ad that becomes not loaded was shown on
 * the click.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import app.ads.ButtonInterstitialAdListener;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVFirstActivity;
import com.facebook.ads.AdError;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 3-7: middle, select, button, main page and policy screens each open the right screen (the
 * screens they open are tested in their own issues; here only that they come to the front).
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void adLoading() {
        // These fields are static, so they would carry over between tests unless reset here.
        FB_Google_Intertitial.interstitialAd = null;
        FB_Google_Intertitial.isAdShowing = false;
        FB_Google_Intertitial.isAdClosed = false;
        FB_Google_Intertitial.load(app); // as the home screen does; loaded once the screen is set up
    }

    private AppHost open(Class<? extends Activity> screen) {
        return new AppHost().start(new Intent(app, screen));
    }

    private static View view(Activity activity, String idName) {
        // Looks the view up by resource name in the activity's package, so ids can be passed as
        // strings.
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Clicks a view of that screen and lets the app run. */
    private static Activity tap(AppHost host, Activity screen, String idName) {
        view(screen, idName).performClick();
        // idle(0) lets the started screen come up before front() is read.
        return host.idle(0).front();
    }

    /** Clicks a button that goes through the shared interstitial: the ad shows, and is done with once we move on. */
    private static Activity tapThroughAd(AppHost host, Activity screen, String idName) {
        assertTrue(FB_Google_Intertitial.interstitialAd.isAdLoaded());
        view(screen, idName).performClick();
        assertTrue("ad shown", FB_Google_Intertitial.isAdShowing);
        Activity front = host.idle(0).front();
        assertFalse(FB_Google_Intertitial.isAdShowing);
        return front;
    }

    @Test
    public void middleButtonsGoThroughAdToSelectAndButtonScreensBackShowsExitAdAndFinishes() {
        AppHost host = open(ShareChatandroidMiddleActivity.class);
        Activity middle = host.front();

        assertEquals(ShareChatSelectActivity.class, tapThroughAd(host, middle, "makerrr").getClass());
        assertEquals(ShareChatButtonActivity.class, tapThroughAd(host, middle, "Guide").getClass());

        middle.onBackPressed();
        // A shown ad reports not loaded, so false here means Back displayed the exit ad.
        assertFalse("exit ad shown", FB_Google_Intertitial.interstitialAd.isAdLoaded());
        assertTrue(middle.isFinishing());
    }

    @Test
    public void selectOpensMainVideoScreenAndDownloadedList() {
        AppHost host = open(ShareChatSelectActivity.class);
        Activity select = host.front();

        Activity main = tapThroughAd(host, select, "vfolau");
        assertEquals(ShareChat1MainActivity.class, main.getClass());
        Activity main2 = tapThroughAd(host, select, "btn_start");
        assertEquals(ShareChat1MainActivity.class, main2.getClass());
        // Both buttons must start a new main screen, not bring the first one back.
        assertNotSame(main, main2);

        Activity list = tapThroughAd(host, select, "download");
        assertEquals(ShareChatDownloadedListActivity.class, list.getClass());
        assertEquals("1", list.getIntent().getStringExtra("from"));
        assertEquals("1", list.getIntent().getStringExtra("type"));
        // ori_type is passed as an empty string, not left absent.
        assertEquals("", list.getIntent().getStringExtra("ori_type"));
    }

    @Test
    public void buttonScreenGoOpensMainPageWithAdAndOnAdErrorStill() {
        AppHost host = open(ShareChatButtonActivity.class);
        ShareChatButtonActivity button = (ShareChatButtonActivity) host.front();

        assertEquals(ShareChatMainPageActivity.class, host.click("btn_go").front().getClass());
        assertFalse("ad shown over the main page", button.interstitialAd.isAdLoaded());

        // Calls the listener's error path directly, as a failed ad load would, and expects the
        // main page to be started anyway.
        new ButtonInterstitialAdListener(button).onError(button.interstitialAd, new AdError("no fill"));
        assertEquals(ShareChatMainPageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainPageOpensGuidePolicyContentAndLiveScreens() {
        AppHost host = open(ShareChatMainPageActivity.class);
        ShareChatMainPageActivity page = (ShareChatMainPageActivity) host.front();

        assertEquals(ShareChatPolicyAct.class, tap(host, page, "btn_share").getClass());
        // Share opens the policy screen without using the ad, so the ad stays loaded.
        assertTrue("no ad on Share", page.interstitialAd.isAdLoaded());
        assertEquals(ShareChatiMainActivity.class, tap(host, page, "btn_guide").getClass());
        assertFalse("ad shown on Guide", page.interstitialAd.isAdLoaded());
        assertEquals(com.bralelia.sharechatvigovideo.Content.ShareChatMainActivity.class,
                tap(host, page, "btn_hotstarguide").getClass());
        assertEquals(ShareChatLiveTVFirstActivity.class, tap(host, page, "btn_live").getClass());
    }

    @Test
    public void policyLoadsUrlHidesProgressWhenLoadedAndBackGoesHome() {
        AppHost host = open(ShareChatPolicyAct.class);
        ShareChatPolicyAct policy = (ShareChatPolicyAct) host.front();
        WebView web = (WebView) view(policy, "wv_privacy_policy");
        assertEquals("https://policy-pages.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view(policy, "progress_bar").getVisibility());

        // onPageFinished is called by hand because no page actually loads here.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // as the WebView does
        assertEquals(View.GONE, view(policy, "progress_bar").getVisibility());

        host.click("back");
        // The back view starts the home activity rather than returning to whatever screen was
        // below.
        assertEquals(ShareChatHomeActivity.class, host.front().getClass());
        assertTrue(policy.isFinishing());
    }
}
