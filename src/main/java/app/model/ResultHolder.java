package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable result holder with a title, an image URL and a size.
 */
public class ResultHolder implements Serializable {
    public String title;
    public String imageUrl;
    public int size;

    public ResultHolder() {
        new ArrayList<>();
    }
}
