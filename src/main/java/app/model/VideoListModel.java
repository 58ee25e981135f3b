/*
 * Serializable record of one video's details, all kept as strings. The constructor sets each of
 * the thirteen fields to an empty string, so reads return "" rather than null until a setter
 * stores something else. Setters assign their argument without checking it.
 */
package app.model;

import java.io.Serializable;

/**
 * <p>Purpose: To store Video details</p>
 */

public class VideoListModel implements Serializable {

    public String id;
    public String name;
    public String imgUrl;
    public String videoUrl;
    public String tag;
    /**
     * Counts such as downloads, views and shares are held as text, so any arithmetic on them needs
     * parsing first.
     */
    public String downloads;
    public String view;
    public String share = "";
    public String status;
    /**
     * Free text: no date format is parsed or checked.
     */
    public String datetime;
    public String artistName;
    public String duration;
    public String category;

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

    /**
     * Only name and imgUrl have getters; the other fields are read directly, since every field is
     * public.
     */
    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Each setter stores its argument as given, null included, replacing the empty default.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


    /**
     * Prints ten of the thirteen fields; artistName, duration and category are left out, so they
     * do not appear in logs.
     */
    @Override
    public String toString() {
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
