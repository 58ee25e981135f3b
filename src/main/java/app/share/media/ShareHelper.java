/*
 * Shares a video file with other apps through ACTION_SEND intents, and prepares a copy of a cached
 * video for sharing. Each share method turns the file into a content Uri from the app's
 * FileProvider authority, aims the intent at one package or at any handler, and starts it from the
 * stored context. The targeted methods show a toast when the target app is missing, and other
 * failures are dropped or printed. prepareVideoFile maps a video's url to a file in the
 * image_catch folder and, if that file is there, copies it beside itself with .mp4 added,
 * returning the copy or null.
 */
package app.share.media;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.model.VideoListModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    public Context context;
    /**
     * Holds the last source path chosen by prepareVideoFile, and keeps its earlier value when a
     * later call finds no cached file.
     */
    public File sourceFile;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * Lists every activity that accepts a video/mp4 send, keeps only those whose package or
     * activity name contains the package string below, and offers those in a chooser.
     */
    public void shareViaFacebook(File file) {
        try {
            File fileWithinMyDir = new File(file.toString());
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths, and here that ends in the silent catch.
            Uri imageUri = FileProvider.getUriForFile(context,
                    "com.bralelia.sharechatvigovideo.provider", fileWithinMyDir);


            ArrayList<Intent> targetedShareIntents = new ArrayList<>();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/mp4");
            List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent, 0);
            if (!resInfo.isEmpty()) {
                for (ResolveInfo info : resInfo) {
                    Intent targetedShare = new Intent(Intent.ACTION_SEND);
                    targetedShare.setType("video/*"); // put here your mime type


                    // The match is a substring test on lowercased names, so any package or
                    // activity that contains the string counts. Each match gets its own intent,
                    // pinned to its package.
                    if (info.activityInfo.packageName.toLowerCase().contains("com.facebook.katana") ||
                            info.activityInfo.name.toLowerCase().contains("com.facebook.katana")) {
                        targetedShare.putExtra(Intent.EXTRA_STREAM, imageUri);
                        targetedShare.setPackage(info.activityInfo.packageName);
                        targetedShareIntents.add(targetedShare);
                    }
                }
                // If no Facebook target was found, remove(0) throws and the catch below says so.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share Image");
                // The first match becomes the chooser's main intent and the others go in as extra
                // initial intents; with a single match that array is empty.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                // No FLAG_ACTIVITY_NEW_TASK is set here, unlike shareGeneric, so the stored
                // context has to be an Activity.
                context.startActivity(chooserIntent);
            }
        } catch (IndexOutOfBoundsException e) {
            // No Facebook target was found, so the user is told instead of nothing happening.
            Toast.makeText(context, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }

    }

    /**
     * Sends straight to one package. If that package is not installed, startActivity throws
     * ActivityNotFoundException and a toast asks the user to install it.
     */
    public void shareViaMessenger(File file) {

        try {
            File fileWithinMyDir = new File(file.toString());
            Uri imageUri = FileProvider.getUriForFile(context,
                    "com.bralelia.sharechatvigovideo.provider", fileWithinMyDir);

            Intent waIntent = new Intent();
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.setType("video/mp4");
            waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // setFlags replaces all the intent's flags and leaves only the read grant, which lets
            // the receiver open the content Uri.
            waIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            waIntent.setPackage("com.facebook.orca");
            context.startActivity(waIntent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Please Install Facebook Messenger", Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }

    /**
     * No package is set, so the system picks the receiver. NEW_TASK lets this start from a context
     * that is not an Activity, and when no handler exists the exception is dropped without notice.
     */
    public void shareGeneric(File file) {
        try {
            File fileWithinMyDir = new File(file.toString());
            Uri imageUri = FileProvider.getUriForFile(context,
                    "com.bralelia.sharechatvigovideo.provider", fileWithinMyDir);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("video/mp4");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(shareIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Follows the same single-package pattern as shareViaMessenger, aimed at a different package.
     */
    public void shareViaHike(File file) {
        try {
            File fileWithinMyDir = new File(file.toString());
            Uri imageUri = FileProvider.getUriForFile(context,
                    "com.bralelia.sharechatvigovideo.provider", fileWithinMyDir);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/mp4");
            shareIntent.setPackage("com.bsb.hike");
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Hike Messanger have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    public File prepareVideoFile(VideoListModel item) {
        new Intent(Intent.ACTION_SEND);
        String videoPath;
        String videoName = item.videoUrl;
        // A url with no dot makes lastIndexOf return -1, and substring then throws to the caller.
        // Otherwise, for example, "my clip.mp4" becomes my%20clip.
        int lastDot = videoName.lastIndexOf('.');
        videoName = videoName.substring(0, lastDot).replace(" ", "%20");
        videoPath = "/" + videoName;
        File videoCopy = null;
        File cachedFile = null;
        try {
            File sd = new File(Environment.getExternalStorageDirectory().toString());
            if (sd.exists()) {

                cachedFile = new File(sd.getPath() + "/Video/VideoStatus/image_catch/" + videoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String cachedPath = cachedFile.getAbsolutePath();
        boolean cachedFileExists = false;
        if (cachedPath != null) {
            // The cached file is a video, which no image decoder reads, so only its presence is
            // checked; without it nothing is copied and null is returned.
            if (cachedFile.isFile()) {
                cachedFileExists = true;
            }
        }

        if (cachedFileExists) {

            // This is the same file found above, since File collapses the doubled slash of that
            // lookup. The copy is written beside it with .mp4 appended, and any earlier copy is
            // overwritten.
            sourceFile = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/image_catch/" + videoName);
            videoCopy = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/image_catch/" + videoName + ".mp4");
            // Both streams are closed however the copy ends.
            try (InputStream inStream = new FileInputStream(sourceFile);
                 OutputStream outStream = new FileOutputStream(videoCopy)) {

                // Copies 1 KB at a time. read returns -1 at the end of the stream, which ends the
                // loop.
                byte[] buffer = new byte[1024];
                int length;
                //copy the file content in bytes
                while ((length = inStream.read(buffer)) > 0) {

                    outStream.write(buffer, 0, length);

                }

            } catch (Exception e) {
                // A failed copy is no copy: the partial file goes and null is returned.
                videoCopy.delete();
                videoCopy = null;
            }

        }
        // Either value may print as null: the source when no cached file was ever found, and the
        // copy when none was made.
        Log.d("SOURCE", "" + sourceFile);
        Log.d("despath", "" + videoCopy);
        return videoCopy;
    }

    public void shareViaInstagram(File file) {
        try {
            File fileWithinMyDir = new File(file.toString());
            Uri imageUri = FileProvider.getUriForFile(context,
                    "com.bralelia.sharechatvigovideo.provider", fileWithinMyDir);

            Intent shareVideo = new Intent(Intent.ACTION_SEND);
            shareVideo.setType("video/mp4");
            shareVideo.setPackage("com.instagram.android");
            shareVideo.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareVideo.putExtra(Intent.EXTRA_STREAM, imageUri);
            context.startActivity(shareVideo);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The existence check only chooses what gets logged; the share goes ahead either way.
     */
    public void shareViaWhatsApp(File file) {
        try {
            File fileWithinMyDir = new File(file.toString());
            String fpath;
            if (fileWithinMyDir.exists()) {
                fpath = "" + fileWithinMyDir.getPath();
            } else
                fpath = "file not exist";


            Log.i("filename", fpath);
            Uri imageUri = FileProvider.getUriForFile(context,
                    "com.bralelia.sharechatvigovideo.provider", fileWithinMyDir);
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setPackage("com.whatsapp");
            waIntent.setType("video/mp4");
            waIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            context.startActivity(waIntent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
