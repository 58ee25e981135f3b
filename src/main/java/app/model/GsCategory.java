/*
 * Serializable category record with five string fields that all start empty, so none is null until
 * it is assigned. toString prints them under snake_case keys.
 */
package app.model;

import java.io.Serializable;

public class GsCategory implements Serializable {

    public String categoryId = "";
    public String categoryName = "";
    public String categoryImage = "";
    /**
     * Held as text, so sorting by it compares strings unless the values are parsed first.
     */
    public String categoryOrder = "";
    public String categoryStatus = "";


    public GsCategory() {
    }


    @Override
    public String toString() {
        return "ShareChatGSCategory{" +
               "category_id='" + categoryId + '\'' +
               ", category_name='" + categoryName + '\'' +
               ", category_image='" + categoryImage + '\'' +
               ", category_order='" + categoryOrder + '\'' +
               ", category_status='" + categoryStatus + '\'' +
               '}';
    }
}
