package app.share.media;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;

import app.model.VideoListModel;

/**
 * Holds everything the download callbacks need to update this file's notification, and passes
 * progress and completion on to the screen's DownloadManager.listener.
 */
public class DownloadStatusListener implements DownloadStatusListenerV1 {

    public final Context context;
    public  final VideoListModel item;
    public  final String key;
    public  final NotificationManager notificationManager;
    public final String fileName;
    public final  NotificationCompat.Builder notificationBuilder;

    /**
     * The session argument is accepted but not stored.
     */
    public DownloadStatusListener(DownloadManager.DownloadSession downloadSession, String key, Context context, VideoListModel item, NotificationManager notificationManager, String fileName, NotificationCompat.Builder notificationBuilder) {
        this.key = key;
        this.context = context;
        this.item = item;
        this.notificationManager = notificationManager;
        this.fileName = fileName;
        this.notificationBuilder = notificationBuilder;
    }

    // The notification id is the video id parsed as an int, the id the screens cancel.
    @Override
    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(Integer.parseInt(key), notificationBuilder.build());
        if (DownloadManager.listener != null) {
            DownloadManager.listener.onDownloadProgress(key, fileName, progress);
        }
    }

    @Override
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        notificationBuilder.setContentText("Download complete");
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.notify(Integer.parseInt(key), notificationBuilder.build());
        if (DownloadManager.listener != null) {
            DownloadManager.listener.onDownloadComplete(key, fileName);
        }
    }

    // A failed or cancelled download leaves no file, so its notification goes and the reason is
    // shown.
    @Override
    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
        notificationManager.cancel(Integer.parseInt(key));
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }


}
