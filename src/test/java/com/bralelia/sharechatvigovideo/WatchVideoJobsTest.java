/*
 * Robolectric tests of watching a video, bookmarking it, reporting it and opening an uploader's
 * profile, run against a local server over a temporary data folder. Each test gets a new folder
 * and a newly started server from setUp, which also clears the static ad flags. Helpers either
 * read the server's JSON tables straight from disk (table, views) or fetch a video through the
 * statuslist request (video), and open screens with the extras data, position and ori_type (open).
 * Checks on view counts and reports read the files the server wrote, so they test what was stored
 * rather than what a screen shows.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import app.db.videostatus.VideoStatusDatabaseHelper;
import app.model.VideoListModel;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 5: watching a video (viewer and description screen), favourites, reports and another user's
 * profile, against the server replacement (seed: ids 1-7 portrait, 8-14 landscape; user 1 Priya
 * uploaded 1, 3, 5, 7, 9, 11, 13).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchVideoJobsTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so no test sees
     * another's tables.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Folder holding the server's JSON tables; table() reads files from it and the profile test
     * rewrites videos.json in it.
     */
    private File data;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // These ad fields are static and outlive a single test in the same JVM, so they are reset
        // here; the first test expects isAdShowing to turn true only after its own load and click.
        FB_Google_Intertitial.interstitialAd = null;
        FB_Google_Intertitial.isAdShowing = false;
        FB_Google_Intertitial.isAdClosed = false;
        data = tmp.newFolder("videoapi");
        // Runs after data exists, because the server is given that folder.
        AppHost.startServer(data);
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test's setUp starts one over its own folder.
        AppHost.stopServer();
    }

    /**
     * Reads name.json from the data folder as UTF-8 and parses the whole file as one JSON array; a
     * missing file or non-array content throws and fails the test.
     */
    private JSONArray table(String name) throws Exception {
        return new JSONArray(new String(Files.readAllBytes(new File(data, name + ".json").toPath()), StandardCharsets.UTF_8));
    }

    /** The server's count of a video ("view"). */
    private int views(int id) throws Exception {
        // The file is read on every call, so the count includes any views the server wrote since
        // the last read.
        JSONArray videos = table("videos");
        for (int i = 0; i < videos.length(); i++) {
            if (videos.getJSONObject(i).getInt("id") == id) return videos.getJSONObject(i).getInt("view");
        }
        // An unknown id fails the test instead of returning a default count.
        throw new AssertionError("no video " + id);
    }

    /** A video as the server lists it and the feeds map it (user id, name, image into artistName, category, duration). */
    private static VideoListModel video(int id) throws Exception {
        // Searches at most three pages, each a separate POST; a video listed only after page 3
        // ends in the AssertionError below.
        for (int page = 1; page <= 3; page++) {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("videoapi.url")
                    + "videoapi.php?req=statuslist&page=" + page).openConnection();
            c.setRequestMethod("POST");
            String body;
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // With the start-of-input delimiter \A, next() returns the whole response as one
                // token; an empty body would throw NoSuchElementException.
                body = s.useDelimiter("\\A").next();
            }
            JSONArray rows = new JSONObject(body).getJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject o = rows.getJSONObject(i);
                if (o.getInt("id") != id) continue;
                VideoListModel v = new VideoListModel();
                v.id = o.getString("id");
                v.name = o.getString("name");
                v.imgUrl = o.getString("imgurl");
                v.videoUrl = o.getString("videourl");
                // The uploader's id, name and image go into artistName, category and duration; the
                // profile test relies on this when it expects each entry's artistName to be the
                // user id, e.g. "Priya 18/1".
                v.artistName = o.getString("user_id");
                v.category = o.getString("user_name");
                v.duration = o.getString("user_imgurl");
                return v;
            }
        }
        throw new AssertionError("no video " + id);
    }

    /** A screen opened as the app's own click listeners open it (data, position, ori_type). */
    private AppHost open(Class<?> screen, int id, String oriType) throws Exception {
        // Tests pass "1" as ori_type for portrait ids (1-7) and "2" for landscape ids (8-14);
        // position is always 0.
        return new AppHost().start(new Intent(app, screen).putExtra("data", video(id)).putExtra("position", 0)
                .putExtra("ori_type", oriType)).idle(0);
    }

    private AppHost main() {
        // Opens the main feed screen with no extras.
        return new AppHost().start(new Intent(app, ShareChat1MainActivity.class)).idle(100);
    }

    /** The feed row showing that title (its title's parent is the row). */
    private static View row(AppHost host, String title) {
        // Looks the title up by its text and returns its parent; the cast fails if that parent is
        // not a View.
        return (View) host.view("text:" + title).getParent();
    }

    private static boolean shows(ImageView icon, int drawable) {
        // Compares constant states, not drawable objects, because two drawables loaded from the
        // same resource are separate instances that share one constant state.
        return icon.getDrawable().getConstantState() == ContextCompat.getDrawable(icon.getContext(), drawable).getConstantState();
    }

    @Test
    public void portraitRowRunsTheAdThenViewerShowsPlaysAndCountsTheVideo_playIconPausesAndResumes() throws Exception {
        AppHost host = main();
        // Loads the interstitial before the click so that tapping the row shows the ad first.
        FB_Google_Intertitial.load(app);
        host.idle(0);
        row(host, "Holi colours").performClick();
        assertTrue("the interstitial is on", FB_Google_Intertitial.isAdShowing);
        // While the ad is up, no activity has been started yet.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // The next idle lets the ad close and the viewer start.
        host.idle(0);
        ShareChatViewActivity viewer = (ShareChatViewActivity) host.front();
        assertFalse(FB_Google_Intertitial.isAdShowing);
        assertEquals("7", viewer.videoData.id);
        assertEquals("Holi colours", viewer.statusNameView.getText().toString());
        assertEquals("Priya", viewer.usernameView.getText().toString());
        // Checks that the thumbnail holds the video's image by comparing the decoded bitmap's
        // width.
        assertEquals("the thumbnail is the video's image", 72, ((BitmapDrawable) viewer.thumbView.getDrawable()).getBitmap().getWidth());
        assertTrue("playing once prepared", viewer.videoView.isPlaying());
        // The server's stored count for video 7 after this single opening.
        assertEquals(61, views(7));

        // The first tap pauses and sets the pause drawable; the second resumes and sets the play
        // drawable.
        host.click("imgPlayIco");
        assertFalse(viewer.videoView.isPlaying());
        assertTrue(shows(viewer.playIcon, R.drawable.sharechatic_pause_circle_filled_black_48dp));
        host.click("imgPlayIco");
        assertTrue(viewer.videoView.isPlaying());
        assertTrue(shows(viewer.playIcon, R.drawable.sharechatic_play_circle_filled_black_48dp));
    }

    @Test
    public void landscapeRowOpensDescriptionThatPlaysCountsOnceAndListsRelated_relatedOpensItsOwn() throws Exception {
        // changetab switches the feed to the landscape list, where video 14 is listed.
        AppHost host = main().click("changetab");
        row(host, "New year fireworks").performClick();
        // Two idles are needed before the description screen is in front.
        host.idle(0).idle(0);
        ShareChatVideoDescActivity desc = (ShareChatVideoDescActivity) host.front();
        assertEquals("14", desc.currentVideo.id);
        assertEquals("New year fireworks", desc.titleText.getText().toString());
        assertEquals("Rahul", desc.usernameText.getText().toString());
        assertTrue(desc.videoView.isPlaying());
        // The stored count rises by exactly one, so this opening is not counted twice.
        assertEquals("one view for one opening", 261, views(14));
        List<String> related = new ArrayList<>();
        // Names are collected in list order, so the assertion below checks order as well as
        // content.
        for (VideoListModel v : desc.relatedList) related.add(v.name);
        assertEquals("popular landscape videos, page 1", Arrays.asList("Heart touching lines", "New year fireworks",
                "Laugh out loud", "Sunset love story", "Festival of lights", "Comedy of errors"), related);

        // The first related row is video 9, and clicking it opens a new description screen for
        // that video.
        desc.relatedRecyclerView.getChildAt(0).performClick();
        host.idle(0);
        ShareChatVideoDescActivity next = (ShareChatVideoDescActivity) host.front();
        assertEquals("Heart touching lines", next.titleText.getText().toString());
        assertTrue(next.videoView.isPlaying());
        assertEquals(401, views(9));
    }

    @Test
    public void heartTogglesTheVideoInAndOutOfBookmarksOnBothScreens_iconFollows() throws Exception {
        // Opens the same bookmark database the screens write to, so its state can be checked
        // directly.
        VideoStatusDatabaseHelper db = new VideoStatusDatabaseHelper(app);
        AppHost host = open(ShareChatViewActivity.class, 7, "1");
        ShareChatViewActivity viewer = (ShareChatViewActivity) host.front();
        assertTrue(shows(viewer.favouriteIcon, R.drawable.sharechatic_favorite_border_black_24dp));
        host.click("imgFavourite");
        assertTrue(db.isBookmarked("7"));
        assertTrue(shows(viewer.favouriteIcon, R.drawable.sharechatic_favorite_black_24dp));
        // Only rows with is_fav = 1 count as favourites; a count of 1 shows that a single click
        // adds no duplicate row.
        android.database.Cursor c = db.getReadableDatabase().rawQuery("SELECT name, videourl FROM bookmark where is_fav = 1", null);
        assertTrue(c.moveToFirst());
        assertEquals("Holi colours", c.getString(0));
        assertTrue(c.getString(1).endsWith("/files/video_7.mp4"));
        assertEquals(1, c.getCount());
        c.close();
        host.click("imgFavourite");
        assertFalse(db.isBookmarked("7"));
        assertTrue(shows(viewer.favouriteIcon, R.drawable.sharechatic_favorite_border_black_24dp));

        // Bookmarks video 7 again before the description screen opens, so that screen must start
        // with the filled heart.
        host.click("imgFavourite");
        host = open(ShareChatVideoDescActivity.class, 7, "1");
        ShareChatVideoDescActivity desc = (ShareChatVideoDescActivity) host.front();
        assertTrue("bookmarked on the viewer", shows(desc.favouriteIcon, R.drawable.sharechatic_favorite_black_24dp));
        host.click("imgFavourite");
        assertFalse(db.isBookmarked("7"));
        assertTrue(shows(desc.favouriteIcon, R.drawable.sharechatic_favorite_border_black_24dp));
        host.click("imgFavourite");
        assertTrue(db.isBookmarked("7"));
        assertTrue(shows(desc.favouriteIcon, R.drawable.sharechatic_favorite_black_24dp));
        // Every bookmark check closed the cursor it opened.
        for (Throwable open : ShadowCloseGuard.getErrors()) assertFalse(String.valueOf(open.getMessage()).contains("Cursor"));
    }

    /**
     * Sets the text directly, with no key events; the cast fails if the id does not name an
     * EditText.
     */
    private static void type(AppHost host, String id, String text) {
        ((EditText) host.view(id)).setText(text);
    }

    @Test
    public void reportSendsTheCheckedReasonAndFieldsForThisVideo_serverStoresIt_toastSaysSent() throws Exception {
        AppHost host = open(ShareChatViewActivity.class, 7, "1");
        host.click("img_report");
        // Opening the report dialog pauses playback.
        assertFalse("paused while the dialog is open", ((ShareChatViewActivity) host.front()).videoView.isPlaying());
        host.click("rb_sexual");
        type(host, "email_edt", "asha@example.org");
        type(host, "name_edt", "Asha");
        type(host, "desc_edt", "Not for children");
        host.click("tv_submit");
        // Submitting closes the dialog before the server replies; the idle that follows lets the
        // toast appear.
        assertNull(host.dialog());
        host.idle(0);
        assertEquals("Report Sent", ShadowToast.getTextOfLatestToast());

        host = open(ShareChatVideoDescActivity.class, 12, "2");
        host.click("img_report").click("rb_other");
        type(host, "email_edt", "ravi@example.org");
        type(host, "name_edt", "Ravi");
        type(host, "desc_edt", "Stolen clip");
        host.click("tv_submit").idle(0);
        assertEquals("Report Sent", ShadowToast.getTextOfLatestToast());

        // Reports are stored in the order they were submitted; exactly two rows means each submit
        // stored one report.
        JSONArray reports = table("reports");
        assertEquals(2, reports.length());
        String[][] want = {{"Sexual content", "asha@example.org", "7", "Not for children", "Asha"},
                {"Other", "ravi@example.org", "12", "Stolen clip", "Ravi"}};
        // keys[k] lines up with want[r][k]; the expected type text is the label of the radio
        // button that was checked.
        String[] keys = {"report_type", "email", "status_id", "description", "name"};
        for (int r = 0; r < 2; r++) {
            for (int k = 0; k < keys.length; k++) assertEquals(keys[k], want[r][k], reports.getJSONObject(r).getString(keys[k]));
        }
    }

    @Test
    public void emptyReportShowsTheServersMessage_cancelResumesPlaybackOnBothScreens() throws Exception {
        AppHost host = open(ShareChatViewActivity.class, 7, "1");
        ShareChatViewActivity viewer = (ShareChatViewActivity) host.front();
        // Submitting with no reason checked shows the message the server returns, and no report
        // row is written.
        host.click("img_report").click("tv_submit").idle(0);
        assertEquals("Please choose a reason for the report", ShadowToast.getTextOfLatestToast());
        assertEquals(0, table("reports").length());

        host.click("img_report");
        assertFalse(viewer.videoView.isPlaying());
        // Cancel both closes the dialog and restarts the paused video.
        host.click("tv_cancel");
        assertNull(host.dialog());
        assertTrue(viewer.videoView.isPlaying());

        host = open(ShareChatVideoDescActivity.class, 12, "2");
        ShareChatVideoDescActivity desc = (ShareChatVideoDescActivity) host.front();
        host.click("img_report");
        assertFalse(desc.videoView.isPlaying());
        host.click("tv_cancel");
        assertNull(host.dialog());
        assertTrue(desc.videoView.isPlaying());
    }

    @Test
    public void feedRowAvatarOpensTheUsersProfileWithNameAndImage_listingTheirVideosPaged() throws Exception {
        // Four more portrait videos of user 1: eight in all, two pages of six.
        AppHost.stopServer();
        // Row 0 is copied through toString, so the new rows get its other fields, including the
        // uploader, while the original row stays unchanged.
        JSONArray videos = table("videos");
        for (int id = 15; id <= 18; id++) {
            videos.put(new JSONObject(videos.getJSONObject(0).toString()).put("id", id).put("name", "Priya " + id));
        }
        // Overwrites videos.json in the data folder, and the server is then started again over it.
        Files.write(new File(data, "videos.json").toPath(), videos.toString().getBytes(StandardCharsets.UTF_8));
        AppHost.startServer(data);

        AppHost host = main();
        // Clicks the avatar inside the feed row, not the row itself, so the profile opens instead
        // of the video.
        row(host, "Priya 18").findViewById(R.id.img_user_iamge).performClick();
        host.idle(0).idle(0);
        ShareChatProfileActivity profile = (ShareChatProfileActivity) host.front();
        assertEquals("Priya", profile.nameTextView.getText().toString());
        assertEquals("Priya", profile.getSupportActionBar().getTitle().toString());
        assertTrue(profile.imageUrl.endsWith("/files/user_1.png"));
        // Scrolling far past the end reaches the last row, which loads page 2; eight names in the
        // result mean both pages of six were merged.
        profile.recyclerView.scrollBy(0, 100000);
        host.idle(0);
        List<String> names = new ArrayList<>();
        for (VideoListModel v : profile.videoList) names.add(v.name + "/" + v.artistName);
        // Newest ids come first: the four added videos, then the seeded ones.
        assertEquals(Arrays.asList("Priya 18/1", "Priya 17/1", "Priya 16/1", "Priya 15/1", "Holi colours/1", "Office prank/1",
                "Best friends forever/1", "Morning love song/1"), names);
    }

    @Test
    public void viewerAndDescriptionAvatarsOpenTheUploadersProfile() throws Exception {
        AppHost host = open(ShareChatViewActivity.class, 7, "1");
        host.click("img_user");
        ShareChatProfileActivity profile = (ShareChatProfileActivity) host.idle(0).front();
        assertEquals("1", profile.userId);
        // After one idle, the profile opened from the viewer holds four videos of user 1.
        assertEquals(4, profile.videoList.size());

        // Video 14 is landscape and uploaded by user 2, so the same avatar click from the
        // description screen opens user 2's profile.
        host = open(ShareChatVideoDescActivity.class, 14, "2");
        host.click("img_user");
        profile = (ShareChatProfileActivity) host.idle(0).front();
        assertEquals("2", profile.userId);
        List<String> names = new ArrayList<>();
        for (VideoListModel v : profile.videoList) names.add(v.name);
        assertEquals(Arrays.asList("New year fireworks", "Baby laughing", "Comedy of errors", "Sunset love story"), names);
    }
}
