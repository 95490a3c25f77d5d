package com.giphy.sdk.ui.themes;

/** Stands in for the Giphy UI SDK's GPHTheme: Automatic follows the device's night mode. */
public enum GPHTheme {
    Automatic
}
