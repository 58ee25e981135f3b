package app.ads;

import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

import g.c.a.a.k.d;

/**
 * Resumes the activity's video view once the player reports it is ready.
 */
public class VideoPreparedListener implements d {
public final ShareChatViewActivity activity;
public VideoPreparedListener(ShareChatViewActivity videoViewActivity) {
          activity = videoViewActivity;
      }

      @Override
      public void onPrepared() {
          // Calls into the activity's videoView, so the activity must have set it up before
          // preparation completes.
          activity.videoView.c();
      }
  }
