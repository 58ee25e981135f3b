package app.list;

/**
 * Plain holder for three strings. Note that the constructor order is label, detail, link.
 */
public class ThreeStrings {
    public String detail;
    public String label;
    public String link;

    public ThreeStrings(String label, String detail, String link) {
        this.label = label;
        this.detail = detail;
        this.link = link;
    }
}
