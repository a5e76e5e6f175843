/*
 * Gson model for the home-ads response: a top-level object holding seven arrays under fixed JSON
 * keys, read with three entry types. Five arrays share the AdsSubData shape of name, link, banner
 * and icon, one holds richer FullAdsSubData records and one holds PolicyData. The top-level lists
 * have no initializers and stay null when their key is missing, while entry fields default to
 * empty strings or set numbers, so a missing key inside an entry never leaves it null.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeAdsData {

    @SerializedName("adsDetails")
    private ArrayList<FullAdsSubData> fullAdsSubList;
    @SerializedName("PrivacyPolicy")
    private ArrayList<PolicyData> policyList;
    /**
     * advDetail, sliderBanner, advBackDetails, advDetailCircleAds and blinkAdsList all hold
     * AdsSubData, so a change to that class changes how all five arrays parse.
     */
    @SerializedName("advDetail")
    private ArrayList<AdsSubData> advDetail;
    @SerializedName("SliderBanner")
    private ArrayList<AdsSubData> sliderBanner;
    @SerializedName("advBackDetails")
    private ArrayList<AdsSubData> advBackDetails;
    @SerializedName("advDetail_Circle_Ads")
    private ArrayList<AdsSubData> advDetailCircleAds;
    @SerializedName("FullScreenBanner")
    private ArrayList<AdsSubData> blinkAdsList;

    /**
     * Getters return the stored list itself rather than a copy, so edits through them change this
     * object; each returns null if its key was absent.
     */
    public ArrayList<PolicyData> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(ArrayList<PolicyData> policyList) {
        this.policyList = policyList;
    }

    public ArrayList<AdsSubData> getSliderBanner() {
        return sliderBanner;
    }

    public void setSliderBanner(ArrayList<AdsSubData> sliderBanner) {
        this.sliderBanner = sliderBanner;
    }

    public ArrayList<AdsSubData> getAdvDetail() {
        return advDetail;
    }

    public void setAdvDetail(ArrayList<AdsSubData> advDetail) {
        this.advDetail = advDetail;
    }

    public ArrayList<AdsSubData> getAdvBackDetails() {
        return advBackDetails;
    }

    public void setAdvBackDetails(ArrayList<AdsSubData> advBackDetails) {
        this.advBackDetails = advBackDetails;
    }

    public ArrayList<FullAdsSubData> getFullAdsSubList() {
        return fullAdsSubList;
    }

    public void setFullAdsSubList(ArrayList<FullAdsSubData> fullAdsSubList) {
        this.fullAdsSubList = fullAdsSubList;
    }

    public ArrayList<AdsSubData> getAdvDetailCircleAds() {
        return advDetailCircleAds;
    }

    public void setAdvDetailCircleAds(ArrayList<AdsSubData> advDetailCircleAds) {
        this.advDetailCircleAds = advDetailCircleAds;
    }

    public ArrayList<AdsSubData> getBlinkAdsList() {
        return blinkAdsList;
    }

    public void setBlinkAdsList(ArrayList<AdsSubData> blinkAdsList) {
        this.blinkAdsList = blinkAdsList;
    }

    /**
     * Policy entry of three strings; each starts as an empty string, so a missing key yields an
     * empty string rather than null, though an explicit JSON null still sets null.
     */
    public static class PolicyData {
        @SerializedName("policy")
        private String policy = "";
        @SerializedName("gdcName")
        private String gdcName = "";
        @SerializedName("gdcCode")
        private String gdcCode = "";

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getGdcName() {
            return gdcName;
        }

        public void setGdcName(String gdcName) {
            this.gdcName = gdcName;
        }

        public String getGdcCode() {
            return gdcCode;
        }

        public void setGdcCode(String gdcCode) {
            this.gdcCode = gdcCode;
        }
    }

    /**
     * Entry shape shared by five arrays; link, banner and icon are stored as raw strings with no
     * URL checks.
     */
    public static class AdsSubData {
        @SerializedName("name")
        private String appName = "";
        @SerializedName("link")
        private String appLink = "";
        @SerializedName("banner")
        private String appImage = "";
        @SerializedName("icon")
        private String appIcon = "";
        private int viewType = 1;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppLink() {
            return appLink;
        }

        public void setAppLink(String appLink) {
            this.appLink = appLink;
        }

        public String getAppImage() {
            return appImage;
        }

        public void setAppImage(String appImage) {
            this.appImage = appImage;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    /**
     * Richer ad entry from the adsDetails array, carrying package name, description, rating and
     * download values alongside the icon and banner.
     */
    public static final class FullAdsSubData {

        /**
         * appNo defaults to 0 and appId to 1 when their keys are missing; a non-numeric string
         * under either key makes Gson fail the whole parse rather than keep the default.
         */
        @SerializedName("no")
        private int appNo = 0;
        @SerializedName("id")
        private int appId = 1;
        @SerializedName("app_name")
        private String appName = "";
        @SerializedName("app_package")
        private String appPackage = "";
        @SerializedName("app_icon")
        private String appIcon = "";
        @SerializedName("gdc_name")
        private String gdcName = "";
        @SerializedName("banner")
        private String appBanner = "";
        @SerializedName("description")
        private String appDescription = "";
        /**
         * Rating and download are kept as strings, so values such as a decimal rating pass through
         * unparsed and unchecked.
         */
        @SerializedName("rating")
        private String appRating = "";
        @SerializedName("download")
        private String appDownload = "";

        public int getAppNo() {
            return appNo;
        }

        public void setAppNo(int appNo) {
            this.appNo = appNo;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public String getGdcName() {
            return gdcName;
        }

        public void setGdcName(String gdcName) {
            this.gdcName = gdcName;
        }

        public String getAppBanner() {
            return appBanner;
        }

        public void setAppBanner(String appBanner) {
            this.appBanner = appBanner;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public void setAppDescription(String appDescription) {
            this.appDescription = appDescription;
        }

        public String getAppRating() {
            return appRating;
        }

        public void setAppRating(String appRating) {
            this.appRating = appRating;
        }

        public String getAppDownload() {
            return appDownload;
        }

        public void setAppDownload(String appDownload) {
            this.appDownload = appDownload;
        }
    }
}
