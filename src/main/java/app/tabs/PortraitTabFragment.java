/*
 * Builds a tab bar over a ViewPager with four fixed tabs, Home, Categories, Trending and More,
 * whose ids 1 to 4 match their positions. The list is handed to ShareTabsAdapter as the page
 * source. Once the pager is linked to the tab bar, each tab gets a custom view with its label and
 * a tinted icon, and its tag stores the icon resource. A selection listener reads that tag back to
 * retint icons: darkOrchid for the selected tab, colorPrimaryDark for the others.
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
import app.share.tabs.ShareTabsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class PortraitTabFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ShareTabsAdapter pagerAdapter;
    /**
     * Filled in onCreateView in display order; a tab's index here is its position in the tab bar.
     */
    public ArrayList<ResultHolder> tabItems=new ArrayList<>();

    public PortraitTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.sharechatfragment_portrait, container, false);

        tabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);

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
            ResultHolder resultHolder = new ResultHolder();
            resultHolder.setTitle("4");
            resultHolder.id = "4";
            resultHolder.setLabel("More");
            resultHolder.setIconRes(R.drawable.sharechatic_more_black_24dp);
            tabItems.add(resultHolder);
        }



        // The adapter gets this same tabItems list, so page order follows the order built above.
        pagerAdapter = new ShareTabsAdapter(getChildFragmentManager(),tabItems,getContext());

        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers all four pages from any position, so every page is built with the
        // first one and none is destroyed while swiping.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter.notifyDataSetChanged();
        // Linking gives the tab bar one tab per adapter page, so the custom views below must be
        // set after this call.
        tabLayout.setupWithViewPager(viewPager);



        // getTabAt returns null for an index past the tab count, so the loop relies on the adapter
        // having one page per entry in tabItems.
        for (int tab = 0; tab <tabItems.size(); tab++) {

            tabLayout.getTabAt(tab).setCustomView(R.layout.sharechattab_custom_layout);
            // the tag keeps the icon resource so the listener can recolor it
            tabLayout.getTabAt(tab).setTag(tabItems.get(tab).getIconRes());
            TextView textView = (TextView) tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tv_tab);
            // The label holds the display text ("Home", "More", ...),
            // not a URL.
            textView.setText(""+tabItems.get(tab).label);

            // the first tab starts out highlighted
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), tabItems.get(tab).getIconRes()));
            // Tab 0 is tinted by hand because the pager starts on it, and the listener added after
            // this loop does not run for that first selection.
            if (tab == 0) {
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.darkOrchid));
            } else {
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimaryDark));
            }
            ImageView tabImageView = (ImageView) tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tab_icon);
            tabImageView.setImageDrawable(drawable);

        }

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tag holds the int icon resource set in the loop above, so its text parses
                // back to the same id.
                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(),
                        Integer.parseInt(tab.getTag().toString())));
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimaryDark));
                ImageView tabImageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_icon);
                tabImageView.setImageDrawable(drawable);

            }

            // Reselecting the current tab leaves its tint unchanged.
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
