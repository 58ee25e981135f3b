package app.model;

import java.io.Serializable;

/**
 * <p>Purpose: To store Video details</p>
 */

public class VideoListModel implements Serializable {

    /**
     * Every field is a string, including counts like downloads and view, and each defaults to "".
     */
    public String id;
    public String name;
    public String imgUrl;
    public String videoUrl;
    public String tag;
    public String downloads;
    public String view;
    public String share = "";
    public String status;
    public String datetime;
    public String artistName;
    public String duration;
    public String category;

    /**
     * All fields are set to "" so that toString and callers never see null on a fresh instance.
     */
    public VideoListModel() {
        datetime = "";
        id = "";
        name = "";
        imgUrl = "";
        videoUrl = "";
        tag = "";
        downloads = "";
        view = "";
        share = "";
        artistName = "";
        duration = "";
        status = "";
        category = "";
    }


    @Override
    public String toString() {
        // artistName, duration and category are left out of this output.
        return "ShareChatModelVideoList{" +
               "id='" + id + '\'' +
               ", name='" + name + '\'' +
               ", imgurl='" + imgUrl + '\'' +
               ", videourl='" + videoUrl + '\'' +
               ", tag='" + tag + '\'' +
               ", downloads='" + downloads + '\'' +
               ", view='" + view + '\'' +
               ", share='" + share + '\'' +
               ", status='" + status + '\'' +
               ", datetime='" + datetime + '\'' +
               '}';
    }
}
