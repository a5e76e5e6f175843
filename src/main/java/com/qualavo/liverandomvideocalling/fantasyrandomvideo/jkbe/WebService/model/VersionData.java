/*
 * Gson model for a JSON object whose version array holds entries with an integer version_code. The
 * list stays null when the version key is absent, and an entry without version_code keeps the
 * default 1.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class VersionData {

    @SerializedName("version")
    private ArrayList<VersionCode> listVersion;

    public final ArrayList<VersionCode> getListVersion() {
        return this.listVersion;
    }

    public final void setListVersion(ArrayList<VersionCode> listVersion) {
        this.listVersion = listVersion;
    }

    public static final class VersionCode {
        @SerializedName("version_code")
        private int versionCode = 1;

        @SerializedName("play_store_version_code")
        public final int getVersionCode() {
            return this.versionCode;
        }

        public final void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
