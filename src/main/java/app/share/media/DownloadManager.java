package app.share.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.bralelia.sharechatvigovideo.R;

import g.h.a.j_2;

import app.model.VideoListModel;

import java.io.File;
import java.util.Iterator;

/**
 * Process-wide singleton that feeds download requests into one shared queue.
 */
public class DownloadManager {

    public static volatile DownloadManager instance;

    public static g.h.a.a delivery;
    public static j_2 downloadQueue;
    public static DownloadCallback listener;

    public class DownloadSession {


    }

    /**
     * Double-checked locking; instance is volatile so other threads see it only after construction
     * has been published.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                    // The queue and delivery object are created once, together with the instance,
                    // and shared by every download.
                    downloadQueue = new j_2(10);
                    delivery = new g.h.a.a();
                }

            }
        }
        return instance;

    }

    public interface DownloadCallback {
        void onDownloadComplete(String fileName, String key);

        void onDownloadFailed(String fileName, String key, int errorCode);
    }

    public void startDownload(Context context, String id, String downloadUrl, String fileName, VideoListModel videoListModel) {

        File sdCard = Environment.getExternalStorageDirectory();
        // mkdir makes one level only, so the parent folder must be created before the child.
        new File(sdCard.getAbsoluteFile(), "Video").mkdir();
        new File(sdCard.getAbsoluteFile(), "Video/VideoStatus").mkdir();
        new File(sdCard.getAbsoluteFile(), "Video/VideoStatus").mkdir();

        j_2 downloadRequestQueue = downloadQueue;
        DownloadSession downloadSession = new DownloadSession();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        f.i.e.e notificationBuilder = new f.i.e.e(context,"1");

        // Channels exist only from Android O; the builder's channel id "1" must match the id made
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "1";
            String channelName = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
            // Configure the notification channel.
            mChannel.setSound(null, null);
            mChannel.enableVibration(false);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationBuilder.c(fileName);
        notificationBuilder.d(null);
        notificationBuilder.N.vibrate = null;
        notificationBuilder.b("Download in progress");
        notificationBuilder.N.icon = R.drawable.sharechatimage_roteate;

        File destinationDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Video/VideoStatus/");
        Uri downloadUri = Uri.parse(downloadUrl);
        g.h.a.c downloadRequest = new g.h.a.c(downloadUri);
        // Destination is the VideoStatus folder plus the given file name; a name with a slash
        // lands in a subfolder.
        downloadRequest.e = Uri.parse(destinationDir + "/" + fileName);
        downloadRequest.l = g.h.a.c.a.LOW;
        downloadRequest.f = delivery;
        downloadRequest.j = new DownloadStatusListener(downloadSession, id, context, videoListModel, notificationManager, fileName, notificationBuilder);
        // A released queue has no inner queue, so adding after release is rejected.
        if (downloadRequestQueue.a_4 == null) {
            throw new IllegalStateException("add(...) called on a released ThinDownloadManager.");
        }
        // register the request with the queue and hand it an id
        g.h.a.d requestQueue = downloadRequestQueue.a_4;
        // Ids come from an atomic counter, so each request gets a distinct increasing id.
        int downloadId = requestQueue.d.incrementAndGet();
        downloadRequest.i = requestQueue;
        // The current-requests set is guarded by its own lock because cancelDownload walks it from
        // other threads.
        synchronized (requestQueue.a) {
            requestQueue.a.add(downloadRequest);
        }
        downloadRequest.c_3 = downloadId;
        requestQueue.b.add(downloadRequest);
        SharedPreferences sharedPreferences = context.getSharedPreferences("PANDEVIDEOSTATUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The download id is saved under "DOWN" plus the item id so a later call can cancel it;
        // commit writes synchronously.
        editor.putInt("DOWN" + id, downloadId);
        editor.commit();

    }

    /**
     * Cancel only marks the first matching queued request; an unknown id or missing queue does
     * nothing.
     */
    public void cancelDownload(int id) {

        if (downloadQueue != null) {
            if (downloadQueue.a_4 == null) {
                throw new IllegalStateException("cancel(...) called on a released ThinDownloadManager.");
            }
            g.h.a.d requestQueue = downloadQueue.a_4;
            // flag the queued request with this id as cancelled
            synchronized (requestQueue.a) {
                Iterator<g.h.a.c> iterator = requestQueue.a.iterator();
                while (iterator.hasNext()) {
                    g.h.a.c request = iterator.next();
                    if (request.c_3 == id) {
                        request.g_4 = true;
                        return;
                    }
                }
            }
        }


    }


}
