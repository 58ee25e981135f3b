/*
 * Drives the tips menu, the content list and its reader, and each guide screen through AppHost
 * under Robolectric. For each screen it checks which screen opens next, what text that screen
 * shows, how many times an interstitial logs itself as displayed, and what the offline dialog's
 * buttons do. Most checks follow one path: a click, then a drain of the main looper so posted ad
 * callbacks run, then the next started Intent is pulled from the application shadow and started in
 * the same host. setUp clears the static interstitial fields that all screens share, so one test's
 * loaded ad cannot carry into the next.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bralelia.sharechatvigovideo.Content.ShareChatContentReader;
import com.bralelia.sharechatvigovideo.Content.ShareChatMainActivity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVFirstActivity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia4_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia5_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia6_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVRacer_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVSecondActivity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVreporter_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatiLiveTVGuia1_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The tips menu, the content guide, their offline dialogs, and the ads of every guide screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets the shared static ad state so each test starts with no interstitial loaded and
        // neither the showing flag nor the closed flag set.
        FB_Google_Intertitial.interstitialAd = null;
        FB_Google_Intertitial.isAdShowing = false;
        FB_Google_Intertitial.isAdClosed = false;
    }

    @Test
    public void eachTipButtonShowsAnInterstitialThenItsTip() {
        // Button ids are built from strings, btn1 to btn8, and looked up by name through id(), so
        // tips[i] belongs to the button numbered i + 1.
        AppHost host = new AppHost().start(new Intent(app, ShareChatiMainActivity.class));
        ShareChatiMainActivity menu = (ShareChatiMainActivity) host.front();
        int[] tips = {R.string.aa, R.string.bb, R.string.cc, R.string.dd, R.string.ee, R.string.ff, R.string.gg, R.string.hh};
        for (int i = 0; i < tips.length; i++) {
            menu.findViewById(id("btn" + (i + 1))).performClick();
            // The progress view shows right after the click, before the looper runs, and is gone
            // only after opened() drains it and starts the tip screen.
            assertTrue(menu.progressView.isShowing());
            Activity tip = opened(host);
            assertFalse(menu.progressView.isShowing());
            // The count is cumulative over the loop: 1 after the first button, 8 after the eighth,
            // so each click shows exactly one interstitial.
            assertEquals(i + 1, displayed("adslog"));
            assertEquals(app.getString(tips[i]), ((TextView) tip.findViewById(R.id.txt)).getText().toString());
            // With the default network state the tip screen opens with no offline dialog.
            assertNull("online: no dialog", host.dialog());
        }
    }

    @Test
    public void contentListShowsElevenTitlesARowOpensItsTextAndBackShowsTheExitAdIfLoaded() {
        AppHost host = new AppHost().start(new Intent(app, ShareChatMainActivity.class));
        Activity main = host.front();
        RecyclerView list = main.findViewById(R.id.id_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // Binds every position into a new holder instead of reading attached rows, so off-screen
        // rows are read too; view type 0 assumes a single row type.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.id_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Welcome to Free ShareChat", "Introduction", "Programming", "Channels",
                "ShareChat Originals", "ShareChat Fun", "Platform", "Compatibility", "ShareChat:  Free 2020  1",
                "ShareChat: Free 2020  2", "ShareChat: Free 2020  3"), titles);

        // Position 3 is the fourth title, Channels, and the reader must receive that title and its
        // text.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity reader = opened(host);
        assertEquals(ShareChatContentReader.class, reader.getClass());
        // The reader's interstitial logs under its own tag, not adslog, so this count is separate
        // from the one at the end.
        assertEquals(1, displayed("FBAudienceNetwork"));
        assertEquals("Channels", text(reader, R.id.id_reader_title));
        assertTrue(text(reader, R.id.id_descr).startsWith("Following are the channels owned\nby Viacom 18:"));
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        main.onBackPressed(); // no exit ad loaded: nothing happens
        // Loads an ad into the shared static field and drains the looper so the load finishes
        // before back is pressed again.
        FB_Google_Intertitial.load(app);
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The second back shows the loaded ad once under adslog, and the list screen stays open
        // afterward.
        assertEquals(1, displayed("adslog"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void offlineTipsAndReaderShowADialogWhoseOkFinishesAndSettingOpensWirelessSettings() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo ethernet = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        // Registered as the mobile entry beside the active ethernet network, so no connected
        // mobile or wifi network exists anywhere.
        NetworkInfo mobileDown = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        // Set before either screen starts, because the tips screen is opened directly here rather
        // than through a menu button.
        ShareChatiMainActivity.selected_index = 7;
        // The same extras the list click sends for the fourth row: index 3, title Channels, and an
        // empty second title.
        Intent reader = new Intent(app, ShareChatContentReader.class).putExtra("index", 3)
                .putExtra("title", "Channels").putExtra("title2", "");
        for (Intent screen : new Intent[] {new Intent(app, ShareChatTipsActivity.class), reader}) {
            // Reset on each pass because the end of the loop leaves the ethernet state installed.
            shadowOf(cm).setActiveNetworkInfo(null);
            AppHost host = new AppHost().start(screen);
            assertTrue(host.screen().contains("No Internet Connection"));
            // the text still fills in behind the dialog
            assertFalse(text(host.front(), screen == reader ? R.id.id_descr : R.id.txt).isEmpty());
            // Ok is the positive button and must finish the screen; Setting is tested on a fresh
            // host because this one is already finishing.
            button(host, DialogInterface.BUTTON_POSITIVE);
            assertTrue("Ok finishes", host.front().isFinishing());

            host = new AppHost().start(screen);
            button(host, DialogInterface.BUTTON_NEGATIVE);
            // The settings intent is read from the application's started-activity queue, because
            // the host does not start it.
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
            assertFalse(host.front().isFinishing());

            // a network that is neither mobile nor wifi counts as offline too
            shadowOf(cm).setActiveNetworkInfo(ethernet);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileDown);
            // A third host is started only to see the dialog appear under the ethernet state.
            assertNotNull(new AppHost().start(screen).dialog());
        }
    }

    @Test
    public void nativeAndBannerAdsOfEveryGuideScreenBindTitleBodyAndCallToAction() {
        // Index 0 for screens that read the static index, matching the index extra given below.
        ShareChatiMainActivity.selected_index = 0;
        // one screen per pair of listeners (Guia2, Guia3 and tufirma use Guia4's)
        Class<?>[] bannerOnly = {ShareChatiMainActivity.class, ShareChatMainActivity.class};
        // Screens in both carry a native ad besides the banner; the loop checks that second ad by
        // membership in this array.
        Class<?>[] both = {ShareChatTipsActivity.class, ShareChatContentReader.class, ShareChatLiveTVFirstActivity.class,
                ShareChatLiveTVSecondActivity.class, ShareChatiLiveTVGuia1_Activity.class, ShareChatLiveTVGuia4_Activity.class,
                ShareChatLiveTVGuia5_Activity.class, ShareChatLiveTVGuia6_Activity.class,
                ShareChatLiveTVreporter_Activity.class, ShareChatLiveTVRacer_Activity.class};
        for (Class<?> screen : concat(bannerOnly, both)) {
            // Every screen gets the same extras, so screens that read index, title or title2 start
            // with them present.
            Intent intent = new Intent(app, screen).putExtra("index", 0).putExtra("title", "t").putExtra("title2", "");
            Activity activity = new AppHost().start(intent).front();
            // Drains the looper so ad loads posted during start finish and bind their texts before
            // the views are read.
            shadowOf(Looper.getMainLooper()).idle();
            // the texts of the ad SDK's stand-in
            View banner = activity.findViewById(R.id.native_ad_containerbanner);
            // The simple class name is the failure message, so a failing assertion names the
            // screen.
            assertEquals(screen.getSimpleName(), "Advertiser", text(banner, R.id.native_ad_title));
            assertEquals(screen.getSimpleName(), "Sample ad", text(banner, R.id.native_ad_social_context));
            assertCallToAction(screen, banner);
            assertOwnOptionsView(screen, banner);
            if (Arrays.asList(both).contains(screen)) {
                View ad = activity.findViewById(R.id.native_ad_container);
                assertEquals(screen.getSimpleName(), "Advertiser", text(ad, R.id.native_ad_title));
                assertEquals(screen.getSimpleName(), "An advertisement would be shown here.", text(ad, R.id.native_ad_body));
                assertCallToAction(screen, ad);
                assertOwnOptionsView(screen, ad);
            }
        }
        // the other screens with both ads: each ad keeps its own options view too
        for (Class<?> screen : new Class<?>[] {ShareChatHomeActivity.class, ShareChatandroidMiddleActivity.class,
                ShareChatMainPageActivity.class, ShareChatSelectActivity.class, ShareChatButtonActivity.class}) {
            // These screens start with no extras, and only their options views are checked.
            Activity activity = new AppHost().start(new Intent(app, screen)).front();
            shadowOf(Looper.getMainLooper()).idle();
            assertOwnOptionsView(screen, activity.findViewById(R.id.native_ad_container));
            assertOwnOptionsView(screen, activity.findViewById(R.id.native_ad_containerbanner));
        }
    }

    /**
     * Each container's options slot must hold exactly one child: zero means no options view was
     * added, two means one was added twice.
     */
    private static void assertOwnOptionsView(Class<?> screen, View container) {
        ViewGroup options = container.findViewById(R.id.ad_choices_container);
        assertEquals(screen.getSimpleName() + " options view", 1, options.getChildCount());
    }

    /**
     * The call-to-action must read Install and be VISIBLE; a hidden button with the right text
     * fails.
     */
    private static void assertCallToAction(Class<?> screen, View container) {
        View callToAction = container.findViewById(R.id.native_ad_call_to_action);
        assertEquals(screen.getSimpleName(), "Install", ((TextView) callToAction).getText().toString());
        assertEquals(screen.getSimpleName(), View.VISIBLE, callToAction.getVisibility());
    }

    /**
     * Joins two arrays through a list, a's entries first, without changing either input.
     */
    private static Class<?>[] concat(Class<?>[] a, Class<?>[] b) {
        List<Class<?>> all = new ArrayList<>(Arrays.asList(a));
        all.addAll(Arrays.asList(b));
        return all.toArray(new Class<?>[0]);
    }

    /** Runs what a click posted (the stand-in's ad load) and starts the screen it opened. */
    private Activity opened(AppHost host) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the queue, so each screen is taken once;
        // null means the click opened nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        // Robolectric only records the intent, so the host has to start it for the screen to
        // exist.
        return host.start(next).front();
    }

    /**
     * Casts to the AndroidX AlertDialog, then drains the looper so the button's handler and
     * whatever it posts run before the caller asserts.
     */
    private static void button(AppHost host, int which) {
        ((AlertDialog) host.dialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many times an interstitial reported displayed under that log tag. */
    private static long displayed(String tag) {
        // Counts only lines with exactly this message; other messages under the same tag are
        // ignored.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals("Interstitial ad displayed.")).count();
    }

    private int id(String name) {
        // Resolves an id by name at run time; an unknown name gives 0, and findViewById then
        // returns null.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Both overloads assume the view exists and is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
