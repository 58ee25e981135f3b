/*
 * Opens ShareChatContentReader for the tapped row once the interstitial request ends either way.
 * On load it dismisses the spinner, starts the reader with the row's index and two texts, then
 * shows the ad if it is loaded; on error it does the same without an ad. Row data, spinner and ad
 * are all reached through listener.adapter, so the adapter's progressDialog and interstitialAd
 * must be the ones set by the ItemClickListener that created this listener. The remaining
 * callbacks only log.
 */
package app.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.bralelia.sharechatvigovideo.Content.ShareChatContentReader;

public class InterstitialOpenListener implements InterstitialAdListener
{
    public final ItemClickListener listener;

    public InterstitialOpenListener(ItemClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(Ad ad)
    {
        // Interstitial ad clicked callback
        Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Dismissed first so the spinner is gone before the reader opens.
        listener.adapter.progressDialog.dismiss();
        // Interstitial ad is loaded and ready to be displayed
        Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");

        Intent intent = new Intent(listener.adapter.context, ShareChatContentReader.class);
        Bundle bundle = new Bundle();
        // The reader gets the row position as index, the row's label as title and its detail as
        // title2.
        bundle.putInt("index", listener.position);
        bundle.putString("title", listener.adapter.items.get(listener.position).label);
        bundle.putString("title2", listener.adapter.items.get(listener.position).detail);
        intent.putExtras(bundle);
        // The reader is started from the list screen that holds this row's adapter.
        listener.adapter.context.startActivity(intent);

        // Show the ad
        if (listener.adapter.interstitialAd.isAdLoaded())
        {
            // Checked again because the field is adapter.interstitialAd, which a later tap
            // replaces with a fresh, not yet loaded ad; the reader has already been started, so it
            // opens whether or not the ad is shown.
            listener.adapter.interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        listener.adapter.progressDialog.dismiss();
        // Ad error callback
        Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // The error path builds the same extras, so the reader opens even when no ad is available.
        Intent intent = new Intent(listener.adapter.context, ShareChatContentReader.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", listener.position);
        bundle.putString("title", listener.adapter.items.get(listener.position).label);
        bundle.putString("title2", listener.adapter.items.get(listener.position).detail);
        intent.putExtras(bundle);
        listener.adapter.context.startActivity(intent);

    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
        // Interstitial ad displayed callback
        Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        // Interstitial dismissed callback
        Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
        // Interstitial ad impression logged callback
        Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
    }
}
