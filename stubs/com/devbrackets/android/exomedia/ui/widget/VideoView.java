// Stand-in for exomedia's VideoView (com.devbrackets.android:exomedia 4.x is not served): a plain
// view that only keeps the player's state, with the members this app calls. It renders nothing and
// never completes; a source set with setVideoURI reports prepared on the next main-thread turn,
// start (with a source set) and pause flip the playing state, and stopPlayback ends it.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {

    private Uri videoUri;
    private boolean playing;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(final Uri uri) {
        videoUri = uri;
        playing = false;
        if (uri == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (uri != videoUri) {
                    return;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        // Kept but never called in this stub; exomedia calls it when playback ends.
        onCompletionListener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        playing = videoUri != null;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
    }

    public VideoControls getVideoControls() {
        return null;
    }
}
