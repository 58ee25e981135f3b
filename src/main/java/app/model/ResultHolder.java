package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable result holder with a title, an image URL and a size.
 */
public class ResultHolder implements Serializable {
    public String id;
    public String title;
    public String imageUrl;
    public int size;

    public ResultHolder() {
        new ArrayList<>();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
