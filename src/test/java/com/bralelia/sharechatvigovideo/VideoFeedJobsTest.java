/*
 * Drives the main video screen against the local server: the update check, the portrait and
 * landscape tab pagers with their list fragments, category and artist screens, search, refresh and
 * server failures. setUp appends seven copies of the first video with ids 15 to 21 and rewrites
 * the table through serve, which restarts the server and records each id's name. Expected lists
 * are built as id sequences with range and concat, turned into names, and compared with the titles
 * the adapters bind after each list is scrolled to its end. Fragments are found by class in the
 * relevant fragment manager.
 */
package com.bralelia.sharechatvigovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.category.PopularFragment;
import app.category.StatusListFragment;
import app.browse.HomeFragment;
import app.browse.PopularFeedFragment;
import app.browse.SearchFragment;
import app.model.GsCategory;
import app.sharechat.home.HomeAdapter;
import app.tabs.LandscapeTabFragment;
import app.tabs.PortraitTabFragment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/**
 * Issue 4: the main video screen and its feeds (update check, portrait and landscape lists, categories
 * and artists, search, failures) against the server replacement. Besides the seed (7 videos of each
 * video_type), 7 more video_type 1 videos of category 1 / artist 1 (ids 15-21, tag "extra", no views)
 * make the portrait lists three pages long.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File data;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Integer, String> names = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Static ad state is reset so an ad left showing by another test cannot change what the
        // main screen does.
        FB_Google_Intertitial.isAdShowing = false;
        FB_Google_Intertitial.isAdClosed = false;
        FB_Google_Intertitial.interstitialAd = null;
        data = tmp.newFolder("videoapi");
        AppHost.startServer(data);
        JSONArray videos = table("videos");
        for (int id = 15; id <= 21; id++) {
            // Copying through toString gives an independent object, so the puts change the new row
            // and not row 0.
            videos.put(new JSONObject(videos.getJSONObject(0).toString())
                    .put("id", id).put("name", "Extra " + id).put("tag", "extra").put("view", 0));
        }
        serve("videos", videos);
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    private JSONArray table(String name) throws Exception {
        return new JSONArray(new String(Files.readAllBytes(new File(data, name + ".json").toPath()), StandardCharsets.UTF_8));
    }

    /** Writes a table of the server's data dir and restarts the server on it. */
    private void serve(String name, JSONArray rows) throws Exception {
        // Rewrites the whole file; the restart makes the server read it again.
        Files.write(new File(data, name + ".json").toPath(), rows.toString().getBytes(StandardCharsets.UTF_8));
        AppHost.startServer(data);
        // Only the videos table fills names, the map that turns expected ids into titles.
        if (name.equals("videos")) {
            for (int i = 0; i < rows.length(); i++) names.put(rows.getJSONObject(i).getInt("id"), rows.getJSONObject(i).getString("name"));
        }
    }

    private List<String> names(int... ids) {
        List<String> out = new ArrayList<>();
        // An id that was never served gives null, which then shows up as a mismatch in the
        // compared list.
        for (int id : ids) out.add(names.get(id));
        return out;
    }

    /**
     * Descending and inclusive: range(21, 15) gives 21, 20, ..., 15, seven values. When from is
     * one below downTo the array is empty, and when it is lower still the negative length throws.
     */
    private static int[] range(int from, int downTo) {
        int[] ids = new int[from - downTo + 1];
        for (int i = 0; i < ids.length; i++) ids[i] = from - i;
        return ids;
    }

    /**
     * Joins the arrays in order; for example, concat({3, 6}, range(21, 20)) gives 3, 6, 21, 20.
     */
    private static int[] concat(int[]... parts) {
        List<Integer> all = new ArrayList<>();
        for (int[] p : parts) for (int i : p) all.add(i);
        return all.stream().mapToInt(Integer::intValue).toArray();
    }

    private AppHost main() {
        // Two idle(100) rounds let the first requests answer and the requests they start finish
        // before tests read the lists.
        return new AppHost().start(new Intent(app, ShareChat1MainActivity.class)).idle(100).idle(100);
    }

    private static <T> T fragment(FragmentManager fm, Class<T> type) {
        // First fragment of that type in the manager, or null if none.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static PortraitTabFragment portrait(AppHost host) {
        return fragment(((ShareChat1MainActivity) host.front()).getSupportFragmentManager(), PortraitTabFragment.class);
    }

    private static LandscapeTabFragment landscape(AppHost host) {
        return fragment(((ShareChat1MainActivity) host.front()).getSupportFragmentManager(), LandscapeTabFragment.class);
    }

    /** The video titles a feed shows, row by row, as its HomeAdapter binds them (ad rows skipped). */
    private static List<String> titles(RecyclerView rv) {
        HomeAdapter adapter = (HomeAdapter) rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // Each position is bound into a fresh holder rather than read from on-screen children,
            // so rows outside the visible area are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            // Only HomeViewHolder rows have a title; other view types, such as ad rows, are
            // skipped.
            if (holder instanceof HomeAdapter.HomeViewHolder) out.add(((HomeAdapter.HomeViewHolder) holder).titleText.getText().toString());
        }
        return out;
    }

    /** Scrolls to the end of the list (the user reaching the bottom) until no more rows come. */
    private static List<String> scrollToEnd(AppHost host, RecyclerView rv) {
        // Stops once a scroll plus 100 ms idle adds no rows; rows starts at -1, so the loop runs
        // at least once, even on an empty list.
        for (int rows = -1; rows != rv.getAdapter().getItemCount(); ) {
            rows = rv.getAdapter().getItemCount();
            // A large offset reaches the last row, which triggers the next page load.
            rv.scrollBy(0, 100000);
            host.idle(100);
        }
        return titles(rv);
    }

    private static List<String> categoryNames(List<GsCategory> list) {
        List<String> out = new ArrayList<>();
        for (GsCategory c : list) out.add(c.categoryName);
        return out;
    }

    private static void tap(RecyclerView rv, int row) {
        // Clicks LLcatclick inside the child at that visible position.
        rv.getChildAt(row).findViewById(R.id.LLcatclick).performClick();
    }

    @Test
    public void updateEntryWithStatus1ShowsTheDialog_updateOpensTheLink_exitFinishes() throws Exception {
        // A single update entry with status 1 must bring up the update dialog.
        serve("app_update", new JSONArray().put(new JSONObject().put("id", "1").put("icon", "app_icon.png")
                .put("message", "Version 2 is out").put("link", "https://example.org/app").put("status", "1").put("order", "1")));
        AppHost host = main();
        ShareChat1MainActivity main = (ShareChat1MainActivity) host.front();
        assertTrue(host.screen(), host.screen().contains("Version 2 is out"));
        // The tabs are not built while the update dialog is up.
        assertNull("no tabs behind the update dialog", main.pagerAdapter);

        host.click("btn_update");
        assertEquals(Intent.ACTION_VIEW, host.external.get(0).getAction());
        assertEquals("https://example.org/app", host.external.get(0).getDataString());
        assertTrue(host.dialog().isShowing());
        host.click("btn_exit");
        assertTrue(main.isFinishing());
    }

    @Test
    public void noUpdateEntriesBuildTheTabsOnce_changetabFlipsPortraitAndLandscape() throws Exception {
        // Status 0 and an empty status both count as no update, so the tabs get built.
        serve("app_update", new JSONArray()
                .put(new JSONObject().put("id", "1").put("icon", "").put("message", "a").put("link", "x").put("status", "0").put("order", "1"))
                .put(new JSONObject().put("id", "2").put("icon", "").put("message", "b").put("link", "y").put("status", "").put("order", "2")));
        AppHost host = main();
        ShareChat1MainActivity main = (ShareChat1MainActivity) host.front();
        assertNull(host.dialog());
        assertEquals(2, main.tabLayout.getTabCount());
        assertEquals(2, main.pagerAdapter.getCount());
        assertEquals("Portrait", ((TextView) main.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());

        // Each changetab click moves to the other tab, 0 to 1, then back to 0.
        host.click("changetab");
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(1, main.tabLayout.getSelectedTabPosition());
        host.click("changetab");
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void feedsListTheServersVideosPageByPageToTotalRec() {
        AppHost host = main();
        PortraitTabFragment portrait = portrait(host);
        RecyclerView home = fragment(portrait.getChildFragmentManager(), StatusListFragment.class).recyclerView;
        RecyclerView trending = fragment(portrait.getChildFragmentManager(), PopularFragment.class).recyclerView;
        // 14 ids: extras 21 down to 15, then seed portrait ids 7 down to 1.
        int[] homeIds = concat(range(21, 15), range(7, 1));
        // The seed ids in view order, then the extras, which all have 0 views, newest first.
        int[] trendingIds = concat(new int[]{3, 6, 1, 4, 7, 2, 5}, range(21, 15));
        // statuslist, video_type 1, newest first: the first page asks at once for the second (6 + 6 rows);
        // the end of the list brings the third, and nothing more (total_rec), nothing twice.
        assertEquals(names(Arrays.copyOf(homeIds, 12)), titles(home));
        assertEquals(names(homeIds), scrollToEnd(host, home));
        // popularstatus, video_type 1, most viewed first: loaded while hidden, paged once shown.
        assertEquals(6, titles(trending).size());
        // Index 2 of the portrait pager is where Trending is brought to the front.
        portrait.viewPager.setCurrentItem(2);
        assertEquals(names(trendingIds), scrollToEnd(host, trending));

        // Landscape: video_type 2 (7 videos, the 7th below the ad row); Trending loads behind Categories.
        ((ShareChat1MainActivity) host.front()).viewPager.setCurrentItem(1);
        LandscapeTabFragment landscape = landscape(host);
        // range(14, 8) is the seven video_type 2 ids, newest first.
        assertEquals(names(range(14, 8)), scrollToEnd(host, fragment(landscape.getChildFragmentManager(), HomeFragment.class).feedRecycler));
        // Categories at index 1 is shown first, so Trending at index 2 is loaded behind it before
        // it comes to the front.
        landscape.viewPager.setCurrentItem(1);
        host.idle(100);
        landscape.viewPager.setCurrentItem(2);
        assertEquals(names(9, 14, 11, 8, 13, 10, 12),
                scrollToEnd(host, fragment(landscape.getChildFragmentManager(), PopularFeedFragment.class).recyclerView));
    }

    @Test
    public void feedsAndTabsRebuiltOnTheSameFragmentShowTheirListsFromPageOneAndTheirTabsOnce() {
        AppHost host = main();
        ShareChat1MainActivity main = (ShareChat1MainActivity) host.front();
        main.viewPager.setCurrentItem(1);
        LandscapeTabFragment landscape = landscape(host);
        FragmentManager fm = landscape.getChildFragmentManager();
        // The landscape tab's Home and Trending, each paged to its end, lose their views when the
        // pager moves two pages away, and build them again on the way back.
        scrollToEnd(host, fragment(fm, HomeFragment.class).feedRecycler);
        // false skips the scroll animation so the change happens at once; being two pages away
        // from Home drops Home's view.
        landscape.viewPager.setCurrentItem(2, false);
        host.idle(100);
        scrollToEnd(host, fragment(fm, PopularFeedFragment.class).recyclerView);
        landscape.viewPager.setCurrentItem(0, false);
        host.idle(100);
        // The rebuilt list must hold each of the seven ids once, starting from page one rather
        // than adding to old rows.
        assertEquals(names(range(14, 8)), scrollToEnd(host, fragment(fm, HomeFragment.class).feedRecycler));
        landscape.viewPager.setCurrentItem(2, false);
        host.idle(100);
        assertEquals(names(9, 14, 11, 8, 13, 10, 12), scrollToEnd(host, fragment(fm, PopularFeedFragment.class).recyclerView));

        // The portrait tab's Home and Trending lists, each paged to its end, built again.
        main.viewPager.setCurrentItem(0, false);
        PortraitTabFragment portrait = portrait(host);
        FragmentManager pfm = portrait.getChildFragmentManager();
        StatusListFragment home = fragment(pfm, StatusListFragment.class);
        PopularFragment trending = fragment(pfm, PopularFragment.class);
        int[] homeIds = concat(range(21, 15), range(7, 1));
        scrollToEnd(host, home.recyclerView);
        // The pager drops a page's view when the page leaves it and builds it again on return.
        pfm.beginTransaction().detach(home).commitNow();
        pfm.beginTransaction().attach(home).commitNow();
        host.idle(100);
        assertEquals(names(homeIds), scrollToEnd(host, home.recyclerView));

        portrait.viewPager.setCurrentItem(2);
        scrollToEnd(host, trending.recyclerView);
        pfm.beginTransaction().detach(trending).commitNow();
        pfm.beginTransaction().attach(trending).commitNow();
        host.idle(100);
        assertEquals(names(concat(new int[]{3, 6, 1, 4, 7, 2, 5}, range(21, 15))), scrollToEnd(host, trending.recyclerView));

        FragmentManager mainFm = main.getSupportFragmentManager();
        // Detaching and reattaching each tab container rebuilds its tab layout; the counts below
        // check that no tab was added twice.
        for (Fragment tabs : Arrays.asList(portrait(host), landscape)) {
            mainFm.beginTransaction().detach(tabs).commitNow();
            mainFm.beginTransaction().attach(tabs).commitNow();
        }
        host.idle(100);
        // Portrait keeps four tabs and landscape five, the same as when first built.
        assertEquals(4, portrait(host).tabLayout.getTabCount());
        assertEquals(4, portrait(host).pagerAdapter.getCount());
        assertEquals(5, landscape.tabLayout.getTabCount());
        assertEquals(5, landscape.pagerAdapter.getCount());
    }

    @Test
    public void pullToRefreshReloadsFromPageOne_goToTopScrollsBack() throws Exception {
        AppHost host = main();
        StatusListFragment home = fragment(portrait(host).getChildFragmentManager(), StatusListFragment.class);
        scrollToEnd(host, home.recyclerView);
        // The go-to-top button is visible once the list has been scrolled down.
        assertEquals(View.VISIBLE, home.goToTopButton.getVisibility());
        home.goToTopButton.performClick();
        // 1000 ms lets the scroll back to the top finish.
        host.idle(1000);
        assertEquals(0, ((GridLayoutManager) home.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, home.goToTopButton.getVisibility());

        JSONArray videos = table("videos");
        // A new row with id 22 is the newest, so it must head the refreshed list.
        videos.put(new JSONObject(videos.getJSONObject(0).toString()).put("id", 22).put("name", "Fresh 22"));
        serve("videos", videos);
        // onRefresh is the pull-to-refresh callback, called directly.
        home.onRefresh();
        host.idle(100).idle(100);
        assertEquals(names(concat(new int[]{22}, range(21, 15), range(7, 1))), scrollToEnd(host, home.recyclerView));
    }

    @Test
    public void categoriesAndArtistsOpenTheirVideosPaged() {
        AppHost host = main();
        app.category.CategoryFragment categories = fragment(portrait(host).getChildFragmentManager(), app.category.CategoryFragment.class);
        // The list through artistAdapter holds the three categories; the list through
        // categoryAdapter holds the two artists.
        assertEquals(Arrays.asList("Love", "Funny", "Festival"), categoryNames(categories.artistAdapter.categories));
        assertEquals(Arrays.asList("Asha Rao", "Vikram Das"), categoryNames(categories.categoryAdapter.categories));

        // Row 0 of artistRecycler is the first category, so tapping it opens that category's list
        // screen.
        tap(categories.artistRecycler, 0);
        host.idle(100);
        ShareChatCategoryListActivity list = (ShareChatCategoryListActivity) host.front();
        assertEquals("Love", list.headerText.getText().toString());
        // Category 1's type 1 videos: the extras, then seed ids 3, 2 and 1.
        assertEquals(names(concat(range(21, 15), range(3, 1))), scrollToEnd(host, list.recyclerView));
        host.click("back");

        tap(categories.categoryRecycler, 0);
        host.idle(100);
        list = (ShareChatCategoryListActivity) host.front();
        assertEquals("Asha Rao", list.headerText.getText().toString());
        // The first artist's type 1 videos: the extras, then 6, 4, 2 and 1.
        assertEquals(names(concat(range(21, 15), new int[]{6, 4, 2, 1})), scrollToEnd(host, list.recyclerView));
        host.click("back");

        // The landscape tab's artists: video_type 2.
        app.browse.CategoryFragment landscapeCategories = fragment(landscape(host).getChildFragmentManager(), app.browse.CategoryFragment.class);
        assertEquals(Arrays.asList("Asha Rao", "Vikram Das"), categoryNames(landscapeCategories.artists));
        // Row 1 is the second artist; its type 2 videos are 14, 12, 11 and 9.
        tap(landscapeCategories.artistRecycler, 1);
        // Two idle rounds let the screen start and its request answer.
        host.idle(100).idle(100);
        assertEquals(names(14, 12, 11, 9), titles(((ShareChatCategoryListActivity) host.front()).recyclerView));
    }

    @Test
    public void searchTabListsTagMatchesOfEachQueryAndClearsOnClose_searchScreenListsType1() {
        AppHost host = main();
        LandscapeTabFragment landscape = landscape(host);
        // Index 3 of the landscape pager is the search tab.
        landscape.viewPager.setCurrentItem(3);
        host.idle(100);
        SearchFragment search = fragment(landscape.getChildFragmentManager(), SearchFragment.class);
        search.searchView.performClick();
        // true submits the query, so each query makes its own request.
        search.searchView.setQuery("funny", true);
        host.idle(100);
        assertEquals(names(12, 11, 10), titles(search.recyclerView));
        search.searchView.setQuery("love", true);
        host.idle(100);
        assertEquals(names(9, 8), titles(search.recyclerView));

        // search_close_btn is the SearchView's own clear button.
        View close = search.searchView.findViewById(R.id.search_close_btn);
        // The first click clears the query; the button must stay visible so a second click can
        // still close.
        close.performClick();
        assertEquals("an empty query can still be closed", View.VISIBLE, close.getVisibility());
        close.performClick();
        // After the second click the results are empty.
        assertEquals(0, titles(search.recyclerView).size());

        // The search screen is started directly with a searchtext extra; all seven extras carry
        // the tag extra and video_type 1.
        host.start(new Intent(app, ShareChatSearchViewActivity.class).putExtra("searchtext", "extra")).idle(100).idle(100);
        ShareChatSearchViewActivity screen = (ShareChatSearchViewActivity) host.front();
        assertEquals("extra", screen.getSupportActionBar().getTitle().toString());
        assertEquals(names(range(21, 15)), scrollToEnd(host, screen.recyclerView));
    }

    @Test
    public void withTheServerStoppedEachListsFailurePathRuns() {
        // Stopped before the main screen starts, so every request fails.
        AppHost.stopServer();
        AppHost host = main();
        ShareChat1MainActivity main = (ShareChat1MainActivity) host.front();
        assertEquals("no answer to the update check: the tabs show", 2, main.tabLayout.getTabCount());
        PortraitTabFragment portrait = portrait(host);
        assertEquals(0, titles(fragment(portrait.getChildFragmentManager(), StatusListFragment.class).recyclerView).size());
        PopularFragment trending = fragment(portrait.getChildFragmentManager(), PopularFragment.class);
        // Each failure path must leave its loader hidden and its list empty.
        assertEquals(View.GONE, trending.loadingLayout.getVisibility());
        app.category.CategoryFragment categories = fragment(portrait.getChildFragmentManager(), app.category.CategoryFragment.class);
        assertEquals(View.GONE, categories.loaderLayout.getVisibility());
        assertEquals(0, categories.artists.size() + categories.categories.size());

        LandscapeTabFragment landscape = landscape(host);
        assertEquals(0, titles(fragment(landscape.getChildFragmentManager(), HomeFragment.class).feedRecycler).size());
        assertEquals(View.GONE, fragment(landscape.getChildFragmentManager(), app.browse.CategoryFragment.class).loadingLayout.getVisibility());
        landscape.viewPager.setCurrentItem(3);
        host.idle(100);
        assertEquals(View.GONE, fragment(landscape.getChildFragmentManager(), PopularFeedFragment.class).loadingLayout.getVisibility());
        SearchFragment search = fragment(landscape.getChildFragmentManager(), SearchFragment.class);
        search.searchView.setQuery("funny", true);
        host.idle(100);
        assertEquals(View.GONE, search.loadingLayout.getVisibility());

        // The category list and search screens are started directly with extras, since there are
        // no list rows to tap.
        host.start(new Intent(app, ShareChatCategoryListActivity.class).putExtra("catid", "1").putExtra("catname", "Love")
                .putExtra("type", "2").putExtra("ori_type", "1")).idle(100);
        assertEquals(View.GONE, ((ShareChatCategoryListActivity) host.front()).loaderLayout.getVisibility());
        host.start(new Intent(app, ShareChatSearchViewActivity.class).putExtra("searchtext", "funny")).idle(100);
        assertEquals(View.GONE, ((ShareChatSearchViewActivity) host.front()).loaderLayout.getVisibility());
    }
}
