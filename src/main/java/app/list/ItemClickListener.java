/*
 * Row tap handler: shows a spinner, replaces any earlier interstitial on the adapter with a new
 * one for the ad unit in the fb_inertial_2 string resource, and starts loading it; the reader
 * opens later from InterstitialOpenListener's load or error callback.
 */
package app.list;

import android.app.ProgressDialog;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.bralelia.sharechatvigovideo.R;

public class ItemClickListener implements View.OnClickListener
{
    public final ContentAdapter adapter;
    /**
     * Adapter position captured at bind time and passed on to the reader as its index.
     */
    public final int position;

    public ItemClickListener(ContentAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.progressDialog = new ProgressDialog(adapter.context);
        // Cancelable, so back dismisses the spinner; the load is not cancelled and still opens the
        // reader when it ends.
        adapter.progressDialog.setCancelable(true);
        adapter.progressDialog.setMessage("Ads Load..");
        adapter.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        adapter.progressDialog.show();

        // Each tap creates and loads a fresh ad; an earlier one is destroyed first.
        if (adapter.interstitialAd != null) {
            adapter.interstitialAd.destroy();
        }
        adapter.interstitialAd = new InterstitialAd(adapter.context, adapter.context.getResources().getString(R.string.fb_inertial_2));
        adapter.interstitialAd.setAdListener(new InterstitialOpenListener(this));
        adapter.interstitialAd.loadAd();
    }
}
