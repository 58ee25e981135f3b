package app.ads;

import android.net.Uri;

import com.bralelia.sharechatvigovideo.ShareChatViewActivity;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;

/**
 * Points the activity's video view at the stored URL when invoked.
 */
public class VideoSourceLoader implements OnCompletionListener {
public final ShareChatViewActivity activity;
        public final String videoUrl;

        public VideoSourceLoader(ShareChatViewActivity videoViewActivity, String videoUrl) {
            activity = videoViewActivity;
            this.videoUrl = videoUrl;
        }

        public void onCompletion() {
            // The URL string is parsed into a Uri before it is handed to setVideoURI.
            activity.videoView.setVideoURI(Uri.parse(videoUrl));
            // Pauses the video view right after the source is set.
            activity.videoView.pause();
        }
    }
