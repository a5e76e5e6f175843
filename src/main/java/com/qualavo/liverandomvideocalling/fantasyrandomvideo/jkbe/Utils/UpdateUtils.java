/*
 * Holds parsed home-ad data and a list of ad entries in static fields shared across the process.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils;

import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.model.HomeAdsData;

import java.util.ArrayList;

public class UpdateUtils{

    public static HomeAdsData homeAdsData;
    public static ArrayList<HomeAdsData.AdsSubData> fullAdData;
}
