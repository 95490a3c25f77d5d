package hashtag.cta.android.app.ui.home.extra_point.earning;

/**
 * A way to earn extra points, built in code: title, optional icon (0 for none), the points it
 * gives and a description.
 */
public class ModelExtraPointEarningOption {
    private final int id;
    private final String title;
    private final int icon;
    private final int value;
    private final String description;

    public ModelExtraPointEarningOption(int id, String title, int icon, int value, String description) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.value = value;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }
}
