/*
 * Connects download events to the video description screen. Progress for the screen's current
 * video shows the progress bar and hides the share controls. Completion of that video triggers a
 * media scan, posts a "downlodsstatus" view status, and refreshes the download icon. It also swaps
 * the controls back and tells FileUtils the download is finished. If the file exists, the video is
 * handed to the share target stored in the activity's shareTarget field. Events whose id differs
 * from the current video's id change nothing on screen.
 */
package app.ads;

import android.os.Environment;
import android.view.View;

import com.bralelia.sharechatvigovideo.ShareChatVideoDescActivity;

import app.share.media.DownloadManager;
import app.share.media.MediaFileScanner;

import common.files.FileUtils;

import java.io.File;

public class VideoDownloadListener implements DownloadManager.DownloadCallback {
    public final ShareChatVideoDescActivity activity;

    public VideoDownloadListener(ShareChatVideoDescActivity activity) {
        this.activity = activity;
    }

    // Reports download progress for the given video id
    @Override
    public void onDownloadProgress(String id, String videoUrl, int progress) {
        if (id.equals(activity.currentVideo.id)) {
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.shareLayout.setVisibility(View.GONE);
            // The bar is scaled to 100, so progress is taken as a percentage; 42 fills 42 of 100.
            activity.downloadProgressBar.setMax(100);
            activity.downloadProgressBar.setProgress(progress);
            activity.downloadProgressBar.getProgress();
        }
    }

    @Override
    public void onDownloadComplete(String id, String message) {
        // The path is this screen's video's; it is media-scanned and reported only when that video
        // is the one that finished.
        File videoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Video/VideoStatus/" + FileUtils.getFileName(activity.currentVideo.videoUrl, activity.currentVideo.name));

        // Finishing a download for another video leaves this screen untouched, although the path
        // above was already built.
        if (id.equals(activity.currentVideo.id)) {
            new MediaFileScanner(activity, videoFile);
            activity.postViewStatus("downlodsstatus");
            activity.updateDownloadIcon();
            activity.progressLayout.setVisibility(View.GONE);
            activity.shareLayout.setVisibility(View.VISIBLE);
            // Called after the UI is restored, whether or not the file turns out to exist below.
            FileUtils.finishDownload(activity.currentVideo.videoUrl);

            // When the file is missing, no share starts, but the screen has already switched back
            // to the share controls.
            if (!videoFile.exists()) return;

            // shareTarget is matched exactly against these strings, including "messagner" as
            // spelled; any other value shares nothing.
            if (activity.shareTarget.equals("share")) {
                // The path shared is built from the activity's downloadedFileName, not from the
                // videoFile checked above.
                activity.shareHelper.shareGeneric(FileUtils.getFilePath(activity.downloadedFileName));
            } else if (activity.shareTarget.equals("whatsapp")) {
                activity.shareHelper.shareViaWhatsApp(FileUtils.getFilePath(activity.downloadedFileName));
            } else if (activity.shareTarget.equals("hike")) {
                activity.shareHelper.shareViaHike(FileUtils.getFilePath(activity.downloadedFileName));
            } else if (activity.shareTarget.equals("messagner")) {
                activity.shareHelper.shareViaMessenger(FileUtils.getFilePath(activity.downloadedFileName));
            } else if (activity.shareTarget.equals("instagram")) {
                activity.shareHelper.shareViaInstagram(FileUtils.getFilePath(activity.downloadedFileName));
            } else if (activity.shareTarget.equals("facebook")) {
                activity.shareHelper.shareViaFacebook(FileUtils.getFilePath(activity.downloadedFileName));
            }
        }
    }
}
