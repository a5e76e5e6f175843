package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad type (the ad service can't be had here).
 */
public interface Ad {
}
