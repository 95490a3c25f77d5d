package com.giphy.sdk.ui.themes;

/** Stands in for the Giphy UI SDK's GridType: waterfall is a staggered grid of two columns. */
public enum GridType {
    waterfall
}
