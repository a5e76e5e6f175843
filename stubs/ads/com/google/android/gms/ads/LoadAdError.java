package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's load error (the ad service can't be had here).
 */
public class LoadAdError {
}
