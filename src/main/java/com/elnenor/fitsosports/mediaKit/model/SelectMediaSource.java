/*
 * Six plain tags naming where a media selection started, with no fields or behavior.
 */
package com.elnenor.fitsosports.mediaKit.model;

public enum SelectMediaSource {
    PHOTO_UPLOAD,
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    EDIT_PROFILE,
    EXTERNAL_PHOTO_SHARE,
    CHAT;
}
