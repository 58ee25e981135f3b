/*
 * Follows the same pager pattern as the source tabs adapter, using fragments from the category
 * package. Position 0 is a StatusListFragment given its item's id and title, position 1 a
 * CategoryFragment, position 2 a PopularFragment, and positions 3 and later a MoreFragment. Every
 * page after the first gets the value 1, under type for position 1 and under ori_type for the
 * rest. Each fragment built is appended to fragments.
 */
package app.share.tabs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.category.CategoryFragment;
import app.category.MoreFragment;
import app.category.PopularFragment;
import app.category.StatusListFragment;
import app.model.ResultHolder;
import app.network.EncryptedPrefsReader;

import java.util.ArrayList;
import java.util.List;

public class ShareTabsAdapter extends FragmentPagerAdapter {

    public ArrayList<ResultHolder> items = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public Bundle args;
    /**
     * Only the key changes with position; the value written is always the literal "1".
     */
    public String key;
    public EncryptedPrefsReader session;
    public Context context;

    public ShareTabsAdapter(FragmentManager fm, ArrayList<ResultHolder> item, Context context) {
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
        // The value read here is not used.
        session.readPref("type");
        if (position == 0) {
             currentFragment = new StatusListFragment();
            Bundle arg = new Bundle();
            arg.putString("fid", "" + items.get(position).id);
            arg.putString("title",  "" + items.get(position).title);
            currentFragment.setArguments(arg);
        } else {
            // Each page gets its own Bundle: position 1 the type, the others their ori_type.
            if (position == 1) {
                currentFragment= new CategoryFragment ();
                args=new Bundle();
                key = "type";
            }

            else if(position == 2){
                currentFragment= new PopularFragment ();
                args=new Bundle();
                key = "ori_type";
            }

            else if(position == 3){

                currentFragment= new MoreFragment ();
                args=new Bundle();
                key = "ori_type";
            }
            else {
                currentFragment=  new MoreFragment ();
                args=new Bundle();
                key = "ori_type";
            }

             // Position 1 gets type=1, and positions 2 and later get ori_type=1.
             args.putString(key,"1");
             currentFragment.setArguments(args);
        }
        // Each call from the pager appends, so the list tracks creations rather than distinct
        // pages.
        fragments.add(currentFragment);
        return currentFragment;


    }
}
