package app.list;

/**
 * Plain holder for three strings. Note that the constructor order is label, detail, description.
 */
public class ThreeStrings {
    public String detail;
    public String label;
    public String description;

    public ThreeStrings(String label, String detail, String description) {
        this.label = label;
        this.detail = detail;
        this.description = description;
    }
}
