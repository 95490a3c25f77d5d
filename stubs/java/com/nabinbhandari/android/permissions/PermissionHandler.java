package com.nabinbhandari.android.permissions;

/** Stands in for nabinbhandari Permissions' PermissionHandler: told when the permission is held. */
public abstract class PermissionHandler {
    public abstract void onGranted();
}
