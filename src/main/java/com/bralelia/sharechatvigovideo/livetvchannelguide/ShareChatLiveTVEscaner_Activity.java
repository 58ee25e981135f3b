/*
 * Shows the static sharechatactivity_escaner layout, which is opened from the home menu's Escaner
 * view. Its one interaction is ivBack, whose tap goes through onBackPressed to finish the
 * activity.
 */
package com.bralelia.sharechatvigovideo.livetvchannelguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralelia.sharechatvigovideo.R;

public class ShareChatLiveTVEscaner_Activity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sharechatactivity_escaner);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new BackClickListener());
    }

    /**
     * Inner class so the click handler can reach the outer activity's onBackPressed.
     */
    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
