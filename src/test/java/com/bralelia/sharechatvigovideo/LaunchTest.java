/*
 * Starts the app two ways, through the launcher entry and by an explicit intent for the splash
 * activity. After 3000 ms of app time, each test checks that the home activity is in front and the
 * splash is finishing.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the LAUNCHER's splash hands over to the home screen after 3 s; so does the other splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenHomeAfterThreeSeconds() {
        AppHost host = AppHost.launch();
        // The splash is kept here because host.front() moves to the home screen after idling, and
        // the finishing check needs the splash itself.
        Activity splash = host.front();
        assertEquals(ShareChatSplashScreen.class, splash.getClass());

        host.idle(3000);
        assertEquals(ShareChatHomeActivity.class, host.front().getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashActivityHandsOverToTheSameHome() {
        AppHost host = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), ShareChatSplashActivity.class));
        Activity splash = host.front();

        host.idle(3000);
        assertEquals(ShareChatHomeActivity.class, host.front().getClass());
        assertTrue(splash.isFinishing());
    }
}
