/*
 * Pairs a share target from ShareType with an int resource id. Both can be changed through
 * setters, and nothing here checks that the id suits the type.
 */
package hashtag.cta.android.app.model;

public class ModelShare {
    public enum ShareType {
        SAVE_IMAGE,
        ACTION_BUTTON,
        INSTAGRAM,
        FACEBOOK,
        SNAPCHAT
    }

    private ShareType type;
    private int resourceId;

    public ModelShare(ShareType type, int resourceId) {
        this.type = type;
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public ShareType getType() {
        return type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(ShareType type) {
        this.type = type;
    }
}
