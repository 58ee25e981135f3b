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

/**
 * Gathers the chosen reason and the typed fields from the report dialog, sends them, then closes
 * the dialog.
 */
public class ReportClickListener implements View.OnClickListener {
    public final ShareChatViewActivity activity;
    public final RadioGroup group;
    public final RadioButton copyOption;
    public final RadioButton otherOption;
    public final RadioButton sexualOption;
    public final Dialog dialog;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;

    public ReportClickListener(ShareChatViewActivity videoViewActivity, RadioGroup radioGroup, RadioButton rb1, RadioButton rb2, RadioButton rb3, EditText et1, EditText et2, EditText et3, Dialog dialog2) {
        this.activity = videoViewActivity;
        this.group = radioGroup;
        this.copyOption = rb1;
        this.otherOption = rb2;
        this.sexualOption = rb3;
        this.firstInput = et1;
        this.secondInput = et2;
        this.thirdInput = et3;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        // Read before the listener is installed, so the currently checked option is used.
        int checkedId = this.group.getCheckedRadioButtonId();
        // A one-element array lets the anonymous listener write a value back to this method.
        final String reportReason[]= new String[1];

        // Maps each radio ID to that button's label; any other ID, including -1 for no selection,
        // leaves the reason null.
        RadioGroup.OnCheckedChangeListener reasonListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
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
        // Replaces any listener already on the group, so later changes also update reportReason.
        this.group.setOnCheckedChangeListener(reasonListener);
        // Take the reason from the option that is already checked
        reasonListener.onCheckedChanged(this.group, checkedId);

        // The inputs are read in this order from the EditTexts in the order they were passed to
        // the constructor.
        String reportMessage = this.firstInput.getText().toString();
        String mobileNumber = this.secondInput.getText().toString();
        String name = this.thirdInput.getText().toString();

        ShareChatViewActivity activity = this.activity;
        // Copied after the manual callback so it holds the reason resolved for the current
        // selection.
        String finalReportReason = reportReason[0];
        // Fails with a NullPointerException if the activity has no videoData at click time.
        String reportedVideoId = activity.videoData.id;

        // Creating the ProgressDialog
        try {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading");
            // The progress dialog can be cancelled, but cancelling does not stop the enqueued
            // request.
            progressDialog.setCancelable(true);
            progressDialog.show();

            // Retrofit API call
            ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
            // Each value is prefixed with an empty string, so a null becomes the text "null"
            // instead of failing.
            apiService.reportVideo(
                    "reportvideo",
                    "" + finalReportReason,
                    "" + reportMessage,
                    "" + reportedVideoId,
                    "" + name,
                    "" + mobileNumber
            ).enqueue(new VideoViewReportCallback(activity, progressDialog));

        } catch (Exception e) {
            // An exception here is only printed; the report dialog is still dismissed below.
            e.printStackTrace();
        }

        // Close the report dialog
        this.dialog.dismiss();
    }
}
