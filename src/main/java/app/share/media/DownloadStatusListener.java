package app.share.media;

import android.app.NotificationManager;
import android.content.Context;

import g.h.a.h_2;

import app.model.VideoListModel;

/**
 * Holds everything the download callbacks need to update this file's notification.
 */
public class DownloadStatusListener implements h_2 {

    public final Context context;
    public  final VideoListModel item;
    public  final String key;
    public  final NotificationManager notificationManager;
    public final String fileName;
    public final  f.i.e.e notificationBuilder;

    /**
     * The session argument is accepted but not stored.
     */
    public DownloadStatusListener(DownloadManager.DownloadSession downloadSession, String key, Context context, VideoListModel item, NotificationManager notificationManager, String fileName, f.i.e.e notificationBuilder) {
        this.key = key;
        this.context = context;
        this.item = item;
        this.notificationManager = notificationManager;
        this.fileName = fileName;
        this.notificationBuilder = notificationBuilder;
    }


}
