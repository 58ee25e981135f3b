/*
 * Shows a user's profile as a header with name and picture, plus a grid of that user's status
 * videos loaded page by page from the server. onCreate reads the intent extras into fields. User
 * type "2" takes its id and name from stored preferences; any other type shows the user passed in
 * and hides the edit button. The adapter and the layout manager share videoList. loadStatusList
 * appends each reply's rows to that list and stores the paging numbers, which the scroll listener
 * reads before it advances currentPage and calls loadStatusList again. The options menu is
 * inflated only for type "2".
 */
package com.bralelia.sharechatvigovideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.ConnectionErrorDialogListener;
import app.ads.ProfileBannerAdListener;
import app.ads.ProfileCancelDialogListener;
import app.ads.ProfileOkDialogListener;
import app.sharechat.home.HomeAdapter;
import app.share.media.EndlessScrollListener;
import app.model.VideoListModel;
import app.network.ApiService;
import app.network.EncryptedPrefsReader;
import app.network.RetrofitClient;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareChatProfileActivity extends AppCompatActivity {

    /**
     * The adapter is given this same list object, so loadStatusList fills it in place and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    public ArrayList<VideoListModel> videoList = new ArrayList<>();
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public HomeAdapter adapter;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adLayout;
    public TextView nameTextView;
    public Button editProfileButton;
    public CircleImageView profileImage;
    public Toolbar toolbar;
    /**
     * Stays empty unless an "image" extra arrives; while it is empty the Glide load further down
     * is skipped.
     */
    public String imageUrl = "";
    public Picasso imageLoader;
    /**
     * Overwritten from each reply's "limit". Until the first reply it is 0, so the scroll check
     * compares the total against 0.
     */
    public int pageLimit = 0;
    public EncryptedPrefsReader session;
    /**
     * originType comes from the "ori_type" extra and is sent to the server, passed to the adapter
     * and used to choose the grid shape.
     */
    public String userName = "", originType = "";
    /**
     * currentPage is the page sent with the next request and is replaced by the reply's "page".
     * totalRecords is replaced by the reply's "total_rec".
     */
    public int currentPage = 1, totalRecords = 0;
    public String userId = "";
    /**
     * Stays empty when no "user_type" extra is given. The empty value fails every comparison
     * below, so it is handled like a type other than "1" or "2".
     */
    public String userType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharechatactivity_profile);
        // The native ad starts loading before any view is bound. Its listener receives this
        // activity so it can reach the ad fields once the ad arrives.
        nativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));
        NativeAdListener listener = new ProfileBannerAdListener(this);
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();

        View view = getWindow().getDecorView();
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);


        profileImage = (CircleImageView) view.findViewById(R.id.img_profile);
        // The follower and following views are looked up here but given no text in this method.
        TextView followerNumberTextView = (TextView) view.findViewById(R.id.tv_follower_number);
        TextView followingNumberTextView = (TextView) view.findViewById(R.id.tv_following_number);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        nameTextView = (TextView) view.findViewById(R.id.tv_name);
        editProfileButton = (Button) view.findViewById(R.id.btn_edit_profile);

        // This Picasso instance belongs to this screen only and is shut down in onDestroy.
        imageLoader = new Picasso.Builder(ShareChatProfileActivity.this).build();

        session = new EncryptedPrefsReader(this);

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("user_type")) {

            userType = getIntent().getExtras().getString("user_type");

            // Type "2" reads the id saved under "u_id". The name and picture for this case come
            // from preferences further down.
            if (userType.equals("2")) {
                userId = session.readPref("u_id");
            } else {
                editProfileButton.setVisibility(View.GONE);

                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("user_id")) {
                    userId = getIntent().getExtras().getString("user_id");
                }

                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("image")) {
                    imageUrl = getIntent().getExtras().getString("image");

                    // Picasso loads the passed URL into profileImage with empty callbacks. For
                    // non-"2" types the Glide call below later loads the same URL into the same
                    // view.
                    RequestCreator request = imageLoader.load(imageUrl);
                    request.noFade();

                    request.into(profileImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                }

                // Only type "1" uses this name for the title. Other non-"2" types read it here but
                // display the stored "name" instead.
                if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("name")) {
                    userName = getIntent().getExtras().getString("name");
                }
            }
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ori_type")) {
            originType = getIntent().getExtras().getString("ori_type");
        }

        // The toolbar must be installed as the support action bar before getSupportActionBar
        // returns it for the calls below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only "1" uses the passed name. Every other value, "2" and the empty string included,
        // shows the name held in preferences.
        if (userType.equals("1")) {
            getSupportActionBar().setTitle(userName);
            nameTextView.setText(userName);
        } else {
            getSupportActionBar().setTitle(session.readPref("name"));
            nameTextView.setText(session.readPref("name"));
        }

        if (!userType.equals("2")) {
            try {
                if (!imageUrl.equals("")) {
                    // thumbnail(0.5f) shows a half-size version first; the placeholder appears
                    // until the image loads, and the image is cached on disk. Any exception is
                    // only printed.
                    Glide.with((Activity) ShareChatProfileActivity.this).load(imageUrl).thumbnail(0.5f).centerCrop().placeholder(R.drawable.sharechatlogo2).diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Runs only when a stored "u_id" exists. Of the login types, only "3" loads the stored
            // "profile_image"; "1" leaves the view as it is.
            if (!session.readPref("u_id").equals("")) {
                if (session.readPref("login_type").equals("1")) {
                    // no profile image is loaded for this login type
                } else if (session.readPref("login_type").equals("3")) {
                    nameTextView.setText(session.readPref("name"));
                    Glide.with((Activity) ShareChatProfileActivity.this).load(session.readPref("profile_image")).thumbnail(0.5f).centerCrop().placeholder(R.drawable.sharechatlogo2).diskCacheStrategy(DiskCacheStrategy.ALL).into(profileImage);
                }
            }
        }


        editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's field is filled with the name now on screen. The OK and Cancel
                // listeners receive this activity. The show listener receives the dialog and the
                // field, so handling of the entered text starts from that listener.
                AlertDialog.Builder dialog = new AlertDialog.Builder(ShareChatProfileActivity.this);
                dialog.setTitle("Add Service");
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.sharechatdialog_new_folder, null);
                dialog.setView(dialogLayout);
                final EditText editText = (EditText) dialogLayout.findViewById(R.id.new_folder_edt);
                // Appending "" turns the CharSequence from getText into a String for setText.
                editText.setText(nameTextView.getText() + "");
                dialog.setPositiveButton("Ok", new ProfileOkDialogListener(ShareChatProfileActivity.this));
                dialog.setNegativeButton("Cancel", new ProfileCancelDialogListener(ShareChatProfileActivity.this));
                AlertDialog addServiceDialog = dialog.create();
                addServiceDialog.setOnShowListener(new ConnectionErrorDialogListener(ShareChatProfileActivity.this, addServiceDialog, editText));
                addServiceDialog.show();
            }
        });

        recyclerView.setHasFixedSize(true);

        if (originType.equals("1")) {

            // The two-column grid applies to origin type "1" only; every other origin type uses
            // the single-column branch below.
            gridLayoutManager = new GridLayoutManager(ShareChatProfileActivity.this, 2);
            // every seventh item spans both columns
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if (position != 0) {
                        // Example: position 6 gives 7 % 7 == 0 and spans both columns, so
                        // positions 0 to 5 fill three pairs and 6 takes a full row; 13, 20 and so
                        // on repeat the pattern.
                        if ((position + 1) % 7 == 0) {
                            return 2;
                        } else {
                            return 1;
                        }
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            // Every branch of this lookup returns 1, so with one column each item fills a whole
            // row.
            gridLayoutManager = new GridLayoutManager(ShareChatProfileActivity.this, 1);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    if (position != 0) {
                        if ((position + 1) % 7 == 0) {
                            return 1;
                        } else {
                            return 1;
                        }

                    } else {
                        return 1;
                    }
                }
            });
        }


        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HomeAdapter(this, videoList, originType);
        recyclerView.setAdapter(adapter);
        // The first page is requested before the scroll listener is attached. Later pages are
        // requested only through onLoadMore.
        loadStatusList();

        // onLoadMore receives the listener's own page number, which this code ignores in favour of
        // the screen's currentPage.
        recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page) {

                // Example: with total 25 and limit 10, page 1 covers 10 (<25) and loads page 2.
                // Page 2 covers 20 and loads page 3. Page 3 covers 30 and stops. While pageLimit
                // is still 0 from before the first reply, any total above 0 passes this check.
                // The screen's page is named in full: the listener has a currentPage of its own.
                if (totalRecords > pageLimit * ShareChatProfileActivity.this.currentPage) {
                    ++ShareChatProfileActivity.this.currentPage;
                    loadStatusList();
                }
            }

            @Override
            public void onPositionChanged(int position) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        if (!userType.equals("2")) {

        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the screen and then falls through to the superclass call. Logout returns
        // true itself.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.logout) {
            // Clearing the session comes first so the main screen starts without stored login
            // data. finish then removes this screen from the back stack.
            session.clearSession();
            startActivity(new Intent(ShareChatProfileActivity.this, ShareChat1MainActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The image loader built for this screen goes with it: its threads and cache are released.
        imageLoader.shutdown();
        super.onDestroy();
    }

    public void loadStatusList() {

        int list_size = videoList.size();

        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
        // All four arguments are strings: the action "statuslist", the origin type, the user id,
        // and the page number.
        Call<ResponseBody> call = apiService.getVideos("statuslist", "" + originType, "" + userId, currentPage + "");
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the adapter can be notified from them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // New rows are appended after the ones already shown; no placeholder row is ever
                // added, so none is dropped.
                if (videoList.size() == 0) {
                    videoList.clear();
                }

                try {
                    // The whole body is read as text and parsed. A missing key or a non-numeric
                    // value goes to the catch block below.
                    JSONObject mainObj = new JSONObject(response.body().string());
                    // The paging numbers are stored before "success" is checked, so a reply
                    // without success still updates them.
                    currentPage = Integer.parseInt(mainObj.getString("page"));
                    totalRecords = Integer.parseInt(mainObj.getString("total_rec"));
                    pageLimit = Integer.parseInt(mainObj.getString("limit"));
                    if (mainObj.getInt("success") == 1) {
                        JSONArray dataArr = mainObj.getJSONArray("data");

                        for (int a = 0; a < dataArr.length(); a++) {
                            JSONObject object = dataArr.getJSONObject(a);

                            VideoListModel model = new VideoListModel();

                            model.setId("" + object.getString("id"));
                            model.setName("" + object.getString("name"));
                            model.setImgUrl("" + object.getString("imgurl"));
                            model.setVideoUrl("" + object.getString("videourl"));
                            model.setTag("" + object.getString("tag"));
                            model.setDownloads("" + object.getString("downloads"));
                            model.setView("" + object.getString("view"));
                            model.setShare("" + object.getString("share"));
                            model.setStatus("" + object.getString("status"));
                            // The poster's "user_id", "user_name" and "user_imgurl" are stored in
                            // the artistName, category and duration setters, so any code reading
                            // those fields gets these values.
                            model.setArtistName("" + object.getString("user_id"));
                            model.setCategory("" + object.getString("user_name"));
                            model.setDuration("" + object.getString("user_imgurl"));

                            videoList.add(model);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The rows added before the failure are shown too.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure only the error is printed. The list stays as it was, and currentPage
                // keeps any value onLoadMore already gave it.
                System.out.println("error" + t);
            }
        });
    }


}
