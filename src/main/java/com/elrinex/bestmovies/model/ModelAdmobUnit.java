/*
 * Gson reads unit_id and visibility; a missing visibility key leaves false, which counts as
 * hidden.
 */
package com.elrinex.bestmovies.model;

import com.google.gson.annotations.SerializedName;

/**
 * One ad unit of the admob section: its id and whether it is shown.
 */
public class ModelAdmobUnit {
    @SerializedName("unit_id")
    public String unitId;

    @SerializedName("visibility")
    public boolean visibility;
}
