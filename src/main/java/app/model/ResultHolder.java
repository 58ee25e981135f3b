package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable result holder with a title, a label and an icon resource.
 */
public class ResultHolder implements Serializable {
    public String id;
    public String title;
    public String label;
    public int iconRes;

    public ResultHolder() {
        new ArrayList<>();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
