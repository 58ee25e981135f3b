package app.share.tabs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import f.l.a.h_2;
import f.l.a.n;

import app.model.ResultHolder;
import app.network.EncryptedPrefsReader;
import app.tabs.LandscapeTabFragment;
import app.tabs.PortraitTabFragment;
import app.util.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab adapter: position 0 is portrait, 1 is landscape, both given the item's id and title.
 */
public class ShareTabsSimpleAdapter extends n {

    public ArrayList<ResultHolder> items = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public EncryptedPrefsReader tracker;
    public Context context;

    public ShareTabsSimpleAdapter(h_2 fm, ArrayList<ResultHolder> item, Context context) {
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
             currentFragment = new PortraitTabFragment();
            Bundle arg = new Bundle();
            arg.putString("fid", AdUtils.newBuilder("").append(items.get(position).id).toString());
            arg.putString("title",  "" + items.get(position).title);
            currentFragment.Y(arg);
        }  else if (position == 1) {
            currentFragment= new LandscapeTabFragment ();
            Bundle arg = new Bundle();
            arg.putString("fid", AdUtils.newBuilder("").append(items.get(position).id).toString());
            arg.putString("title",  "" + items.get(position).title);
            currentFragment.Y(arg);
        }

        else {
            return  currentFragment;
        }
        fragments.add(currentFragment);
        return currentFragment;


    }
}
