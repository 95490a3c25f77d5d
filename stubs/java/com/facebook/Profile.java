package com.facebook;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stands in for the Facebook SDK's Profile: the logged-in account's public profile. Setting a
 * different current profile tells every tracking ProfileTracker.
 */
public final class Profile {

    private static Profile currentProfile;
    static final List<ProfileTracker> TRACKERS = new ArrayList<>();

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        Profile oldProfile = currentProfile;
        if (Objects.equals(oldProfile, profile)) {
            return;
        }
        currentProfile = profile;
        // Trackers are called at once on the calling thread, where the SDK reaches them through a
        // local broadcast.
        for (ProfileTracker tracker : new ArrayList<>(TRACKERS)) {
            tracker.onCurrentProfileChanged(oldProfile, profile);
        }
    }

    public String getName() {
        return name;
    }

    /** The Graph API's address of the account's picture, at the given size. */
    public Uri getProfilePictureUri(int width, int height) {
        // This URI has no Graph API version or access token, both of which the SDK's picture URI
        // can carry.
        return Uri.parse("https://graph.facebook.com/").buildUpon()
                .appendPath(id).appendPath("picture")
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Profile && Objects.equals(id, ((Profile) other).id) && Objects.equals(name, ((Profile) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
