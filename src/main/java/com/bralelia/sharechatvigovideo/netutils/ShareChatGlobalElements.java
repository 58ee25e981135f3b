package com.bralelia.sharechatvigovideo.netutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.bralelia.sharechatvigovideo.ShareChatVideoDescActivity;

import app.share.media.DownloadManager;

/**
 * Connection checks shared by the screens, and the description screen's download start.
 */
public class ShareChatGlobalElements {

    /**
     * True when the device has a connected network.
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Tells the user when there is no connection, with an alert; returns whether there is one.
     */
    public static boolean checkConnection(Activity activity) {
        if (checkNetwork(activity)) {
            return true;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle("Internet Connection");
        alertDialog.setMessage("Please check your internet connection ..");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
        alertDialog.show();
        return false;
    }

    /**
     * Pull to refresh: tells the user when there is no connection.
     */
    public static void refresh(Context context) {
        if (!checkNetwork(context)) {
            Toast.makeText(context, "Please check your internet connection ..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts downloading the description screen's video under its download file name, with the
     * progress row in place of the share row, when there is a connection.
     */
    public static void handleDownload(Activity activity) {
        if (!checkConnection(activity)) {
            return;
        }
        ShareChatVideoDescActivity screen = (ShareChatVideoDescActivity) activity;
        screen.progressLayout.setVisibility(View.VISIBLE);
        screen.shareLayout.setVisibility(View.GONE);
        DownloadManager.getInstance().startDownload(screen, screen.currentVideo.id, screen.currentVideo.videoUrl.replace(" ", "%20"), screen.downloadedFileName, screen.currentVideo);
    }
}
