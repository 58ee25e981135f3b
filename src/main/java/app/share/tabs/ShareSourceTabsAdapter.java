package app.share.tabs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import f.l.a.h_2;
import f.l.a.n;

import app.browse.CategoryFragment;
import app.browse.HomeFragment;
import app.browse.HomeFragment2;
import app.browse.SearchFragment;
import app.category.MoreFragment;
import app.model.ResultHolder;
import app.network.EncryptedPrefsReader;
import app.util.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Same structure as ShareTabsAdapter but with browse fragments and a per-tab value stored
 * alongside the key.
 */
public class ShareSourceTabsAdapter extends n {

    public ArrayList<ResultHolder> items = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public Bundle args;
    public String key,value;
    public EncryptedPrefsReader tracker;
    public Context context;

    public ShareSourceTabsAdapter(h_2 fm, ArrayList<ResultHolder> item, Context context) {
        super(fm);
        this.items = item;
        this.context = context;
    }

    @Override
    public int c() {
        return items.size();
    }

    @Override
    public CharSequence d(int position) {
        return AdUtils.newBuilder("").append(items.get(position).title).toString();
    }
    @Override
    public Fragment g(int position) {
        tracker = new EncryptedPrefsReader(context);
        tracker.readPref("type");
        if (position == 0) {
             currentFragment = new HomeFragment();
            Bundle arg = new Bundle();
            arg.putString("fid", AdUtils.newBuilder("").append(items.get(position).id).toString());
            arg.putString("title",  "" + items.get(position).title);
            currentFragment.Y(arg);
        } else {
            // Positions 2 and 3 leave args, key and value untouched, so line 173 writes the
            // previous call's key and value into a shared Bundle, or hits a null args if none was
            // built yet.
            if (position == 1) {
                currentFragment= new CategoryFragment ();
                args=new Bundle();
                key = "type";
                value = "1";
            }

            else if(position == 2){
                currentFragment= new HomeFragment2 ();

            }

            else if(position == 3){
                currentFragment= new SearchFragment ();

            }
            else {
                currentFragment=  new MoreFragment ();
                args=new Bundle();
                key = "ori_type";
                value = "2";
            }

             // For position 1 this puts type=1; for positions 4 and above, ori_type=2.
             args.putString(key,value);
             currentFragment.Y(args);
        }
        fragments.add(currentFragment);
        return currentFragment;


    }
}
