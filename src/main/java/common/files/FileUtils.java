package common.files;

import android.content.Context;
import android.os.Environment;

import app.db.videostatus.VideoStatusDatabaseHelper;
import app.model.VideoListModel;

import java.io.File;

/**
 * File helpers for downloaded videos, which live under external storage in Video/VideoStatus/
 * and are named after the video's title plus the extension of its URL.
 */
public class FileUtils {

    /**
     * The local file name for a video: title "Song" with URL ".../clips/abc.mp4" gives "Song.mp4".
     * A URL whose last segment has no '.' adds no extension. Of a title with '/' only the last part
     * is kept, as the screens save it: "AC/DC" gives "DC.mp4".
     */
    public static String getFileName(String url, String name) {
        String lastSegment = url.substring(url.lastIndexOf('/') + 1);
        int dot = lastSegment.lastIndexOf('.');
        return new File(name + (dot < 0 ? "" : lastSegment.substring(dot))).getName();
    }

    public static File getFilePath(String fileName) {
        return new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + fileName);
    }

    public static boolean fileExists(String fileName) {
        return getFilePath(fileName).exists();
    }

    public static boolean isDownloaded(String url, String name) {
        return fileExists(getFileName(url, name));
    }

    /**
     * The download id that DownloadManager.startDownload stored for this video, or 0 when none was.
     */
    public static int getDownloadId(Context context, String id) {
        return context.getSharedPreferences("PANDEVIDEOSTATUS", Context.MODE_PRIVATE).getInt("DOWN" + id, 0);
    }

    /**
     * Run once a download of this URL has finished; the file is then in place and the screens
     * have recorded it, so nothing is left to do.
     */
    public static void finishDownload(String url) {
    }

    /**
     * Adds the video to the bookmark table as a favourite, or removes it when it is one already.
     */
    public static void toggleFavourite(VideoListModel video, Context context) {
        VideoStatusDatabaseHelper db = new VideoStatusDatabaseHelper(context);
        if (db.isBookmarked(video.id)) {
            db.removeBookmark(video.id);
            return;
        }
        db.insertBookmark(video);
    }

    /**
     * The image URL as Picasso takes it: Picasso rejects an empty path, so a blank URL becomes
     * null, which loads nothing and leaves the placeholder.
     */
    public static String imageUrl(String url) {
        return url == null || url.trim().isEmpty() ? null : url;
    }
}
