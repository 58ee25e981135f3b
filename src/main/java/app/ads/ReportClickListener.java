/*
 * Submit handler for a video report form. It reads the chosen reason from a radio group, reads the
 * email, name and description fields, and sends them with the current video's id through the
 * Retrofit ApiService. A progress dialog is shown while the request runs and is passed, with the
 * activity, to VideoViewReportCallback. The report dialog is closed right after the request is
 * queued, without waiting for the reply.
 */
package app.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatViewActivity;

import app.network.ApiService;
import app.network.RetrofitClient;

public class ReportClickListener implements View.OnClickListener {
    public final ShareChatViewActivity activity;
    public final RadioGroup group;
    public final RadioButton copyOption;
    public final RadioButton otherOption;
    public final RadioButton sexualOption;
    public final Dialog dialog;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText descriptionField;

    public ReportClickListener(ShareChatViewActivity activity, RadioGroup radioGroup, RadioButton copyOption, RadioButton otherOption, RadioButton sexualOption, EditText emailField, EditText nameField, EditText descriptionField, Dialog dialog) {
        this.activity = activity;
        this.group = radioGroup;
        this.copyOption = copyOption;
        this.otherOption = otherOption;
        this.sexualOption = sexualOption;
        this.emailField = emailField;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int checkedId = this.group.getCheckedRadioButtonId();
        // A one-element array lets the anonymous listener below write the reason, since captured
        // locals must be effectively final.
        final String reportReason[]= new String[1];

        RadioGroup.OnCheckedChangeListener reasonListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any id other than the three options, including -1 when nothing is checked,
                // leaves reportReason[0] null.
                switch (id) {
                    case R.id.rb_copy:
                        reportReason[0] = ReportClickListener.this.copyOption.getText().toString();
                        break;
                    case R.id.rb_other:
                        reportReason[0] = ReportClickListener.this.otherOption.getText().toString();
                        break;
                    case R.id.rb_sexual:
                        reportReason[0] = ReportClickListener.this.sexualOption.getText().toString();
                        break;
                }
            }
        };
        // Each click installs a new listener on the group, replacing the one set by the previous
        // click.
        this.group.setOnCheckedChangeListener(reasonListener);
        // Take the reason from the option that is already checked
        reasonListener.onCheckedChanged(this.group, checkedId);

        String email = this.emailField.getText().toString();
        String name = this.nameField.getText().toString();
        String description = this.descriptionField.getText().toString();

        String finalReportReason = reportReason[0];
        // videoData must be set on the activity before a click, or this line throws a
        // NullPointerException.
        String reportedVideoId = activity.videoData.id;

        // Creating the ProgressDialog
        try {
            // The dialog can be cancelled by the user, and it is handed to
            // VideoViewReportCallback, which receives the reply.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(true);
            progressDialog.show();

            // Retrofit API call
            ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
            // Prefixing each value with "" turns a null into the text "null" rather than passing
            // null; for example, an unchecked group sends the reason "null".
            apiService.reportVideo(
                    "reportvideo",
                    "" + finalReportReason,
                    "" + email,
                    "" + reportedVideoId,
                    "" + description,
                    "" + name
            ).enqueue(new VideoViewReportCallback(activity, progressDialog));

        } catch (Exception e) {
            // Failures while building or queueing the request are only printed, and the report
            // dialog below is still dismissed.
            e.printStackTrace();
        }

        // Close the report dialog
        this.dialog.dismiss();
    }
}
