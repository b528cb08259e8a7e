/*
 * One node of a nested city tree read by Gson; children holds the next level down.
 */
package com.talmerel.home.dialog.citypicker.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class City {

    /**
     * Gson reads the JSON key "value" into code.
     */
    @SerializedName(value = "value")
    private String code;

    private String label;

    private List<City> children;

}
