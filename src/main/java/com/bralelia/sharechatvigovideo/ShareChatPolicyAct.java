/*
 * Full-screen activity that shows the privacy policy page in a WebView, with JavaScript and DOM
 * storage on, caching off, and zoom allowed without on-screen controls. A progress bar is made
 * visible as loading starts, and a PolicyWebViewClient built with this activity is attached. Back
 * always leads to ShareChatHomeActivity.
 */
package com.bralelia.sharechatvigovideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ads.PolicyWebViewClient;

public class ShareChatPolicyAct extends Activity {

    /**
     * These are public, so code given this activity, such as PolicyWebViewClient, can reach the
     * bar and the WebView.
     */
    public ProgressBar progressBar;
    public WebView webView;

    public void onBackPressed() {
        super.onBackPressed();
        // Back always opens ShareChatHomeActivity and closes this screen, instead of just
        // returning to the previous screen.
        startActivity(new Intent(ShareChatPolicyAct.this, ShareChatHomeActivity.class));
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sharechatactivity_policyhotstar);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.wv_privacy_policy);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // SINGLE_COLUMN lays the page content out in one column as wide as the view.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With LOAD_NO_CACHE the page is fetched fresh on every visit.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // API 19 and later use a hardware layer, and older versions fall back to a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.loadUrl("https://policy-pages.example/privacy-policy.html");

        webView.requestFocus();
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new PolicyWebViewClient(ShareChatPolicyAct.this));
    }


}
