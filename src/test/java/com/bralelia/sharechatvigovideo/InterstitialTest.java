package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * FB_Google_Intertitial's contract and the callers' polling on it: with no ad loaded the caller moves
 * on at once and no flag is set; with an ad, "in progress" is set, "closed" on dismiss, and the caller
 * moves on only then, resetting both (job 2: home's Start goes through the interstitial to the middle screen).
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Before
    public void noAdYet() {
        // These fields are static and outlive a test, so every test starts with no ad and both
        // flags down.
        FB_Google_Intertitial.interstitialAd = null;
        FB_Google_Intertitial.isAdShowing = false;
        FB_Google_Intertitial.isAdClosed = false;
    }

    @Test
    public void loadedAdSetsInProgressThenClosedOnDismissAndLoadsTheNext() {
        // A bare Activity is enough as the context for load and show.
        Activity activity = Robolectric.setupActivity(Activity.class);
        FB_Google_Intertitial.load(activity);
        shadowOf(Looper.getMainLooper()).idle();

        FB_Google_Intertitial.showAd(activity);
        assertTrue(FB_Google_Intertitial.isAdShowing);
        assertFalse(FB_Google_Intertitial.isAdClosed);
        // Showing consumes the loaded ad.
        assertFalse(FB_Google_Intertitial.interstitialAd.isAdLoaded());

        // Idle runs the dismiss. It sets closed and loads the next ad, but leaves isAdShowing up
        // for the caller to clear.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FB_Google_Intertitial.isAdClosed);
        assertTrue("the caller resets it", FB_Google_Intertitial.isAdShowing);
        assertTrue(FB_Google_Intertitial.interstitialAd.isAdLoaded());
    }

    @Test
    public void homeStartWaitsForTheAdToCloseThenOpensMiddleAndResetsFlags() throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), ShareChatHomeActivity.class));
        assertTrue("home preloads the ad", FB_Google_Intertitial.interstitialAd.isAdLoaded());

        host.view("btn_start").performClick();
        assertTrue(FB_Google_Intertitial.isAdShowing);
        // The poller runs on its own thread, so real time must pass. The main looper is not idled,
        // so the ad stays up and nothing starts.
        Thread.sleep(100); // the poller runs; the ad is still on screen
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Runs the posted dismiss without moving the clock. The poller then sees closed, clears
        // both flags and opens the middle screen.
        host.idle(0); // the ad is dismissed
        assertEquals(ShareChatandroidMiddleActivity.class, host.front().getClass());
        assertFalse(FB_Google_Intertitial.isAdShowing);
        assertFalse(FB_Google_Intertitial.isAdClosed);
    }

    @Test
    public void withoutLoadedAdCallerMovesOnAtOnceAndTheAdLoadsForNextTime() throws Exception {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), ShareChatandroidMiddleActivity.class));

        host.view("makerrr").performClick();
        assertFalse(FB_Google_Intertitial.isAdShowing);
        // With no ad loaded, the click starts the next screen at once, before any looper turn.
        Thread.sleep(100); // no main-looper turn: nothing to wait for
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ShareChatSelectActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(FB_Google_Intertitial.isAdShowing);
        assertFalse(FB_Google_Intertitial.isAdClosed);

        host.idle(0);
        assertEquals(ShareChatSelectActivity.class, host.front().getClass());
        // The load started at the click finishes on this idle, ready for the next caller.
        assertTrue(FB_Google_Intertitial.interstitialAd.isAdLoaded());
    }
}
