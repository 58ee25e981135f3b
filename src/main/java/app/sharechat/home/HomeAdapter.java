/*
 * Builds the home feed: a RecyclerView adapter over VideoListModel items that inserts an ad
 * placeholder row after every six item rows and maps adapter positions back to item indexes.
 * getItemCount, getItemViewType and toItemIndex must agree on the same seven-row pattern, where
 * position p is an ad when (p + 1) % 7 == 0. Item rows show a thumbnail, a title and a user
 * avatar. Tapping the avatar opens a profile after an interstitial, and tapping the row hands the
 * item index to HomeItemClickListener. A third view type fills a custom ad row by fetching
 * "advertise" through Retrofit and applying the reply in AdvertiseCallback.
 */
package app.sharechat.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoListModel;
import app.network.ApiService;
import app.network.RetrofitClient;

import com.bralelia.sharechatvigovideo.FB_Google_Intertitial;
import com.bralelia.sharechatvigovideo.R;
import com.bralelia.sharechatvigovideo.ShareChatProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import common.files.FileUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<VideoListModel> items;

    public Context context;
    public String oriType = "";
    /**
     * View type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; changing a
     * value changes which holder each row gets.
     */
    public int viewTypeAd = 1, viewTypeItem = 2, viewTypeCustomAd = 3;



    public HomeAdapter(Context context, ArrayList<VideoListModel> items, String oriType) {
        this.items = items;
        this.context = context;
        this.oriType = oriType;
    }


    @Override
    public int getItemCount() {
        // Stays 0 for six or fewer items, so short lists get no ad rows counted.
        int croj = 0;
        // One extra ad row for every seven rows; from seven items on, row 6 is an ad and the
        // seventh item moves below it.
        if (items.size() > 0 && items.size() >= 7) {
            // Worked values: 7 items give (1 + 7) / 7 = 1 ad and 8 rows. 12 items give (1 + 12) /
            // 7 = 1 ad and 13 rows. 13 items give (1 + 13) / 7 = 2 ads and 15 rows, with ads at
            // rows 6 and 13 and the last item at row 14.
            croj = ((items.size() / 7) + (items.size())) / 7;
        }
        return items.size() + croj;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 6, 13, 20 and so on are ads. Position 0 gives 1 % 7, so it is always an item.
        if (position > 0 && ((position + 1) % 7) == 0) {
            return viewTypeAd;
        }
        return viewTypeItem;
    }

    public class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {

        public AdPlaceholderViewHolder(View itemView) {
            super(itemView);
            FrameLayout flAdPlaceholder = itemView.findViewById(R.id.fl_adplaceholder);

        }
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView userNameText;
        public CircleImageView userImage;
        public ImageView statusImage;

        public HomeViewHolder(View itemView) {
            super(itemView);

            statusImage = itemView.findViewById(R.id.img_status);
            titleText = itemView.findViewById(R.id.tv_title);
            userImage = itemView.findViewById(R.id.img_user_iamge);
            userNameText = itemView.findViewById(R.id.tv_username);
        }
    }

    public class CustomAdViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView titleText;
        public CardView installCard;

        public CustomAdViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.img_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            Button btnInstall = itemView.findViewById(R.id.btn_install);
            installCard = itemView.findViewById(R.id.card_install);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Ad placeholder rows get nothing bound here; their layout is used as inflated.
        if (getItemViewType(position) == viewTypeAd) {
        } else if (getItemViewType(position) == viewTypeCustomAd) {
            CustomAdViewHolder viewHolder = (CustomAdViewHolder) holder;

            // A new request is sent on every bind of a custom-ad row, and the holder is filled
            // asynchronously when AdvertiseCallback receives the reply.
            retrofit2.Call<ResponseBody> call = RetrofitClient.getClient().create(ApiService.class).postRequest("advertise");
            call.enqueue(new AdvertiseCallback(this, viewHolder));
        } else {
            final HomeViewHolder viewHolder = (HomeViewHolder) holder;
            // Item rows look up items by toItemIndex, never by the raw position, because every
            // earlier ad row shifts the list. For example, position 8 reads items[7].
            final VideoListModel item = items.get(toItemIndex(position));

            Log.e("aaaaaa", "aaaaa" + items.get(toItemIndex(position)));

            final int itemIndex = toItemIndex(position);

            viewHolder.titleText.setText(item.name);
            viewHolder.userNameText.setText(item.category);

            // The avatar path comes from the item's duration field with spaces turned into %20.
            // The same field is passed unencoded as the image extra below.
            String image = item.duration.replace(" ", "%20");

            // Both images go through FileUtils.imageUrl after the space encoding. The thumbnail
            // shows a dark card colour while loading, and the avatar shows the logo.
            RequestCreator imageRequest = Picasso.with(context).load(FileUtils.imageUrl(item.imgUrl.replace(" ", "%20")));
            imageRequest.placeholder(R.color.cardview_dark_background);
            imageRequest.error(R.drawable.sharechatbg_default_album_art_empity);
            imageRequest.into(viewHolder.statusImage, null);

            RequestCreator userImageRequest = Picasso.with(context).load(FileUtils.imageUrl(image));
            userImageRequest.placeholder(R.drawable.sharechatlogo2);
            userImageRequest.error(R.drawable.sharechatbg_default_album_art_empity);
            userImageRequest.into(viewHolder.userImage, null);

            viewHolder.userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Start Ad//
                    // A tap while an earlier tap's ad is still up is ignored, so only that tap's poller
                    // moves on.
                    if (FB_Google_Intertitial.isAdShowing) {
                        return;
                    }
                    // The Context is cast to Activity here, so the adapter must be created with an
                    // Activity for avatar taps to work.
                    FB_Google_Intertitial.showAd((Activity) context);




                    // Poll until the interstitial is closed (or was never shown), then open the profile
                    final Timer timer=new Timer();

                    // Starts immediately and repeats every 3 ms on the Timer thread. Both launch
                    // branches clear the shared flags and cancel the timer before starting the
                    // profile, so one profile opens per accepted tap.
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if(FB_Google_Intertitial.isAdShowing) {

                                if (FB_Google_Intertitial.isAdClosed) {
                                    System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjjjjjjjjjj");

                                    FB_Google_Intertitial.isAdClosed = false;
                                    FB_Google_Intertitial.isAdShowing = false;

                                    timer.cancel();


                                    Intent intent = new Intent(context, ShareChatProfileActivity.class);
                                    intent.putExtra("user_type", "1");
                                    // The profile gets artistName as user_id and category as the
                                    // displayed name, the same category text the row shows as its
                                    // user name.
                                    intent.putExtra("user_id", item.artistName);
                                    intent.putExtra("image", item.duration);
                                    intent.putExtra("name", item.category);
                                    intent.putExtra("ori_type", oriType);
                                    context.startActivity(intent);


                                }
                                else
                                {
                                    System.out.println("" + FB_Google_Intertitial.isAdClosed + "jjjjjjjjj");
                                }
                            }
                            else {
                                FB_Google_Intertitial.isAdClosed = false;
                                FB_Google_Intertitial.isAdShowing = false;

                                timer.cancel();

                                Intent intent = new Intent(context, ShareChatProfileActivity.class);
                                intent.putExtra("user_type", "1");
                                intent.putExtra("user_id", item.artistName);
                                intent.putExtra("image", item.duration);
                                intent.putExtra("name", item.category);
                                intent.putExtra("ori_type", oriType);
                                context.startActivity(intent);
                            }

                        }
                    }, 0, 3);
                    //End Ad//



                }
            });

            // The listener receives the item index rather than the adapter position, so
            // HomeItemTimerTask can use it directly on items.
            viewHolder.itemView.setOnClickListener(new HomeItemClickListener(this, itemIndex));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Row layouts per view type; anything that is not an ad or a custom ad falls through to
        // the normal home item.
        if (viewType == viewTypeAd) {
            return new AdPlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharechatitem_list_ad, parent, false));
        } else if (viewType == viewTypeCustomAd) {
            return new CustomAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharechatitem_list_custom_ad, parent, false));
        }

        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharechatitem_home, parent, false));

    }


    // Maps an adapter position to an index in items, skipping the ad rows
    public final int toItemIndex(int position) {

        // Subtracts one for each completed block of seven rows, which is the number of ads before
        // it. For example, position 7 maps to 6, 13 is an ad, and 14 maps to 12. This only holds
        // for non-ad positions; an ad position such as 6 would return 6.
        int crow = position % 7;
        return position - (position / 7);
    }
}
