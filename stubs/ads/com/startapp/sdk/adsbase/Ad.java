package com.startapp.sdk.adsbase;

/**
 * Stand-in for the StartApp SDK's ad base (the ad service can't be had here).
 */
public class Ad {
}
