/*
 * Runs the main screen's More tab, the own-profile screen, video upload and push-token
 * registration against a local server. The server keeps its data in a temporary folder made for
 * each test, started in startServer and stopped afterwards. The table helper reads the server's
 * JSON files, so stored rows can be checked directly. Sign-in is simulated by writing session
 * values through DeviceData.session. Clicks go through AppHost by view id name: intents for other
 * apps collect in host.external, and app activities collect in host.stack.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.model.VideoListModel;
import app.network.RetrofitClient;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the More tab, the own profile, upload and the push token, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File data;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // A fresh folder for each test, so uploads and tokens written by one test never reach the
        // next.
        data = tmp.newFolder("videoapi");
        AppHost.startServer(data);
    }

    @After
    public void stopServer() {
        AppHost.stopServer();
    }

    private AppHost main() {
        // idle(0) lets work queued during start run before a test reads the screen.
        return new AppHost().start(new Intent(app, ShareChat1MainActivity.class)).idle(0);
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private JSONArray table(String name) throws Exception {
        // Reads the whole file as one JSON array; for example, table("videos") parses videos.json
        // in the data folder.
        return new JSONArray(new String(Files.readAllBytes(new File(data, name + ".json").toPath()), StandardCharsets.UTF_8));
    }

    private void signIn() throws Exception {
        // Arguments alternate key and value. The image URL keeps the server's scheme, host and
        // port from videoapi.url and replaces the path with /files/user_1.png.
        DeviceData.session("u_id", "1", "name", "Priya", "login_type", "3",
                "profile_image", java.net.URI.create(System.getProperty("videoapi.url")).resolve("/files/user_1.png").toString());
    }

    @Test
    public void moreTabRatesSharesAndOpensPolicyDownloadsFavourites_signedOutProfileAndUploadDoNothing() {
        AppHost host = main();
        String link = "details?id=" + app.getPackageName();
        // Profile and upload are clicked while signed out and must open nothing, as the counts
        // below check.
        for (String id : new String[]{"ll_profile", "ll_upload", "ll_rate", "ll_share", "ll_privacy_policy", "ll_downloads", "ll_favourite"}) {
            host.view(id).performClick();
        }
        host.idle(0);

        // Started together, they come back in any order: sort them by what they are.
        java.util.Map<String, Intent> opened = new java.util.HashMap<>();
        // External intents are keyed by action, so the rating VIEW and the share CHOOSER land
        // under different keys.
        for (Intent i : host.external) opened.put(i.getAction(), i);
        // App screens are keyed by simple class name plus the from extra. The downloads list
        // opened with from 1 gives ShareChatDownloadedListActivity1, and the policy screen, having
        // no extra, gives ShareChatPolicyActnull because string concatenation writes null as
        // "null".
        for (Activity a : host.stack) opened.put(a.getClass().getSimpleName() + a.getIntent().getStringExtra("from"), a.getIntent());
        assertEquals(Uri.parse("market://" + link), opened.get(Intent.ACTION_VIEW).getData());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = opened.get(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + link));
        // Only two intents leave the app: rate and share.
        assertEquals(2, host.external.size());
        assertEquals(4, host.stack.size()); // main, policy, downloads, favourites: no profile, no upload
        assertTrue(opened.containsKey("ShareChatPolicyActnull"));
        assertTrue(opened.containsKey("ShareChatDownloadedListActivity1"));
        assertTrue(opened.containsKey("ShareChatDownloadedListActivity2"));
    }

    @Test
    public void ownProfileShowsTheSignedInNameAndThatUsersVideos() throws Exception {
        signIn();
        AppHost host = main();
        assertEquals("Priya", text(host, "tv_profile_name"));

        host.click("ll_profile").idle(0);
        ShareChatProfileActivity profile = (ShareChatProfileActivity) host.front();
        assertEquals("Priya", text(host, "tv_name"));
        assertEquals("Priya", profile.getSupportActionBar().getTitle());
        List<String> ids = new ArrayList<>();
        // Every row must carry 1 in artistName; ids are gathered and sorted so the check does not
        // depend on the server's order.
        for (VideoListModel v : profile.videoList) {
            assertEquals("1", v.artistName);
            ids.add(v.id);
        }
        // Natural string order; with single-digit ids it matches numeric order.
        ids.sort(null);
        assertEquals(java.util.Arrays.asList("1", "3", "5", "7"), ids); // the seed's portrait videos of user 1
    }

    @Test
    public void ownProfileEditDialogButtonsAndLogout() throws Exception {
        signIn();
        // Started directly with extras instead of through the More tab.
        AppHost host = new AppHost().start(new Intent(app, ShareChatProfileActivity.class)
                .putExtra("user_type", "2").putExtra("ori_type", "1"));
        Activity profile = host.front();

        // Online, OK closes the dialog (its OK listener adds nothing); offline it asks for a connection.
        host.click("btn_edit_profile");
        // The edit box is prefilled with the name stored in the session.
        AlertDialog edit = (AlertDialog) host.dialog();
        assertEquals("Priya", ((EditText) edit.findViewById(R.id.new_folder_edt)).getText().toString());
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isShowing());

        // Clearing the active network makes the app see no connection, which sends the OK button
        // down the connection-alert path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.click("btn_edit_profile");
        edit = (AlertDialog) host.dialog();
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, OK leaves the edit dialog open under the alert.
        assertTrue(edit.isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection ..", shadowOf(alert).getMessage().toString());
        alert.dismiss();
        edit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isShowing());

        // Logout clears the session and returns to the main screen, signed out.
        shadowOf(profile).clickMenuItem(R.id.logout);
        host.idle(0);
        assertTrue(profile.isFinishing());
        assertTrue(host.front() instanceof ShareChat1MainActivity);
        // The whole videostatus preferences file must be empty, not just the user keys.
        assertTrue(app.getSharedPreferences("videostatus", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("Guest", text(host, "tv_profile_name"));
    }

    @Test
    public void uploadStoresTheVideoUnderTheUserAndResetsTheForm() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = tmp.newFile("clip.mp4");
        // 300,000 bytes stays under the 5 MB limit; one nonzero byte at index 7 lets the byte
        // comparison catch a stored file of only zeros.
        byte[] bytes = new byte[300_000];
        bytes[7] = 42;
        Files.write(video.toPath(), bytes);
        AppHost host = main().click("ll_upload");
        ShareChatUploadVideoActivity upload = (ShareChatUploadVideoActivity) host.front();

        host.click("RRchoosevideo");
        // Answers the last external intent, the picker request, with the file, after which its
        // path shows in textView.
        DeviceData.pick(upload, host.external.get(host.external.size() - 1), video);
        assertEquals(video.getAbsolutePath(), text(host, "textView"));
        upload.videoTitleEdit.setText("My clip");
        host.click("buttonUpload").idle(0);

        assertEquals("Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", upload.videoTitleEdit.getText().toString());
        // The form is reset: the title is cleared and the prompt text is back.
        assertEquals("Choose File Max Allow 5.0 MB", text(host, "textView"));
        JSONArray videos = table("videos");
        // The new row is the last one in videos.json; its user_id must come from session u_id 1.
        JSONObject stored = videos.getJSONObject(videos.length() - 1);
        assertEquals("My clip", stored.getString("name"));
        assertEquals(1, stored.getInt("user_id"));
        assertEquals("1", stored.getString("video_type"));
        // The stored media file, named by the row's video field, must match the sent bytes
        // exactly.
        assertArrayEquals(bytes, Files.readAllBytes(new File(data, "media/" + stored.getString("video")).toPath()));
    }

    @Test
    public void uploadRefusesNoTitleNoVideoAndAFileOverFiveMegabytes() throws Exception {
        signIn();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = new AppHost().start(new Intent(app, ShareChatUploadVideoActivity.class));
        ShareChatUploadVideoActivity upload = (ShareChatUploadVideoActivity) host.front();

        // Checks run title first, then video: with no title, only the field error is set.
        upload.uploadButton.performClick();
        assertEquals("Plz enter Video Title", upload.videoTitleEdit.getError().toString());
        upload.videoTitleEdit.setText("Too big");
        upload.uploadButton.performClick();
        assertEquals("Please Select Video", ShadowToast.getTextOfLatestToast());

        File big = tmp.newFile("big.mp4");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 5 × 1024 × 1024 = 5,242,880 bytes; one byte more is the smallest file that must be
            // refused.
            f.setLength(5L * 1024 * 1024 + 1);
        }
        host.click("RRchoosevideo");
        DeviceData.pick(upload, host.external.get(0), big);
        assertEquals("Max file size allowed 5.0MB", ShadowToast.getTextOfLatestToast());
        host.idle(0);
        // A second external intent shows the refused pick reopened the picker.
        assertEquals(2, host.external.size()); // the picker opened again
        assertEquals("Choose File Max Allow 5.0 MB", text(host, "textView"));
        // Cleared so the next toast read can only come from the following click.
        ShadowToast.reset();
        upload.uploadButton.performClick();
        assertEquals("Please Select Video", ShadowToast.getTextOfLatestToast());
    }

    /** A documents app's provider: its rows name the file first, then the document id of the Uri. */
    public static class DocumentsProvider extends DeviceData.MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, DocumentsContract.Document.COLUMN_DOCUMENT_ID});
            cursor.addRow(new Object[]{"clip.mp4", uri.getLastPathSegment()});
            return cursor;
        }
    }

    @Test
    public void uploadTakesTheVideoADocumentsAppNames_aPickThatIsNoMediaVideoAsksForAnother() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = new AppHost().start(new Intent(app, ShareChatUploadVideoActivity.class));
        ShareChatUploadVideoActivity upload = (ShareChatUploadVideoActivity) host.front();
        File clip = tmp.newFile("clip.mp4");
        File other = tmp.newFile("other.mp4");
        host.click("RRchoosevideo");
        Intent request = host.external.get(0);
        // The id of the media Uri made for clip; the second pick adds another file, so only the
        // matching id leads back to clip's path.
        String id = DeviceData.pick(upload, request, clip).getLastPathSegment();
        DeviceData.pick(upload, request, other);
        // Registered after the picks so the docs.example authority is answered by
        // DocumentsProvider.
        Robolectric.setupContentProvider(DocumentsProvider.class, "docs.example");

        // video%3A decodes to video:, followed by clip's media id, so the app must map this
        // document id to the media entry and its path.
        shadowOf(upload).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs.example/document/video%3A" + id)));
        assertEquals(clip.getAbsolutePath(), text(host, "textView"));
        assertEquals(clip.getAbsolutePath(), upload.selectedVideoPath);

        // A file the media store does not hold (a documents app's "raw:" id): the last pick stays.
        shadowOf(upload).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs.example/document/raw%3A%2Fsdcard%2FDownload%2Fx.mp4")));
        assertEquals("Please Select Video", ShadowToast.getTextOfLatestToast());
        assertEquals(clip.getAbsolutePath(), upload.selectedVideoPath);
    }

    @Test
    public void registrationBroadcastSendsTheTokenAndDeviceIdWhichTheServerStores() throws Exception {
        // regId is the stored token the broadcast handler sends.
        DeviceData.session("regId", "token-abc");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        AppHost host = main();

        // registrationComplete is the local broadcast action the main screen listens for.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("registrationComplete"));
        host.idle(0);

        JSONObject token = table("tokens").getJSONObject(0);
        assertEquals("token-abc", token.getString("token"));
        assertEquals("device-42", token.getString("deviceid"));
        assertEquals("1", token.getString("notification_app_id"));

        // Without the setting, the token goes to the built-in base URL, over TLS.
        String local = System.clearProperty("videoapi.token_url");
        // Nulling the cached client forces it to be rebuilt from the current settings on the next
        // send.
        RetrofitClient.retrofit = null;
        try {
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("registrationComplete"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("https", RetrofitClient.retrofit.baseUrl().scheme());
        } finally {
            System.setProperty("videoapi.token_url", local);
            RetrofitClient.retrofit = null;
        }
    }
}
