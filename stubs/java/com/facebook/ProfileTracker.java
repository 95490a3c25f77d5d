package com.facebook;

/**
 * Stands in for the Facebook SDK's ProfileTracker: from its creation until stopTracking it is
 * told each change of the current Profile.
 */
public abstract class ProfileTracker {

    protected ProfileTracker() {
        Profile.TRACKERS.add(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        Profile.TRACKERS.remove(this);
    }
}
