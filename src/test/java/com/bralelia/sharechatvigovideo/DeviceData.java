package com.bralelia.sharechatvigovideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What services outside the app leave on the device, written as they would: the "videostatus"
 * prefs (a sign-in and the push service write them, encrypted as PrefsCrypto.decrypt reads them)
 * and a video in the device's media store, handed back to a screen that asked another app for one;
 * and the start command's steps that need them.
 */
public final class DeviceData {
    private static final List<File> MEDIA = new ArrayList<>();

    /** Writes the prefs as pairs: key, value, key, value... */
    public static void session(String... pairs) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_PREFS_DECRYPTION_KEY".getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("videostatus", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < pairs.length; i += 2) {
            byte[] data = cipher.doFinal(pairs[i + 1].getBytes(StandardCharsets.UTF_8));
            editor.putString(pairs[i], Base64.encodeToString(data, Base64.DEFAULT));
        }
        editor.commit();
    }

    /** Answers the activity's request to another app (a picker) with that file from the media store; gives its Uri. */
    public static Uri pick(Activity activity, Intent request, File file) {
        MEDIA.add(file);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MEDIA.size());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    /**
     * A start command step NAME=VALUE: pick=PATH answers the screen's request to another app with
     * that file, broadcast=ACTION sends that local broadcast (as the push service), menu=ID picks that
     * menu item, and any other NAME types VALUE into the view with that id name.
     */
    public static void step(AppHost host, String name, String value) {
        Activity front = host.front();
        if (name.equals("pick")) {
            pick(front, host.external.get(host.external.size() - 1), new File(value));
        } else if (name.equals("broadcast")) {
            LocalBroadcastManager.getInstance(front).sendBroadcast(new Intent(value));
        } else if (name.equals("menu")) {
            shadowOf(front).clickMenuItem(front.getResources().getIdentifier(value, "id", front.getPackageName()));
        } else {
            ((TextView) host.view(name)).setText(value);
        }
        host.idle(0);
    }

    /** The media store's videos: rows of _id and _data (the file path), by id in the Uri or in the selection. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String id = args != null && args.length > 0 ? args[0] : uri.getLastPathSegment();
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA});
            int index = id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : 0; // no row for an id that is no number
            if (index >= 1 && index <= MEDIA.size()) cursor.addRow(new Object[]{index, MEDIA.get(index - 1).getAbsolutePath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
