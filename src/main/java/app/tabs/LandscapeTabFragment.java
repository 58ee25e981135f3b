/*
 * Builds a tab bar over a ViewPager with five fixed tabs. Each tab is a ResultHolder with an id, a
 * label and an icon resource, and the list is handed to ShareSourceTabsAdapter as the page source.
 * After the pager is linked to the tab bar, each tab gets a custom view with its label and a
 * tinted icon, and its tag keeps the icon resource. A selection listener reads that tag back to
 * retint icons: darkOrchid for the selected tab, colorPrimaryDark for the rest.
 */
package app.tabs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bralelia.sharechatvigovideo.R;

import app.model.ResultHolder;
import app.share.tabs.ShareSourceTabsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * A simple {@link Fragment} subclass.
 */
public class LandscapeTabFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ShareSourceTabsAdapter pagerAdapter;
    /**
     * Filled in onCreateView in display order, so a tab's position in this list is its tab
     * position.
     */
    public ArrayList<ResultHolder> tabItems=new ArrayList<>();

    public LandscapeTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.sharechatfragment_landscape, container, false);

        tabLayout = (TabLayout)view.findViewById(R.id.tab_layout_one);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager_one);

        List<String> tabList=new ArrayList<>();
        // A view built again on this fragment starts its tabs afresh.
        tabItems.clear();

        {
            ResultHolder resultHolder = new ResultHolder();
            resultHolder.setTitle("1");
            resultHolder.id = "1";
            resultHolder.setLabel("Home");
            resultHolder.setIconRes(R.drawable.sharechatic_home_black_24dp);
            tabItems.add(resultHolder);
        }
        {
            ResultHolder resultHolder = new ResultHolder();
            resultHolder.setTitle("2");
            resultHolder.id = "2";
            resultHolder.setLabel("Categories");
            resultHolder.setIconRes(R.mipmap.ic_category);
            tabItems.add(resultHolder);
        }
        {
            ResultHolder resultHolder = new ResultHolder();
            resultHolder.setTitle("3");
            resultHolder.id = "3";
            resultHolder.setLabel("Trending");
            resultHolder.setIconRes(R.drawable.sharechatic_whatshot_black_24dp);
            tabItems.add(resultHolder);
        }
        {
            // The Search entry has id and title "5" yet comes fourth, before More with "4"; list
            // position, not id, decides where it shows.
            ResultHolder resultHolder = new ResultHolder();
            resultHolder.setTitle("5");
            resultHolder.id = "5";
            resultHolder.setLabel("Search");
            resultHolder.setIconRes(R.mipmap.ic_action_action_search);
            tabItems.add(resultHolder);
        }
        {
            ResultHolder resultHolder = new ResultHolder();
            resultHolder.setTitle("4");
            resultHolder.id = "4";
            resultHolder.setLabel("More");
            resultHolder.setIconRes(R.drawable.sharechatic_more_black_24dp);
            tabItems.add(resultHolder);
        }



        // The adapter gets this same tabItems list, so page order follows the order built above.
        pagerAdapter = new ShareSourceTabsAdapter(getChildFragmentManager(),tabItems,getContext());

        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive; pages farther away may have their
        // views destroyed and rebuilt when the user returns.
        viewPager.setOffscreenPageLimit(1);
        // Linking gives the tab bar one tab per adapter page, so the custom views must be set
        // after this call, not before.
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt returns null for an index past the tab count, so this loop relies on the
        // adapter reporting one page per entry in tabItems.
        for (int tab = 0; tab <tabItems.size(); tab++) {

            tabLayout.getTabAt(tab).setCustomView(R.layout.sharechattab_custom_layout);
            // the tag keeps the icon resource so the listener can recolor it
            tabLayout.getTabAt(tab).setTag(tabItems.get(tab).getIconRes());
            TextView textView = (TextView) tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tv_tab);
            // The label holds the display text ("Home", "Search", ...),
            // not a URL.
            textView.setText(""+tabItems.get(tab).label);
            // the first tab starts out highlighted
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), tabItems.get(tab).getIconRes()));
            // Tab 0 is tinted by hand because the pager starts on it, and the listener, added only
            // after this loop, does not run for that first selection.
            if (tab == 0) {
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.darkOrchid));
            } else {
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimaryDark));
            }
            ImageView tabImageView = (ImageView) tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tab_icon);
            tabImageView.setImageDrawable(drawable);

        }

        /*setting color*/
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tag was set from an int resource id, so its text form parses back to the
                // same id.
                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(),
                        Integer.parseInt(tab.getTag().toString())));
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimaryDark));
                ImageView tabImageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
                tabImageView.setImageDrawable(drawable);

            }

            // Reselecting the current tab leaves its tint as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {



            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(),
                        Integer.parseInt(tab.getTag().toString())));
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.darkOrchid));
                ImageView tabImageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
                tabImageView.setImageDrawable(drawable);
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
