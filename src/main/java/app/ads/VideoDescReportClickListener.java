/*
 * Sends a video report from the report dialog. On click it reads which reason radio button is
 * checked, the email, name and description fields, and the current video's id. It shows a progress
 * dialog and enqueues the reportVideo call with the action "reportvideo". ReportCallback receives
 * that progress dialog and closes it when the reply or failure arrives. The report dialog itself
 * closes straight after the call is queued, without waiting for the result.
 */
package app.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatVideoDescActivity;

import app.network.ApiService;
import app.network.RetrofitClient;

public class VideoDescReportClickListener implements View.OnClickListener {

    /**
     * The reason group and its three buttons let a click map the checked id to that button's label
     * text.
     */
    public final RadioGroup reasonGroup;
    public final RadioButton copyRadio;
    public final RadioButton otherRadio;
    public final RadioButton sexualRadio;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText descriptionField;
    public final Dialog dialog;

    public final ShareChatVideoDescActivity activity;

    public VideoDescReportClickListener(ShareChatVideoDescActivity activity, RadioGroup reasonGroup, RadioButton copyRadio, RadioButton otherRadio, RadioButton sexualRadio, EditText emailField, EditText nameField, EditText descriptionField, Dialog dialog) {
        this.activity = activity;
        this.reasonGroup = reasonGroup;
        this.copyRadio = copyRadio;
        this.otherRadio = otherRadio;
        this.sexualRadio = sexualRadio;
        this.emailField = emailField;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int selectedId = reasonGroup.getCheckedRadioButtonId();

        // A one-element array lets the anonymous listener below write the reason, since captured
        // locals must be effectively final.
        final String[] reason = new String[1];
        // The listener installed here only reacts to later checks; this click's request is built
        // from the value set by the if-chain below.
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_copy:
                        reason[0] = copyRadio.getText().toString();
                        break;
                    case R.id.rb_other:
                        reason[0] = otherRadio.getText().toString();
                        break;
                    case R.id.rb_sexual:
                        reason[0] = sexualRadio.getText().toString();
                        break;
                }
            }
        });

        // Take the reason that is already checked when the report is sent
        if (selectedId == R.id.rb_copy) {
            reason[0] = copyRadio.getText().toString();
        } else if (selectedId == R.id.rb_other) {
            reason[0] = otherRadio.getText().toString();
        } else if (selectedId == R.id.rb_sexual) {
            reason[0] = sexualRadio.getText().toString();
        }

        String email = emailField.getText().toString();
        String name = nameField.getText().toString();
        String description = descriptionField.getText().toString();
        // With no button checked, reason[0] stays null, and the "" + prefix in the call turns it
        // into the text "null".
        String selectedReason = reason[0];
        // The video id comes from the activity's current video, so the report targets whatever
        // video the screen shows now.
        String videoId = activity.currentVideo.id;
        try {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading");
            // Cancelable, so the user can close the wait dialog before ReportCallback does.
            progressDialog.setCancelable(true);
            progressDialog.show();
            // enqueue runs the request asynchronously; the method continues at once and the
            // callback runs when the reply or failure arrives.
            RetrofitClient.getClient().create(ApiService.class)
                    .reportVideo("reportvideo", "" + selectedReason, "" + email, "" + videoId, "" + description, "" + name)
                    .enqueue(new ReportCallback(activity, progressDialog));
        } catch (Exception e) {
            // If building the client or queueing the call throws, the error is only printed and
            // the dialog is still dismissed below.
            e.printStackTrace();
        }
        // Runs on every click, whatever the request's outcome.
        dialog.dismiss();
    }
}
