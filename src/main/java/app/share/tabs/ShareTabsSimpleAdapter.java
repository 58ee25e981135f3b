/*
 * Feeds a pager whose page count and titles follow the item list. Position 0 becomes a
 * PortraitTabFragment and position 1 a LandscapeTabFragment, each given its item's id and title as
 * strings. No other position builds a fragment.
 */
package app.share.tabs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.ResultHolder;
import app.network.EncryptedPrefsReader;
import app.tabs.LandscapeTabFragment;
import app.tabs.PortraitTabFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareTabsSimpleAdapter extends FragmentPagerAdapter {

    public ArrayList<ResultHolder> items = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public EncryptedPrefsReader session;
    public Context context;

    public ShareTabsSimpleAdapter(FragmentManager fm, ArrayList<ResultHolder> item, Context context) {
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
        session = new EncryptedPrefsReader(context);
        // The value read is not used.
        session.readPref("type");
        if (position == 0) {
             currentFragment = new PortraitTabFragment();
            Bundle arg = new Bundle();
            arg.putString("fid", "" + items.get(position).id);
            arg.putString("title",  "" + items.get(position).title);
            currentFragment.setArguments(arg);
        }  else if (position == 1) {
            currentFragment= new LandscapeTabFragment ();
            Bundle arg = new Bundle();
            arg.putString("fid", "" + items.get(position).id);
            arg.putString("title",  "" + items.get(position).title);
            currentFragment.setArguments(arg);
        }

        else {
            // Past position 1 no fragment is built. The field's last value is returned, which is
            // null if nothing has been built yet, and it is not added to the list again.
            return  currentFragment;
        }
        // Only fragments built in this call reach the list.
        fragments.add(currentFragment);
        return currentFragment;


    }
}
