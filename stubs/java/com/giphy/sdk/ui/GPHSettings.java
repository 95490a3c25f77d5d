package com.giphy.sdk.ui;

import com.giphy.sdk.ui.themes.GPHTheme;
import com.giphy.sdk.ui.themes.GridType;

/** Stands in for the Giphy UI SDK's GPHSettings: how GiphyDialogFragment lays out and what it offers. */
public class GPHSettings {

    private GridType gridType = GridType.waterfall;
    private GPHTheme theme = GPHTheme.Automatic;
    /**
     * This stub defaults to GIFs only; the SDK's default also offers stickers, text and emoji.
     */
    private GPHContentType[] mediaTypeConfig = {GPHContentType.gif};

    public void setGridType(GridType gridType) {
        this.gridType = gridType;
    }

    public void setTheme(GPHTheme theme) {
        this.theme = theme;
    }

    public void setMediaTypeConfig(GPHContentType[] mediaTypeConfig) {
        this.mediaTypeConfig = mediaTypeConfig;
    }

    public GridType getGridType() {
        return gridType;
    }

    public GPHTheme getTheme() {
        return theme;
    }

    public GPHContentType[] getMediaTypeConfig() {
        return mediaTypeConfig;
    }
}
