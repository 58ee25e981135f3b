/*
 * Hides the policy activity's progress bar each time the WebView reports a page finished. Any
 * exception there, such as one from a null progressBar, is printed instead of leaving the
 * callback.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralelia.sharechatvigovideo.ShareChatPolicyAct;

public class PolicyWebViewClient extends WebViewClient {

    public final ShareChatPolicyAct activity;

    public PolicyWebViewClient(ShareChatPolicyAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String str) {
        try {
            activity.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
