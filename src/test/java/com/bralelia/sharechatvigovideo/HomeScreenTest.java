/*
 * Starts the home screen in an AppHost and checks the view intents its Share and rate buttons
 * fire, the offline dialog's retry and its dismissal by a connectivity broadcast, and the exit
 * dialog opened by back with its native ad and three buttons. network() installs one wifi
 * NetworkInfo as both the active network and the TYPE_WIFI entry, and must run before home() when
 * a screen has to start offline. lastExternal() reads the newest intent the host recorded and
 * checks that it is a view action.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the home screen's Share and rate, its offline dialog and its exit dialog (Start: InterstitialTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Target of Rate when a market app resolves; the exit dialog's rate button goes to the same
     * place.
     */
    private static final String MARKET = "market://details?id=com.bralelia.sharechatvigovideo";

    private final Application app = RuntimeEnvironment.getApplication();

    private AppHost home() {
        return new AppHost().start(new Intent(app, ShareChatHomeActivity.class));
    }

    private String lastExternal(AppHost host) {
        // Takes the newest entry, so after several clicks it checks the latest; an empty list
        // throws.
        Intent i = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    private void network(boolean connected) {
        // The same info is set as active and as the wifi entry, so code reading either one sees
        // one consistent state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
    }

    @Test
    public void shareOpensPolicyUrlAndRateOpensMarket() {
        AppHost host = home();
        assertNull("online: no internet dialog", host.dialog());

        host.click("btn_share");
        assertEquals("https://policy-pages.example/privacy-policy.html", lastExternal(host));
        host.click("btn_rate");
        assertEquals(MARKET, lastExternal(host));
    }

    @Test
    public void rateFallsBackToWebListingWithoutMarketApp() {
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        // Only the web listing gets a resolving browser; with checkActivities on, starting the
        // market intent fails, which sends Rate to the web fallback.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true); // market:// now has no app to take it
        AppHost host = home();

        host.click("btn_rate"); // the page's button
        assertEquals(web, lastExternal(host));
        // Back opens the exit dialog, whose own rate button takes the same fallback; two recorded
        // intents means one came from the page and one from the dialog.
        host.click("back").click("btn_rate"); // the exit dialog's
        assertEquals(2, host.external.size());
        assertEquals(web, lastExternal(host));
    }

    @Test
    public void offlineDialogRetryToastsWhileOfflineAndDismissesOnline() {
        network(false);
        AppHost host = home();
        assertNotNull(host.dialog());

        // Retry while still offline shows a toast and leaves the dialog up.
        host.click("img_views");
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.dialog());

        network(true);
        // Once online, the same retry dismisses it.
        host.click("img_views");
        assertNull(host.dialog());
    }

    @Test
    public void offlineDialogDismissedWhenConnectionReturns() {
        network(false);
        AppHost host = home();
        assertNotNull(host.dialog());

        network(true);
        // The platform connectivity broadcast plus a looper drain let a registered receiver close
        // the dialog with no click.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.dialog());
    }

    @Test
    public void backOpensExitDialogWithAdWhoseButtonsDismissRateAndExit() {
        AppHost host = home().click("back");
        // Splitting at dialog: makes Advertiser count only if it is in the dialog's part of the
        // dump, not in the page's own ads.
        assertTrue(host.screen().split("dialog:")[1].contains("Advertiser"));
        assertEquals(View.GONE, host.view("ads_load").getVisibility());

        // home closes the dialog and keeps the screen open, so back can reopen it for each later
        // button.
        host.click("home");
        assertNull(host.dialog());
        assertFalse(host.front().isFinishing());

        host.click("back").click("btn_rate");
        assertEquals(MARKET, lastExternal(host));

        // exit finishes the screen and also closes the dialog.
        host.click("back").click("btn_exit");
        assertTrue(host.front().isFinishing());
        assertNull(host.dialog());
    }
}
