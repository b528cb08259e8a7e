/*
 * Gson root object that holds the top-level City trees under the JSON key "city".
 */
package com.talmerel.home.dialog.citypicker.entity;

import java.util.List;

import lombok.Data;

@Data
public class CityJson {
    private List<City> city;
}
