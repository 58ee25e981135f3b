/*
 * Supplies the pages of a tabbed pager whose page count and titles come from a list of
 * ResultHolder items. getItem builds a new fragment for each position it is asked for. The first
 * page gets its item's id and title, position 1 gets a CategoryFragment with type 1, and positions
 * 2 and later get fixed fragments with ori_type 2. Each fragment built is also appended to
 * fragments, so that list grows with every page the pager creates.
 */
package app.share.tabs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.browse.CategoryFragment;
import app.browse.HomeFragment;
import app.browse.PopularFeedFragment;
import app.browse.SearchFragment;
import app.category.MoreFragment;
import app.model.ResultHolder;
import app.network.EncryptedPrefsReader;

import java.util.ArrayList;
import java.util.List;

public class ShareSourceTabsAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this with the caller's list by reference, so later changes to that
     * list change getCount and the titles.
     */
    public ArrayList<ResultHolder> items = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public Bundle args;
    /**
     * getItem fills these on each call; they only carry the chosen pair down to the single
     * putString.
     */
    public String key,value;
    public EncryptedPrefsReader session;
    public Context context;

    public ShareSourceTabsAdapter(FragmentManager fm, ArrayList<ResultHolder> item, Context context) {
        super(fm);
        this.items = item;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "" + items.get(position).title;
    }
    @Override
    public Fragment getItem(int position) {
        // A new reader is made on every call, and the value read is not used.
        session = new EncryptedPrefsReader(context);
        session.readPref("type");
        if (position == 0) {
             currentFragment = new HomeFragment();
            Bundle arg = new Bundle();
            // String concatenation turns a null id into the text "null" instead of leaving the key
            // empty.
            arg.putString("fid", "" + items.get(position).id);
            arg.putString("title",  "" + items.get(position).title);
            currentFragment.setArguments(arg);
        } else {
            // Each page gets its own Bundle: position 1 the type, the others their ori_type.
            if (position == 1) {
                currentFragment= new CategoryFragment ();
                args=new Bundle();
                key = "type";
                value = "1";
            }

            else if(position == 2){
                currentFragment= new PopularFeedFragment ();
                args=new Bundle();
                key = "ori_type";
                value = "2";
            }

            else if(position == 3){
                currentFragment= new SearchFragment ();
                args=new Bundle();
                key = "ori_type";
                value = "2";
            }
            else {
                currentFragment=  new MoreFragment ();
                args=new Bundle();
                key = "ori_type";
                value = "2";
            }

             // For position 1 this puts type=1; for the other positions, ori_type=2.
             args.putString(key,value);
             currentFragment.setArguments(args);
        }
        // Every call appends to the list, so it counts fragments as they are created, not distinct
        // pages, and a page that is built again adds another entry.
        fragments.add(currentFragment);
        return currentFragment;


    }
}
