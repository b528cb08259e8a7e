/*
 * Top-level Gson wrapper whose city field holds the root City list.
 */
package com.talmerel.home.view.citypicker.entity;

import java.util.List;

import lombok.Data;

@Data
public class CityJson {
    private List<City> city;
}
