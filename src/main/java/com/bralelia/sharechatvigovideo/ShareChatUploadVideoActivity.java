/*
 * Lets a signed-in user pick a video, turns the picked content URI into a file path through the
 * media store, and uploads the file with a title as a multipart request. onClick handles two taps.
 * The chooser tap checks storage permission and opens a video picker with request code 3. The
 * upload tap checks the title, the selection and the stored u_id, then enqueues
 * ApiService.uploadVideo with an UploadResponseCallback. onActivityResult sets selectedVideoPath,
 * which the upload needs, and clears it again when the file is larger than 5 MB. originType starts
 * as "1" and is replaced by the ori_type extra when one is present.
 */
package com.bralelia.sharechatvigovideo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.UploadResponseCallback;
import app.network.ApiService;
import app.network.EncryptedPrefsReader;
import app.network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class ShareChatUploadVideoActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout chooseVideoLayout;
    public TextView videoPathText;
    public String selectedVideoPath;
    public File selectedVideoFile;
    public EncryptedPrefsReader userSession;
    public Button uploadButton;
    public ProgressDialog progressDialog;
    public String originType = "1";
    public EditText videoTitleEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_upload_video);
        // Up navigation is handled in onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Upload Video");
        userSession = new EncryptedPrefsReader(this);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ori_type")) {
            originType = getIntent().getExtras().getString("ori_type");
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);

        chooseVideoLayout = (RelativeLayout) findViewById(R.id.RRchoosevideo);
        uploadButton = (Button) findViewById(R.id.buttonUpload);
        videoPathText = (TextView) findViewById(R.id.textView);
        videoTitleEdit = (EditText) findViewById(R.id.editvideotitle);

        chooseVideoLayout.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // try to select video from gallery
        if (v == chooseVideoLayout) {
            // check for permission
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 4 is the one checked in onRequestPermissionsResult. A grant does
                // not open the picker by itself, so after granting, the user has to tap the
                // chooser again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            } else {
                openVideoPicker();
            }
        }
        // upload video
        if (v == uploadButton) {
            // validate the title and the selected video
            Boolean isValid = false;
            // A title and a selected path are both required. The checks run in order, so only the
            // first failing one is reported: an empty title shows an error on the field, and a
            // missing video shows a toast.
            if (videoTitleEdit.getText().toString().equals("")) {
                isValid = false;
                videoTitleEdit.setError("Plz enter Video Title");
            } else if (selectedVideoPath == null) {
                Toast.makeText(this, "Please Select Video", Toast.LENGTH_SHORT).show();
                isValid = false;
            } else {
                isValid = true;
            }


            if (isValid) {
                // An empty stored u_id stops the upload with a toast, and nothing is sent.
                if (userSession.readPref("u_id").equals("")) {
                    Toast.makeText(this, "Login First", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // A fresh cancelable dialog is shown and handed to UploadResponseCallback
                        // together with this activity, separate from the progressDialog field.
                        ProgressDialog uploadDialog = new ProgressDialog(this);
                        uploadDialog.setTitle("Please Wait");
                        uploadDialog.setMessage("Loading");
                        uploadDialog.setCancelable(true);
                        uploadDialog.show();

                        selectedVideoFile = new File(selectedVideoPath);
                        MultipartBody.Part vFile = MultipartBody.Part.createFormData("image", selectedVideoFile.getName(),
                                RequestBody.create(MediaType.parse("*/*"), selectedVideoFile));

                        // The parts are sent in order: the literal "fileUpload", originType, the
                        // user id, the title, then the file part. enqueue runs the call
                        // asynchronously, so onClick returns at once.
                        RetrofitClient.getClient().create(ApiService.class).uploadVideo
                                ("fileUpload", originType + "", userSession.readPref("u_id") + "", videoTitleEdit.getText().toString(), vFile)
                                .enqueue(new UploadResponseCallback(this, uploadDialog));
                    } catch (Exception e) {
                        // Exceptions thrown while the request is built or enqueued are only
                        // printed.
                        e.printStackTrace();
                    }
                }

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4:
                // An empty results array, as when the request is interrupted, counts as a denial,
                // just like an explicit refusal.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "We Need Permission to this action", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Request code 3 is the one onActivityResult matches, and the chooser lists every app that can
     * return video content.
     */
    public final void openVideoPicker() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select a Video "), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the current
        // selection unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                System.out.println("SELECT_VIDEO");
                Uri selectedImageUri = data.getData();

                Cursor cursor = getContentResolver().query(selectedImageUri, null, null, null, null);
                // The id is read by its column's name: a document provider names it document_id
                // ("video:42"), the media store _id ("42"). No row or neither column leaves it "".
                String document_id = "";
                if (cursor != null && cursor.moveToFirst()) {
                    int idColumn = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
                    idColumn = idColumn != -1 ? idColumn : cursor.getColumnIndex(MediaStore.Video.Media._ID);
                    document_id = idColumn != -1 ? cursor.getString(idColumn) + "" : "";
                }
                // Keeps only the text after the last colon. "video:42" becomes "42", and "42"
                // stays "42" because lastIndexOf returns -1 and -1 + 1 is 0.
                document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
                if (cursor != null) cursor.close();

                // Looks the id up in external video media to get a file path; if no row matches,
                // no video is taken and the user is asked to select one.
                cursor = getContentResolver().

                        query(
                                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                null, MediaStore.Video.Media._ID + " = ? ", new String[]{document_id}, null);
                String path = null;
                if (cursor != null && cursor.moveToFirst()) {
                    // The DATA column holds the file path on storage, and only the first matching
                    // row is read.
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                }
                if (cursor != null) cursor.close();
                if (path == null) {
                    Toast.makeText(this, "Please Select Video", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a path that was found replaces the previous selection, and it is shown to
                // the user at once.
                selectedVideoPath = path;
                videoPathText.setText(selectedVideoPath);

                // size check
                File file = new File(selectedVideoPath);
                // Bytes are turned into megabytes by dividing by 1024 twice. For example,
                // 6,291,456 bytes gives 6.0 and is rejected. A file of exactly 5,242,880 bytes
                // gives 5.0 and passes, because the test is strictly greater than 5.
                double fileSizeInMB = file.length() / 1024.0 / 1024.0;
                if (fileSizeInMB > 5) {
                    Toast.makeText(this, "Max file size allowed 5.0MB", Toast.LENGTH_SHORT).show();
                    // The oversized file is dropped and the picker reopens for another one.
                    selectedVideoPath = null;
                    videoPathText.setText("Choose File Max Allow 5.0 MB");
                    openVideoPicker();
                }

            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up arrow finishes the activity, and the super call still runs for every
        // item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
