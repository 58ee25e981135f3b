/*
 * Mirrors DownloadManager progress for the video open on ShareChatViewActivity and finishes the
 * user's pending share when it completes. Progress shows the progress bar and hides the share
 * buttons; completion reverses this, passes the saved file to MediaFileScanner, reports the
 * download with sendStatus and shares to the target named by pendingAction. Both callbacks act
 * only when the id matches activity.videoData.id, and they read videoData, fileName and
 * pendingAction, which the activity must set before the download starts.
 */
package app.ads;

import android.os.Environment;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

import app.share.media.DownloadManager;
import app.share.media.MediaFileScanner;

import common.files.FileUtils;

import java.io.File;

public class DownloadProgressListener implements DownloadManager.DownloadCallback
{

    public final ShareChatViewActivity activity;

    public DownloadProgressListener(ShareChatViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete(String id, String msg)
    {
        // The path is external storage plus /Video/VideoStatus/ plus the name FileUtils derives
        // from the video's URL and name; with storage at /storage/emulated/0 and a derived name
        // clip.mp4 it becomes /storage/emulated/0/Video/VideoStatus/clip.mp4.
        File mediaFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Video/VideoStatus/" + FileUtils.getFileName(activity.videoData.videoUrl, activity.videoData.name));

        // Callbacks for other videos are ignored, so a finished background download does not
        // change this screen, and this video's file is scanned and its download counted only when
        // it is the one that finished.
        if (id.equals(activity.videoData.id))
        {
            new MediaFileScanner(activity, mediaFile);
            activity.sendStatus("downlodsstatus");
            activity.updateDownloadIcon();
            activity.progressLayout.setVisibility(View.GONE);
            activity.shareLayout.setVisibility(View.VISIBLE);
            FileUtils.finishDownload(activity.videoData.videoUrl);
            // The screen is restored before this check, so a missing file still hides the progress
            // bar but leads to no share.
            if (!mediaFile.exists())
            {
                return;
            }

            // The shared path comes from activity.fileName, not mediaFile; a pendingAction
            // matching none of the six strings shares nothing.
            if (activity.pendingAction.equals("share"))
                activity.shareHelper.shareGeneric(FileUtils.getFilePath(activity.fileName));
            else if (activity.pendingAction.equals("whatsapp"))
                activity.shareHelper.shareViaWhatsApp(FileUtils.getFilePath(activity.fileName));
            else if (activity.pendingAction.equals("hike"))
                activity.shareHelper.shareViaHike(FileUtils.getFilePath(activity.fileName));
            else if (activity.pendingAction.equals("messagner"))
                activity.shareHelper.shareViaMessenger(FileUtils.getFilePath(activity.fileName));
            else if (activity.pendingAction.equals("instagram"))
                activity.shareHelper.shareViaInstagram(FileUtils.getFilePath(activity.fileName));
            else if (activity.pendingAction.equals("facebook"))
                activity.shareHelper.shareViaFacebook(FileUtils.getFilePath(activity.fileName));
        }
    }

    @Override
    public void onDownloadProgress(String id, String msg, int percent)
    {
        if (id.equals(activity.videoData.id))
        {
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.shareLayout.setVisibility(View.GONE);
            // A max of 100 maps percent straight onto the bar, e.g. 42 fills 42 percent of it.
            activity.downloadProgressBar.setMax(100);
            activity.downloadProgressBar.setProgress(percent);
            activity.downloadProgressBar.getProgress();
        }
    }
}
