package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's load error (the ad service can't be had here).
 */
public class AdError {
    /**
     * Unlike the SDK's AdError, this one carries no error code or message.
     */
    public static final AdError NO_FILL = new AdError();
}
