/*
 * Opens SharedPreferences named after the package in private mode. Every instance reaches the same
 * stored values.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private SharedPreferences.
 */
public class Prefrence {

    private final SharedPreferences preferences;

    public Prefrence(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
