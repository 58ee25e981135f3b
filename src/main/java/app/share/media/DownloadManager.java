/*
 * Downloads videos into the Video/VideoStatus folder on external storage through one shared
 * ThinDownloadManager queue and one shared retry policy, both created lazily by getInstance.
 * startDownload builds a silent progress notification for the file and attaches a
 * DownloadStatusListener that updates that notification and forwards events to the static
 * listener. It then queues the request and stores the queue id under "DOWN" plus the video id in
 * shared preferences. getInstance must run before startDownload, because the queue and policy
 * fields stay null until then.
 */
package app.share.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.bralelia.sharechatvigovideo.R;

import androidx.core.app.NotificationCompat;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.ThinDownloadManager;

import app.model.VideoListModel;

import java.io.File;

public class DownloadManager {

    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile DownloadManager instance;

    public static DefaultRetryPolicy retryPolicy;
    public static ThinDownloadManager downloadQueue;
    /**
     * All downloads share this one static callback, so whichever screen set it last gets every
     * download's events; it may be null, and the status listener checks for that.
     */
    public static DownloadCallback listener;

    /**
     * The class holds no state. One is made per download and passed to the listener's constructor,
     * which does not keep it.
     */
    public class DownloadSession {


    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance is built, and
     * the inner test stops two threads that both saw null from building two queues.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    // The queue and retry policy are created once, before the instance is
                    // published, and shared by every download.
                    downloadQueue = new ThinDownloadManager(10);
                    retryPolicy = new DefaultRetryPolicy();
                    instance = new DownloadManager();
                }

            }
        }
        return instance;

    }

    /**
     * Events are keyed by the video id given to startDownload, and percent is the same value the
     * notification bar draws out of 100.
     */
    public interface DownloadCallback {
        void onDownloadComplete(String key, String fileName);

        void onDownloadProgress(String key, String fileName, int percent);
    }

    /**
     * The id must parse as an int, because the listener uses it as the notification id. fileName
     * becomes both the notification title and the last segment of the destination path.
     */
    public void startDownload(Context context, String id, String downloadUrl, String fileName, VideoListModel videoListModel) {

        // mkdir creates only one level, so Video is made before Video/VideoStatus; on a folder
        // that already exists it just returns false.
        File sdCard = Environment.getExternalStorageDirectory();
        new File(sdCard.getAbsoluteFile(), "Video").mkdir();
        new File(sdCard.getAbsoluteFile(), "Video/VideoStatus").mkdir();
        new File(sdCard.getAbsoluteFile(), "Video/VideoStatus").mkdir();

        ThinDownloadManager downloadRequestQueue = downloadQueue;
        DownloadSession downloadSession = new DownloadSession();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,"1");

        // Notification channels exist only from API 26, so the channel is created only there. It
        // has sound and vibration off, so repeated progress updates stay silent.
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
        notificationBuilder.setContentTitle(fileName);
        notificationBuilder.setSound(null);
        notificationBuilder.setVibrate(null);
        notificationBuilder.setContentText("Download in progress");
        notificationBuilder.setSmallIcon(R.drawable.sharechatimage_roteate);

        // The destination is built as a plain string and then parsed, for example fileName
        // clip.mp4 gives <storage>/Video/VideoStatus/clip.mp4.
        File destinationDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Video/VideoStatus/");
        Uri downloadUri = Uri.parse(downloadUrl);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
        downloadRequest.setDestinationURI(Uri.parse(destinationDir + "/" + fileName));
        downloadRequest.setPriority(DownloadRequest.Priority.LOW);
        downloadRequest.setRetryPolicy(retryPolicy);
        // The listener shares this builder and manager, so each progress callback reposts the same
        // notification under the same id instead of adding new ones.
        downloadRequest.setStatusListener(new DownloadStatusListener(downloadSession, id, context, videoListModel, notificationManager, fileName, notificationBuilder));
        // The queue hands out distinct increasing ids.
        int downloadId = downloadRequestQueue.add(downloadRequest);
        // For example, video 42 with queue id 3 stores DOWN42 = 3, and a second download of the
        // same video overwrites it. commit writes synchronously on the calling thread.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PANDEVIDEOSTATUS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("DOWN" + id, downloadId);
        editor.commit();

    }

    /**
     * Cancels the queued or running request with this id; an unknown id or missing queue does
     * nothing.
     */
    public void cancelDownload(int id) {

        if (downloadQueue != null) {
            downloadQueue.cancel(id);
        }


    }


}
