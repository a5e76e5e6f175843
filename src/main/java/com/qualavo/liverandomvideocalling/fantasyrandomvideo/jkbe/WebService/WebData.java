/*
 * Gson model for a JSON object whose social_setting array lists website, Facebook, Instagram and
 * Twitter URLs, each paired with a status string. The outer list and each SocialCode are plain
 * holders with get/set pairs and no validation, so every value is stored and returned exactly as
 * parsed or set.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class WebData {

    /**
     * Has no initializer, so it stays null when the JSON lacks social_setting; callers of
     * getListData must check for null before iterating.
     */
    @SerializedName("social_setting")
    private ArrayList<SocialCode> listWebData;

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public final ArrayList<SocialCode> getListData() {
        return this.listWebData;
    }

    public final void setListData(ArrayList<SocialCode> listWebData) {
        this.listWebData = listWebData;
    }

    public static final class SocialCode {
        @SerializedName("website_url")
        private String webUrl;
        @SerializedName("website_url_status")
        private String webstatusCode;
        @SerializedName("facebook_url")
        private String fbUrl;
        /**
         * This key string, not the field name, decides which JSON key Gson reads, so it must match
         * the server's key exactly as spelled.
         */
        @SerializedName("facecbook_url_status")
        private String fbstatusCode;
        @SerializedName("instagram_url")
        private String instaUrl;
        @SerializedName("instagram_url_status")
        private String instastatusCode;
        @SerializedName("twitter_url")
        private String twitterUrl;
        @SerializedName("twitter_url_status")
        private String twitterstatusCode;

        /**
         * Gson calls this no-arg constructor before filling fields, so a key absent from the JSON
         * leaves its field as an empty string; a key present with a JSON null still sets null.
         */
        public SocialCode() {
            this.webUrl = "";
            this.webstatusCode = "";
            this.fbUrl = "";
            this.fbstatusCode = "";
            this.instaUrl = "";
            this.instastatusCode = "";
            this.twitterUrl = "";
            this.twitterstatusCode = "";
        }

        public final String getweburl() {
            return this.webUrl;
        }

        public final void setweburl(String webUrl) {
            this.webUrl = webUrl;
        }

        /**
         * Status values are kept as raw strings; nothing here parses or checks them.
         */
        public final String getwebstatusCode() {
            return this.webstatusCode;
        }

        public final void setwebstatusCode(String webstatusCode) {
            this.webstatusCode = webstatusCode;
        }

        public final String getfburl() {
            return this.fbUrl;
        }

        public final void setfburl(String fbUrl) {
            this.fbUrl = fbUrl;
        }

        public final String getfbstatusCode() {
            return this.fbstatusCode;
        }

        public final void setfbstatusCode(String fbstatusCode) {
            this.fbstatusCode = fbstatusCode;
        }

        public final String getinstaurl() {
            return this.instaUrl;
        }

        public final void setinstaurl(String instaUrl) {
            this.instaUrl = instaUrl;
        }

        public final String getinstastatusCode() {
            return this.instastatusCode;
        }

        public final void setinstastatusCode(String instastatusCode) {
            this.instastatusCode = instastatusCode;
        }

        public final String gettwitterurl() {
            return this.twitterUrl;
        }

        public final void settwitterurl(String twitterUrl) {
            this.twitterUrl = twitterUrl;
        }

        public final String gettwitterstatusCode() {
            return this.twitterstatusCode;
        }

        public final void settwitterstatusCode(String twitterstatusCode) {
            this.twitterstatusCode = twitterstatusCode;
        }
    }
}
