/*
 * Page header item that can sit in a media grid, typed as 4 when built.
 */
package com.elnenor.fitsosports.mediaKit.model;

import app.mediapicker.GridItem;

import com.elnenor.uikit.nitro.PageHeaderItem;

public class MediaHeaderData extends PageHeaderItem implements GridItem {
    public MediaHeaderData() {
        setType(4);
    }
}
