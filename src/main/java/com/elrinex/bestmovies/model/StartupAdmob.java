/*
 * Holds ad settings from the server: an app id, a list of banner units chosen by page, and an
 * optional interstitial unit.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StartupAdmob {
    @SerializedName("app_id")
    public String appId = "";

    @SerializedName("visibility")
    public boolean visibility = true;

    @SerializedName("banner")
    public ArrayList<ModelAdmobUnit> banner = new ArrayList<>();

    @SerializedName("inter")
    public ModelAdmobUnit inter;


    public String getBannerId(int page) {
        // Pages past the end reuse the last banner; for example, with 2 banners, page 5 gives
        // banner 1. banner must not be empty here.
        if (page > banner.size() - 1) {
            page = banner.size() - 1;
        }
        return banner.get(page).unitId;
    }

    public boolean isVisible(int page) {
        if (banner.size() == 0) {
            return false;
        }
        if (page > banner.size() - 1) {
            page = banner.size() - 1;
        }
        return banner.get(page).visibility;
    }

    public boolean isVisibleInter() {
        if (inter == null) {
            return false;
        }
        return inter.visibility;
    }
}
