/*
 * An empty final class that declares no constants or members.
 */
package com.elnenor.fitsosports.mediaKit.view;

public final class MediaViewConstants {
}
