package com.bralelia.sharechatvigovideo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: launches the LAUNCHER activity (or -Dstart.activity=CLASS), lets
 * -Dstart.wait seconds pass, clicks each id of -Dstart.click (comma-separated, "back" for Back,
 * "wait" for one more second, "text:TEXT" the view showing TEXT, "stopserver" stops the server,
 * NAME=VALUE a step of DeviceData.step: typing, pick=FILE, broadcast=ACTION, menu=ID), then prints the screen in front and saves it as -Dstart.png.
 * The video API server's replacement runs meanwhile, keeping its data in target/videoapi.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.startServer(new File(System.getProperty("build.dir", "target"), "videoapi"));
        // -Dstart.grant=WRITE_EXTERNAL_STORAGE,...: the permissions the user has allowed.
        for (String p : System.getProperty("start.grant", "").split(",")) {
            // Names are given without the "android.permission." prefix; the default "" splits into
            // one empty entry, which is skipped.
            if (!p.isEmpty()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + p.trim());
        }
        // -Dstart.prefs=u_id=1;name=Priya;...: the "videostatus" prefs a sign-in / the push service left.
        for (String kv : System.getProperty("start.prefs", "").split(";")) {
            // Split at the first '=', so a value may itself hold '='; only the key is trimmed, and
            // entries with no '=' are ignored.
            if (kv.contains("=")) DeviceData.session(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1));
        }
        String activity = System.getProperty("start.activity", "");
        AppHost host = activity.isEmpty() ? AppHost.launch()
                : new AppHost().start(new Intent().setClassName(RuntimeEnvironment.getApplication(), activity));
        // Seconds to milliseconds: the default 4 waits 4000 ms; a value that is not a number
        // throws NumberFormatException.
        host.idle(1000L * Long.parseLong(System.getProperty("start.wait", "4")));
        for (String id : System.getProperty("start.click", "").split(",")) {
            // "wait" and "stopserver" must match exactly and are tested before NAME=VALUE steps
            // and clicks; only clicked ids are trimmed.
            if (id.equals("wait")) host.idle(1000);
            else if (id.equals("stopserver")) AppHost.stopServer();
            else if (id.contains("=")) DeviceData.step(host, id.substring(0, id.indexOf('=')).trim(), id.substring(id.indexOf('=') + 1));
            else if (!id.isEmpty()) host.click(id.trim());
            System.out.println("after " + id + ": " + host.front().getClass().getSimpleName());
        }
        System.out.println("== screen in front ==\n" + host.screen());
        for (Intent i : host.external) System.out.println("intent to another app: " + i);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        host.png(png);
        System.out.println("PNG: " + png.getAbsolutePath());
        AppHost.stopServer();
    }
}
