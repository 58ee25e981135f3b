package app.ads;

import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

import g.c.a.a.k.b;

/**
 * Points the activity's video view at the stored URL when invoked.
 */
public class VideoSourceLoader implements b {
public final ShareChatViewActivity activity;
        public final String videoUrl;

        public VideoSourceLoader(ShareChatViewActivity videoViewActivity, String str) {
            activity = videoViewActivity;
            videoUrl = str;
        }

        public void a() {
            // The URL string is converted by f.v.z.K before it is handed to setVideoURI.
            activity.videoView.setVideoURI(f.v.z.K(videoUrl));
            // Passes false to b on the video view right after the source is set.
            activity.videoView.b(false);
        }
    }
