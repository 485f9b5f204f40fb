/*
 * A plain mutable bean: each getter and setter reads or writes a single field, and nothing is
 * checked or derived. setDrawableRes and setText are second names for setImageRes and setMessage
 * and write the same fields, so the last call of either pair wins.
 */
package app.ui.click;

/**
 * State of a NoContentView: its type and the image, icon, texts and button label it shows.
 */
public class ShapeDrawable2 {
    /**
     * Any int is accepted as the type; it changes only through the constructor or setType.
     */
    private int type;
    /**
     * Both resource ids start at -2147483647, not 0, and keep that value until a setter assigns
     * one.
     */
    private int imageRes = -2147483647;
    private int iconFontRes = -2147483647;
    private String title;
    private String message;
    private String refreshButtonText;
    private String trackingErrorMessage;

    /**
     * The no-argument constructor stores type -1.
     */
    public ShapeDrawable2() {
        this(-1);
    }

    public ShapeDrawable2(int type) {
        this.type = type;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getImageRes() { return imageRes; }
    public void setImageRes(int imageRes) { this.imageRes = imageRes; }
    public void setDrawableRes(int drawableRes) { this.imageRes = drawableRes; }
    public int getIconFontRes() { return iconFontRes; }
    public void setIconFontRes(int iconFontRes) { this.iconFontRes = iconFontRes; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public void setText(String text) { this.message = text; }
    public String getRefreshButtonText() { return refreshButtonText; }
    public void setRefreshButtonText(String refreshButtonText) { this.refreshButtonText = refreshButtonText; }
    public String getTrackingErrorMessage() { return trackingErrorMessage; }
    public void setTrackingErrorMessage(String trackingErrorMessage) { this.trackingErrorMessage = trackingErrorMessage; }
}
