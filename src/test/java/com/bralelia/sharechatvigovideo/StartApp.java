package com.bralelia.sharechatvigovideo;

import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the LAUNCHER activity (or -Dstart.activity=CLASS), lets
 * -Dstart.wait seconds pass, clicks each id of -Dstart.click (comma-separated, "back" for Back,
 * "wait" for one more second), then prints the screen in front and saves it as -Dstart.png.
 * The video API server's replacement runs meanwhile, keeping its data in target/videoapi.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.startServer(new File(System.getProperty("build.dir", "target"), "videoapi"));
        String activity = System.getProperty("start.activity", "");
        AppHost host = activity.isEmpty() ? AppHost.launch()
                : new AppHost().start(new Intent().setClassName(RuntimeEnvironment.getApplication(), activity));
        host.idle(1000L * Long.parseLong(System.getProperty("start.wait", "4")));
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (id.equals("wait")) host.idle(1000);
            else if (!id.isEmpty()) host.click(id.trim());
            System.out.println("after " + id + ": " + host.front().getClass().getSimpleName());
        }
        System.out.println("== screen in front ==\n" + host.screen());
        for (Intent i : host.external) System.out.println("intent to another app: " + i);
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        host.png(png);
        System.out.println("PNG: " + png.getAbsolutePath());
        AppHost.stopServer();
    }
}
