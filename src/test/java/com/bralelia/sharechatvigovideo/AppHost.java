package com.bralelia.sharechatvigovideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import videoapi.VideoApiServer;

/**
 * Plays the device for the app under Robolectric: starts an activity, lets time pass, starts each
 * activity of the app that a screen asks for, clicks views by their id name and shows what is in front.
 */
public final class AppHost {
    static {
        // The device runs Dalvik: Retrofit then hands its callbacks to the main thread, as on a phone.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static VideoApiServer server;

    /** Starts the video API server's replacement where the videoapi.url setting points, on that data dir. */
    public static VideoApiServer startServer(File dataDir) {
        stopServer();
        server = VideoApiServer.start(URI.create(System.getProperty("videoapi.url")).getPort(), dataDir);
        return server;
    }

    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    public final List<Activity> stack = new ArrayList<>();
    /** Intents for other apps (browser, market, share sheet...), in the order they were fired. */
    public final List<Intent> external = new ArrayList<>();

    public static AppHost launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return new AppHost().start(main.setClassName(app, info.activityInfo.name));
    }

    public AppHost start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    public Activity front() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the app's clock run for ms, and real time for its timer threads, then follows what it started. */
    public AppHost idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }
        return this;
    }

    private AppHost follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                start(next);
            } else {
                external.add(next);
            }
        }
        while (stack.size() > 1 && front().isFinishing()) {
            stack.remove(stack.size() - 1);
        }
        return this;
    }

    /** The dialog in front, if one shows. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public View view(String idName) {
        if (idName.startsWith("text:")) { // the first shown view with that text, in the dialog in front first
            Dialog d = dialog();
            View v = d != null ? withText(d.getWindow().getDecorView(), idName.substring(5)) : null;
            return v != null ? v : withText(front().getWindow().getDecorView(), idName.substring(5));
        }
        int id = front().getResources().getIdentifier(idName, "id", front().getPackageName());
        Dialog d = dialog();
        View v = d != null ? d.findViewById(id) : null;
        return v != null ? v : front().findViewById(id);
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view with that id name ("back" presses Back), then lets the app run. */
    public AppHost click(String idName) {
        if (idName.equals("back")) {
            front().onBackPressed();
        } else {
            View v = view(idName);
            if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + front().getClass().getName());
            // A tap on a view that takes no clicks goes to the nearest parent that does (a list row).
            while (!v.performClick() && v.getParent() instanceof View) v = (View) v.getParent();
        }
        return idle(0);
    }

    /** The texts of the screen in front (and of its dialog), buttons in brackets. */
    public String screen() {
        StringBuilder out = new StringBuilder(front().getClass().getName()).append('\n');
        texts(front().getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null) {
            out.append("dialog:\n");
            texts(d.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String t = ((TextView) v).getText().toString();
            out.append(v instanceof Button ? "  [" + t + "]\n" : "  " + t + "\n");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the screen in front into a PNG (the test needs GraphicsMode NATIVE). */
    public void png(File file) throws IOException {
        View root = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
