/*
 * Starts playback in the view activity's videoView as soon as the player reports that its media is
 * prepared.
 */
package app.ads;

import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoPreparedListener implements OnPreparedListener {
public final ShareChatViewActivity activity;
public VideoPreparedListener(ShareChatViewActivity videoViewActivity) {
          activity = videoViewActivity;
      }

      @Override
      public void onPrepared() {
          activity.videoView.start();
      }
  }
