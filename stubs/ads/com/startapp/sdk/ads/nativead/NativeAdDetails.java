package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;

/**
 * Stand-in for one StartApp native ad (the ad service can't be had here): it holds what it is
 * given.
 */
public class NativeAdDetails {
    private final String title;
    private final String description;
    private final String packageName;
    private final Bitmap imageBitmap;

    public NativeAdDetails(String title, String description, String packageName, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.packageName = packageName;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPackacgeName() {
        return packageName;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }
}
