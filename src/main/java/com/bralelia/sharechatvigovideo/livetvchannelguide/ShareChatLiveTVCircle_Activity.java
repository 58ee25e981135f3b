/*
 * Shows the static sharechatactivity_circle layout. Its only behavior is the back arrow: tapping
 * ivBack runs onBackPressed, which finishes this activity and returns to the screen below it on
 * the back stack.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralelia.sharechatvigovideo.R;

public class ShareChatLiveTVCircle_Activity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_circle);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener());
    }

    /**
     * Inner, non-static class, so onClick can call the enclosing activity's onBackPressed
     * directly.
     */
    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
