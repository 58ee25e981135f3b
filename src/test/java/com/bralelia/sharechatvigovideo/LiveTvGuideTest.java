/*
 * Walks both live-TV menus. The first menu opens five leaf screens and then the second menu, and
 * the second menu opens six guide screens. Each button is clicked by its id name. The opens helper
 * checks that the menu's interstitial was loaded before the click and no longer loaded after it,
 * and that exactly the expected class was started. It then reloads the ad so the next click finds
 * one ready. Each leaf is closed by its back icon, and both menus by Back at the end.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVCircle_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVEscaner_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVFirstActivity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia4_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia5_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVGuia6_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVRacer_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVSecondActivity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVreporter_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatLiveTVtufirma_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatTVGuia2_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatTVGuia3_Activity;
import com.bralelia.sharechatvigovideo.livetvchannelguide.ShareChatiLiveTVGuia1_Activity;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live-TV guide: both menus open every screen over their interstitial, and each leaf's back icon closes it. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvGuideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyButtonOpensItsScreenWithTheInterstitialAndEachBackIconFinishesIt() {
        AppHost host = new AppHost().start(new Intent(app, ShareChatLiveTVFirstActivity.class));
        ShareChatLiveTVFirstActivity first = (ShareChatLiveTVFirstActivity) host.front();
        // Pairs of button id name and the screen class that button must start; opens turns the
        // name into a resource id.
        Object[][] firstLeaves = {{"Circle", ShareChatLiveTVCircle_Activity.class},
                {"tufirma", ShareChatLiveTVtufirma_Activity.class}, {"reporter", ShareChatLiveTVreporter_Activity.class},
                {"Escaner", ShareChatLiveTVEscaner_Activity.class}, {"Racer", ShareChatLiveTVRacer_Activity.class}};
        for (Object[] leaf : firstLeaves) {
            backIconFinishes(opens(host, first, first.interstitialAd, (String) leaf[0], (Class<?>) leaf[1]));
        }

        ShareChatLiveTVSecondActivity second = (ShareChatLiveTVSecondActivity)
                opens(host, first, first.interstitialAd, "Livetv", ShareChatLiveTVSecondActivity.class);
        Class<?>[] guides = {ShareChatiLiveTVGuia1_Activity.class, ShareChatTVGuia2_Activity.class,
                ShareChatTVGuia3_Activity.class, ShareChatLiveTVGuia4_Activity.class, ShareChatLiveTVGuia5_Activity.class,
                ShareChatLiveTVGuia6_Activity.class};
        // Button ids run from Guia1 to Guia6, so index i maps to id Guia(i+1) and to guides[i];
        // for example, i = 0 clicks Guia1 and expects the first guide class.
        for (int i = 0; i < guides.length; i++) {
            backIconFinishes(opens(host, second, second.interstitialAd, "Guia" + (i + 1), guides[i]));
        }

        // Back is pressed on each menu directly, the second menu first since it sits on top; both
        // must end up finishing.
        second.onBackPressed();
        first.onBackPressed();
        assertTrue(second.isFinishing() && first.isFinishing());
    }

    /** Clicks a menu button: its screen starts and the menu's loaded interstitial is shown over it. */
    private Activity opens(AppHost host, Activity menu, InterstitialAd ad, String button, Class<?> screen) {
        // Runs pending main-looper work so an ad load queued by the menu or by the previous loadAd
        // has finished before isAdLoaded is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button, ad.isAdLoaded());
        menu.findViewById(app.getResources().getIdentifier(button, "id", app.getPackageName())).performClick();
        // A shown interstitial reports not loaded, which is how the click's ad display is
        // detected.
        assertFalse(button + " shows the interstitial", ad.isAdLoaded());
        // getNextStartedActivity takes the oldest recorded start off the queue, so each click's
        // intent is used up here and cannot be seen by a later check.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(button + " opens nothing", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ad.loadAd(); // the ad network has the next ad ready for the next click
        // The shadow only records the intent, so the host starts it itself to get a real activity
        // for the back-icon check.
        return host.start(next).front();
    }

    private static void backIconFinishes(Activity leaf) {
        leaf.findViewById(R.id.ivBack).performClick();
        assertTrue(leaf.getClass().getSimpleName(), leaf.isFinishing());
    }
}
