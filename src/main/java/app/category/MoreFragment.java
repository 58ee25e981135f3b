/*
 * Shows an account and menu screen: it inflates a layout of tappable rows, sends every row's tap
 * through one onClick switch, and fills the profile name and picture from values read through an
 * EncryptedPrefsReader. The reader is created in onCreateView and used by loadProfile and onClick,
 * so neither works before the view exists. loadProfile runs when the view is created, on each
 * resume and after any activity result. The "ori_type" argument read in onCreate is passed on when
 * the profile, downloads, favourites and upload rows open their screens.
 */
package app.category;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatDownloadedListActivity;
import com.bralelia.sharechatvigovideo.ShareChatPolicyAct;
import com.bralelia.sharechatvigovideo.ShareChatProfileActivity;
import com.bralelia.sharechatvigovideo.ShareChatUploadVideoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.EncryptedPrefsReader;

public class MoreFragment extends Fragment implements View.OnClickListener
{
    public LinearLayout profileLayout, downloadsLayout, favouriteLayout, uploadLayout, rateLayout, shareLayout, privacyLayout;
    public CircleImageView profileImage;
    public TextView profileNameView;
    public EncryptedPrefsReader session;
    /**
     * Stays empty when no arguments are given; Bundle.getString sets it to null when the arguments
     * lack the key.
     */
    public String originType = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Ignores the request and result codes and reloads the profile after every returning
        // activity.
        loadProfile();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            originType = getArguments().getString("ori_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sharechatfragment_more, container, false);

        profileImage = view.findViewById(R.id.img_profile);
        profileLayout = view.findViewById(R.id.ll_profile);
        downloadsLayout = view.findViewById(R.id.ll_downloads);
        favouriteLayout = view.findViewById(R.id.ll_favourite);
        uploadLayout = view.findViewById(R.id.ll_upload);
        rateLayout = view.findViewById(R.id.ll_rate);
        shareLayout = view.findViewById(R.id.ll_share);
        privacyLayout = view.findViewById(R.id.ll_privacy_policy);
        profileNameView = view.findViewById(R.id.tv_profile_name);

        // Created here rather than in onCreate; loadProfile and onClick both read it, so they must
        // not run before onCreateView.
        session = new EncryptedPrefsReader(getContext());

        profileLayout.setOnClickListener(this);
        downloadsLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        loadProfile();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the name and picture follow values stored while another
        // screen was in front.
        loadProfile();
    }

    public void loadProfile()
    {
        // Only when the stored id is non-empty and the login type is "3" are the name set and an
        // image load started; type "1" or any other value returns with the views unchanged.
        if(!session.readPref("u_id").equals(""))
        {
            // Stays null unless the type "3" branch builds it; every other branch returns before
            // the calls below use it.
            RequestBuilder<Drawable> requestBuilder = null;
            if(session.readPref("login_type").equals("1"))
            {
                // no profile image is loaded for this login type
                return;
            } else if(session.readPref("login_type").equals("3"))
            {
                profileNameView.setText(session.readPref("name"));
                requestBuilder = Glide.with(getContext()).load(session.readPref("profile_image"));
            } else {
                return;
            }

            // The request gets a half-size thumbnail, centre crop, a placeholder drawable shown
            // until the image arrives, and disk caching of both source and transformed images, and
            // is then loaded into the circular view.
            requestBuilder.thumbnail(0.5f);
            requestBuilder.centerCrop();
            requestBuilder.placeholder(R.drawable.sharechatlogo2);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into(profileImage);
        }
    }


    @Override
    public void onClick(View v)
    {
        Intent intent;
        // Every row shares this listener; the view id picks the action, and an id with no case
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_profile:
                // The own profile needs a stored user id; without one the tap does nothing.
                if (session.readPref("u_id").equals("")) break;
                intent = new Intent(getContext(), ShareChatProfileActivity.class);
                // Extras travel as strings: a user type of "2" and the origin type.
                intent.putExtra("user_type", "2");
                intent.putExtra("ori_type", originType);
                startActivity(intent);
                break;

            case R.id.ll_downloads:
                intent = new Intent(getContext(), ShareChatDownloadedListActivity.class);
                // Downloads and favourites open the same activity; only the "from" and "type"
                // extras, "1" here and "2" below, tell them apart.
                intent.putExtra("from", "1");
                intent.putExtra("type", "1");
                intent.putExtra("ori_type", originType);
                // Started through the host activity here, while the other rows call the fragment's
                // own startActivity.
                getActivity().startActivity(intent);
                break;

            case R.id.ll_favourite:
                intent = new Intent(getContext(), ShareChatDownloadedListActivity.class);
                intent.putExtra("from", "2");
                intent.putExtra("type", "2");
                intent.putExtra("ori_type", originType);
                getActivity().startActivity(intent);
                break;

            case R.id.ll_upload:
                // Like the profile row, upload needs a stored user id; with none the tap is
                // ignored.
                if (!session.readPref("u_id").equals("")) {
                    intent = new Intent(getContext(), ShareChatUploadVideoActivity.class);
                    intent.putExtra("ori_type", originType);
                    startActivity(intent);
                }
                break;

            case R.id.ll_privacy_policy:
                intent = new Intent(getContext(), ShareChatPolicyAct.class);
                startActivity(intent);
                break;

            case R.id.ll_rate:
                // Opens the store listing for this app's own package name through a market: URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ getActivity().getPackageName())));
                break;

            case R.id.ll_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                // The share text ends with a store link built from the running package name.
                String sAux = "Hey, I just found this awesome app on play store. You can download thousands of video status in this app." +
                        "\n https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();

                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                // Wrapped in a chooser so the user picks the receiving app on each share.
                intent = Intent.createChooser(intent, "Share via");
                startActivity(intent);
                break;
        }
    }
}
