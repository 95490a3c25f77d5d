/*
 * Copies a ModelDefaultStory into a Realm object so the story can be stored locally under its id.
 * The copying constructor maps each story getter onto a shorter field name, for example
 * getStoryTitle to title. The no-argument constructor is there for Realm to build instances
 * itself. Apart from construction, only storyViewed can change, through setStoryViewed.
 */
package hashtag.cta.android.app.model.realm;

import hashtag.cta.android.app.model.ModelDefaultStory;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A default story as stored in Realm. storyViewed is 1 once the user has opened it, else 0.
 */
public class ModelDefaultStoryRealm extends RealmObject {
    /**
     * Realm keys rows by this value, so it must be unique among stored stories.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String description;
    private String logoUrl;
    private String coverUrl;
    private String videoUrl;
    private String link;
    private int status;
    private String updatedAt;
    private String region;
    private int storyViewed;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public ModelDefaultStoryRealm() {
    }

    /**
     * The viewed flag is copied from the story as well, so the copy starts with whatever value the
     * story object holds.
     */
    public ModelDefaultStoryRealm(ModelDefaultStory story) {
        this.id = story.getId();
        this.title = story.getStoryTitle();
        this.description = story.getStoryDescription();
        this.logoUrl = story.getStoryLogoUrl();
        this.coverUrl = story.getStoryCoverUrl();
        this.videoUrl = story.getStoryVideoUrl();
        this.link = story.getStoryLink();
        this.status = story.getStatus();
        this.updatedAt = story.getUpdatedAt();
        this.region = story.getRegion();
        this.storyViewed = story.getStoryViewed();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getRegion() {
        return region;
    }

    public int getStatus() {
        return status;
    }

    public int getStoryViewed() {
        return storyViewed;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Same value as getStoryViewed: 1 once viewed, else 0.
     */
    public int isStoryViewed() {
        return storyViewed;
    }

    /**
     * On a managed Realm object, this must run inside a write transaction.
     */
    public void setStoryViewed(int storyViewed) {
        this.storyViewed = storyViewed;
    }
}
