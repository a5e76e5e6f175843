package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's banner sizes (the ad service can't be had here).
 */
public enum AdSize {
    /**
     * The SDK offers further sizes; this enum keeps only the 50-high banner.
     */
    BANNER_HEIGHT_50
}
