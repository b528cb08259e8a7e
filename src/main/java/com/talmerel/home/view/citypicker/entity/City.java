/*
 * Gson-mapped city tree node: the JSON key "value" fills code, and children nests further City
 * nodes.
 */
package com.talmerel.home.view.citypicker.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class City {
    @SerializedName("value")
    private String code;

    private String label;

    private List<City> children;
}
